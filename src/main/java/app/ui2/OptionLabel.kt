package app.ui2

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import cz.valrator.kontrola.data.FundraisingOccurrenceOptionDto
import cz.valrator.kontrola.data.FundraisingTicketTypeOptionDto
import cz.valrator.kontrola.data.TicketProductOptionDto

/**
 * The label of one option in a chip or checkbox row: the text itself, an option's label, or the
 * label half of a (value, label) pair. [kind] only tells the call sites apart.
 */
class OptionLabel(private val value: Any?, private val kind: Int) : Function2<Composer, Int, Unit> {
    constructor(kind: Int, value: Any?) : this(value, kind)

    private val content: @Composable () -> Unit = { Text(labelOf(value)) }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        (content as (Composer, Int) -> Unit).invoke(composer, changed)
    }

    private fun labelOf(option: Any?): String = when (option) {
        is String -> option
        is TicketProductOptionDto -> option.label
        is FundraisingOccurrenceOptionDto -> option.label
        is FundraisingTicketTypeOptionDto -> option.label
        is Pair<*, *> -> option.second.toString()
        else -> option.toString()
    }
}
