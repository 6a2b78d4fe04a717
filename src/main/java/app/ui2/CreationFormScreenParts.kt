package app.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.AppBrandingDto
import kotlinx.coroutines.CoroutineScope

// Names that CreationFormScreen calls and that exist nowhere else, written from its calls.

/** The route picked for a fare in the form (CreationFormScreen's route state); nothing reads a field of it. */
class NativeFareRouteState

/** The form's theme (CreationFormScreen's theme); nothing reads a field of it. */
class AppThemeConfig

/** The bar's title: the portal's name from [branding], its tagline under it. */
@Composable
fun BrandedTopBarTitle(branding: AppBrandingDto?) {
    val shown = branding ?: AppBrandingDto()
    Column {
        Text(shown.siteName)
        if (shown.tagline.isNotBlank()) Text(shown.tagline, style = MaterialTheme.typography.bodySmall)
    }
}

/** The form's last row: the lines of [state], a back button and the choice (disabled unless [enabled]). */
@Composable
fun BookingActionsContent(state: List<String>, enabled: Boolean, onBack: () -> Unit, onSelect: () -> Unit) {
    Column(Modifier.padding(12.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
        state.forEach { Text(it) }
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            OutlinedButton(onClick = onBack) { Text("Zpět") }
            Button(onClick = onSelect, enabled = enabled) { Text("Vybrat") }
        }
    }
}

/**
 * The creation form's body in the form CreationFormScreen calls it: the title and step, the
 * content handed in, the answers kept in [formValues], and the step's buttons (back, next, submit,
 * close, a photo, a document, retry), locked unless [enabled]; [showHints] adds the hint line.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun CreationFormContent(
    stepIndex: Int,
    onSubmit: () -> Unit,
    onClose: () -> Unit,
    onNext: () -> Unit,
    onPrevious: () -> Unit,
    onRetry: () -> Unit,
    onPhotoClick: () -> Unit,
    onDocumentClick: () -> Unit,
    content: @Composable () -> Unit,
    scope: CoroutineScope,
    application: M131Application,
    title: String,
    theme: AppThemeConfig,
    formValues: MutableState<Map<String, List<String>>>,
    routeState: MutableState<NativeFareRouteState?>,
    pricesState: MutableState<Boolean>,
    dateState: MutableState<Map<String, Pair<String, String>?>>,
    timeState: MutableState<Map<String, Pair<String, String>?>>,
    ticketState: MutableState<Map<String, Map<String, String>>>,
    zoneState: MutableState<Map<String, String?>>,
    validityState: MutableState<Map<String, String?>>,
    passengerState: MutableState<Map<String, Map<String, String>>>,
    extraState: MutableState<Map<String, String>>,
    enabled: Boolean,
    showHints: Boolean,
) {
    Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(title, style = MaterialTheme.typography.titleLarge)
        Text("Krok ${stepIndex + 1}")
        if (showHints) Text("Vyplňte údaje a pokračujte dalším krokem.", style = MaterialTheme.typography.bodySmall)
        content()
        formValues.value.forEach { (key, values) -> Text("$key: ${values.joinToString(", ")}") }
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            TextButton(onClick = onPhotoClick, enabled = enabled) { Text("Fotografie") }
            TextButton(onClick = onDocumentClick, enabled = enabled) { Text("Dokument") }
            TextButton(onClick = onRetry, enabled = enabled) { Text("Znovu") }
        }
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            if (stepIndex > 0) OutlinedButton(onClick = onPrevious, enabled = enabled) { Text("Předchozí") }
            OutlinedButton(onClick = onNext, enabled = enabled) { Text("Další") }
            Button(onClick = onSubmit, enabled = enabled && !pricesState.value) { Text("Odeslat") }
            TextButton(onClick = onClose) { Text("Zavřít") }
        }
    }
}
