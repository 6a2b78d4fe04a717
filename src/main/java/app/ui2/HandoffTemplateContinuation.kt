/*
 * Hands a studio revision off as a ticket template inside a coroutine, saving unsaved edits as a
 * revision first when needed. The outcome goes back only through the passed-in state holders and
 * callback: a success message or an error message. The busy flag in routeForTest12 is cleared
 * either way.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.data.CreativeStudioRepository
import cz.valrator.kontrola.data.StudioRevisionDto
import kotlinx.coroutines.CoroutineScope

class HandoffTemplateContinuation(
    val localState: CreativeStudioRepository,
    val localState1: Long?,
    val routeForTest1: MutableState<*>,
    val routeForTest2: String,
    val routeForTest3: MutableState<*>,
    val routeForTest4: MutableState<StudioRevisionDto?>,
    val routeForTest5: MutableState<*>,
    val routeForTest6: MutableState<*>,
    val routeForTest7: MutableState<*>,
    val routeForTest8: Function1<Long?, Unit>,
    val routeForTest9: MutableState<String?>,
    val routeForTest10: MutableState<Boolean>,
    val routeForTest11: MutableState<String?>,
    val routeForTest12: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        runCatching {
            // Unsaved edits are stored as a new revision before the handoff
            val revision = if (StudioScreens.needsSave(routeForTest1)) {
                saveStudioRevision(localState, routeForTest2, routeForTest3, routeForTest4, routeForTest5, routeForTest6, routeForTest7, routeForTest1)
            } else {
                // With nothing to save, the loaded revision must already be present; a null value
                // throws here and is handled by onFailure like any other error.
                requireNotNull(routeForTest4.value)
            }
            // A null localState1 throws inside runCatching, so it also ends in the error message
            // instead of escaping the coroutine.
            localState.handoffTicketTemplate(revision.id, localState1!!)
        }.onSuccess {
            routeForTest9.value = "Šablona byla předána tiskárně jízdenek."
            // Success resets routeForTest10 and hands the same id to routeForTest8.
            routeForTest10.value = false
            routeForTest8(localState1)
        }.onFailure { error ->
            routeForTest11.value = StudioScreens.errorMessage("Šablonu se nepodařilo předat tiskárně jízdenek.", error)
        }
        // Runs after both branches, so the flag is reset whether the handoff succeeded or failed.
        StudioScreens.setFlag(routeForTest12, false)
    }
}
