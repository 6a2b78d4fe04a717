package app.ui2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import com.google.gson.JsonObject
import kotlinx.coroutines.CoroutineScope

// The fare workspace's numbered sections that SectionsContent shows under their titles, written from
// its calls: each shows the workspace's part and hands its buttons to the callback it is passed.

/** 1 · Prices and fares: the general rounding and each category's rates; "Připravit položky" is [onPrepare] (RequestLaunchAction 0, prepare_components). */
fun FareSettingsScreen(workspace: FareWorkspace, onPrepare: () -> Unit, composer: Composer, changed: Int) = composeIn(composer) {
    Column {
        FareSettingsSections(workspace, false)
        OutlinedButton(onClick = onPrepare, enabled = !workspace.isBusy()) { Text("Připravit položky") }
    }
}

/** 2 · Passengers and entitlements: each category's pricing; the button hands an action to [onCommand] (SectionsListLambda). Guess: the action's name. */
fun CategoryStep(workspace: FareWorkspace, onCommand: (Any?, Any?) -> Unit, composer: Composer, changed: Int) = composeIn(composer) {
    Column {
        for (id in workspace.categoryIds()) {
            Text(categoryLabel(id, workspace))
            CategoryPricingFields(null, workspace, id)
        }
        OutlinedButton(onClick = { onCommand("prepare_entitlements", JsonObject()) }, enabled = !workspace.isBusy()) { Text("Připravit nároky") }
    }
}

/** 4 · Add-ons: each service's fields; the button hands an action to [onCommand] (SectionsListLambda). Guess: the action's name. */
fun ServicesSection(workspace: FareWorkspace, onCommand: (Any?, Any?) -> Unit, composer: Composer, changed: Int) = composeIn(composer) {
    Column {
        for (service in objectList(workspace.serviceConfig(), "services")) {
            ServiceEditorFields(service, workspace, stringOf(service, "service_id", ""))
        }
        OutlinedButton(onClick = { onCommand("prepare_services", JsonObject()) }, enabled = !workspace.isBusy()) { Text("Připravit doplňky") }
    }
}

/**
 * 5 · Final prices and the trial purchase: the review's state, "Zkontrolovat ceny" ([onReview], ReviewFunction)
 * and the trial occurrence ([onUpdate] sets it and checks again).
 */
fun AddonsSection(workspace: FareWorkspace, onReview: () -> Unit, onUpdate: (Any?) -> Unit, composer: Composer, changed: Int) = composeIn(composer) {
    Column {
        Text(if (workspace.reviewState.value != null) "Ceny jsou zkontrolované." else "Ceny zatím nejsou zkontrolované.")
        Button(onClick = onReview, enabled = !workspace.isBusy()) { Text("Zkontrolovat ceny") }
        workspace.occurrenceId()?.let { occurrence ->
            OutlinedButton(onClick = { onUpdate(occurrence) }, enabled = !workspace.isBusy()) { Text("Kontrolní nákup pro tento termín") }
        }
    }
}

/**
 * AddonsSection's update: the trial purchase's occurrence set to the value, then the price check run again
 * through the workspace's submit (the same [post], result callback, scope and list as ReviewFunction).
 */
@Suppress("UNCHECKED_CAST")
class TrialOccurrenceUpdate(
    private val workspace: FareWorkspace, private val post: Function2<*, *, *>, private val onResult: Function1<*, *>,
    private val scope: CoroutineScope, private val listState: LazyListState,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        workspace.trialOccurrenceIdState.value = value as Long?
        AiSettingsScreens.startSubmit(workspace, onResult, scope, listState,
            PricePreviewSubmitLambda(null, post as suspend (JsonObject?) -> JsonObject, workspace, false))
    }
}
