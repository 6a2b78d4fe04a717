/*
 * Renders a card that reviews a creation form before it is saved. The card shows a heading, a
 * hint, the findings for the current form state, an optional extra button, and one full-width
 * button for each form action. Every button reads busy from actionsState, so all of them are
 * disabled together while work is running. item() is the entry point. It wraps Content in
 * CreationCard, which supplies the CardScope receiver.
 */
package app.ui2

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import cz.valrator.kontrola.data.CreationEventFormDto
import cz.valrator.kontrola.data.CreationFormActionDto
import s0.P3_2.a as LocalTypography

class CreationFormContent(private val eventForm: CreationEventFormDto, private val actionsState: MutableState<CreationEventFormState>, private val posterState: MutableState<CreationState>, private val dismissState: MutableState<Boolean>, private val eventViewModel: EventViewModel, private val actionCallback: MutableState<Any?>) {
    @Composable
    private fun CardScope.Content() {
        Text("Kontrola a uložení", style = LocalTypography.current.g)
        Text("Po změně tras použijte kontrolu — server obnoví nabídku jejich zastávek. Způsob zveřejnění určují tlačítka dokončení, nikoli samotné uložení konceptu.")
        // Unkeyed remember builds this setter once for this composition slot and reuses it on
        // every recomposition.
        AiSettingsScreens.CompositionFindings(actionsState.value, onChange = remember { StateValueSetter(27, posterState) })

        // The extra button is shown only while beforeSplit is non-null, and its click handler
        // writes to dismissState.
        if(actionsState.value.beforeSplit != null) {
            ActionButton( onClick = remember { StateSetter4(20, dismissState) }, enabled = (!actionsState.value.busy), content = TextStyleKeys.hintStyleKey)
        }

        // A null actions list renders no action buttons instead of failing.
        for (action:  CreationFormActionDto in (eventForm.actions ?: emptyList<CreationFormActionDto>())) {
            // The handler is rebuilt only when the action or the view model changes, so a click
            // dispatches the action that this button currently shows.
            ActionButton( onClick = remember(action, eventViewModel) { CreationFormAction(action, eventViewModel, v0.V_2.of<Any?>(actionCallback)) }, modifier = Modifier.fillMaxWidth(1.0f), enabled = (!actionsState.value.busy), content = { ListItemContent7(7, action).render() })
        }

    }

    @Composable
     fun item() {
        AiSettingsScreens.CreationCard { Content() }
    }
}
