package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import kotlinx.coroutines.CoroutineScope

/**
 * The conversations' back (FleetEditorActions kind 2, the navigation icon of SettingsSectionContent,
 * the messages top bar whose title ScreenContent3 kind 12 reads the same pane and detail):
 * from the list [onBack] runs, from a conversation or the new-message form the list shows again and the
 * open conversation is dropped. Guess: the other states, the scope and the application are handed on by
 * the caller and not read.
 */
@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
internal fun handleBack(
    onBack: () -> Any?, paneState: MutableState<*>, detailState: MutableState<*>, third: MutableState<*>,
    fourth: MutableState<*>, scope: CoroutineScope, fifth: MutableState<*>, sixth: MutableState<*>,
    application: M131Application, seventh: MutableState<*>, eighth: MutableState<*>, ninth: MutableState<*>,
) {
    if (paneState.value == LoadingKind.INBOX) {
        onBack()
    } else {
        (paneState as MutableState<Any?>).value = LoadingKind.INBOX
        (detailState as MutableState<Any?>).value = null
    }
}

/**
 * The messages top bar's actions (SettingsSectionContent): on the conversation list a "Napsat zprávu"
 * button that opens the new-message form (the pane), disabled while the last state (busy) is set. Guess:
 * the states' roles; the scope, the application and the rest are handed on by the caller and not read.
 */
@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
class ScreenLayoutContent(
    private val scope: CoroutineScope, private val application: M131Application, private val paneState: MutableState<*>,
    first: MutableState<*>, second: MutableState<*>, third: MutableState<*>, fourth: MutableState<*>,
    fifth: MutableState<*>, sixth: MutableState<*>, private val busyState: MutableState<*>, kind: Int,
) : (androidx.compose.runtime.Composer, Int) -> Unit {
    override fun invoke(composer: androidx.compose.runtime.Composer, changed: Int) = composeIn(composer) {
        if (paneState.value == LoadingKind.INBOX) {
            androidx.compose.material3.TextButton(
                { (paneState as MutableState<Any?>).value = LoadingKind.COMPOSE },
                enabled = busyState.value != true,
            ) { androidx.compose.material3.Text("Napsat zprávu") }
        }
    }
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
