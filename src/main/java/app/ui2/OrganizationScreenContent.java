/*
 * Builds the organization screen for one composition pass. Two link-driven offer screens get the
 * first chance to take over, and only when neither does are the profile values read from the held
 * states and passed, with a set of callbacks, to FormScreenKt.FormScreen. Each callback is taken
 * from composer2.N() and reused, unless a change check on the states it is keyed on returns true
 * or the value still equals the marker from v0.k_2.a. In that case it is rebuilt and stored with
 * k0. The Z and q(false) calls around these steps run in a fixed order on every pass.
 */
package app.ui2;

import cz.valrator.kontrola.M131Application;
import cz.valrator.kontrola.MainActivity;
import cz.valrator.kontrola.data.InternalMessagingSessionState;
import kotlinx.coroutines.CoroutineScope;

public final class OrganizationScreenContent implements M5.Function2 {
    public final v0.V_2 dataState;
    public final M131Application application;
    public final MainActivity activity;
    public final v0.V_2 displayNameState;
    public final v0.V_2 emailState;
    public final v0.V_2 phoneState;
    public final v0.V_2 middleNameState;
    public final v0.V_2 firstNameState;
    public final v0.V_2 lastNameState;
    public final v0.V_2 nicknameState;
    public final v0.V_2 loyaltyState;
    public final v0.V_2 pointsState;
    public final v0.V_2 tierState;
    public final v0.V_2 roleState;
    public final v0.V_2 subtitleState;
    /**
     * Typed as a CoroutineScope; it is used only as DeferredSaveAction's first argument and as one
     * of that callback's change keys.
     */
    public final CoroutineScope sessionState;
    public final v0.V_2 canUseInternalMessagesState;
    public final v0.V_2 internalMessagingState;
    public final v0.V_2 headerState;
    public final v0.V_2 footerState;
    public final v0.V_2 sidebarState;
    public final v0.V_2 toolbarState;
    public final v0.V_2 bannerState;
    public final v0.V_2 dialogState;
    public final v0.V_2 menuState;
    public final v0.V_2 tabState;
    public final v0.V_2 listState;
    public final v0.V_2 galleryState;
    public final v0.V_2 consistState;
    public final v0.V_2 organizationState;
    public final v0.V_2 profileState;
    public final v0.V_2 searchState;
    public final v0.V_2 filterState;
    public final v0.V_2 sortState;
    public final v0.V_2 pagerState;
    public final v0.V_2 badgeState;
    public final v0.V_2 actionState;

    /**
     * Stores each of the 37 arguments in the field of the same name; nearly all share the type
     * v0.V_2, so a caller that swaps two of them still compiles and the screen then reads the
     * wrong state.
     */
    public OrganizationScreenContent(
            v0.V_2 dataState,
            M131Application application,
            MainActivity activity,
            v0.V_2 displayNameState,
            v0.V_2 emailState,
            v0.V_2 phoneState,
            v0.V_2 middleNameState,
            v0.V_2 firstNameState,
            v0.V_2 lastNameState,
            v0.V_2 nicknameState,
            v0.V_2 loyaltyState,
            v0.V_2 pointsState,
            v0.V_2 tierState,
            v0.V_2 roleState,
            v0.V_2 subtitleState,
            CoroutineScope sessionState,
            v0.V_2 canUseInternalMessagesState,
            v0.V_2 internalMessagingState,
            v0.V_2 headerState,
            v0.V_2 footerState,
            v0.V_2 sidebarState,
            v0.V_2 toolbarState,
            v0.V_2 bannerState,
            v0.V_2 dialogState,
            v0.V_2 menuState,
            v0.V_2 tabState,
            v0.V_2 listState,
            v0.V_2 galleryState,
            v0.V_2 consistState,
            v0.V_2 organizationState,
            v0.V_2 profileState,
            v0.V_2 searchState,
            v0.V_2 filterState,
            v0.V_2 sortState,
            v0.V_2 pagerState,
            v0.V_2 badgeState,
            v0.V_2 actionState
    ) {
        this.dataState = dataState;
        this.application = application;
        this.activity = activity;
        this.displayNameState = displayNameState;
        this.emailState = emailState;
        this.phoneState = phoneState;
        this.middleNameState = middleNameState;
        this.firstNameState = firstNameState;
        this.lastNameState = lastNameState;
        this.nicknameState = nicknameState;
        this.loyaltyState = loyaltyState;
        this.pointsState = pointsState;
        this.tierState = tierState;
        this.roleState = roleState;
        this.subtitleState = subtitleState;
        this.sessionState = sessionState;
        this.canUseInternalMessagesState = canUseInternalMessagesState;
        this.internalMessagingState = internalMessagingState;
        this.headerState = headerState;
        this.footerState = footerState;
        this.sidebarState = sidebarState;
        this.toolbarState = toolbarState;
        this.bannerState = bannerState;
        this.dialogState = dialogState;
        this.menuState = menuState;
        this.tabState = tabState;
        this.listState = listState;
        this.galleryState = galleryState;
        this.consistState = consistState;
        this.organizationState = organizationState;
        this.profileState = profileState;
        this.searchState = searchState;
        this.filterState = filterState;
        this.sortState = sortState;
        this.pagerState = pagerState;
        this.badgeState = badgeState;
        this.actionState = actionState;
    }

