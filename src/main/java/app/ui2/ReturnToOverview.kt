package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.FleetEditorTargetDto
import cz.valrator.kontrola.data.OrganizationEntity
import kotlinx.coroutines.CoroutineScope

/**
 * Back to the fleet overview after a change: the states are reset and reloaded as on a change of
 * organization (OrganizationOverviewLoader gets the same states in the same order), and [message]
 * from the server goes to [messageState].
 */
@Suppress("UNCHECKED_CAST")
fun returnToOverview(
    tabState: MutableState<*>,
    firstState: MutableState<*>,
    secondState: MutableState<*>,
    thirdState: MutableState<*>,
    fourthState: MutableState<*>,
    organization: OrganizationEntity,
    scope: CoroutineScope,
    fifthState: MutableState<*>,
    loadingState: MutableState<*>,
    application: M131Application,
    target: FleetEditorTargetDto,
    sixthState: MutableState<*>,
    resultState: MutableState<*>,
    messageState: MutableState<*>,
    message: String,
) {
    (messageState as MutableState<Any?>).value = message
    // The loader returns at once: its body only resets the states and starts the load in scope.
    OrganizationOverviewLoader(
        organization, tabState, firstState, secondState, thirdState, fourthState, scope,
        fifthState, loadingState, application, target, sixthState, resultState, null,
    ).invokeSuspend(Unit)
}
