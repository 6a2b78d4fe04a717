/*
 * Adapts two composable entry points to a function that takes a Composer.
 * ManagedEventComposables.ManagedRideEditorDialog serves the ride-editor constructor and
 * BookingScreenUtils.renderRideGallery serves the ride-gallery one. Both constructors store into
 * the same fields, typed Object wherever the variants disagree. In one variant these fields hold
 * strings, a DTO and lists; in the other they hold DTOs and callbacks. invoke casts them back
 * according to caseIndex. The stored state bits become the final mask at call time, with the
 * lowest bit always set.
 */
package app.ui2;

import app.core.Unit;
import app.functions.ActionCallback;
import app.functions.ExtendedCallback;
import app.functions.Function2;
import app.functions.ValueCallback2;
import app.runtime.Composer;
import app.runtime.Updater;
import cz.valrator.kontrola.M131Application;
import cz.valrator.kontrola.data.ManagedEventRideDto;
import cz.valrator.kontrola.data.PublicCatalogEventDto;
import cz.valrator.kontrola.data.PublicProfileDto;

import java.util.List;

public final class EventActionLambda implements Function2 {
    public final int caseIndex;
    /**
     * Caller-supplied state bits. invoke ORs in 1 before calling Updater.updateChangedFlags, so 0
     * becomes 1 and 6 becomes 7, while odd values pass through unchanged.
     */
    public final int flags;
    public final M131Application application;
    public final boolean flag;
    public final ActionCallback callbackA;
    public final ValueCallback2 callbackC;
    /**
     * PublicCatalogEventDto in the gallery variant; the first String in the editor variant.
     */
    public final Object dto;
    /**
     * PublicProfileDto in the gallery variant; the second String in the editor variant.
     */
    public final Object dto1;
    public final Object callbackD;   // ManagedEventRideDto / ValueCallback2
    /**
     * Holds the first of the five lists in the editor variant and a ValueCallback2 in the gallery
     * variant. callbackF follows the same pattern. callbackG to callbackI hold the remaining
     * lists, or the ExtendedCallback and two ActionCallbacks.
     */
    public final Object callbackE;
    public final Object callbackF;
    public final Object callbackG;
    public final Object callbackH;
    public final Object callbackI;
    public final Object callbackB;   // String / ActionCallback

    // caseIndex 2: ride gallery
    public EventActionLambda(
        M131Application application,
        PublicCatalogEventDto dto,
        ActionCallback callbackA,
        boolean flag,
        PublicProfileDto dto1,
        ActionCallback callbackB,
        ValueCallback2 callbackC,
        ValueCallback2 callbackD,
        ValueCallback2 callbackE,
        ValueCallback2 callbackF,
        ExtendedCallback callbackG,
        ActionCallback callbackH,
        ActionCallback callbackI,
        int stateBits
    ) {
        // caseIndex is fixed at 2, so this instance always takes the default branch and renders
        // the ride gallery.
        this.caseIndex = 2;
        this.application = application;
        this.dto = dto;
        this.callbackA = callbackA;
        this.flag = flag;
        this.dto1 = dto1;
        this.callbackB = callbackB;
        this.callbackC = callbackC;
        this.callbackD = callbackD;
        this.callbackE = callbackE;
        this.callbackF = callbackF;
        this.callbackG = callbackG;
        this.callbackH = callbackH;
        this.callbackI = callbackI;
        this.flags = stateBits;
    }

    public EventActionLambda(
        M131Application application,
        String s1,
        String s2,
        ManagedEventRideDto dto,
        List list1,
        List list2,
        List list3,
        List list4,
        List list5,
        boolean flag,
        String s3,
        ActionCallback callback,
        ValueCallback2 valueCallback,
        int stateBits,
        int caseIndex
    ) {
        // Only 0 or 1 are meaningful here, and both render the same editor dialog. Any other value
        // reaches the default branch, which throws ClassCastException at the first non-null field
        // of the wrong type, starting with the String in dto.
        this.caseIndex = caseIndex;
        this.application = application;
        this.dto = s1;
        this.dto1 = s2;
        this.callbackD = dto;
        this.callbackE = list1;
        this.callbackF = list2;
        this.callbackG = list3;
        this.callbackH = list4;
        this.callbackI = list5;
        this.flag = flag;
        this.callbackB = s3;
        this.callbackA = callback;
        this.callbackC = valueCallback;
        this.flags = stateBits;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        int caseIndex = this.caseIndex;
        Composer composer = (Composer) arg1;
        // getClass() throws NullPointerException when the second argument is null, before any
        // composable is called.
        arg2.getClass();

        switch (caseIndex) {
            case 0: {
                int full = Updater.updateChangedFlags(this.flags | 1);
                M131Application app = application;
                String s1 = (String) dto;
                String s2 = (String) dto1;
                ManagedEventRideDto dto = (ManagedEventRideDto) callbackD;
                List list1 = (List) callbackE;
                List list2 = (List) callbackF;
                List list3 = (List) callbackG;
                List list4 = (List) callbackH;
                List list5 = (List) callbackI;
                boolean flag = this.flag;
                String s3 = (String) callbackB;
                ActionCallback callback = callbackA;
                ValueCallback2 valueCallback = callbackC;
                ManagedEventComposables.ManagedRideEditorDialog(
                    app, s1, s2, dto, list1, list2, list3, list4, list5, flag, s3, callback, valueCallback, composer, full);
                return Unit.INSTANCE;
            }
            case 1: {
                int full = Updater.updateChangedFlags(this.flags | 1);
                M131Application app = application;
                String s1 = (String) dto;
                String s2 = (String) dto1;
                ManagedEventRideDto dto = (ManagedEventRideDto) callbackD;
                List list1 = (List) callbackE;
                List list2 = (List) callbackF;
                List list3 = (List) callbackG;
                List list4 = (List) callbackH;
                List list5 = (List) callbackI;
                boolean flag = this.flag;
                String s3 = (String) callbackB;
                ActionCallback callback = callbackA;
                ValueCallback2 valueCallback = callbackC;
                ManagedEventComposables.ManagedRideEditorDialog(
                    app, s1, s2, dto, list1, list2, list3, list4, list5, flag, s3, callback, valueCallback, composer, full);
                return Unit.INSTANCE;
            }
            // Casts every generic field back to its gallery type in constructor order, then
            // appends the Composer and the mask.
            default: {
                int full = Updater.updateChangedFlags(this.flags | 1);
                M131Application app = application;
                PublicCatalogEventDto eventDto = (PublicCatalogEventDto) dto;
                ActionCallback callback1 = callbackA;
                boolean flag = this.flag;
                PublicProfileDto profileDto = (PublicProfileDto) dto1;
                ActionCallback callback2 = (ActionCallback) callbackB;
                ValueCallback2 c = callbackC;
                ValueCallback2 d = (ValueCallback2) callbackD;
                ValueCallback2 e = (ValueCallback2) callbackE;
                ValueCallback2 f = (ValueCallback2) callbackF;
                ExtendedCallback g = (ExtendedCallback) callbackG;
                ActionCallback h = (ActionCallback) callbackH;
                ActionCallback i = (ActionCallback) callbackI;
                BookingScreenUtils.renderRideGallery(
                    app, eventDto, callback1, flag, profileDto, callback2, c, d, e, f, g, h, i, composer, full);
                return Unit.INSTANCE;
            }
        }
    }
}
