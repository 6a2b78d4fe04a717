package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import kotlinx.coroutines.CoroutineScope

/**
 * The consist editor's back (FleetEditorActions kind 2): the form's states are cleared (name, vehicles,
 * error, loan flag, selection and the two texts) and [onBack] runs. Guess: the states' roles from the
 * types FleetEditorActions gives them; the scope, the application and the saving and busy flags are
 * handed on by the caller and not read.
 */
@Suppress("UNUSED_PARAMETER")
internal fun handleBack(
    onBack: () -> Any?, nameState: MutableState<String>, vehiclesState: MutableState<List<Long>>,
    errorState: MutableState<String?>, savingState: MutableState<Boolean>, scope: CoroutineScope,
    flagState: MutableState<Boolean>, selectionState: MutableState<Long?>, application: M131Application,
    busyState: MutableState<Boolean>, firstText: MutableState<String?>, secondText: MutableState<String?>,
) {
    nameState.value = ""
    vehiclesState.value = emptyList()
    errorState.value = null
    flagState.value = false
    selectionState.value = null
    firstText.value = null
    secondText.value = null
    onBack()
}

/**
 * A top bar's paging actions (ScaffoldContent: [mode] 0 on the first screen, 2 on the other): the page
 * number in [indexState], and "Předchozí"/"Další" when [valueState] holds a drafts page that has one
 * (SavedEventDraftPageDto's page and next page), each setting [indexState] to that page. Guess: the
 * states' roles from their types; the mode is not read.
 */
class EventDraftContent(
    private val mode: Int,
    private val valueState: MutableState<*>,
    private val indexState: androidx.compose.runtime.MutableIntState,
) : (androidx.compose.runtime.Composer, Int) -> Unit {
    override fun invoke(composer: androidx.compose.runtime.Composer, changed: Int) = composeIn(composer) {
        val page = valueState.value as? cz.valrator.kontrola.data.SavedEventDraftPageDto
        androidx.compose.material3.Text("Strana ${indexState.intValue}")
        if (page != null && page.page > 1) {
            androidx.compose.material3.TextButton({ indexState.intValue = page.page - 1 }) { androidx.compose.material3.Text("Předchozí") }
        }
        page?.nextPage?.let { next ->
            androidx.compose.material3.TextButton({ indexState.intValue = next }) { androidx.compose.material3.Text("Další") }
        }
    }
}
