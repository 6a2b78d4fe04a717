/*
 * Renders the main screen for a composer and a change mask. While an offer link is pending it
 * shows that offer and returns early. Otherwise it reads the text, message and session values once
 * and builds or reuses a set of callback objects. Each callback is reused from composer.N() unless
 * one of its checked inputs reports a change or the slot equals v0.k_2.a, in which case it is
 * rebuilt and given to composer.k0. The cached blocks are bracketed by composer.Z and
 * composer.q(false) calls in a fixed sequence on every rendering pass.
 */
package app.ui2;

import cz.valrator.kontrola.M131Application;
import cz.valrator.kontrola.MainActivity;
import cz.valrator.kontrola.data.InternalMessagingSessionState;

/**
 * Composable content for the main screen. It reads the shared state holders, builds the memoised
 * callbacks the screen needs and passes both on to FormScreenKt.FormScreen.
 */
public final class ComposeContentLambda implements M5.e {
    /**
     * application, activity and coroutineScope go to composer.j, and the state holders to
     * composer.h, when a cached callback decides whether to rebuild.
     */
    public final M131Application application;
    public final MainActivity activity;
    public final v0.V_2 alertMessageState;
    public final v0.V_2 noticeMessageState;
    public final v0.V_2 draftState;
    public final v0.V_2 infoMessageState;
    public final v0.V_2 headerTextState;
    public final v0.V_2 subheaderTextState;
    public final v0.V_2 footerTextState;
    public final v0.V_2 nameFieldState;
    public final v0.V_2 codeFieldState;
    public final v0.V_2 noteFieldState;
    public final v0.V_2 screenState;
    public final v0.V_2 sheetState;
    public final v0.V_2 successMessageState;
    /**
     * Used only by the save callback, both as a rebuild input and as a captured value.
     */
    public final kotlinx.coroutines.CoroutineScope coroutineScope;
    public final v0.V_2 publicModeState;
    public final v0.V_2 messagingState;
    public final v0.V_2 dialogState;
    public final v0.V_2 loadState;
    public final v0.V_2 errorState;
    public final v0.V_2 emptyState;
    public final v0.V_2 refreshState;
    public final v0.V_2 selectionState;
    public final v0.V_2 pagingState;
    public final v0.V_2 filterState;
    public final v0.V_2 searchState;
    public final v0.V_2 detailState;
    public final v0.V_2 listState;
    public final v0.V_2 actionState;
    public final v0.V_2 navigationState;
    public final v0.V_2 pricingState;
    public final v0.V_2 paymentState;
    public final v0.V_2 checkoutState;
    public final v0.V_2 profileState;
    public final v0.V_2 notificationState;
    public final v0.V_2 ticketState;
    public final v0.V_2 ticketListState;
    public final v0.V_2 ticketDetailState;
    public final v0.V_2 ticketActionState;
    public final v0.V_2 ticketFilterState;
    /**
     * Captured only by DeferredSaveAction and never passed to composer.h, so a change to it alone
     * does not rebuild the save callback.
     */
    public final v0.V_2 documentHandlerState;

