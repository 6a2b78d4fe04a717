package app.ui2

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import cz.valrator.kontrola.data.SegmentReservationFormDto
import kotlinx.coroutines.launch

/**
 * The reservation form (ReservationFormAction kind 3, PreviewMapper.reservationForm): the contact
 * when [includeContact], then the consents that [form] asks for, all usable while [enabled]; each
 * change hands the whole new [contact] to [onChange]. Guess: the two flags' roles, from
 * AllocationContact.buildPayload/isSubmittable (includeContact) and the order the screens use.
 */
@Composable
internal fun ReservationFormFields(
    form: SegmentReservationFormDto, contact: AllocationContact, includeContact: Boolean, enabled: Boolean, onChange: (AllocationContact) -> Unit,
) {
    if (includeContact) {
        OutlinedTextField(contact.surname, { onChange(contact.copy(surname = it)) }, Modifier.fillMaxWidth(), enabled, label = { Text("Příjmení / skupina") })
        OutlinedTextField(contact.email, { onChange(contact.copy(email = it)) }, Modifier.fillMaxWidth(), enabled, label = { Text("E-mail") })
        OutlinedTextField(contact.phone, { onChange(contact.copy(phone = it)) }, Modifier.fillMaxWidth(), enabled, label = { Text("Telefon") })
        OutlinedTextField(contact.note, { onChange(contact.copy(note = it)) }, Modifier.fillMaxWidth(), enabled, label = { Text("Poznámka") })
    }
    CheckboxRow(contact.privacy, form.marketing.privacyText.ifEmpty { "Souhlasím se zpracováním údajů pro vyřízení rezervace." }, enabled) { onChange(contact.copy(privacy = it)) }
    if (form.conditions.enabled) CheckboxRow(contact.cancellation, "Souhlasím se storno podmínkami.", enabled) { onChange(contact.copy(cancellation = it)) }
    if (form.conditions.termsEnabled) CheckboxRow(contact.terms, "Souhlasím s obchodními podmínkami.", enabled) { onChange(contact.copy(terms = it)) }
    if (form.marketing.emailText.isNotEmpty()) CheckboxRow(contact.emailOptIn, form.marketing.emailText, enabled) { onChange(contact.copy(emailOptIn = it)) }
    if (form.marketing.smsText.isNotEmpty()) CheckboxRow(contact.smsOptIn, form.marketing.smsText, enabled) { onChange(contact.copy(smsOptIn = it)) }
}

/**
 * SendStateAction's send: [draft]'s e-mail sent once by SendEmailAction in [scope], its text read
 * from the mail [editor] (RichTextEditorBridge.getEditorValue).
 */
@Suppress("UNCHECKED_CAST")
fun launchSendEmail(
    scope: kotlinx.coroutines.CoroutineScope, draft: MessageDraft, editor: RichTextEditorBridge, isResend: Boolean,
    subjectSender: kotlin.jvm.functions.Function2<*, *, *>, bodySender: kotlin.jvm.functions.Function2<*, *, *>,
    onAccepted: () -> Any?, onFailed: () -> Any?,
) {
    val sender = EmailSender { editor.getEditorValue() as String }
    scope.launch {
        SendEmailAction(draft, sender, isResend, subjectSender as suspend (String) -> ManualMailOutcome,
            bodySender as suspend (EmailMessage) -> ManualMailOutcome, { onAccepted() }, { onFailed() }).run()
    }
}

/** A queue entry's ride start (QueueActionContent), as the reservation screens show a date and time. */
internal fun String.formatStartsAt(): String = ReservationManagementScreen.formatDateTime(this)
