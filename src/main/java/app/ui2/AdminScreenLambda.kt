package app.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.dp
import cz.valrator.kontrola.data.OsmConfigurationStopDto
import cz.valrator.kontrola.data.OsmNetworkConfigurationDto
import cz.valrator.kontrola.data.StudioIdentityDto

/**
 * Edits of the network configuration screen; built with the studio organisation list's arguments
 * (OrganizationListContent), the list's import row: a DOCX document ([docxPicker]) or a project bundle
 * ([bundlePicker]) is picked to be imported, offered to the studio's managers outside the archive and off
 * while a new project is being created ([creating]). [draftTitle] and [form] are the list's states it is
 * handed along.
 */
@Suppress("UNUSED_PARAMETER")
class AdminScreenLambda(
    private val docxPicker: ActivityLauncher? = null,
    private val archive: MutableState<*>? = null,
    private val identity: MutableState<*>? = null,
    private val bundlePicker: ActivityLauncher? = null,
    draftTitle: MutableState<*>? = null,
    form: MutableState<*>? = null,
    private val creating: MutableState<*>? = null,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        val manager = (identity?.value as StudioIdentityDto?)?.let { AiSettingsScreens.hasManagementRole(it) } == true
        if (manager && archive?.value != true) {
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                OutlinedButton(onClick = { docxPicker?.launch(arrayOf(DOCX_TYPE)) }, enabled = creating?.value != true) { Text("Import DOCX") }
                OutlinedButton(onClick = { bundlePicker?.launch(arrayOf("application/zip")) }, enabled = creating?.value != true) { Text("Import balíčku") }
            }
        }
    }

    companion object {
        private const val DOCX_TYPE = "application/vnd.openxmlformats-officedocument.wordprocessingml.document"
        /** Submits the configuration with the stop at [index] replaced by [stop]. */
        fun submitConfig(
            config: OsmNetworkConfigurationDto,
            onSubmit: (OsmNetworkConfigurationDto) -> Unit,
            gson: X4.d_2,
            index: Int,
            stop: OsmConfigurationStopDto,
        ) {
            val stops = config.stops.toMutableList().also { it[index] = stop }
            app.ui2.submitConfig(onSubmit, gson, config.copy(stops = stops))
        }
    }
}
