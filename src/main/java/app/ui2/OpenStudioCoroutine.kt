/*
 * Opens the creative studio for an organization as a suspend block run with a coroutine scope. It
 * first clears the identity, organization id and refresh list and closes the repository. It then
 * stops if there is no organization, or if a shared project or template is requested for another
 * owner. Otherwise it marks busy, opens the repository for the organization id, and then either
 * bumps the attempt counter or prepares the ticket template and stores its project id. Failures
 * other than cancellation become an error message.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.data.CreativeStudioRepository
import cz.valrator.kontrola.data.OrganizationEntity
import cz.valrator.kontrola.data.StudioIdentityDto
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope

internal class OpenStudioCoroutine(
    private val organization: OrganizationEntity?,
    private val repository: CreativeStudioRepository,
    private val sharedProjectRef: String?,
    private val templateId: Long?,
    private val ownerId: String?,
    private val identityState: MutableState<StudioIdentityDto?>,
    private val organizationIdState: MutableState<String?>,
    private val refreshState: MutableState<List<Any?>>,
    private val errorState: MutableState<String?>,
    private val busyState: MutableState<Boolean>,
    private val projectIdState: MutableState<String?>,
    private val attemptState: MutableState<Int>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The reset happens before any check, so even a null organization or a rejected owner
        // leaves the studio state cleared and the repository closed.
        identityState.value = null
        organizationIdState.value = null
        refreshState.value = emptyList()
        repository.close()
        val entity = organization ?: return
        // A shared project or template may only be opened by the organization that owns it.
        if ((sharedProjectRef != null || templateId != null) && entity.id != ownerId) {
            errorState.value = "Spolek předaného projektu není dostupný pro tento účet."
            return
        }
        busyState.value = true
        errorState.value = null
        try {
            identityState.value = repository.open(entity.id)
            // The organization id is recorded only after open succeeds, so a failed open leaves it
            // null.
            organizationIdState.value = entity.id
            if (templateId == null) {
                // With no template the counter is raised by one, for example 2 to 3, so observers
                // of attemptState see a change.
                attemptState.value = attemptState.value + 1
            } else {
                projectIdState.value = repository.prepareTicketTemplate(templateId).id
            }
        } catch (e: CancellationException) {
            // Cancellation is rethrown so that stopping the coroutine ends it normally instead of
            // being shown as an error.
            throw e
        } catch (e: Throwable) {
            errorState.value = AiSettingsScreens.describeError("Grafické studio se nepodařilo otevřít.", e)
        } finally {
            // Runs on success, on failure and on cancellation, so busy never stays true after this
            // block ends.
            busyState.value = false
        }
    }
}
