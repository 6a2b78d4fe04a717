package app.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import cz.valrator.kontrola.data.ManagedRailNetworkDto
import cz.valrator.kontrola.data.ManagedRouteConsistChoiceDto
import cz.valrator.kontrola.data.ManagedRoutePointDto
import cz.valrator.kontrola.data.ManagedRoutePreviewDto

/**
 * The pickers of the route creation card. Each writes through its callback or the store; the
 * composer-taking forms serve the decompiled card.
 */
@Suppress("UNUSED_PARAMETER")
object RouteEditorFields {

    /** The network choice; picking one hands that network to [onSelect] (a network switch reloads the form for it). */
    @JvmStatic
    fun NetworkSelector(
        networks: List<ManagedRailNetworkDto>, selected: ManagedRailNetworkDto?, enabled: Boolean,
        onSelect: (Any?) -> Unit, composer: Composer, changed: Int,
    ) = s0.callComposable(composer) {
        AiSettingsScreens.OptionDropdown(
            "\u017delezni\u010dn\u00ed s\u00ed\u0165", selected?.id ?: "", networks.map { it.id to it.name }, enabled,
        ) { id -> onSelect(networks.first { it.id == id }) }
    }

    /** One point of the route (start or end); picking one hands its id to [onSelect]. */
    @JvmStatic
    fun PointSelector(
        label: String, points: List<ManagedRoutePointDto>, selectedId: Long?, enabled: Boolean,
        onSelect: (Any?) -> Unit, composer: Composer, changed: Int,
    ) = s0.callComposable(composer) {
        AiSettingsScreens.OptionDropdown(
            label, selectedId?.toString() ?: "", points.map { it.id.toString() to pointLabel(it) }, enabled,
        ) { id -> onSelect(id.toLongOrNull()) }
    }

    /** The consist that runs the route; picking one hands its id to [onChange]. */
    @JvmStatic
    fun ConsistSelector(
        consists: List<ManagedRouteConsistChoiceDto>, selectedId: String?, enabled: Boolean,
        onChange: (Any?) -> Unit, composer: Composer, changed: Int,
    ) = s0.callComposable(composer) {
        AiSettingsScreens.OptionDropdown(
            "Souprava", selectedId ?: "", listOf("" to "Bez soupravy") + consists.map { it.id to it.name }, enabled,
        ) { id -> onChange(id) }
    }

    /** The server's preview of the route: its status message, length and stops. */
    @JvmStatic
    fun RoutePreview(preview: ManagedRoutePreviewDto, composer: Composer, changed: Int) =
        s0.callComposable(composer) {
            Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
                Text(preview.message, style = MaterialTheme.typography.bodyMedium)
                Text("D\u00e9lka: %.1f km".format(preview.distanceM / 1000.0))
                Text("Zast\u00e1vky: ${preview.stops.size}")
            }
        }

    /**
     * An ordered list of point ids stored under [key]: each listed point can be removed, and a
     * picker appends another one. Edits go to the store (RawValueHandler kind 1), which ignores them when not editable.
     */
    @JvmStatic
    fun PointListEditor(
        label: String, key: String, state: CreationRouteState, actions: CreationStore2, composer: Composer, changed: Int,
    ) = s0.callComposable(composer) {
        val points = state.form?.editor?.points.orEmpty()
        val ids = state.values.getListOrNull(key).orEmpty()
        val enabled = state.canEdit()
        Column(Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(4.dp)) {
            Text(label, style = MaterialTheme.typography.titleSmall)
            ids.forEachIndexed { index, id ->
                Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                    Text(
                        points.firstOrNull { it.id == id }?.let(::pointLabel) ?: "Nezn\u00e1m\u00fd bod $id",
                        Modifier.weight(1f),
                    )
                    TextButton(
                        onClick = { RawValueHandler(actions, key, 1)(ids.filterIndexed { i, _ -> i != index }) },
                        enabled = enabled,
                    ) { Text("Odebrat") }
                }
            }
            AiSettingsScreens.OptionDropdown(
                "P\u0159idat bod", "", points.map { it.id.toString() to pointLabel(it) }, enabled,
            ) { id -> id.toLongOrNull()?.let { RawValueHandler(actions, key, 1)(ids + it) } }
        }
    }

    /**
     * The stored value under [key] as text, for a value that is not a list of ids. Text that reads
     * as ids separated by commas is written back as that list.
     */
    @JvmStatic
    fun RawListEditor(key: String, state: CreationRouteState, actions: CreationStore2, composer: Composer, changed: Int) =
        s0.callComposable(composer) {
            var text by remember(key) { mutableStateOf(state.values.get(key)?.toString() ?: "") }
            Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
                AiSettingsScreens.MessageText("Ulo\u017een\u00e1 hodnota $key nen\u00ed seznam. Zadejte ID odd\u011blen\u00e1 \u010d\u00e1rkou.", true)
                OutlinedTextField(
                    value = text,
                    onValueChange = { value ->
                        text = value
                        val ids = value.split(',').map { it.trim() }.filter { it.isNotEmpty() }.map { it.toLongOrNull() }
                        if (ids.all { it != null }) actions.putLongList(key, ids.filterNotNull())
                    },
                    enabled = state.canEdit(),
                    modifier = Modifier.fillMaxWidth(),
                )
            }
        }

    private fun pointLabel(point: ManagedRoutePointDto): String =
        if (point.code.isBlank()) point.name else "${point.name} (${point.code})"
}
