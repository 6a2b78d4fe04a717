/*
 * Submits a public newsletter subscription through the application's repository using the values
 * held in the given Compose states, then writes the outcome back into them: the server's message
 * on success, or a fallback error text when the call throws.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.PublicNewsletterActionDto
import cz.valrator.kontrola.data.Repository

class NewsletterSubscriber(
    val application: M131Application,
    val email: MutableState<String?>,
    val name: MutableState<String?>,
    val source: MutableState<String?>,
    val consent: MutableState<Boolean>,
    val subscribed: MutableState<Boolean>,
    val message: MutableState<String?>,
    val error: MutableState<String?>,
    val loading: MutableState<Boolean>
) {
    suspend fun subscribe() {
        try {
            val repository: Repository = this.application.repository
            // A null email, name or source is sent as an empty string through orEmpty, while the
            // consent and subscribed flags go as they are.
            val dto: PublicNewsletterActionDto = repository.subscribePublicNewsletter(
                this.email.value.orEmpty(),
                this.name.value.orEmpty(),
                this.source.value.orEmpty(),
                this.consent.value,
                this.subscribed.value
            )
            this.message.value = dto.message
            // Both choices are cleared once the subscription waits for confirmation or is active.
            if (setOf("confirmation", "active").contains(dto.status)) {
                val cleared = false
                this.consent.value = cleared
                this.subscribed.value = cleared
            }
        } catch (e: Exception) {
            this.error.value = BookingScreenUtils.errorMessage(e, "Odběr se nepodařilo uložit.", null)
        } finally {
            // This runs in finally, so loading is passed false after both success and failure;
            // subscribe itself never sets it to true.
            PrintExportActions.setState(this.loading, false)
        }
    }
}
