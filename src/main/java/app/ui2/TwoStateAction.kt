package app.ui2

import androidx.compose.runtime.MutableState

/**
 * A click that writes two states; [kind] picks what is written. The bank statement import's format
 * chips: 19 picks CSV and 20 CAMT.053 ("csv" / "camt053" into [first]), and both drop the preview
 * held in [second], which was made for the other format.
 */
class TwoStateAction(
    private val first: MutableState<*>,
    private val second: MutableState<*>,
    private val kind: Int,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            19 -> {
                (first as MutableState<Any?>).value = "csv"
                (second as MutableState<Any?>).value = null
            }
            20 -> {
                (first as MutableState<Any?>).value = "camt053"
                (second as MutableState<Any?>).value = null
            }
            // DraftListContent2's vehicle menu, its leading item: no vehicle chosen ([first]), the menu ([second]) closed.
            1 -> {
                (first as MutableState<Any?>).value = null
                (second as MutableState<Any?>).value = false
            }
            else -> throw IllegalArgumentException("Neznámá akce $kind")
        }
    }
}
