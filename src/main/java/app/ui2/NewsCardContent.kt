/*
 * Renders a news card with a title, body and benefit bullets, followed by a newsletter sign-up
 * form. The form's fields and consents live in MutableState values owned by the caller. Each edit
 * writes straight back into those states, so the caller keeps the form's contents across
 * recompositions. The send button is enabled only when the contact passes simple checks, both
 * consents are set and sendingState is false. Pressing it hands every state, the scope and the
 * application to submitNewsletterSignup, and the button label follows sendingState while a request
 * runs.
 */
package app.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.PublicContentDto
import kotlinx.coroutines.CoroutineScope

/**
 * Wraps the content in a full-width card; the LazyItemScope receiver means it can only be called
 * from inside a lazy list item, and every parameter is passed through unchanged.
 */
@Composable
internal fun LazyItemScope.NewsCard(
    dto: PublicContentDto,
    nameState: MutableState<String>,
    emailState: MutableState<String>,
    phoneState: MutableState<String>,
    privacyConsentState: MutableState<Boolean>,
    marketingConsentState: MutableState<Boolean>,
    submitter: CoroutineScope,
    application: M131Application,
    sendingState: MutableState<Boolean>,
    pendingState: MutableState<Boolean>,
    resultState: MutableState<String?>,
) {
    Card(
        modifier = Modifier
            .fillMaxWidth(),
    ) {
        NewsCardContent(
            dto = dto,
            nameState = nameState,
            emailState = emailState,
            phoneState = phoneState,
            privacyConsentState = privacyConsentState,
            marketingConsentState = marketingConsentState,
            submitter = submitter,
            application = application,
            sendingState = sendingState,
            pendingState = pendingState,
            resultState = resultState,
        )
    }
}

/**
 * Lays out the card body in a column padded by 16 dp with 8 dp between children; dto is only read
 * for text, while the form reads and writes the passed states.
 */
@Composable
private fun ColumnScope.NewsCardContent(
    dto: PublicContentDto,
    nameState: MutableState<String>,
    emailState: MutableState<String>,
    phoneState: MutableState<String>,
    privacyConsentState: MutableState<Boolean>,
    marketingConsentState: MutableState<Boolean>,
    submitter: CoroutineScope,
    application: M131Application,
    sendingState: MutableState<Boolean>,
    pendingState: MutableState<Boolean>,
    resultState: MutableState<String?>,
) {
    Column(
        modifier = Modifier
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        Text(
            text = dto.news.title,
            fontWeight = FontWeight.SemiBold,
            style = MaterialTheme.typography.titleLarge,
        )
        Text(
            text = dto.news.body,
        )
        // Each benefit becomes its own line with a bullet prefix; an empty list shows no bullets,
        // so the divider follows the body directly.
        dto.news.benefits.forEach { item ->
            Text(
                text = "• " + item,
            )
        }
        HorizontalDivider()
        Text(
            text = "Chci dostávat nové jízdy",
            fontWeight = FontWeight.SemiBold,
            style = MaterialTheme.typography.titleMedium,
        )
        // Fields are controlled: the shown value is the state, and each keystroke stores the raw
        // text untrimmed, so trimming happens only in the enable check below.
        OutlinedTextField(
            value = nameState.value,
            onValueChange = { value -> nameState.value = value },
            modifier = Modifier
                .fillMaxWidth(),
            label = { Text("Jméno") },
            singleLine = true,
        )
        // The email keyboard type only changes the soft keyboard; the address itself is checked
        // later just for an @ sign.
        OutlinedTextField(
            value = emailState.value,
            onValueChange = { value -> emailState.value = value },
            modifier = Modifier
                .fillMaxWidth(),
            label = { Text("E-mail") },
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email),
            singleLine = true,
        )
        OutlinedTextField(
            value = phoneState.value,
            onValueChange = { value -> phoneState.value = value },
            modifier = Modifier
                .fillMaxWidth(),
            label = { Text("Telefon") },
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
            singleLine = true,
        )
        // Both consent texts come from the newsletter part of dto, and both boxes must be checked
        // before sending is enabled.
        ConsentCheckboxRow(
            checked = privacyConsentState.value,
            onCheckedChange = { value -> privacyConsentState.value = value },
            text = dto.newsletter.privacyText,
        )
        ConsentCheckboxRow(
            checked = marketingConsentState.value,
            onCheckedChange = { value -> marketingConsentState.value = value },
            text = dto.newsletter.marketingText,
        )
        // Submitting needs a filled-in contact and both consents, and no request already running.
        val hasContact = !sendingState.value &&
            nameState.value.trim().length >= 2 &&
            emailState.value.trim().contains("@") &&
            phoneState.value.any { value -> value.isDigit() } &&
            privacyConsentState.value &&
            marketingConsentState.value
        // Worked check: name " Jo " trims to 2 characters and passes, "a@b" passes the email test,
        // "+420" contains digits; with both consents set and sendingState false the button is
        // enabled, while a one-letter name or a phone with no digits disables it.
        Button(
            onClick = {
                submitNewsletterSignup(
                    submitter,
                    sendingState,
                    pendingState,
                    resultState,
                    application,
                    nameState,
                    emailState,
                    phoneState,
                    privacyConsentState,
                    marketingConsentState,
                )
            },
            modifier = Modifier
                .fillMaxWidth(),
            enabled = hasContact,
        ) {
            // The label switches to the sending text while sendingState is true, which also
            // disables the button through the check above and blocks a second submission.
            Text(
                text = if (sendingState.value) "Odesílám…" else "Odeslat",
            )
        }
        // The confirmation note is shown under the button in small text whatever the form state.
        Text(
            text = dto.newsletter.confirmationNote,
            style = MaterialTheme.typography.bodySmall,
        )
    }
}
