/*
 * Sends an archive or restore request for one managed route and reports the result through Compose
 * state holders. On success the returned detail goes to detailLive, a confirmation goes to
 * messageLive, and the refresh counter is bumped. On failure errorLive gets the message instead.
 * Cancellation is rethrown, and busyLive is set to false on every exit path.
 */
package app.ui2

import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.ManagedRouteArchiveRequest
import cz.valrator.kontrola.data.ManagedRouteDetailDto
import cz.valrator.kontrola.data.ManagedRouteDto
import cz.valrator.kontrola.data.OrganizationEntity
import androidx.compose.runtime.MutableState
import java.util.concurrent.CancellationException

class ArchiveRouteJob(private val application: M131Application, private val organization: OrganizationEntity, private val route: ManagedRouteDto, private val restore: Boolean, private val detailLive: MutableState<ManagedRouteDetailDto?>, private val messageLive: MutableState<String?>, private val refreshLive: MutableState<Boolean?>, private val errorLive: MutableState<String?>, private val busyLive: MutableState<Boolean>) {

    suspend fun run() {
        try {
            // The request flag is the inverse of restore, so restore=false archives the route;
            // route.editVersion is sent along with it.
            detailLive.value = application.repository.archiveManagedRoute(organization.id, route.id, ManagedRouteArchiveRequest(!restore, route.editVersion))
            messageLive.value = if (restore) "Trasa byla obnovena z archivu." else "Trasa je v archivu. Jízdy a jízdenky se nezměnily."
            // The counter is bumped only after the repository call has returned a detail.
            AiSettingsScreens.incrementCounter(refreshLive)
        } catch (ex: CancellationException) { throw ex } catch (exception: Exception) { errorLive.value = exception.extractErrorMessage("Stav archivu se nepodařilo změnit. Obnovte detail.", null) } finally { busyLive.value = false }
    }
}
