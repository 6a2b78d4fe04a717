/*
 * Shows a panel where the user picks which published mileage revision is the default fare and then
 * saves that choice. The menu writes only into fareData's selected revision id. Nothing is stored
 * until the button passes fareData and the other arguments to saveDefaultFare. While defaultState
 * is true, both the menu and the button are disabled.
 */
package app.ui2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import kotlinx.coroutines.CoroutineScope

/** Panel for choosing the published fare that is marked as the default. */
@Composable
internal fun FareDefaultPanel(
    fareData: MileageTariffSelector,
    navigator: ErrorSink,
    settingsState: CoroutineScope,
    editor: androidx.compose.foundation.lazy.LazyListState,
    onSave: M5.e,
    defaultState: MutableState<Boolean>,
    pendingFare: MutableState<String?>,
) {
    WorkspacePanel("Spolkov\u00fd vzor pro kilometrov\u00e9 akce") {
        Text("V\u00fdchoz\u00ed m\u016f\u017ee b\u00fdt jedin\u00fd publikovan\u00fd tarif. Jeho ozna\u010den\u00ed samo nezm\u011bn\u00ed platn\u00e9 ceny \u017e\u00e1dn\u00e9 akce.")
        Box(Modifier.testTag("fare-default-choice")) {
            // Read again on each recomposition, so the menu reflects the id last set through
            // onSelect. An empty id matches the first option.
            val selected = fareData.getSelectedRevisionId()
            // The empty choice first, then every published mileage revision as (id, name).
            val options = listOf("" to "Bez ozna\u010den\u00e9ho v\u00fdchoz\u00edho tarifu") +
                fareData.getWorkshop().getJsonList("mileage_revisions")
                    .filter { FareWidgets.jsonString(it, "status", "") == "published" }
                    .map { FareWidgets.jsonString(it, "id", "") to FareWidgets.jsonString(it, "name", "") }
            // Whatever ChoiceMenu passes to onSelect goes straight into setSelectedRevisionId, and
            // nothing is persisted at this point.
            ChoiceMenu(
                label = "Publikovan\u00fd v\u00fdchoz\u00ed tarif",
                selected = selected,
                options = options,
                enabled = !defaultState.value,
                onSelect = { fareData.setSelectedRevisionId(it) },
            )
        }
        // Saving only makes sense when nothing runs and the choice differs from the stored one.
        val canSave = !defaultState.value && fareData.getSelectedRevisionId() != fareData.getDefaultRevisionId()
        // Example: the stored default is r1, the user selects r2 and nothing is running, so
        // canSave is true; selecting r1 again disables the button.
        Button(
            onClick = {
                saveDefaultFare(fareData, onSave, pendingFare, navigator, settingsState, defaultState, editor)
            },
            modifier = Modifier.fillMaxWidth(1.0f).testTag("fare-default-save"),
            enabled = canSave,
            content = saveDefaultFareLabel,
        )
    }
}
