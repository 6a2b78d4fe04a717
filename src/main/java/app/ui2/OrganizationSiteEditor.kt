package app.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.OrganizationEntity
import cz.valrator.kontrola.data.OrganizationSitePreviewDto
import kotlinx.coroutines.launch

/**
 * Editor of one organization web opened from the list of webs: shows its address and state and lets
 * a manager publish the current draft (saved first, through OrganizationSaveAction2 and PublishSiteAction)
 * or switch the web on or off. [onClose] returns to the list, [onMessage] reports the outcome to it.
 */
@Composable
fun OrganizationSiteEditor(
    application: M131Application,
    organization: OrganizationEntity,
    site: OrganizationSiteDto,
    modifier: Modifier,
    onClose: () -> Unit,
    onMessage: (String) -> Unit,
) {
    val scope = rememberCoroutineScope()
    val currentState = remember(site.id) { mutableStateOf(site) }
    var current by currentState
    val busyState = remember { mutableStateOf(false) }
    var busy by busyState
    val errorState = remember { mutableStateOf<String?>(null) }
    var error by errorState
    // The draft that publishing saves first, and the job of the last publish (OrganizationSaveAction2).
    val draft = remember(site.id) { mutableStateOf(site.draftConfiguration.copyConfiguration()) }
    val publishJob = remember { mutableStateOf<Any?>(null) }
    // The page editor's preview and option states, which this editor does not show.
    val unused = remember { mutableStateOf<Any?>(null) }
    val restored = remember(site.id) { RestoredDraftStates() }

    Column(modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(18.dp), verticalArrangement = Arrangement.spacedBy(11.dp)) {
        Row {
            Text(current.hostname, Modifier.weight(1f), style = MaterialTheme.typography.titleLarge)
            TextButton(onClick = onClose) { Text("Zpět") }
        }
        Text(if (current.isActive) "Web je aktivní" else "Web není aktivní")
        if (current.tlsStatusLabel.isNotBlank()) Text(current.tlsStatusLabel)
        if (current.tlsError.isNotBlank()) Text(current.tlsError, color = MaterialTheme.colorScheme.error)
        current.publishedRevision?.let { Text("Publikovaná verze $it") }
        // A published revision made the draft again by the SiteRevisionRestorer, which then loads the
        // draft's preview of the home page (its status and the preview card shown below).
        current.revisions.forEach { revision ->
            @Suppress("UNCHECKED_CAST")
            TextButton(enabled = !busy, onClick = {
                scope.launch {
                    SiteRevisionRestorer(busyState, application, organization, revision.id, currentState, onMessage, draft as MutableState<Map<*, *>>,
                        restored.dirty, restored.draftRevision, restored.status, errorState, restored.previewRequest, restored.page, restored.preview,
                        restored.previewLoading, restored.previewStatus, errorState)(this)
                }
            }) { Text("Obnovit revizi ${revision.revisionNumber}") }
        }
        listOfNotNull(restored.status.value, restored.previewStatus.value as String?).forEach { Text(it) }
        // The loaded preview in the SitePreviewCard, in the colours of the draft's theme.
        (restored.preview.value as OrganizationSitePreviewDto?)?.let { preview ->
            val theme = preview.theme
            val colors = MaterialTheme.colorScheme
            SitePreviewCard(
                preview, (theme["background_color"] as? String).parseHexColor(colors.surfaceVariant), (theme["accent_color"] as? String).parseHexColor(colors.secondary),
                (theme["text_color"] as? String).parseHexColor(colors.onSurface), (theme["primary_color"] as? String).parseHexColor(colors.primary),
            )
        }
        error?.let { Text(it, color = MaterialTheme.colorScheme.error) }
        if (organization.hasActiveMembership && organization.isManager) {
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                @Suppress("UNCHECKED_CAST")
                Button(onClick = OrganizationSaveAction2(
                    1, { text: Any? -> onMessage(text as String) }, scope, application, organization, v0.V_2.of<Any?>(publishJob),
                    v0.V_2.of<Any?>(busyState), v0.V_2.of<Any?>(busyState), v0.V_2.of<Any?>(errorState), v0.V_2.of<Any?>(draft),
                    v0.V_2.of<Any?>(unused),
                    v0.V_2.of<Any?>(currentState), v0.V_2.of<Any?>(unused), v0.V_2.of<Any?>(unused), v0.V_2.of<Any?>(unused), v0.V_2.of<Any?>(unused),
                    v0.a0_2(0), v0.a0_2(0),
                ) as () -> Unit, enabled = !busy) { Text("Publikovat") }
                // The switch: the ToggleSiteActive asks for the opposite of the activation requested.
                OutlinedButton(onClick = {
                    error = null
                    scope.launch { ToggleSiteActive(busyState, application, organization, currentState, onMessage, errorState)(this) }
                }, enabled = !busy) { Text(if (current.isActive) "Vypnout" else "Aktivovat") }
            }
        } else {
            Text("Publikaci, aktivaci a adresu potvrzuje správce spolku.")
        }
    }
}

/** The draft and preview states a revision restore (SiteRevisionRestorer) writes: the home page's preview is asked for. */
private class RestoredDraftStates {
    val dirty = mutableStateOf(false)
    val draftRevision = mutableIntStateOf(0)
    val status = mutableStateOf<String?>(null)
    val previewRequest = mutableIntStateOf(0)
    val page = mutableStateOf<Any?>("home")
    val preview = mutableStateOf<Any?>(null)
    val previewLoading = mutableStateOf<Any?>(false)
    val previewStatus = mutableStateOf<Any?>(null)
}
