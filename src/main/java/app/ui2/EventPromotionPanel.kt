/*
 * Lets an organiser review and order the promotion of one event. A reload counter drives the first
 * effect, which loads the promotion and then copies its defaults into the form states. Each form
 * edit builds a new request, and a second effect keyed on that request and the loaded promotion
 * fetches the server's preview. Until a promotion is loaded, the panel shows only its header,
 * message and error. After that it adds the share link and buttons, the contacts, the form, the
 * locally built SMS and its validation, the preview, the order button and the campaigns.
 */
package app.ui2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.currentPromotionPreview
import cz.valrator.kontrola.data.promotionSmsPreview
import cz.valrator.kontrola.data.promotionValidationMessage
import cz.valrator.kontrola.data.EventPromotionCreateRequest
import cz.valrator.kontrola.data.EventPromotionDto
import cz.valrator.kontrola.data.EventPromotionPreviewDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The event's promotion kit: the promotion (PromotionLoader) with its form defaults copied into the
 * form (PromotionFormPrefillCoroutine), the share link, its QR code and picture shared (QrImagePicker), the scope, the channels and the SMS text, the
 * server's preview of them (EventPromotionPreviewLoader, EventPromotionScreens.PromotionPreview), the SMS as
 * sent and the form's rules (EventPromotionModels), "Zadat propagaci" (createEventPromotionTask, then a reload) and the event's campaigns.
 */