    @Override
    public final Object invoke(Object composer, Object v) {
        // Only the low two bits of v decide the early exit: for v = 6, 6 & 3 = 2, so the pass is
        // skipped when C() also returns true; for v = 3, 3 & 3 = 3 and the screen is always built.
        v0.n_2 composer2 = (v0.n_2) composer;
        // Nothing changed and the composer may skip: leave the group as it is
        if ((((Number) v).intValue() & 3) == 2 && composer2.C()) {
            composer2.T();
            return y5.Unit.a;
        }
        // A waitlist offer's e-mailed link (its offer_token, held in loyaltyState) is shown in place
        // of the customer's home until closed.
        if (PublicCapacityOfferScreens.showCapacityOffer(application, loyaltyState, composer2)) return y5.Unit.a;
        // A segment queue's offer link (its segment_offer_token, held in pointsState) likewise.
        if (SegmentOfferScreens.showSegmentOffer(application, pointsState, composer2)) return y5.Unit.a;

        // The seven strings read below reach FormScreen by position: display name, subtitle,
        // middle, first, last and nickname early in the list, and email (string3) near the end; a
        // value that isn't a String throws ClassCastException.
        v0.V_2 mutableState2 = this.displayNameState;
        String string1 = (String) mutableState2.getValue();
        v0.V_2 mutableState3 = this.subtitleState;
        String string2 = (String) mutableState3.getValue();
        v0.V_2 mutableState4 = this.emailState;
        String string3 = (String) mutableState4.getValue();
        v0.V_2 mutableState5 = this.middleNameState;
        String string4 = (String) mutableState5.getValue();
        v0.V_2 mutableState6 = this.firstNameState;
        String string5 = (String) mutableState6.getValue();
        v0.V_2 mutableState7 = this.lastNameState;
        String string6 = (String) mutableState7.getValue();
        v0.V_2 mutableState8 = this.nicknameState;
        String string7 = (String) mutableState8.getValue();
        v0.V_2 mutableState = this.canUseInternalMessagesState;
        // Unboxed straight to boolean, so a null in canUseInternalMessagesState throws
        // NullPointerException; this flag goes to FormScreen separately from the session's own
        // getCanUseInternalMessages below.
        boolean continuation = (Boolean) mutableState.getValue();

        v0.O0_2 internalMessagingState = this.internalMessagingState;
        // getValue() is called twice, once for the permission flag and once for the unread count;
        // both results go straight into FormScreen.
        InternalMessagingSessionState internalMessagingSessionState = (InternalMessagingSessionState) internalMessagingState.getValue();
        boolean canUseInternalMessages = internalMessagingSessionState.getCanUseInternalMessages();
        InternalMessagingSessionState internalMessagingSessionState2 = (InternalMessagingSessionState) internalMessagingState.getValue();
        int unreadCount = internalMessagingSessionState2.getUnreadCount();

        composer2.Z(-571087781);
        M131Application application = this.application;
        boolean hasRole = application.c().isSuperuser();

        Object marker = v0.k_2.a;
        v0.V_2 dataState = this.dataState;
        kotlin.jvm.functions.Function0 function2;
        kotlin.jvm.functions.Function0 function2a = null;

        // function2 is built only for accounts with at least one of these roles or permissions;
        // the || chain stops at the first true, so a driver-only account builds it after five
        // checks, and an account with none of them passes null to FormScreen.
        if (hasRole || application.c().isInspector() || application.c().isDispatcher() || application.c().isManager() || application.c().isDriver() || application.c().isTreasurer()
                || application.c().getCanManageVolunteers() || application.c().getCanEditProfile() || application.c().getHasActiveMembership()) {
            composer2.Z(5004770);
            boolean c = composer2.h(dataState);
            Object m = composer2.N();
            // The stored value is replaced only when h(dataState) returns true or the value read
            // back equals the marker; otherwise the RoleSetter from an earlier pass is reused.
            if (c || m == marker) {
                m = new RoleSetter(24, dataState);
                composer2.k0(m);
            }
            function2 = (kotlin.jvm.functions.Function0) m;
            composer2.q(false);
        } else {
            function2 = null;
        }
        composer2.q(false);

        composer2.Z(-571060987);
        // Only gallery moderators get function2a; for everyone else it keeps its initial null and
        // FormScreen receives null in that position.
        if (application.c().getCanModerateGallery()) {
            composer2.Z(5004770);
            boolean c2 = composer2.h(dataState);
            Object m2 = composer2.N();
            if (c2 || m2 == marker) {
                m2 = new RoleSetter(26, dataState);
                composer2.k0(m2);
            }
            function2a = (kotlin.jvm.functions.Function0) m2;
            composer2.q(false);
        }
        composer2.q(false);

        composer2.Z(-1224400529);
        MainActivity activity = this.activity;
        // Non-short-circuit | makes every j and h call run on each pass, whatever the earlier
        // results, so the sequence of checks is the same every time.
        boolean changed = composer2.j(activity) | composer2.j(application) | composer2.h(mutableState2) | composer2.h(mutableState4);
        v0.V_2 phoneState = this.phoneState;
        boolean changed2 = changed | composer2.h(phoneState) | composer2.h(mutableState5) | composer2.h(mutableState6) | composer2.h(mutableState7) | composer2.h(mutableState8) | composer2.h(this.loyaltyState) | composer2.h(this.pointsState) | composer2.h(this.tierState) | composer2.h(dataState);
        v0.V_2 roleState = this.roleState;
        boolean changed3 = changed2 | composer2.h(roleState);
        Object m3 = composer2.N();

        // Rebuilt only when one of the states checked above reports a change; the other fields
        // passed in (headerState to profileState, searchState to pagerState, badgeState and
        // canUseInternalMessagesState) are not checked, so a reused navigator keeps the objects it
        // was first built with.
        if (changed3 || m3 == marker) {
            // The arguments are positional and nearly all share type v0.V_2, so their order must
            // match RouteNavigator's constructor exactly.
            RouteNavigator rememberedValue = new RouteNavigator(
                    activity, application, this.headerState, this.footerState, this.sidebarState,
                    this.toolbarState, this.bannerState, this.dialogState, this.menuState, this.tabState,
                    this.listState, this.galleryState, this.consistState, this.organizationState, this.profileState,
                    mutableState2, mutableState4, phoneState, mutableState5, mutableState6,
                    mutableState7, mutableState8, this.loyaltyState, this.pointsState,
                    this.searchState, this.filterState, this.sortState, this.pagerState, this.tierState,
                    dataState, mutableState, roleState, this.badgeState, 0
            );
            composer2.k0(rememberedValue);
            m3 = rememberedValue;
        }
        kotlin.Function is = (kotlin.Function) m3;
        composer2.q(false);

        // The remembered navigator is used as a Function0, so the cast only succeeds if
        // RouteNavigator implements it; FormScreen receives it as its second argument.
        kotlin.jvm.functions.Function0 function2c = (kotlin.jvm.functions.Function0) is;

        composer2.Z(5004770);
        boolean c4 = composer2.h(mutableState3);
        Object m4 = composer2.N();
        if (c4 || m4 == marker) {
            m4 = new RoleSetter(27, mutableState3);
            composer2.k0(m4);
        }
        kotlin.jvm.functions.Function0 function2d = (kotlin.jvm.functions.Function0) m4;

        // From here on, the s3.c_2.B result takes the place of a separate h check as the rebuild
        // flag for each callback, keyed on the state passed last.
        boolean c5 = s3.c_2.B(composer2, false, 5004770, mutableState2);
        Object m5 = composer2.N();
        if (c5 || m5 == marker) {
            m5 = new RoleSetter(28, mutableState2);
            composer2.k0(m5);
        }
        kotlin.jvm.functions.Function0 function2e = (kotlin.jvm.functions.Function0) m5;

        boolean c6 = s3.c_2.B(composer2, false, 5004770, mutableState5);
        Object m6 = composer2.N();
        if (c6 || m6 == marker) {
            m6 = new RoleSetter(29, mutableState5);
            composer2.k0(m6);
        }
        kotlin.jvm.functions.Function0 function2f = (kotlin.jvm.functions.Function0) m6;

        // Three StateAssignAction callbacks share dataState and differ only in their first
        // argument, 0, 1 or 2; each is stored separately and reaches FormScreen as function2g,
        // function2h and function2i.
        boolean c7 = s3.c_2.B(composer2, false, 5004770, dataState);
        Object m7 = composer2.N();
        if (c7 || m7 == marker) {
            m7 = new StateAssignAction(0, dataState);
            composer2.k0(m7);
        }
        M5.a_2 function2g = (M5.a_2) m7;

        boolean c8 = s3.c_2.B(composer2, false, 5004770, dataState);
        Object m8 = composer2.N();
        if (c8 || m8 == marker) {
            m8 = new StateAssignAction(1, dataState);
            composer2.k0(m8);
        }
        M5.a_2 function2h = (M5.a_2) m8;

        boolean c9 = s3.c_2.B(composer2, false, 5004770, dataState);
        Object m9 = composer2.N();
        if (c9 || m9 == marker) {
            m9 = new StateAssignAction(2, dataState);
            composer2.k0(m9);
        }
        M5.a_2 function2i = (M5.a_2) m9;
        composer2.q(false);

        composer2.Z(-1224400529);
        CoroutineScope sessionState = this.sessionState;
        boolean changed4 = composer2.j(sessionState) | composer2.j(application) | composer2.h(dataState);
        Object m10 = composer2.N();
        if (changed4 || m10 == marker) {
            // Keyed on sessionState, application and dataState only; actionState is captured but
            // not checked, so a reused action keeps the actionState object it was built with.
            m10 = new DeferredSaveAction(sessionState, this.actionState, application, dataState, 1);
            composer2.k0(m10);
        }
        M5.a_2 function2k = (M5.a_2) m10;

        boolean c10 = s3.c_2.B(composer2, false, -1224400529, dataState);
        Object m11 = composer2.N();
        if (c10 || m11 == marker) {
            // Checked only against dataState, though it also captures profileState, galleryState,
            // consistState and organizationState.
            m11 = new FundraisingFormResetLambda(
                    0, dataState, this.profileState, this.galleryState, this.consistState, this.organizationState
            );
            composer2.k0(m11);
        }
        M5.e formReset = (M5.e) m11;

        // Rebuilt when either phoneState or dataState reports a change, since FormStateUpdater
        // captures both.
        boolean c11 = s3.c_2.B(composer2, false, -1633490746, phoneState)
                | composer2.h(dataState);
        Object m12 = composer2.N();
        if (c11 || m12 == marker) {
            m12 = new FormStateUpdater(phoneState, dataState, 24);
            composer2.k0(m12);
        }
        kotlin.jvm.functions.Function1 formUpdater = (kotlin.jvm.functions.Function1) m12;

        boolean c12 = s3.c_2.B(composer2, false, 5004770, mutableState4);
        Object m13 = composer2.N();
        if (c12 || m13 == marker) {
            m13 = new RoleSetter(25, mutableState4);
            composer2.k0(m13);
        }
        kotlin.jvm.functions.Function0 function2l = (kotlin.jvm.functions.Function0) m13;

        composer2.q(false);

        // Everything gathered above goes in by position; the literal true, false and null
        // arguments are fixed for this screen, and the trailing 0, 0x30 and 16977920 are passed
        // unchanged.
        FormScreenKt.FormScreen(
                application, function2c, string1, string2, function2d, function2e,
                string4, function2f, string5, string6, string7, true, false,
                continuation, canUseInternalMessages, unreadCount, null, null, function2a, function2g,
                function2, function2h, function2i, function2k, null, formReset,
                formUpdater, string3, function2l, composer2, 0, 0x30, 16977920
        );

        return y5.Unit.a;
    }
}