    /**
     * Stores all forty-two arguments unchanged. RouteNavigator later receives a large subset of
     * them in a different order, so its argument list has to be matched by position.
     */
    public ComposeContentLambda(M131Application application, MainActivity activity, v0.V_2 alertMessageState,
            v0.V_2 noticeMessageState, v0.V_2 draftState, v0.V_2 infoMessageState, v0.V_2 headerTextState,
            v0.V_2 subheaderTextState, v0.V_2 footerTextState, v0.V_2 nameFieldState, v0.V_2 codeFieldState,
            v0.V_2 noteFieldState, v0.V_2 screenState, v0.V_2 sheetState, v0.V_2 successMessageState,
            kotlinx.coroutines.CoroutineScope coroutineScope, v0.V_2 publicModeState, v0.V_2 messagingState, v0.V_2 dialogState,
            v0.V_2 loadState, v0.V_2 errorState, v0.V_2 emptyState, v0.V_2 refreshState, v0.V_2 selectionState,
            v0.V_2 pagingState, v0.V_2 filterState, v0.V_2 searchState, v0.V_2 detailState, v0.V_2 listState,
            v0.V_2 actionState, v0.V_2 navigationState, v0.V_2 pricingState, v0.V_2 paymentState,
            v0.V_2 checkoutState, v0.V_2 profileState, v0.V_2 notificationState, v0.V_2 ticketState,
            v0.V_2 ticketListState, v0.V_2 ticketDetailState, v0.V_2 ticketActionState, v0.V_2 ticketFilterState,
            v0.V_2 documentHandlerState) {
        this.application = application;
        this.activity = activity;
        this.alertMessageState = alertMessageState;
        this.noticeMessageState = noticeMessageState;
        this.draftState = draftState;
        this.infoMessageState = infoMessageState;
        this.headerTextState = headerTextState;
        this.subheaderTextState = subheaderTextState;
        this.footerTextState = footerTextState;
        this.nameFieldState = nameFieldState;
        this.codeFieldState = codeFieldState;
        this.noteFieldState = noteFieldState;
        this.screenState = screenState;
        this.sheetState = sheetState;
        this.successMessageState = successMessageState;
        this.coroutineScope = coroutineScope;
        this.publicModeState = publicModeState;
        this.messagingState = messagingState;
        this.dialogState = dialogState;
        this.loadState = loadState;
        this.errorState = errorState;
        this.emptyState = emptyState;
        this.refreshState = refreshState;
        this.selectionState = selectionState;
        this.pagingState = pagingState;
        this.filterState = filterState;
        this.searchState = searchState;
        this.detailState = detailState;
        this.listState = listState;
        this.actionState = actionState;
        this.navigationState = navigationState;
        this.pricingState = pricingState;
        this.paymentState = paymentState;
        this.checkoutState = checkoutState;
        this.profileState = profileState;
        this.notificationState = notificationState;
        this.ticketState = ticketState;
        this.ticketListState = ticketListState;
        this.ticketDetailState = ticketDetailState;
        this.ticketActionState = ticketActionState;
        this.ticketFilterState = ticketFilterState;
        this.documentHandlerState = documentHandlerState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        v0.n_2 composer = (v0.n_2) obj;
        // Nothing changed and composition may be skipped
        if ((((Number) obj2).intValue() & 3) == 2 && composer.C()) {
            // Reached only when the low two bits of the mask equal 2 and composer.C() is true. For
            // example 6 & 3 == 2 can land here, while a mask of 7 gives 7 & 3 == 3 and always
            // renders.
            composer.T();
        } else {
            // A waitlist offer's e-mailed link (its offer_token, held in nameFieldState) is shown in
            // place of the public home until closed.
            if (PublicCapacityOfferScreens.showCapacityOffer(application, nameFieldState, composer)) return y5.p_2.a;
            // A segment queue's offer link (its segment_offer_token, held in codeFieldState) likewise.
            if (SegmentOfferScreens.showSegmentOffer(application, codeFieldState, composer)) return y5.p_2.a;
            // Reached only when neither offer screen reported showing, so the form screen and
            // every callback below are built only in that case. The values are read once per pass
            // and handed over as snapshots.
            String alertMessage = (String) alertMessageState.getValue();
            String successMessage = (String) successMessageState.getValue();
            String noticeMessage = (String) noticeMessageState.getValue();
            String infoMessage = (String) infoMessageState.getValue();
            String headerText = (String) headerTextState.getValue();
            String subheaderText = (String) subheaderTextState.getValue();
            String footerText = (String) footerTextState.getValue();
            boolean noPublicAccount = !application.getSession().getHasPublicAccount();
            boolean publicMode = (Boolean) publicModeState.getValue();
            boolean publicCustomer = application.getSession().isPublicCustomer();
            // The messaging state is read twice, and both reads cast its value to
            // InternalMessagingSessionState, so the holder must contain that type or a
            // ClassCastException follows.
            boolean canUseInternalMessages = ((InternalMessagingSessionState) messagingState.getValue()).getCanUseInternalMessages();
            int unreadCount = ((InternalMessagingSessionState) messagingState.getValue()).getUnreadCount();
            composer.Z(-1224400529);
            // Non-short-circuit | runs every composer.j and composer.h call on each pass, so the
            // sequence of calls never depends on an earlier result. Only these fourteen inputs are
            // checked, although RouteNavigator also captures states such as dialogState and
            // pricingState. A change to one of those alone keeps the old object.
            boolean mainChanged = composer.j(activity) | composer.j(application) | composer.h(alertMessageState)
                    | composer.h(noticeMessageState) | composer.h(draftState) | composer.h(infoMessageState)
                    | composer.h(headerTextState) | composer.h(subheaderTextState) | composer.h(footerTextState)
                    | composer.h(nameFieldState) | composer.h(codeFieldState) | composer.h(noteFieldState)
                    | composer.h(screenState) | composer.h(sheetState);
            // v0.k_2.a is the marker compared against the composer.N() result, and the same value
            // is reused for every cached callback below.
            Object mainCallback = composer.N();
            Object empty = v0.k_2.a;
            if (mainChanged || mainCallback == empty) {
                mainCallback = new RouteNavigator(activity, application, dialogState, loadState, errorState,
                        emptyState, refreshState, selectionState, pagingState, filterState, searchState, detailState,
                        listState, actionState, navigationState, alertMessageState, noticeMessageState, draftState,
                        infoMessageState, headerTextState, subheaderTextState, footerTextState, nameFieldState,
                        codeFieldState, pricingState, paymentState, checkoutState, profileState, noteFieldState,
                        screenState, publicModeState, sheetState, notificationState, 1);
                composer.k0(mainCallback);
            }
            // The cached object is cast to kotlin.Function and then to Function0, so whatever
            // composer.N() returned must implement Function0.
            kotlin.Function mainFunction = (kotlin.Function) mainCallback;
            composer.q(false);
            kotlin.jvm.functions.Function0 onMainAction = (kotlin.jvm.functions.Function0) mainFunction;
            composer.Z(5004770);
            boolean successChanged = composer.h(successMessageState);
            Object successCallback = composer.N();
            if (successChanged || successCallback == empty) {
                // The StateAssignAction instances differ only in their leading code and captured
                // state: 3 success, 6 alert, 7 info, 5 notice, and 8, 9 and 4 for the three
                // screenState callbacks.
                successCallback = new StateAssignAction(3, successMessageState);
                composer.k0(successCallback);
            }
            M5.a_2 onSuccessMessage = (M5.a_2) successCallback;
            // alertChanged comes from s3.c_2.B, called with the same 5004770 constant used by the
            // composer.Z call above and with the state this callback captures.
            boolean alertChanged = s3.c_2.B(composer, false, 5004770, alertMessageState);
            Object alertCallback = composer.N();
            if (alertChanged || alertCallback == empty) {
                alertCallback = new StateAssignAction(6, alertMessageState);
                composer.k0(alertCallback);
            }
            M5.a_2 onAlertMessage = (M5.a_2) alertCallback;
            boolean infoChanged = s3.c_2.B(composer, false, 5004770, infoMessageState);
            Object infoCallback = composer.N();
            if (infoChanged || infoCallback == empty) {
                infoCallback = new StateAssignAction(7, infoMessageState);
                composer.k0(infoCallback);
            }
            M5.a_2 onInfoMessage = (M5.a_2) infoCallback;
            // Only sheetState is checked here, although TextAssetBuilder also captures the five
            // ticket states. A new object is therefore built only when sheetState changes or the
            // slot is empty.
            boolean ticketActionChanged = s3.c_2.B(composer, false, -1224400529, sheetState);
            Object ticketActionCallback = composer.N();
            if (ticketActionChanged || ticketActionCallback == empty) {
                ticketActionCallback = new TextAssetBuilder(2, ticketState, ticketListState, ticketDetailState,
                        ticketActionState, ticketFilterState, sheetState);
                composer.k0(ticketActionCallback);
            }
            kotlin.jvm.functions.Function0 onTicketAction = (kotlin.jvm.functions.Function0) ticketActionCallback;
            // Uses the same single sheetState check as the previous callback, but builds an
            // OperationalDocumentsState with code 1, which is consumed as a Function1 rather than
            // a Function0.
            boolean ticketSelectChanged = s3.c_2.B(composer, false, -1224400529, sheetState);
            Object ticketSelectCallback = composer.N();
            if (ticketSelectChanged || ticketSelectCallback == empty) {
                ticketSelectCallback = new OperationalDocumentsState(1, ticketState, ticketListState,
                        ticketDetailState, ticketActionState, ticketFilterState, sheetState);
                composer.k0(ticketSelectCallback);
            }
            kotlin.jvm.functions.Function1 onTicketSelected = (kotlin.jvm.functions.Function1) ticketSelectCallback;
            // Back, close and reset each capture screenState with their own code and sit in their
            // own cache slot, so FormScreen receives three distinct objects.
            boolean backChanged = s3.c_2.B(composer, false, 5004770, screenState);
            Object backCallback = composer.N();
            if (backChanged || backCallback == empty) {
                backCallback = new StateAssignAction(8, screenState);
                composer.k0(backCallback);
            }
            M5.a_2 onScreenBack = (M5.a_2) backCallback;
            boolean closeChanged = s3.c_2.B(composer, false, 5004770, screenState);
            Object closeCallback = composer.N();
            if (closeChanged || closeCallback == empty) {
                closeCallback = new StateAssignAction(9, screenState);
                composer.k0(closeCallback);
            }
            M5.a_2 onScreenClose = (M5.a_2) closeCallback;
            boolean resetScreenChanged = s3.c_2.B(composer, false, 5004770, screenState);
            Object resetScreenCallback = composer.N();
            if (resetScreenChanged || resetScreenCallback == empty) {
                resetScreenCallback = new StateAssignAction(4, screenState);
                composer.k0(resetScreenCallback);
            }
            M5.a_2 onScreenReset = (M5.a_2) resetScreenCallback;
            composer.q(false);
            composer.Z(-1224400529);
            // Rebuilt when coroutineScope, application or screenState changes.
            // documentHandlerState is captured but not checked.
            boolean saveChanged = composer.j(coroutineScope) | composer.j(application) | composer.h(screenState);
            Object saveCallback = composer.N();
            if (saveChanged || saveCallback == empty) {
                saveCallback = new DeferredSaveAction(coroutineScope, documentHandlerState, application, screenState, 2);
                composer.k0(saveCallback);
            }
            M5.a_2 onSave = (M5.a_2) saveCallback;
            composer.q(false);
            composer.Z(-1746271574);
            // AccountRouteSelector is built with the trailing code 1 and is rebuilt only when
            // application, infoMessageState or screenState changes.
            boolean routeChanged = composer.j(application) | composer.h(infoMessageState) | composer.h(screenState);
            Object routeCallback = composer.N();
            if (routeChanged || routeCallback == empty) {
                routeCallback = new AccountRouteSelector(application, infoMessageState, screenState, 1);
                composer.k0(routeCallback);
            }
            kotlin.jvm.functions.Function0 onRouteSelected = (kotlin.jvm.functions.Function0) routeCallback;
            boolean formResetChanged = s3.c_2.B(composer, false, -1224400529, screenState);
            Object formResetCallback = composer.N();
            if (formResetChanged || formResetCallback == empty) {
                // Only screenState is checked, even though FundraisingFormResetLambda also
                // captures the navigation, detail, list and action states.
                formResetCallback = new FundraisingFormResetLambda(1, screenState, navigationState, detailState,
                        listState, actionState);
                composer.k0(formResetCallback);
            }
            M5.e onFormReset = (M5.e) formResetCallback;
            // The rebuild flag combines the s3.c_2.B result for draftState with
            // composer.h(screenState), and 25 is the code FormStateUpdater is built with.
            boolean formUpdateChanged = s3.c_2.B(composer, false, -1633490746, draftState) | composer.h(screenState);
            Object formUpdateCallback = composer.N();
            if (formUpdateChanged || formUpdateCallback == empty) {
                formUpdateCallback = new FormStateUpdater(draftState, screenState, 25);
                composer.k0(formUpdateCallback);
            }
            kotlin.jvm.functions.Function1 onFormUpdate = (kotlin.jvm.functions.Function1) formUpdateCallback;
            boolean noticeChanged = s3.c_2.B(composer, false, 5004770, noticeMessageState);
            Object noticeCallback = composer.N();
            if (noticeChanged || noticeCallback == empty) {
                noticeCallback = new StateAssignAction(5, noticeMessageState);
                composer.k0(noticeCallback);
            }
            M5.a_2 onNoticeMessage = (M5.a_2) noticeCallback;
            composer.q(false);
            // Two positional arguments are passed as null. The last three integers, 0, 0 and
            // 786432, go on as literal flag values.
            FormScreenKt.FormScreen(application, onMainAction, alertMessage, successMessage, onSuccessMessage,
                    onAlertMessage, infoMessage, onInfoMessage, headerText, subheaderText, footerText, publicCustomer,
                    noPublicAccount, publicMode, canUseInternalMessages, unreadCount, onTicketAction, onTicketSelected,
                    null, null, onScreenBack, onScreenClose, onScreenReset, onSave, onRouteSelected, onFormReset,
                    onFormUpdate, noticeMessage, onNoticeMessage, composer, 0, 0, 786432);
        }
        return y5.p_2.a;
    }
}
