/*
 * Renders one of two editors, chosen by variant: the event media editor (poster, hero photo,
 * remove-hero checkbox) or the reminder batch editor (send time, channels, SMS option, cancel).
 * Every input is a MutableState owned by the caller; this composable only reads and writes those
 * states and launches the image pickers. The dto is cast to the type the variant implies. All
 * controls are switched off together through disabled.
 */
package app.ui2

import android.net.Uri
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Checkbox
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import cz.valrator.kontrola.data.ManagedEventDto
import cz.valrator.kontrola.data.ReservationReminderBatchDto
import java.time.OffsetDateTime

@Composable
internal fun ReminderScreenContent(
    variant: Int, // 0 = event media editor, 1 = reminder batch editor
    disabled: Boolean,
    emailEnabled: MutableState<Boolean>,
    heroUri: MutableState<Uri?>,
    noteText: MutableState<String?>,
    defaultNote: String,
    dto: Any, // ManagedEventDto or ReservationReminderBatchDto
    items: List<Any>,
    removeHero: MutableState<Boolean>,
    posterUri: MutableState<Uri?>,
    heroPickerLauncher: androidx.activity.result.ActivityResultLauncher<androidx.activity.result.PickVisualMediaRequest>,
    posterPickerLauncher: androidx.activity.result.ActivityResultLauncher<androidx.activity.result.PickVisualMediaRequest>,
    scheduledAtState: MutableState<String>,
    cancelled: MutableState<Boolean>,
    smsEnabled: MutableState<Boolean>,
    smsSelection: MutableState<String?>,
    message: String?,
) {
    // Any variant other than 0 takes the reminder branch, and dto must match the chosen branch or
    // the cast throws ClassCastException.
    if (variant == 0) {
        val event = dto as ManagedEventDto
        Column(verticalArrangement = Arrangement.spacedBy(10.dp)) {
            // The title uses noteText when it is non-null and defaultNote otherwise.
            SectionTitle(noteText.value ?: defaultNote)
            val poster = posterUri.value
            // A freshly picked poster Uri takes precedence over the stored posterUrl; Coil accepts
            // either a Uri or a String as the model.
            AsyncImage(
                model = poster ?: event.posterUrl,
                contentDescription = "Plakát",
                modifier = Modifier.fillMaxWidth().height(180.dp),
                contentScale = ContentScale.Fit,
            )
            OutlinedButton(
                onClick = { posterPickerLauncher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)) },
                modifier = Modifier.fillMaxWidth(),
                enabled = !disabled,
            ) {
                Text("Vybrat plakát")
            }
            // The hero preview appears only when a new image has been picked or the stored heroUrl
            // is non-blank.
            if (heroUri.value != null || event.heroUrl.isNotBlank()) {
                AsyncImage(
                    model = heroUri.value ?: event.heroUrl,
                    contentDescription = "Hlavní fotografie",
                    modifier = Modifier.fillMaxWidth().height(140.dp),
                    contentScale = ContentScale.Crop,
                )
            }
            // Like the poster button, this one is inactive while disabled is true.
            OutlinedButton(
                onClick = { heroPickerLauncher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)) },
                modifier = Modifier.fillMaxWidth(),
                enabled = !disabled,
            ) {
                Text("Vybrat hlavní fotografii")
            }
            // Checking the box discards any pending hero pick, so a removal and a new hero are not
            // both set; unchecking does not bring the earlier pick back.
            CheckboxRow(removeHero.value, "Odebrat hlavní fotografii") { checked ->
                removeHero.value = checked
                if (checked) heroUri.value = null
            }
        }
    } else {
        val batch = dto as ReservationReminderBatchDto
        Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
            // Once cancelled is true, the whole editor is replaced by a notice; nothing here sets
            // it back to false.
            if (cancelled.value) Text("Toto připomenutí se neodešle. Rezervace zůstanou zachovány.") else {
                // Keyed on batch, so recompositions keep the same value: one hour after now in
                // pragueZone, e.g. 10:00+01:00 gives an ISO string for 11:00+01:00.
                val fallbackAt = remember(batch) { OffsetDateTime.now(pragueZone).plusHours(1).toString() }
                // The fields start from the batch's scheduledAt, or the fallback when that is
                // null; null results from the callback are ignored, so scheduledAtState keeps its
                // last value.
                ReminderTimeFields(batch.scheduledAt ?: fallbackAt, disabled) {
                    if (it != null) scheduledAtState.value = it
                }
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Checkbox(checked = emailEnabled.value, onCheckedChange = { emailEnabled.value = it }, enabled = !disabled)
                    Text("E-mail", Modifier.padding(top = 12.dp))
                }
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Checkbox(checked = smsEnabled.value, onCheckedChange = { smsEnabled.value = it }, enabled = !disabled)
                    Text("SMS", Modifier.padding(top = 12.dp))
                }
                if (smsEnabled.value) {
                    // The cast to pairs is unchecked because of erased generics, so element types
                    // are not verified here; a null selection is shown as an empty string.
                    OptionDropdown("SMS", smsSelection.value.orEmpty(), items as List<Pair<String, String>>, !disabled) { smsSelection.value = it }
                }
                Text("Při změně se převezmou nyní uložené texty. Příjemci se ověří při odeslání.")
                TextButton(onClick = { cancelled.value = true }, enabled = !disabled) {
                    Text("Neodeslat připomenutí")
                }
            }
            // The message is shown in both the cancelled and the active state.
            if (message != null) {
                Text(message)
            }
        }
    }
}
