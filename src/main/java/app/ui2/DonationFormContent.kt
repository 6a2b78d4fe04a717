/*
 * Builds a two-step donation dialog: step one takes the amount and an optional reward, and step
 * two takes the donor's details, the publication and newsletter choices and the acknowledgements.
 * DonationFormPanel only renders fields and writes into MutableState holders that its caller owns.
 * The caller picks which parts appear through campaign, revision, rewards and showSupporterFields,
 * and supplies the enable flag for each step's primary button. DirectContributionForm is one such
 * caller: it keeps its values in saveable state, recomputes validity on each recomposition and
 * builds the request only when the panel's submit lambda runs.
 */
package app.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.window.Dialog
import cz.valrator.kontrola.data.DirectContributionRequest
import java.math.BigDecimal
import java.util.UUID
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import cz.valrator.kontrola.data.FundraisingCampaignDto
import cz.valrator.kontrola.data.FundraisingRevisionDto
import cz.valrator.kontrola.data.FundraisingRewardDto

/**
 * The holders are bound by position to the labels shown: nameValue holds the amount, contactValue
 * the full name, titleValue the e-mail, noteValue the note, addressValue the parcel recipient,
 * zipValue the delivery address, messageValue the published name and signatureValue the public
 * message.
 */
@Composable
private fun DonationFormPanel(
    campaign: FundraisingCampaignDto?,
    revision: FundraisingRevisionDto?,
    nameValue: MutableState<String>,
    rewards: List<FundraisingRewardDto>,
    contactValue: MutableState<String>,
    titleValue: MutableState<String>,
    noteValue: MutableState<String>,
    selectedReward: FundraisingRewardDto?,
    addressValue: MutableState<String>,
    zipValue: MutableState<String>,
    messageValue: MutableState<String>,
    signatureValue: MutableState<String>,
    showSupporterFields: Boolean,
    errorMessage: String?,
    step: MutableState<Int>,
    selectedRewardId: MutableState<String>,
    publishConsent: MutableState<Boolean>,
    newsletterConsent: MutableState<Boolean>,
    termsConsent: MutableState<Boolean>,
    personalDataConsent: MutableState<Boolean>,
    onBack: () -> Unit,
    submitting: Boolean,
    onFieldChange: (String?) -> Unit,
    create: () -> Unit,
    firstStepEnabled: Boolean,
    laterStepEnabled: Boolean,
) {
    // The Surface is capped at 720dp and the Column inside scrolls, so a long step two scrolls
    // instead of growing the dialog.
    Surface(
        Modifier.fillMaxWidth().heightIn(max = 720.dp),
        shape = MaterialTheme.shapes.large,
    ) {
                Column(
                    Modifier.verticalScroll(rememberScrollState()).padding(20.dp),
                    verticalArrangement = Arrangement.spacedBy(10.dp),
                ) {
                    // With a campaign the heading is the revision title, or empty when revision is
                    // null; without a campaign a fixed direct-contribution heading is used.
                    Text(
                        if (campaign != null) revision?.title.orEmpty() else "Přímý příspěvek spolku",
                        style = MaterialTheme.typography.headlineSmall,
                    )
                    Text("Krok " + step.value + " ze 2", color = Muted)
                    // Only 1 selects step one; any other step value falls to the else branch and
                    // shows step two.
                    when (step.value) {
                        1 -> {
                            // The text is stored exactly as typed. The Decimal keyboard only hints
                            // at the input type, so the caller must parse the value, as
                            // DirectContributionForm does by turning a comma into a dot.
                            OutlinedTextField(nameValue.value, { nameValue.value = it }, Modifier.fillMaxWidth(), label = { Text("Částka (Kč)") }, keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal))
                            if (rewards.isNotEmpty()) {
                                Text("Odměna (volitelná)", fontWeight = FontWeight.Bold)
                                // The chips act as a single choice by writing the reward id into
                                // selectedRewardId. Clicking the selected chip again keeps it
                                // selected. selectedReward is passed in separately, so the caller
                                // must resolve it from that id.
                                rewards.forEach { reward ->
                                    FilterChip(selectedRewardId.value == reward.id, { selectedRewardId.value = reward.id }, { Text(reward.name) })
                                }
                            }
                        }
                        else -> {
                            OutlinedTextField(contactValue.value, { contactValue.value = it }, Modifier.fillMaxWidth(), label = { Text("Jméno a příjmení") })
                            OutlinedTextField(titleValue.value, { titleValue.value = it }, Modifier.fillMaxWidth(), label = { Text(if (campaign != null) "E-mail" else "E-mail pro potvrzení") }, keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email))
                            if (campaign != null) OutlinedTextField(noteValue.value, { noteValue.value = it }, Modifier.fillMaxWidth(), label = { Text("Poznámka") })
                            // The shipping fields appear only for a reward whose type is physical;
                            // a null selectedReward hides them.
                            if (selectedReward?.rewardType == "physical") {
                                OutlinedTextField(addressValue.value, { addressValue.value = it }, Modifier.fillMaxWidth(), label = { Text("Příjemce zásilky") })
                                OutlinedTextField(zipValue.value, { zipValue.value = it }, Modifier.fillMaxWidth(), label = { Text("Doručovací adresa") }, minLines = 3)
                            }
                            if (campaign != null) {
                                Row(verticalAlignment = Alignment.CenterVertically) {
                                    Checkbox(publishConsent.value, { publishConsent.value = it })
                                    Text("Zveřejnit po potvrzení moje jméno a vzkaz")
                                }
                                // The published name and message fields show only while publishing
                                // is checked. Unchecking hides them but leaves their text in
                                // state.
                                if (publishConsent.value) {
                                    OutlinedTextField(messageValue.value, { messageValue.value = it }, Modifier.fillMaxWidth(), label = { Text("Zveřejněné jméno") })
                                    OutlinedTextField(signatureValue.value, { signatureValue.value = it }, Modifier.fillMaxWidth(), label = { Text("Veřejný vzkaz") }, minLines = 2)
                                }
                                Row(verticalAlignment = Alignment.CenterVertically) {
                                    Checkbox(newsletterConsent.value, { newsletterConsent.value = it })
                                    Text("Chci dostávat novinky spolku e-mailem")
                                }
                            }
                            // A true result here implies revision is non-null, which lets the next
                            // line read its documents directly.
                            if (revision?.campaignType == "public_collection") {
                                revision.supporterDocuments.forEach { document ->
                                    Text("${document.title} · verze ${document.version}", fontWeight = FontWeight.Bold)
                                    Text(document.summary)
                                }
                            }
                            if (showSupporterFields) {
                                Row(verticalAlignment = Alignment.Top) {
                                    Checkbox(termsConsent.value, { termsConsent.value = it })
                                    // Only the reward campaign type gets the reward-terms wording.
                                    // Any other type, and a null revision, gets the
                                    // public-collection rules wording.
                                    Text(if (revision?.campaignType == "reward") "Beru na vědomí podmínky odměnové kampaně" else "Souhlasím s platnými pravidly úřední veřejné sbírky")
                                }
                            }
                            // This acknowledgement appears on step two of every form, whatever the
                            // caller passes.
                            Row(verticalAlignment = Alignment.Top) {
                                Checkbox(personalDataConsent.value, { personalDataConsent.value = it })
                                Text("Přečetl/a jsem informace o zpracování osobních údajů")
                            }
                        }
                    }
                    // The error text shows on both steps until the caller clears it.
                    if (errorMessage != null) {
                        Text(errorMessage, color = ErrorTextColor)
                    }
                    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
                        // On step one this button cancels through onBack. On step two it returns
                        // to step one, and the entered values stay because their state lives in
                        // the caller.
                        OutlinedButton(
                            onClick = if (step.value == 1) onBack else ({ step.value = 1 }),
                            enabled = !submitting,
                        ) { Text(if (step.value == 1) "Zrušit" else "Zpět") }
                        Spacer(Modifier.width(8.dp))
                        Button(
                            onClick = {
                                if (step.value == 1) {
                                    // Continuing only changes the step; whether the button is
                                    // enabled at all is decided by firstStepEnabled.
                                    step.value = 2
                                } else {
                                    // The previous error is cleared before create runs, so only an
                                    // error from this attempt can show.
                                    onFieldChange(null)
                                    create()
                                }
                            },
                            enabled = !submitting && if (step.value == 1) firstStepEnabled else laterStepEnabled,
                        ) { Text(if (step.value == 1) "Pokračovat" else if (submitting) "Odesílám…" else "Odeslat") }
                    }
                }
    }
}

