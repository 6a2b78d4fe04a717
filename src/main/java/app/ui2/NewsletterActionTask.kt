/*
 * Runs a public newsletter confirm or unsubscribe request from a token, guards against repeats,
 * and reports the server message or an error through the shared states.
 */
package app.ui2

import app.ui2.BookingScreenUtils
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.PublicNewsletterActionDto
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

internal class NewsletterActionTask(
    private val action: String?,
    private val token: String?,
    private val app: M131Application,
    private val isSubmitting: MutableState<Boolean>,
    private val busyState: MutableState<Boolean>,
    private val errorMessage: MutableState<String?>,
    private val resultMessage: MutableState<String?>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p: CoroutineScope) {
        val normalizedAction = this.action?.trim()?.lowercase()
        val normalizedToken = this.token?.trim().orEmpty()
        // Runs only when not already submitting, the trimmed token is non-empty, and the action,
        // trimmed and lowercased, is confirm or unsubscribe; for example " Confirm " passes, while
        // a blank token does nothing.
        if (!this.isSubmitting.value && normalizedToken.isNotEmpty() && normalizedAction in listOf("confirm", "unsubscribe")) {
            // isSubmitting is set but not cleared in this code, so once a request starts, later
            // invocations on the same state return immediately.
            this.isSubmitting.value = true
            this.busyState.value = true
            this.errorMessage.value = null
            try
            {
                val result: PublicNewsletterActionDto = if (normalizedAction == "confirm") {
                    this.app.repository.confirmPublicNewsletter(normalizedToken)
                } else {
                    this.app.repository.unsubscribePublicNewsletter(normalizedToken)
                }
                this.resultMessage.value = result.message
            }catch (thr: Exception) {
                this.errorMessage.value = BookingScreenUtils.extractErrorMessage(
                    thr,
                    if (normalizedAction == "confirm") {
                        "Odběr se nepodařilo potvrdit."
                    } else {
                        "Odběr se nepodařilo odhlásit."
                    },
                    null,
                )
            } finally {
                // Clears busy on success and failure alike.
                this.busyState.value = false
            }
        }
    }
}
