/*
 * Renders one of fourteen pieces of Compose UI for the creation screens, chosen by caseIndex. Each
 * piece works against a shared EventViewModel key and a MutableState whose value is cast to the
 * state type that case expects. Most cases pair a short notice with a button that is disabled
 * while the state's busy flag is true. The button's handler is remembered, and the integer given
 * to CreationActionDispatcher or DeferredActionFactory travels with key to select the action.
 * Cases 3 and 10 to 12 hand whole sections to AiSettingsScreens, and case 6 wraps a new instance
 * at case 5 in a card.
 */
package app.ui2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.text.style.TextOverflow
import app.ui.ActionButton
import app.ui.IconActionButton
import app.ui.SecondaryActionButton
import app.ui.Text
import functions.ComposableFunction3

/**
 * caseIndex fixes the branch for the lifetime of the instance. state.value must hold the type that
 * branch casts to, or the cast throws ClassCastException.
 */
class LazyItemContent7(
    val key: EventViewModel,
    val state: MutableState<Any?>,
    val caseIndex: Int,
) : ComposableFunction3<Any?, Any?, Any?, Unit> {

    /**
     * scope and flags are not read. composer is cast to Composer, so any other argument fails
     * before a branch runs. Any caseIndex outside 0 to 12, negative ones included, renders the
     * last secondary button.
     */
    override fun invoke(scope: Any?, composer: Any?, flags: Any?) = composeIn(composer as Composer) {
        when (caseIndex) {
            // Keying remember on key keeps the same dispatcher across recompositions and replaces
            // it only when the view model instance changes.
            0 -> ActionButton(
                onClick = remember(key) { CreationActionDispatcher(key, 2) },
                enabled = !(state.value as FundraisingViewState).busy,
            ) { AccessContent(state.value as FundraisingViewState) }

            1 -> {
                Text("Převzetí uloží neveřejný koncept. Zveřejnění, schválení a platby jsou samostatné kroky. Nevydají se žádné jízdenky ani zprávy.")
                ActionButton(
                    onClick = remember(key) { CreationActionDispatcher(key, 10) },
                    enabled = !(state.value as CreationFundraisingState).busy,
                ) { Text("Převzít koncept") }
            }

            // DeferredActionFactory also captures state, so it is remembered on both key and state
            // and is rebuilt if either one changes.
            2 -> ActionButton(
                onClick = remember(key, state) { DeferredActionFactory(key, state, 8) },
                enabled = !(state.value as CreationRegularState).busy,
            ) { Text("Uložit koncept jízdného") }

            3 -> AiSettingsScreens.showFaresItem(state.value as CreationRegularState, key, currentComposer, 0)
            4 -> {
                Text("Po potvrzení se uloží neveřejná rozpracovaná linka, její skutečné kalendáře a spoje. Nevzniknou jednotlivé provozní jízdy ani jízdenky. Aktivace je samostatný krok.")
                ActionButton(
                    onClick = remember(key) { CreationActionDispatcher(key, 13) },
                    enabled = !(state.value as CreationRegularState).busy,
                ) { Text("Uložit koncept neaktivní linky") }
            }

            5 -> {
                Text("Server nepovolil přístup. Rozepsaná data nejsou smazána.")
                ActionButton(
                    onClick = remember(key, state) { DeferredActionFactory(key, state, 10) },
                    enabled = !(state.value as CreationRouteState).busy,
                ) { Text("Převzít koncept") }
            }

            // The card's content is case 5 of this class.
            6 -> AiSettingsScreens.CreationCard(LazyItemContent7(key, state, 5), currentComposer, 0)

            7 -> {
                Text("Převzetí uloží soukromou šablonu. Žádné platné kódy, jízdenky ani výrobní dávky nevzniknou. V běžném editoru lze upravit vrstvy a zobrazit skutečný neplatný náhled.")
                ActionButton(
                    onClick = remember(key) { CreationActionDispatcher(key, 19) },
                    enabled = !(state.value as CreationTicketState).busy,
                ) { Text("Převzít koncept šablony") }
            }

            8 -> IconActionButton(
                onClick = remember(key, state) { DeferredActionFactory(key, state, 15) },
                enabled = !(state.value as CreationState).busy,
            ) { Text("Přidat dopravce") }

            9 -> SecondaryActionButton(
                onClick = remember(key) { CreationActionDispatcher(key, 26) },
                enabled = !(state.value as CreationState).busy,
            ) { Text("Převzít vybraného dopravce") }

            // These sections receive the whole CreationState and key rather than a single button,
            // so their layout is decided inside AiSettingsScreens.
            10 -> AiSettingsScreens.ToolsSection(state.value as CreationState, key)
            11 -> AiSettingsScreens.PreviewSection(state.value as CreationState, key)
            12 -> AiSettingsScreens.CreationScreen(state.value as CreationState, key)
            else -> SecondaryActionButton(
                onClick = remember(key) { CreationActionDispatcher(key, 27) },
                enabled = !(state.value as CreationState).busy,
            ) { Text("Použít náhled k revizi", maxLines = 2, overflow = TextOverflow.Ellipsis) }
        }
    }
}
