package app.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.unit.dp
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.PublicGalleryConsistDto
import cz.valrator.kontrola.data.PublicGalleryVehicleDto
import kotlinx.coroutines.launch

/**
 * A moderated photo's or video's consist (route "gallery-moderation"): its consist and vehicles,
 * one of its organisation's consists [choices] (or none) chosen and saved by the
 * SaveGalleryModerationAction as ActionContinuation2's case 3 starts it (busy on, the error
 * cleared); its flag "Obnovit složení soupravy" asks for the consist's vehicles again. The target
 * is kept through GalleryModerationConsistTarget's SAVER. [onSaved] follows a save.
 */
@Composable
internal fun GalleryConsistEditor(
    application: M131Application,
    kind: String,
    id: String,
    consist: PublicGalleryConsistDto?,
    vehicles: List<PublicGalleryVehicleDto>,
    choices: List<PublicGalleryConsistDto>,
    error: MutableState<String?>,
    onSaved: () -> Unit,
) {
    val scope = rememberCoroutineScope()
    val target = rememberSaveable(kind, id, saver = GalleryModerationConsistTarget.SAVER) {
        GalleryModerationConsistTarget(id, kind, consist, vehicles, choices)
    }
    val chosen = remember(target) { mutableStateOf(target.consist) }
    val refreshVehicles = remember(target) { mutableStateOf(false) }
    val busy = remember { mutableStateOf(false) }
    Text("Souprava: ${consist?.name ?: "bez soupravy"}")
    if (vehicles.isNotEmpty()) Text("Vozidla soupravy: ${vehicles.joinToString { it.name }}")
    (listOf<PublicGalleryConsistDto?>(null) + choices).forEach { option ->
        TextButton(onClick = { chosen.value = option }, enabled = !busy.value) {
            Text((if (option?.id == chosen.value?.id) "✓ " else "") + (option?.name ?: "Bez soupravy"))
        }
    }
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        Checkbox(refreshVehicles.value, { refreshVehicles.value = it }, enabled = !busy.value)
        Text("Obnovit složení soupravy")
    }
    Button(
        onClick = {
            @Suppress("UNCHECKED_CAST")
            ActionContinuation2(3, scope, target, application, chosen.value, object : () -> Any? { override fun invoke(): Any? = onSaved() }, busy as MutableState<Any?>,
                error as MutableState<Any?>, refreshVehicles as MutableState<Any?>).invoke()
        },
        enabled = !busy.value,
    ) { Text("Uložit soupravu") }
}
