package app.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.unit.dp
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.CapacityPolicyDto
import cz.valrator.kontrola.data.CapacityPolicyValues
import cz.valrator.kontrola.data.ReservationEventSummaryDto
import kotlinx.coroutines.launch

/**
 * The event's capacity policy: unpaid places released, the waitlist allowed, the offer's
 * validity and the three e-mails, loaded by the CapacityPolicyLoader2 (GET
 * …/capacity-policy/) and saved by the capacityPolicySave (POST, with the loaded
 * version). The form is the OfferSlotSection kind 0 (the fields with StateChangeHandler 12 to 16,
 * TemplateTextHandler, TemplateEditors, the error and StateAction 9 to close); the save button below it does what
 * the SubmitFormCoroutine variant 0 does.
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
    val loaded = policy.value != null
    Column(verticalArrangement = Arrangement.spacedBy(10.dp)) {
        // The form (OfferSlotSection kind 0): the switches, limits, e-mail templates, the error and 'Zavřít'.
        val form = remember(event.id) {
            OfferSlotSection(values, busy, policy, threshold, age, offer, application, event.organizationId, error, open)
        }
        form(currentComposer, 0)
        message.value?.let { Text(it) }
        Button(onClick = {
            // As the form's save (SubmitFormCoroutine variant 0): a blank limit is none, the validity must be a number.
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
    }
}
