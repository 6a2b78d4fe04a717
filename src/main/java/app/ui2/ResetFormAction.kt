package app.ui2

import androidx.compose.runtime.MutableState

/** Clears a submitted message form: the text in [text] and the attached items in [items]; [kind] 5 is the only kind. */
class ResetFormAction(
    private val text: MutableState<String>,
    private val items: MutableState<List<*>>,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        text.value = ""
        items.value = emptyList<Any?>()
    }
}
