package app.ui2

import androidx.compose.runtime.MutableState

/** Error texts and flag writes of the organization and profile jobs. */
object ErrorMessages2 {
    /** Server texts shown in place of a generic failure; none are fixed on this side. */
    @JvmField
    val messages: List<String> = emptyList()

    /** The server's message, else the exception's own message, else a general text. */
    @JvmStatic
    fun errorMessage(error: Throwable): String = AiSettingsScreens.errorMessage(error)

    @JvmStatic
    fun setBooleanState(state: MutableState<in Boolean>, value: Boolean) {
        state.value = value
    }
}
