/*
 * Renders a scrollable form for sending a message to paid reservations. Every input reads its
 * value from `request` and reports edits through `viewModel.updateRequest`, passing the current
 * request plus only the one field that changed. No field text is held locally, so the screen shows
 * whatever request the caller passes back in. `checkedState` is the shared open flag of the
 * options dropdown: the button sets it, dismissal clears it, and the menu also receives it.
 * `viewModel.hasRequest()` chooses between showing the paid count and the scope notice, and
 * together with `confirmed` it decides whether the unconfirmed-result warning appears.
 */
package app.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Checkbox
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField as MaterialTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import cz.valrator.kontrola.data.PaidMessageOptionsDto
import cz.valrator.kontrola.data.PaidMessageRequest

/**
 * `paidCount` is shown only while the view model has no request, and `confirmed` is read only when
 * it has one. `enabled` is applied to every button, checkbox and text field alike.
 */
@Composable
fun PaidMessageConfirmation(
    viewModel: PaidMessageState,
    paidCount: Int,
    request: PaidMessageRequest,
    enabled: Boolean,
    options: PaidMessageOptionsDto,
    confirmed: Boolean,
    notice: String?,
    checkedState: MutableState<Boolean>
) {
    Column(
        modifier = Modifier.verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        Text(
            "Pouze zaplacené, nezrušené rezervace. Hledání v seznamu příjemce neomezuje. Shodné kontakty se v rámci termínu spojí."
        )
        // The `Box` makes the button the anchor of the `DropdownMenu`, so the menu opens at the
        // button's position.
        Box {
            ActionButton(
                onClick =  {
                    checkedState.value = true
                },
                enabled =  enabled,
                content =  {
                    PaidMessageOptionsButtonLabel(
                        options = options,
                        request = request
                    )
                }
            )
            // The menu is visible exactly while `checkedState` is true, and dismissing it by
            // tapping outside or pressing back sets the flag false.
            DropdownMenu(
                expanded = checkedState.value,
                onDismissRequest =  {
                    checkedState.value = false
                }
            ) {
                PaidMessageOptionsMenu(
                    viewModel = viewModel,
                    request = request,
                    options = options,
                    checkedState = checkedState
                )
            }
        }
        if (!viewModel.hasRequest()) {
            Text("Zaplacených rezervací: $paidCount")
        } else {
            Text(
                "Ověření zachovává rozsah původního požadavku; změna plateb ani termínů jej nerozšíří."
            )
        }
        Row(verticalAlignment = Alignment.CenterVertically) {
            // Both checkboxes can be on at once. Each checkbox sends only its own flag, so
            // toggling email leaves `sendSms` unchanged, and the reverse.
            Checkbox(
                checked = request.sendEmail,
                onCheckedChange =  {
                    viewModel.updateRequest(
                        request = request,
                        sendEmail = it
                    )
                },
                enabled = enabled
            )
            Text("E-mail")
            Checkbox(
                checked = request.sendSms,
                onCheckedChange =  {
                    viewModel.updateRequest(
                        request = request,
                        sendSms = it
                    )
                },
                enabled = enabled
            )
            // With two or more message channels the label reads "Telefon". With a null, empty or
            // single-entry channel list it reads "SMS".
            Text(
                if (options.messageChannels.orEmpty().size > 1) {
                    "Telefon"
                } else {
                    "SMS"
                }
            )
        }
        // The subject field is hidden while email is off, but hiding it does not clear
        // `request.subject`.
        if (request.sendEmail) {
            MaterialTextField(
                value = request.subject,
                onValueChange =  {
                    viewModel.updateRequest(
                        request = request,
                        subject = it
                    )
                },
                label = { Text("Předmět") },
                enabled = enabled,
                singleLine = true,
                modifier = Modifier.fillMaxWidth()
            )
        }
        // The message field is always shown. The note under the SMS field says an empty SMS text
        // falls back to this text.
        MaterialTextField(
            value = request.message,
            onValueChange =  {
                viewModel.updateRequest(
                    request = request,
                    message = it
                )
            },
            label = { Text("Zpráva") },
            enabled = enabled,
            minLines = 3,
            modifier = Modifier.fillMaxWidth()
        )
        // The channel selector and SMS text appear only while `sendSms` is true. Here
        // `options.messageChannels` is passed as is, without the `orEmpty()` used for the label
        // above.
        if (request.sendSms) {
            ChannelSelector(
                channels = options.messageChannels,
                selectedValue = request.messageChannel,
                onSelected =  {
                    viewModel.updateRequest(
                        request = request,
                        messageChannel = it
                    )
                },
                enabled = enabled
            )
            MaterialTextField(
                value = request.smsText,
                onValueChange =  {
                    viewModel.updateRequest(
                        request = request,
                        smsText = it
                    )
                },
                label = { Text("Text SMS") },
                enabled = enabled,
                minLines = 2,
                modifier = Modifier.fillMaxWidth()
            )
            Text(
                "Prázdné pole použije text zprávy. Délku a dostupnost zvoleného kanálu ověří server."
            )
        }
        Row(verticalAlignment = Alignment.CenterVertically) {
            // `confirmSend` is just another request field edited through `updateRequest`. Nothing
            // in this composable disables inputs based on it.
            Checkbox(
                checked = request.confirmSend,
                onCheckedChange =  {
                    viewModel.updateRequest(
                        request = request,
                        confirmSend = it
                    )
                },
                enabled = enabled
            )
            Text("Potvrzuji odeslání vybraným zaplaceným rezervacím")
        }
        Text(
            "Nejprve se zpracují e-maily, potom SMS. Zařazení do fronty ještě nepotvrzuje doručení."
        )
        // The warning appears only for an existing request whose previous send is not confirmed.
        if (viewModel.hasRequest() && !confirmed) {
            Text(
                "Výsledek předchozího odeslání není potvrzen. Opakujte ověření tohoto požadavku. Text i ochrana před duplicitou zůstanou zachované také po zavření."
            )
        }
        // A non-null `notice` is drawn in the theme's error color after all other content.
        if (notice != null) {
            Text(
                text = (notice),
                color = MaterialTheme.colorScheme.error
            )
        }
    }
}
