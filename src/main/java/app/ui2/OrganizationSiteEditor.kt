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
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.OrganizationEntity
import kotlinx.coroutines.launch

/**
 * Editor of one organization web opened from the list of webs: shows its address and state and lets
 * a manager publish the current draft or switch the web on or off. [onClose] returns to the list,
 * [onMessage] reports the outcome to it.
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
    var current by remember(site.id) { mutableStateOf(site) }
    var busy by remember { mutableStateOf(false) }
    var error by remember { mutableStateOf<String?>(null) }
    val governance = application.container.governance

    Column(modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(18.dp), verticalArrangement = Arrangement.spacedBy(11.dp)) {
        Row {
            Text(current.hostname, Modifier.weight(1f), style = MaterialTheme.typography.titleLarge)
            TextButton(onClick = onClose) { Text("Zpět") }
        }
        Text(if (current.isActive) "Web je aktivní" else "Web není aktivní")
        if (current.tlsStatusLabel.isNotBlank()) Text(current.tlsStatusLabel)
        if (current.tlsError.isNotBlank()) Text(current.tlsError, color = MaterialTheme.colorScheme.error)
        current.publishedRevision?.let { Text("Publikovaná verze $it") }
        error?.let { Text(it, color = MaterialTheme.colorScheme.error) }
        if (organization.hasActiveMembership && organization.isManager) {
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                Button(onClick = {
                    busy = true
                    error = null
                    scope.launch {
                        try {
                            val published = governance.publishSite(organization.id, current.id, current.editVersion)
                            current = governance.site(organization.id, current.id)
                            onMessage("Web publikován (verze ${published.revision})")
                        } catch (e: Exception) {
                            error = e.message
                        } finally {
                            busy = false
                        }
                    }
                }, enabled = !busy) { Text("Publikovat") }
                OutlinedButton(onClick = {
                    busy = true
                    error = null
                    scope.launch {
                        try {
                            current = governance.setSiteActive(organization.id, current.id, !current.isActive)
                            onMessage(if (current.isActive) "Web aktivován" else "Web vypnut")
                        } catch (e: Exception) {
                            error = e.message
                        } finally {
                            busy = false
                        }
                    }
                }, enabled = !busy) { Text(if (current.isActive) "Vypnout" else "Aktivovat") }
            }
        } else {
            Text("Publikaci, aktivaci a adresu potvrzuje správce spolku.")
        }
    }
}
