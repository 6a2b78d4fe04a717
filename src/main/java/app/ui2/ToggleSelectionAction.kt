package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.data.PublicInformationSectionDto
import cz.valrator.kontrola.data.PublicSeoPageDto

/**
 * Click on a selectable card: a selected card is deselected (state null), any other card becomes
 * the selection. Kind 1 selects an SEO page by id, kind 2 an information section by key.
 */
class ToggleSelectionAction(
    private val selected: Boolean,
    private val value: Any?,
    private val state: MutableState<*>,
    private val kind: Int,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        val target = state as MutableState<String?>
        target.value = if (selected) {
            null
        } else {
            when (kind) {
                1 -> (value as PublicSeoPageDto).id
                else -> (value as PublicInformationSectionDto).key
            }
        }
    }
}
