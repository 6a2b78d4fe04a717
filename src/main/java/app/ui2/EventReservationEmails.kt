/*
 * Shows a button that opens the event's reservation e-mail editor and, after a save, a
 * confirmation line. While the editor is open, its lists, message and busy flag are remembered per
 * event id and filled by one loader launched for that id. The editor's completion callback closes
 * it and raises the saved flag.
 */
package app.ui2

import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.ReservationEmailTemplateDto
import cz.valrator.kontrola.data.ReservationEventSummaryDto
import cz.valrator.kontrola.data.ReservationTemplateVariableDto

/**
 * The event's reservation e-mails: loaded by the ReservationTemplatesLoader
 * (GET …/events/{e}/reservations/email-templates/) and edited in the
 * ReservationEmailTemplatesContent, whose save (ScopedAction 13) closes it; the variables the
 * server fills in stand below. No images are offered to the editor (nothing loads them).
 */
@Composable
internal fun EventReservationEmails(application: M131Application, event: ReservationEventSummaryDto) {
    val scope = rememberCoroutineScope()
    val open = remember(event.id) { mutableStateOf(false) }
    val saved = remember(event.id) { mutableStateOf(false) }
    // The confirmation shows only after a save has closed the editor; opening the editor again
    // clears it.
    saved.value.takeIf { it }?.let { Text("E-maily rezervací byly uloženy.") }
    OutlinedButton(onClick = { open.value = true; saved.value = false }) { Text("E-maily rezervací") }
    // Returning here takes the states below out of composition, so they are forgotten and each
    // reopening loads the templates again.
    if (!open.value) return
    val templates = remember(event.id) { mutableStateOf<List<ReservationEmailTemplateDto>>(emptyList()) }
    val variables = remember(event.id) { mutableStateOf<List<ReservationTemplateVariableDto>>(emptyList()) }
    val message = remember(event.id) { mutableStateOf<String?>(null) }
    // Starts true, so the editor begins busy before the loader has run.
    val busy = remember(event.id) { mutableStateOf(true) }
    val attachments = remember { mutableStateOf<List<JourneysImageAttachmentDto>>(emptyList()) }
    LaunchedEffect(event.id) {
        ReservationTemplatesLoader(application, event.organizationId, event.id, templates, variables, message, busy)
    }
    // On completion the editor closes and the saved flag is set, which brings back the button with
    // the confirmation above it.
    ReservationEmailTemplatesContent(0, templates, application, event.organizationId, busy, attachments, {
        open.value = false
        saved.value = true
    }, scope, event.id, message)
    if (variables.value.isNotEmpty()) Text("Proměnné: " + variables.value.joinToString(", ") { "${it.label} (${it.name})" }, color = secondaryTextColor)
}
