package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.data.SystemErrorDetailDto

/** Asks to delete the open system error: the pending action becomes its delete, confirmed in a dialog. */
class DeleteRequestAction(private val detail: MutableState<*>, pending: MutableState<*>, private val kind: Int) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    private val pending = pending as MutableState<Any?>

    override fun invoke() {
        val current = detail.value as SystemErrorDetailDto? ?: return
        pending.value = DeleteSystemErrorAction(current)
    }
}
