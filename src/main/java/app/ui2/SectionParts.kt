package app.ui2

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

// Names that SectionContent (the gallery moderation's media filter chips) calls and that exist nowhere
// else, written from those calls.

/** A media filter chip's click: hands the filter's key to the screen's select callback. */
class FilterSelectAction(
    private val onSelect: (String) -> Unit,
    private val filter: ModerationFilter,
    @Suppress("unused") private val kind: Int,
) : () -> Unit {
    override fun invoke() = onSelect(filter.value)
}

/** A media filter chip's label: the filter's text. */
class FilterLabel(@Suppress("unused") private val kind: Int, private val filter: ModerationFilter) {
    @Composable
    operator fun invoke() = Text(filter.label)
}

/** The clear chip's click: no query (the chip shows selected while the query is blank). */
class ClearSelectionAction(private val onSelect: (String) -> Unit, @Suppress("unused") private val kind: Int) : () -> Unit {
    override fun invoke() = onSelect("")
}