/**
 * The direct contribution to an event's operation ([target] without a campaign): the amount, then
 * the name, the e-mail for the confirmation (optional) and the personal data acknowledgement
 * (DonationFormPanel); "Odeslat" hands the request, under one token for the open form, to [onCreate].
 */
@Composable
fun DirectContributionForm(
    target: ContributionTarget,
    submitting: Boolean,
    errorMessage: String?,
    onError: (String?) -> Unit,
    onDismiss: () -> Unit,
    onCreate: (DataMarker) -> Unit,
) {
    // rememberSaveable keeps each value across configuration changes, so a rotated dialog keeps
    // its step and inputs.
    val amount = rememberSaveable { mutableStateOf("") }
    val name = rememberSaveable { mutableStateOf("") }
    val email = rememberSaveable { mutableStateOf("") }
    val step = rememberSaveable { mutableStateOf(1) }
    val personalDataConsent = rememberSaveable { mutableStateOf(false) }
    // The campaign's fields of the panel, which a direct contribution doesn't show.
    val unused = remember { mutableStateOf("") }
    // This one holder backs the publish, newsletter and terms checkboxes. With a null campaign and
    // showSupporterFields false, none of them is shown.
    val unchecked = remember { mutableStateOf(false) }
    // The token is made once per opened form and saved with it, so every submit from the same form
    // sends the same token.
    val token = rememberSaveable { UUID.randomUUID().toString() }
    // The amount must be at least 50. For example, "49,90" becomes 49.90 and fails; "50.00" passes
    // because compareTo ignores scale; blank or unparsable text counts as zero and fails.
    val minimumReached = (amount.value.replace(',', '.').toBigDecimalOrNull() ?: BigDecimal.ZERO) >= BigDecimal(50)
    // A blank e-mail is accepted. Otherwise the only check is that the text contains "@", so "a@"
    // passes.
    val emailValid = email.value.isBlank() || email.value.contains("@")
    // Dismissing the dialog by tapping outside or pressing back is ignored while a submit is in
    // progress.
    Dialog(onDismissRequest = { if (!submitting) onDismiss() }) {
        // The null campaign and revision select the direct-contribution heading and hide the
        // campaign-only fields. The empty reward list means no reward chips are drawn.
        DonationFormPanel(
            null, null, amount, emptyList(), name, email, unused, null, unused, unused, unused, unused, false,
            errorMessage, step, unused, unchecked, unchecked, unchecked, personalDataConsent, onDismiss, submitting, onError,
            {
                // The amount is sent with its comma turned into a dot and then trimmed, and the
                // name and e-mail are trimmed. occurrenceId is null when the target has no
                // eventSupport.
                onCreate(DirectContributionAction(DirectContributionRequest(
                    token, target.eventSupport?.occurrenceId, amount.value.replace(',', '.').trim(), name.value.trim(), email.value.trim(), personalDataConsent.value,
                )))
            },
            minimumReached, emailValid && personalDataConsent.value,
        )
    }
}