@Composable
internal fun EventPromotionPanel(application: M131Application, organizationId: String, eventId: String, title: String, onBack: () -> Unit) {
    val scope = rememberCoroutineScope()
    val loading = remember { mutableStateOf(true) }
    val error = remember { mutableStateOf<String?>(null) }
    val message = remember { mutableStateOf<String?>(null) }
    val promotion = remember { mutableStateOf<EventPromotionDto?>(null) }
    val preview = remember { mutableStateOf<EventPromotionPreviewDto?>(null) }
    val previewed = remember { mutableStateOf<EventPromotionCreateRequest?>(null) }
    // Bumping this counter reruns the load effect below. It is handed to createEventPromotionTask
    // for that purpose.
    val reloads = remember { mutableIntStateOf(0) }
    // Typed Any? because it is passed wrapped to QrImagePicker. The share buttons are off only
    // while it holds exactly true.
    val sharing = remember { mutableStateOf<Any?>(false) }
    val context = LocalContext.current
    // The form, in the order of EventPromotionCreateRequest.
    val promotionScope = remember { mutableStateOf("organization") }
    val sendEmail = remember { mutableStateOf(true) }
    val sendSms = remember { mutableStateOf(false) }
    val smsText = remember { mutableStateOf("") }
    val audienceBasis = remember { mutableStateOf("subscriber") }
    // This value has no control in this panel and is not given to the prefill, so it keeps "sms"
    // unless the ordering task changes it.
    val messageChannel = remember { mutableStateOf("sms") }
    // Load and prefill run one after the other in the same coroutine, so the defaults are copied
    // only after this load has finished.
    LaunchedEffect(reloads.intValue) {
        PromotionLoader(application, organizationId, eventId, loading, error, promotion).load()
        PromotionFormPrefillCoroutine(v0.V_2.of<Any?>(promotion), v0.V_2.of<Any?>(promotionScope), v0.V_2.of<Any?>(audienceBasis),
            v0.V_2.of<Any?>(sendEmail), v0.V_2.of<Any?>(sendSms), v0.V_2.of<Any?>(smsText), null).invoke(this, null)
    }
    // Built from the current form on each recomposition. It is both the preview effect's key and
    // what the stored preview is matched against.
    val request = EventPromotionCreateRequest(promotionScope.value, sendEmail.value, sendSms.value, smsText.value,
        audienceBasis.value, messageChannel.value)
    // Restarts whenever the request or the loaded promotion changes, for example on each typed SMS
    // character, and cancels the fetch that was still running.
    LaunchedEffect(request, promotion.value) {
        EventPromotionPreviewLoader(request, application, organizationId, eventId, promotion, error, preview, previewed).load()
    }
    Column(Modifier.fillMaxSize().padding(12.dp).verticalScroll(rememberScrollState())) {
        Row {
            TextButton(onClick = onBack) { Text("Zpět") }
            Text("Propagace akce $title", Modifier.padding(top = 12.dp), style = MaterialTheme.typography.titleMedium)
        }
        message.value?.let { Text(it) }
        error.value?.let { Text(it, color = MaterialTheme.colorScheme.error) }
        // Everything below needs a loaded promotion, so the column ends here until one arrives.
        val loaded = promotion.value ?: return@Column
        Text(loaded.share.publicEventUrl)
        // The kit's QR code and picture, each shared (the QrImagePicker kinds 0 and 1: SharePropagationFileJob,
        // GET …/promotion/qr.png and …/social.jpg); the labels are PromotionShareContent's.
        Row {
            // The buttons stay disabled while sharing holds true, so neither can start another
            // share until the running one ends.
            listOf(PromotionShareContent.firstShareButton, PromotionShareContent.secondShareButton).forEachIndexed { kind, label ->
                OutlinedButton(onClick = { QrImagePicker(scope, application, organizationId, eventId, context, v0.V_2.of<Any?>(sharing),
                    v0.V_2.of<Any?>(error), kind).a() }, enabled = sharing.value != true, content = label)
            }
        }
        Text("Kontakty spolku: e-mail ${loaded.audience.organizationEmail}, SMS ${loaded.audience.organizationSms}")
        Row {
            // A chip is selected only when its value equals promotionScope. A scope that is not
            // among the choices, such as the starting "organization" value if absent, leaves every
            // chip unselected.
            loaded.form.scopeChoices.forEach { choice ->
                FilterChip(promotionScope.value == choice.value, onClick = { promotionScope.value = choice.value },
                    label = { PromotionScopeLabel(choice, 0).invoke(currentComposer, 0) })
            }
        }
        LabeledCheckbox("Poslat e-mailem", sendEmail.value) { sendEmail.value = it }
        LabeledCheckbox("Poslat SMS", sendSms.value) { sendSms.value = it }
        OutlinedTextField(smsText.value, { smsText.value = it }, Modifier.fillMaxWidth(), label = { Text("Text SMS") })
        // The SMS as it goes out and the form's first failed rule (the EventPromotionModels);
        // the server's preview shows only while it was made for the form as it stands.
        val finalSms = promotionSmsPreview(smsText.value, loaded.smsPreviewUrl, loaded.smsUnsubscribePreviewUrl)
        // A null result is the only case that enables the order button. The rules get the raw
        // text, the length limit and the final SMS built from that text and the two preview URLs.
        val invalid = promotionValidationMessage(sendEmail.value, sendSms.value, smsText.value, loaded.form.smsMaxLength, finalSms)
        // The final SMS shows only while SMS sending is on, but validation runs either way.
        if (sendSms.value) Text(finalSms)
        invalid?.let { Text(it, color = MaterialTheme.colorScheme.error) }
        EventPromotionScreens.PromotionPreview(currentPromotionPreview(preview.value, previewed.value, request), promotionScope.value, currentComposer, 0)
        // The order runs in the panel's own scope, so leaving the panel cancels it. The button
        // also stays off while loading is true, which covers the initial load.
        Button(onClick = {
            scope.launch {
                createEventPromotionTask(application, organizationId, eventId, loading, error, message, promotionScope, sendEmail,
                    sendSms, smsText, audienceBasis, messageChannel, reloads)
            }
        }, enabled = !loading.value && invalid == null) { Text("Zadat propagaci") }
        Text("Kampaně", style = MaterialTheme.typography.titleSmall)
        // An empty campaign list shows a placeholder line under the heading instead.
        if (loaded.campaigns.isEmpty()) Text("Zatím žádná propagace.")
        loaded.campaigns.forEach { campaign ->
            Text("${campaign.scopeLabel} · ${campaign.statusLabel} · ${campaign.audienceCount} kontaktů")
        }
    }
}
