package app.ui2

import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import com.google.gson.JsonObject
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.ManagedEventDto
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

/** The marker ManagedEventRides puts in its editing state while the event's fares are open. */
internal object EventFareWorkspaceRequest

/**
 * The event's working price list (the first-commit FareWorkspace): loaded by loadWorkspace
 * (GET O/managed-events/{e}/fare-workspace/) and applyWizardState, its general rounding and each
 * category's rates edited in FareSettingsSections, the draft saved by saveDraftCoroutine through
 * UpdateWorkspace (POST …/fare-workspace/, save_draft), whose answer is loaded again.
 */
@Composable
internal fun EventFareWorkspace(application: M131Application, organizationId: String, event: ManagedEventDto, onBack: () -> Unit) {
    val workspace = remember(event.id) { FareWorkspace() }
    val loaded = remember(event.id) { mutableStateOf(false) }
    val scope = rememberCoroutineScope()
    val repository = application.repository.fareWorkshop
    suspend fun run(block: suspend () -> Unit) {
        workspace.busyState.value = true
        workspace.errorMessageState.value = null
        try {
            block()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            workspace.errorMessageState.value = if (e is IllegalArgumentException) e.message else ErrorMessages.describe(e)
        } finally {
            workspace.busyState.value = false
        }
    }
    LaunchedEffect(event.id) {
        run {
            AiSettingsScreens.applyWizardState(workspace, false, loadWorkspace(repository, organizationId, event.id, null) as JsonObject, false)
            loaded.value = true
        }
    }
    RouteScreenFrame("Jízdné · ${event.title}", onBack, scrolls = true) {
        workspace.statusMessageState.value?.let { Text(it) }
        workspace.errorMessageState.value?.let { Text(it, color = MaterialTheme.colorScheme.error) }
        if (!loaded.value) return@RouteScreenFrame
        FareSettingsSections(workspace, !event.canEditEvent)
        if (event.canEditEvent) {
            Button(onClick = {
                scope.launch { run { saveDraftCoroutine(workspace, false, { UpdateWorkspace(repository, organizationId, event.id, it) }, null) } }
            }, enabled = !workspace.isBusy() && workspace.isDirty()) { Text("Uložit rozpracované ceny") }
        }
    }
}
