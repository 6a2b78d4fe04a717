package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.OrganizationEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/** The template screens call TicketScreens.launchCreate (reload the workshop and show [message]) by this name. */
fun launchCreate(
    organization: OrganizationEntity,
    scope: CoroutineScope,
    loadingState: MutableState<*>,
    errorState: MutableState<*>,
    application: M131Application,
    ticketRef: String,
    settingsState: MutableState<*>,
    workshopState: MutableState<*>,
    messageState: MutableState<*>,
    tabState: MutableState<*>,
    message: String,
): Job = TicketScreens.launchCreate(
    organization, scope, loadingState, errorState, application, ticketRef,
    settingsState, workshopState, messageState, tabState, message,
)
