/*
 * Holds the main screen's outer frame and its section switch. MainScaffold wraps whatever it is
 * given in a full-screen surface coloured from the Material theme. MainScreenBody receives every
 * state of the main screen, builds a RouteContent from the ones that belong to the sections, and
 * then calls it with the current composer. The states reach RouteContent by position, so the order
 * of the arguments carries their meaning. Some states are passed through typed() to match the
 * parameter types RouteContent declares; the others go through star-projected.
 */
package app.ui2

import androidx.activity.result.ActivityResultLauncher
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.MainActivity
import kotlinx.coroutines.CoroutineScope

/**
 * The frame of the main screen: a full-size surface in the theme's colours. Staff and public
 * sections differ only in the bar colour, which MainScreenContent2 sets on the system bars.
 */
@Composable
fun MainScaffold(useStaffColors: Boolean, content: @Composable () -> Unit) {
    // The surface covers the whole screen and sets onBackground as the content colour. Text and
    // icons below therefore take that colour unless they set their own.
    Surface(
        modifier = Modifier.fillMaxSize(),
        color = MaterialTheme.colorScheme.background,
        contentColor = MaterialTheme.colorScheme.onBackground,
    ) {
        // The Box also fills the surface, so content that aligns itself or uses fillMaxSize
        // measures against the whole screen rather than its own size.
        Box(modifier = Modifier.fillMaxSize()) { content() }
    }
}

/**
 * The section switch of the main screen. The states from [application] to
 * [creativeStudioPrintState] are RouteContent's, in its order; the rest belong to the frame
 * around it (bar colour, release prompt, result launcher).
 */
@Composable
fun MainScreenBody(
    barColor: Color,
    isAuthenticated: Boolean,
    useStaffColors: Boolean,
    application: M131Application,
    launchFlagState: MutableState<*>,
    launchKeyState: MutableState<*>,
    launchTargetState: MutableState<*>,
    organizationNameState: MutableState<*>,
    eventIdState: MutableState<*>,
    eventDateState: MutableState<*>,
    publicItemIdState: MutableState<*>,
    itemIdState: MutableState<*>,
    galleryIdState: MutableState<*>,
    detailOverlayState: MutableState<*>,
    sectionState: MutableState<*>,
    scope: CoroutineScope,
    activity: MainActivity,
    organizationIdState: MutableState<*>,
    selectedTabState: MutableState<*>,
    menuExpandedState: MutableState<*>,
    authErrorState: MutableState<*>,
    draftTitleState: MutableState<*>,
    draftMessageState: MutableState<*>,
    draftLinkState: MutableState<*>,
    draftImageState: MutableState<*>,
    dialogTitleState: MutableState<*>,
    dialogMessageState: MutableState<*>,
    isLoggedInState: MutableState<*>,
    authInputState: MutableState<*>,
    authSubmittingState: MutableState<*>,
    authEmailState: MutableState<*>,
    authCodeState: MutableState<*>,
    authReturnSectionState: MutableState<*>,
    conversationIdState: MutableState<*>,
    fundraisingReturnSectionState: MutableState<*>,
    fundraisingIdState: MutableState<*>,
    fundraisingKeyState: MutableState<*>,
    fundraisingOpenState: MutableState<*>,
    referenceIdState: MutableState<*>,
    referenceTypeState: MutableState<*>,
    launchTypeState: MutableState<*>,
    pendingIntentState: MutableState<*>,
    noticeIdState: MutableState<*>,
    requestIdState: MutableState<*>,
    documentIdState: MutableState<*>,
    creativeStudioKeyState: MutableState<*>,
    creativeStudioIdState: MutableState<*>,
    creativeStudioDraftState: MutableState<*>,
    creativeStudioResultState: MutableState<*>,
    messagingSessionState: MutableState<*>,
    selectedRideState: MutableState<*>,
    scanModeState: MutableState<*>,
    scanResultState: MutableState<*>,
    creativeStudioSelectionState: MutableState<*>,
    creativeStudioPrintState: MutableState<*>,
    publicEmailState: MutableState<*>,
    navigationState: MutableState<*>,
    navigator: AppReleaseChecker,
    snackbarState: MutableState<*>,
    scaffoldState: MutableState<*>,
    contentState: MutableState<*>,
    backDispatcher: ScreenBackDispatcher,
    footerState: v0.a0_2,
    resultLauncher: ActivityResultLauncher<Any?>,
    pageState: MutableState<*>,
    extraState: MutableState<*>,
) {
    // RouteContent takes its many states purely by position, so any change to its parameter list
    // has to be matched here in the same order. A state that is moved or dropped still compiles
    // wherever both types are star-projected, and then ends up in the wrong slot. States wrapped
    // in typed() are the ones RouteContent declares with a concrete type.
    val routeContent = RouteContent(
        application, launchFlagState.typed(), launchKeyState, launchTargetState, organizationNameState,
        eventIdState, eventDateState, publicItemIdState, itemIdState.typed(), galleryIdState.typed(),
        detailOverlayState, sectionState.typed(), scope, activity, organizationIdState, selectedTabState.typed(),
        menuExpandedState, authErrorState.typed(), draftTitleState.typed(), draftMessageState.typed(),
        draftLinkState.typed(), draftImageState.typed(), dialogTitleState.typed(), dialogMessageState.typed(),
        isLoggedInState.typed(), authInputState.typed(), authSubmittingState.typed(), authEmailState.typed(),
        authCodeState.typed(), authReturnSectionState.typed(), conversationIdState.typed(),
        fundraisingReturnSectionState.typed(), fundraisingIdState, fundraisingKeyState, fundraisingOpenState,
        referenceIdState, referenceTypeState, launchTypeState, pendingIntentState, noticeIdState.typed(),
        requestIdState.typed(), documentIdState.typed(), creativeStudioKeyState.typed(),
        creativeStudioIdState.typed(), creativeStudioDraftState.typed(), creativeStudioResultState,
        messagingSessionState, selectedRideState.typed(), scanModeState.typed(), scanResultState,
        creativeStudioSelectionState.typed(), creativeStudioPrintState.typed(),
    )
    // RouteContent is written against an explicit composer; it gets this one, with nothing known
    // to be unchanged, so it always runs its section switch.
    routeContent(currentComposer, 0)
}
