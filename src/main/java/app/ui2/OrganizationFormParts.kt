package app.ui2

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.OrganizationEntity
import cz.valrator.kontrola.data.SystemOrganizationWriteRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Names that OrganizationFilterContent.kt (an event's filter toggles, an event form's submit, the
 * organization and settings save buttons) calls and that stood nowhere, written from those calls.
 */

/** A filter's row: its [label] and a switch showing [checked], which hands a change to [onChange] while [enabled]. */
@Composable
internal fun FilterToggleRow(label: String, checked: Boolean, enabled: Boolean, onChange: (Boolean) -> Unit) {
    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        Text(label, Modifier.weight(1f))
        Switch(checked = checked, onCheckedChange = onChange, enabled = enabled)
    }
}

/** Whether an upload waits: a flag's value, else any value held. */
internal fun isBusy(state: MutableState<*>): Boolean = when (val value = state.value) {
    is Boolean -> value
    else -> value != null
}

/** The form's submit button label: a progress circle while [submitting]. */
@Composable
internal fun SubmitButtonContent(submitting: Boolean) {
    if (submitting) CircularProgressIndicator(Modifier.size(20.dp)) else Text("Odeslat")
}

/**
 * The form's submit: the title, date and time are required (else [validationError] gets a message);
 * a complete form goes to [onSubmit] as its trimmed values by field. Guess: the field keys and the message.
 */
@Suppress("UNCHECKED_CAST")
internal fun submitForm(
    onSubmit: (Any) -> Unit, validationError: MutableState<*>, title: MutableState<*>, date: MutableState<*>, time: MutableState<*>,
    place: MutableState<*>, note: MutableState<*>, price: MutableState<*>, capacity: MutableState<*>,
) {
    val values = linkedMapOf(
        "title" to title, "date" to date, "time" to time, "place" to place, "note" to note, "price" to price, "capacity" to capacity,
    ).mapValues { (_, state) -> state.value?.toString().orEmpty().trim() }
    val missing = listOf("title", "date", "time").any { values[it].isNullOrEmpty() }
    (validationError as MutableState<Any?>).value = if (missing) "Vyplňte název, datum a čas." else null
    if (!missing) onSubmit(values)
}

/**
 * The organization form's save: a new organization is created ([creating], or none given) under
 * [name] with [contact] as its contact e-mail; an existing one gets its profile's short description
 * and contact e-mail. [saving] is set while it runs, a failure goes to [errorText].
 */
internal fun saveOrganization(
    organization: OrganizationEntity?, creating: Boolean, scope: CoroutineScope, saving: MutableState<Boolean>, errorText: MutableState<String?>,
    app: M131Application, name: MutableState<String>, description: MutableState<String>, contact: MutableState<String>,
) {
    saving.value = true
    errorText.value = null
    scope.launch {
        runCatching {
            if (creating || organization == null) {
                val title = name.value.trim()
                app.repository.createSystemOrganization(SystemOrganizationWriteRequest(title, slugify(title), title, "", "", contact.value.trim(), ""))
            } else {
                app.repository.governance.updateOrganizationProfile(
                    organization.id, mapOf("short_description" to description.value.trim(), "contact_email" to contact.value.trim()),
                )
            }
        }.onFailure { errorText.value = it.errorMessage() }
        saving.value = false
    }
}

/**
 * The settings form's save: the site settings' name, e-mail, phone and web, as the platform's site
 * settings (guess: those keys). [saving] is set while it runs, a failure goes to [errorText].
 */
@Suppress("UNUSED_PARAMETER")
internal fun saveSettings(
    scope: CoroutineScope, app: M131Application, saving: MutableState<Boolean>, errorText: MutableState<String?>, name: MutableState<String>,
    email: MutableState<String>, phone: MutableState<String>, web: MutableState<String>, creating: Boolean,
) {
    saving.value = true
    errorText.value = null
    scope.launch {
        runCatching {
            app.repository.updateSystemSiteSettings(
                mapOf("site_name" to name.value.trim(), "contact_email" to email.value.trim(), "contact_phone" to phone.value.trim(), "site_url" to web.value.trim()),
            )
        }.onFailure { errorText.value = it.errorMessage() }
        saving.value = false
    }
}
