/*
 * Stores the arguments for one of five screen functions in shared untyped slots and calls that
 * function later, when invoke receives a v0.n_2 composer. Each constructor sets a variant number
 * and spreads its parameters over primary, first to fifth, text, flag and extra. invoke switches
 * on that number and casts each slot back. It then passes the slots, the composer and a per-branch
 * number from v0.b_2.D to FareComposables, AdPreviewKt, PrintExportActions,
 * ReservationManagementScreen or PreviewMapper. A slot means something different in each variant,
 * so a constructor and its branch must change together.
 */
package app.ui2;

import cz.valrator.kontrola.M131Application;
import cz.valrator.kontrola.data.ManagedReservationDto;
import cz.valrator.kontrola.data.ManagedRouteKapoCapabilityDto;
import cz.valrator.kontrola.data.ReservationEventSummaryDto;
import cz.valrator.kontrola.data.RoutePlanningRepository;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class BackgroundTaskInvoker implements M5.e {
    /**
     * Picks the invoke branch. Values 0 to 3 each have a case; any other value, here only the 4
     * set by the route capability constructor, takes the default branch.
     */
    public final int variant;
    /**
     * Typed Object, so a slot holding the wrong type for its branch is only caught by a
     * ClassCastException when invoke runs, not at construction.
     */
    public final Object primary;
    public final Object first;
    public final Object second;
    public final String text;
    public final boolean flag;
    public final Object extra;
    public final Object third;
    public final Object fourth;
    public final Object fifth;

    /**
     * Variant 2. windowEnd goes to third and windowStart to fourth. The branch reads fourth, fifth
     * and then third, so showReservationEventSummary still receives windowStart,
     * lateCancellationByBlock and windowEnd in that order.
     */
    public BackgroundTaskInvoker(ReservationEventSummaryDto eventSummary, ManagedReservationDto reservation, boolean isLateCancellation,
                                 String phrase, M5.e day, M5.e destination,
                                 M5.a_2 windowStart, Map lateCancellationByBlock, M5.c_2 windowEnd, int flags) {
        this.variant = 2;
        this.primary = eventSummary;
        this.extra = reservation;
        this.flag = isLateCancellation;
        this.text = phrase;
        this.first = day; this.second = destination;
        this.fourth = windowStart;
        this.fifth = lateCancellationByBlock;
        this.third = windowEnd;
    }

    /**
     * Variant 4. saleMode sits in text and is handed back as the first argument of
     * showRouteCapabilityEditor, ahead of the repository.
     */
    public BackgroundTaskInvoker(String saleMode, RoutePlanningRepository repository,
                                 ManagedRouteKapoCapabilityDto capability, List selectableStops,
                                 Long destinationErrorText, List routeStatusText, Long selectedDay,
                                 ArrayList editPickerDocumentUrlLauncher, boolean publishedSince, int flags) {
        this.variant = 4;
        this.text = saleMode;
        this.primary = repository;
        this.extra = capability;
        this.first = selectableStops;
        this.third = destinationErrorText;
        this.fourth = routeStatusText;
        this.fifth = selectedDay;
        this.second = editPickerDocumentUrlLauncher;
        this.flag = publishedSince;
    }

    public BackgroundTaskInvoker(ManagedReservationDto reservation, boolean withRolePreview,
                                 M5.a_2 refresh, M5.c_2 openTemplateEdit, M5.c_2 openAdEdit,
                                 String mode, M5.a_2 templateRank, M5.a_2 adZone,
                                 M5.a_2 openEventAdAds, int flags) {
        this.variant = 3;
        this.primary = reservation;
        this.flag = withRolePreview;
        this.extra = refresh;
        this.third = openTemplateEdit;
        this.fourth = openAdEdit;
        this.text = mode;
        this.first = templateRank;
        this.second = adZone;
        this.fifth = openEventAdAds;
    }

    public BackgroundTaskInvoker(M131Application application, M5.a_2 active,
                                 M5.a_2 activeMissingFeatures, String primaryText, boolean submitText, String s,
                                 String detailText, String extraText, M5.a_2 rest,
                                 int flags) {
        this.variant = 1;
        this.primary = application; this.first = active; this.second = activeMissingFeatures;
        this.text = primaryText;
        this.flag = submitText;
        this.extra = s;
        this.third = detailText; this.fourth = extraText; this.fifth = rest;
    }

    /**
     * Variant 0. Unlike variant 1, third and fourth hold M5.c_2 callbacks here, and extra holds
     * the label string.
     */
    public BackgroundTaskInvoker(M131Application application, String message, List active,
                                 ArrayList activeMissingFeatures, M5.c_2 primaryText,
                                 M5.c_2 submitText, boolean s, String label, M5.c_2 onResult,
                                 int flags) {
        this.variant = 0;
        this.primary = application; this.text = message; this.first = active; this.second = activeMissingFeatures; this.third = primaryText; this.fourth = submitText;
        this.flag = s;
        this.extra = label;
        this.fifth = onResult;
    }

    @Override
    public final Object invoke(Object changed, Object v) {
        int version;
        // changed must be a v0.n_2 or the chosen branch's cast throws. Each branch returns the
        // same y5.p_2.a value after its screen function returns.
        switch (this.variant) {
            case 0:
                v0.n_2 composer = (v0.n_2) changed;
                version = v0.b_2.D(196609);
                FareComposables.showFareScreen((M131Application)this.primary, this.text, (List)this.first, (ArrayList)this.second, (M5.c_2)this.third, (M5.c_2)this.fourth, this.flag, (String)this.extra, (M5.c_2)this.fifth, composer, version);
                return y5.p_2.a;
            case 1:
                v0.n_2 composer2 = (v0.n_2) changed;
                version = v0.b_2.D(1);
                AdPreviewKt.showLoginScreen((M131Application)this.primary, (M5.a_2)this.first, (M5.a_2)this.second, this.text, this.flag, (String)this.extra, (String)this.third, (String)this.fourth, (M5.a_2)this.fifth, composer2, version);
                return y5.p_2.a;
            case 2:
                v0.n_2 composer4 = (v0.n_2) changed;
                version = v0.b_2.D(1572865);
                PrintExportActions.showReservationEventSummary((ReservationEventSummaryDto)this.primary, (ManagedReservationDto)this.extra, this.flag, this.text, (M5.e)this.first, (M5.e)this.second, (M5.a_2)this.fourth, (Map)this.fifth, (M5.c_2)this.third, composer4, version);
                return y5.p_2.a;
            case 3:
                v0.n_2 composer3 = (v0.n_2) changed;
                version = v0.b_2.D(385);
                // Arguments follow the order of showReservationSheet, not slot order: primary,
                // flag, extra, third, fourth, text, first, second, fifth.
                ReservationManagementScreen.showReservationSheet((ManagedReservationDto)this.primary, this.flag, (M5.a_2)this.extra, (M5.c_2)this.third, (M5.c_2)this.fourth, this.text, (M5.a_2)this.first, (M5.a_2)this.second, (M5.a_2)this.fifth, composer3, version);
                return y5.p_2.a;
            default:
                v0.n_2 composer5 = (v0.n_2) changed;
                version = v0.b_2.D(1);
                PreviewMapper.showRouteCapabilityEditor(this.text, (RoutePlanningRepository)this.primary, (ManagedRouteKapoCapabilityDto)this.extra, (List)this.first, (Long)this.third, (List)this.fourth, (Long)this.fifth, (ArrayList)this.second, this.flag, composer5, version);
                return y5.p_2.a;
        }
    }
}
