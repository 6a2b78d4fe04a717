package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.OrganizationEntity
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/* The MembershipScreens helper that needs the application; apart so the object compiles first. */

@Suppress("UNCHECKED_CAST")
/**
 * Reloads the organization's membership overview (its governance dashboard) after a change:
 * [loadingState] is raised while it runs, the result goes to [overviewState] and a failure
 * text to [errorState].
 */
fun MembershipScreens.launchLeaveOrganization(
    scope: CoroutineScope,
    application: M131Application,
    organization: OrganizationEntity,
    loadingState: MutableState<*>,
    overviewState: MutableState<*>,
    errorState: MutableState<*>,
) {
    val loading = loadingState as MutableState<Any?>
    scope.launch {
        loading.value = true
        try {
            (overviewState as MutableState<Any?>).value = application.repository.governance.dashboard(organization.id)
        } catch (cancelled: CancellationException) {
            throw cancelled
        } catch (error: Exception) {
            (errorState as MutableState<Any?>).value = errorMessage(error)
        } finally {
            loading.value = false
        }
    }
}
