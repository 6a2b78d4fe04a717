package app.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.dp
import com.google.gson.Gson
import cz.valrator.kontrola.data.OsmConfigurationStopDto
import cz.valrator.kontrola.data.OsmNetworkConfigurationDto
import cz.valrator.kontrola.data.StudioIdentityDto

/**
 * The studio organisation list's action row (OrganizationListContent): the active projects or the
 * archive ([archive]); outside the archive, to the studio's managers, a new project ([creating] set
 * with no [draftTitle], as StudioCardContent hands a new draft over) and a DOCX document
 * ([docxPicker]) or a project bundle ([bundlePicker]) picked to be imported, off while a new project
 * is being created. [form] is handed along and not read. Written from that call.
 */
@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
class AdminScreenLambda(
    private val docxPicker: ActivityLauncher? = null,
    private val archive: MutableState<*>? = null,
    private val identity: MutableState<*>? = null,
    private val bundlePicker: ActivityLauncher? = null,
    private val draftTitle: MutableState<*>? = null,
    form: MutableState<*>? = null,
    private val creating: MutableState<*>? = null,
) : (Any?, androidx.compose.runtime.Composer, Int) -> Unit {
    override fun invoke(scope: Any?, composer: androidx.compose.runtime.Composer, changed: Int) = composeIn(composer) {
        val manager = (identity?.value as StudioIdentityDto?)?.let { AiSettingsScreens.hasManagementRole(it) } == true
        val archived = archive?.value == true
        androidx.compose.foundation.layout.Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            OutlinedButton(onClick = { (archive as MutableState<Any?>).value = false }, enabled = archived) { Text("Aktivní") }
            OutlinedButton(onClick = { (archive as MutableState<Any?>).value = true }, enabled = !archived) { Text("Archiv") }
        }
        if (manager && !archived) {
            val idle = creating?.value != true
            OutlinedButton(onClick = { (draftTitle as MutableState<Any?>).value = null; (creating as MutableState<Any?>).value = true }, enabled = idle) { Text("Nový projekt") }
            OutlinedButton(onClick = { docxPicker?.launch(arrayOf(DOCX_TYPE)) }, enabled = idle) { Text("Importovat DOCX") }
            OutlinedButton(onClick = { bundlePicker?.launch(arrayOf("application/zip")) }, enabled = idle) { Text("Import balíčku") }
        }
        }
    }

    companion object {
        private const val DOCX_TYPE = "application/vnd.openxmlformats-officedocument.wordprocessingml.document"
        /** Submits the configuration with the stop at [index] replaced by [stop]. */
        fun submitConfig(
            config: OsmNetworkConfigurationDto,
            onSubmit: (OsmNetworkConfigurationDto) -> Unit,
            gson: Gson,
            index: Int,
            stop: OsmConfigurationStopDto,
        ) {
            val stops = config.stops.toMutableList().also { it[index] = stop }
            app.ui2.submitConfig(onSubmit, gson, config.copy(stops = stops))
        }
    }
}
