/*
 * Looks up the e-mail from either the public profile or the member profile, depending on the
 * session type, and stores it in emailState.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import java.util.concurrent.CancellationException

internal class ProfileEmailLoader(
    private val application: M131Application,
    private val emailState: MutableState<String?>
) {
    suspend fun CoroutineScope.load() {
        try {
            val email = if (application.session.isPublicCustomer) {
                application.repository.publicProfile().email
            } else {
                application.repository.governance.memberProfile().email
            }
            // The check runs before the write, so a cancelled coroutine does not store a late
            // result.
            coroutineContext.ensureActive()
            emailState.value = email
        } catch (error: CancellationException) {
            throw error
        } catch (error: Exception) {
            // A failed lookup leaves the e-mail unchanged.
        }
    }
}
