package app.ui2

import androidx.compose.runtime.MutableState
import java.time.ZoneId
import java.time.format.DateTimeFormatter

/** Helpers of the internal conversation screens: the message time format and flag writes. */
object ConversationUi {
    @JvmField
    val dateTimeFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("d. M. yyyy HH:mm").withZone(ZoneId.systemDefault())

    @JvmStatic fun setFlag(state: MutableState<Boolean>, value: Boolean) { state.value = value }
    @JvmStatic fun setFlagState(state: MutableState<Boolean>, value: Boolean) { state.value = value }
    @JvmStatic fun setChecked(state: MutableState<Boolean>, value: Boolean) { state.value = value }
    @JvmStatic fun isChecked(state: MutableState<Boolean>): Boolean = state.value
}
