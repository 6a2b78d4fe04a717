package app.ui2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.google.gson.JsonObject
import cz.valrator.kontrola.M131Application
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// The organisation's default mileage tariff in the fare workshop, written from FareDefaultPanel's calls.

/** Where a fare panel's refusals go (FareDefaultPanel's navigator). */
fun interface ErrorSink {
    fun report(message: String)
}

/** The label of FareDefaultPanel's save button. */
internal val saveDefaultFareLabel: @Composable RowScope.() -> Unit = { Text("Uložit výchozí tarif") }

/**
 * Saves the picked default tariff: the selector's set_default request (its refusal goes to
 * [errors]) handed to [onSave] with its action, [pending] naming the action and [saving] set until
 * the answer; the panel's list [listState] is shown from its top.
 */
internal fun saveDefaultFare(
    selector: MileageTariffSelector,
    onSave: M5.e,
    pending: MutableState<String?>,
    errors: ErrorSink,
    scope: CoroutineScope,
    saving: MutableState<Boolean>,
    listState: androidx.compose.foundation.lazy.LazyListState,
) {
    val request = try {
        selector.buildTariffRequest("set_default")
    } catch (refused: IllegalArgumentException) {
        errors.report(refused.message.orEmpty())
        return
    }
    pending.value = "set_default"
    saving.value = true
    onSave.invoke("set_default", request)
    scope.launch { listState.scrollToItem(0) }
}

/**
 * The organisation's default mileage tariff (GET O/fare-workspace-defaults/, LoadWorkspaceDefaults
 * into a MileageTariffSelector): FareDefaultPanel picks and saves it, FareDefaultsPanelLambda chooses
 * the future events whose price lists take it over (prepare_updates); both are sent by
 * updateDefaultsAction and the answer applied to the selector.
 */
@Composable
internal fun FareWorkspaceDefaults(application: M131Application, organizationId: String) {
    val selector = remember(organizationId) { MileageTariffSelector() }
    val saving = remember(organizationId) { mutableStateOf(false) }
    val pending = remember(organizationId) { mutableStateOf<String?>(null) }
    val preparing = remember(organizationId) { mutableStateOf(false) }
    val message = remember(organizationId) { mutableStateOf<String?>(null) }
    val error = remember(organizationId) { mutableStateOf<String?>(null) }
    val scope = rememberCoroutineScope()
    val listState = rememberLazyListState()
    LaunchedEffect(organizationId) {
        try {
            selector.applyTariffState(false, LoadWorkspaceDefaults(application, organizationId)() as JsonObject)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            error.value = ErrorMessages.describe(e)
        }
    }
    val errors = ErrorSink { error.value = it }
    val send = M5.e { action, request ->
        error.value = null
        message.value = null
        scope.launch {
            try {
                val answer = updateDefaultsAction(application, organizationId, request as JsonObject)
                selector.applyTariffState(action == "prepare_updates", answer)
                message.value = answer.getStringOrDefault("message", "")
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                error.value = ErrorMessages.describe(e)
            } finally {
                saving.value = false
                pending.value = null
            }
        }
    }
    // FareDefaultsPanelLambda only raises its flag; the preparation runs here.
    LaunchedEffect(preparing.value) {
        if (!preparing.value) return@LaunchedEffect
        preparing.value = false
        try {
            val request = selector.buildTariffRequest("prepare_updates")
            pending.value = "prepare_updates"
            saving.value = true
            send("prepare_updates", request)
        } catch (refused: IllegalArgumentException) {
            errors.report(refused.message.orEmpty())
        }
    }
    error.value?.let { Text(it, color = MaterialTheme.colorScheme.error) }
    message.value?.takeIf { it.isNotEmpty() }?.let { Text(it) }
    if (selector.dataState.value.entrySet().isEmpty()) return
    LazyColumn(Modifier.heightIn(max = 640.dp), state = listState) {
        item { FareDefaultPanel(selector, errors, scope, listState, send, saving, pending) }
        item { FareDefaultsPanelLambda(selector, saving, preparing).Item(this) }
    }
}
