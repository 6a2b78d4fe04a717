package app.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.dp
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.CapacityPolicyDto
import cz.valrator.kontrola.data.CapacityPolicyValues
import cz.valrator.kontrola.data.ReservationEventSummaryDto
import cz.valrator.kontrola.data.ReservationTemplateVariableDto
import kotlinx.coroutines.launch

/**
 * The event's capacity policy (job 67): unpaid places released, the waitlist allowed, the offer's
 * validity and the three e-mails, loaded by the first-commit CapacityPolicyLoader2 (GET
 * …/capacity-policy/) and saved by the first-commit capacityPolicySave (POST, with the loaded
 * version). The first-commit form for it is OfferSlotSection kind 0, which stays out with its other
 * kinds (they need ScreenActionTask, still out); this draws the same fields with its texts and
 * handlers (StateChangeHandler 12 to 16, TemplateTextHandler, TemplateEditors, StateAction 9 to close).
 */
@Suppress("UNCHECKED_CAST")
@Composable
internal fun EventCapacityPolicy(application: M131Application, event: ReservationEventSummaryDto) {
    val scope = rememberCoroutineScope()
    val open = remember(event.id) { mutableStateOf<Any?>(null) }
    OutlinedButton(onClick = { open.value = event.id }) { Text("Uvolňování míst a fronta") }
    if (open.value == null) return
    val busy = remember(event.id) { mutableStateOf(false) }
    val policy = remember(event.id) { mutableStateOf<CapacityPolicyDto?>(null) }
    val values = remember(event.id) { mutableStateOf<Any?>(CapacityPolicyValues()) }
    val threshold = remember(event.id) { mutableStateOf<Any?>("") }
    val age = remember(event.id) { mutableStateOf<Any?>("") }
    val offer = remember(event.id) { mutableStateOf<Any?>("") }
    val error = remember(event.id) { mutableStateOf<Any?>(null) }
    val message = remember(event.id) { mutableStateOf<String?>(null) }
    LaunchedEffect(event.id) {
        CapacityPolicyLoader2(application, event.organizationId, event.id, busy, policy, values, threshold, age, offer, error)()
    }
    val current = values.value as CapacityPolicyValues
    val loaded = policy.value != null
    Column(verticalArrangement = Arrangement.spacedBy(10.dp)) {
        Text("Nastavení platí pro každý termín této akce samostatně. Automatické storno si zachová své lhůty.")
        Row(verticalAlignment = Alignment.CenterVertically) {
            Switch(current.releaseEnabled, StateChangeHandler(12, values), enabled = !busy.value && loaded)
            Text("Uvolňovat neuhrazená místa")
        }
        OutlinedTextField(threshold.value as String, StateChangeHandler(13, threshold), enabled = !busy.value, label = CapacityPolicyTexts.thresholdLabel)
        OutlinedTextField(age.value as String, StateChangeHandler(14, age), enabled = !busy.value, label = CapacityPolicyTexts.ageLabel)
        Row(verticalAlignment = Alignment.CenterVertically) {
            Switch(current.waitlistEnabled, StateChangeHandler(15, values), enabled = !busy.value && loaded)
            Text("Povolit frontu náhradníků")
        }
        OutlinedTextField(offer.value as String, StateChangeHandler(16, offer), enabled = !busy.value, label = CapacityPolicyTexts.offerLabel)
        listOf(
            Triple("release", "Ztráta garance", current.releaseEmailSubject to current.releaseEmailHtml),
            Triple("restored", "Zajištění po úhradě", current.restoredEmailSubject to current.restoredEmailHtml),
            Triple("offer", "Nabídka z fronty", current.offerEmailSubject to current.offerEmailHtml),
        ).forEach { (key, title, texts) ->
            Text(title, style = MaterialTheme.typography.titleSmall)
            OutlinedTextField(texts.first, TemplateTextHandler(key, values, 0), enabled = !busy.value, label = CapacityPolicyTexts.subjectLabel)
            if (busy.value) {
                Text("Načítám…")
            } else {
                val variables = policy.value?.variables?.get(key).orEmpty().map { ReservationTemplateVariableDto(it, it) }
                TemplateHtmlEditor("Text e-mailu", "Proměnné doplní server.", texts.second, TemplateTextHandler(key, values, 1), 4, 8, variables.map { it.label })
            }
        }
        (error.value as String?)?.let { Text(it, color = MaterialTheme.colorScheme.error) }
        message.value?.let { Text(it) }
        Button(onClick = {
            // As the first-commit form's save (SubmitFormCoroutine variant 0): a blank limit is none, the validity must be a number.
            fun number(text: Any?) = (text as String).trim().let { if (it.isEmpty()) null to true else it.toIntOrNull() to (it.toIntOrNull() != null) }
            val (free, freeOk) = number(threshold.value)
            val (days, daysOk) = number(age.value)
            val hours = (offer.value as String).trim().toIntOrNull()
            if (!freeOk || !daysOk || hours == null) {
                error.value = "Zadejte celé číslo."
                return@Button
            }
            busy.value = true
            error.value = null
            message.value = null
            scope.launch {
                capacityPolicySave(application, event.organizationId, event.id, free, days, hours, { message.value = "Nastavení bylo uloženo." },
                    policy, values as MutableState<CapacityPolicyValues>, error as MutableState<String?>, busy)
            }
        }, enabled = !busy.value && loaded) { Text("Uložit") }
        TextButton(onClick = { StateAction(9, open).run() }) { CapacityPolicyTexts.buttonContent() }
    }
}
