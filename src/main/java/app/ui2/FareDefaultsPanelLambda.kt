/*
 * Renders a list-item panel where the user picks future events or single occurrences to take the
 * saved default fare tariff, then asks for draft copies to be prepared. Candidate rows and their
 * checked state are read from the MileageTariffSelector, and each toggle goes back through it. The
 * panel warns when no default is saved, when the current choice differs from the saved default, or
 * when there are no candidates. The button only sets pending to true and does not start the work
 * itself.
 */
package app.ui2

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

internal class FareDefaultsPanelLambda(
    private val state: MileageTariffSelector,
    private val selected: MutableState<Boolean>,
    private val pending: MutableState<Boolean>,
) {
    @Composable
    fun Item(scope: LazyItemScope) = WorkspacePanel("Připravit změny pro vybrané budoucí akce") {
        Text(
            "Zaškrtněte pouze ceníky, které mají převzít nyní uložený výchozí tarif. Vzniknou rozpracované koncepty. Každý musíte zkontrolovat a potvrdit zvlášť.",
        )
        Text("Termínové výjimky se převezmou pouze při jejich výslovném zaškrtnutí. Vlastní kilometrové sazby kategorií zůstanou zachované.")
        if (state.getDefaultRevisionId().isBlank()) Text("Nejprve uložte výchozí tarif.")
        if (state.getSelectedRevisionId() != state.getDefaultRevisionId()) Text("Nejprve uložte nebo vraťte rozepsanou volbu výchozího tarifu.")
        if (state.dataState.value.getJsonList("candidates").isEmpty()) Text("Spolek nemá budoucí akce k aktualizaci.")
        state.dataState.value.getJsonList("candidates").forEach { candidate ->
            val occurrenceBound = candidate["occurrence_id"] != null && candidate["occurrence_id"] !is EmptyJson
            val label = candidate.getStringOrDefault("title", "") + " · " + if (occurrenceBound) {
                "vlastní termín: " + candidate.getJsonObject("occurrence_label").formatRowTitle()
            } else {
                "společný ceník akce"
            }
            LabeledToggleRow(
                label = label,
                checked = state.getCandidateKeys().contains(MileageTariffSelector.eventOccurrenceKey(candidate)),
                enabled = !AiSettingsScreens.readBooleanState(selected) && state.getDefaultRevisionId().isNotBlank() &&
                    state.getSelectedRevisionId() == state.getDefaultRevisionId(),
                tag = "fare-default-target-${MileageTariffSelector.eventOccurrenceKey(candidate)}",
                onChange = { state.toggleCandidate(candidate) },
            )
            if (candidate["uses_default"]?.isTrue() == true) Text("Používá spolkový výchozí tarif", style = MaterialTheme.typography.bodyMedium)
        }
        Button(
            onClick = { pending.value = true },
            modifier = Modifier.fillMaxWidth().testTag("fare-default-prepare"),
            enabled = !AiSettingsScreens.readBooleanState(selected) && state.getCandidateKeys().isNotEmpty() &&
                state.getSelectedRevisionId() == state.getDefaultRevisionId() && state.getDefaultRevisionId().isNotBlank(),
        ) {
            Text("Připravit zkopírované rozpracované koncepty")
        }
    }
}
