package app.ui2

import androidx.compose.runtime.MutableState

/** Helpers the branding and site screens call: error texts and running a step under loading flags. */
object BrandingUtils {
    /** The text shown for a failed request (the server's message when it sent one). */
    @JvmStatic
    fun errorMessage(error: Throwable): String = AiSettingsScreens.errorMessage(error)

    /** Runs [block] with both loading flags raised; they are lowered again after success and failure. */
    @JvmStatic
    suspend fun runWithLoadingFlag(first: MutableState<Boolean>, second: MutableState<Boolean>, block: suspend () -> Unit) {
        first.value = true
        second.value = true
        try {
            block()
        } finally {
            first.value = false
            second.value = false
        }
    }
}
