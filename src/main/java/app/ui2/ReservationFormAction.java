/*
 * Stores the arguments for one of four composables and calls it when invoked with a Composer. Kind
 * 0 calls the managed event ride card, kind 1 the gallery review actions and kind 2 a settings
 * switch row. Kind 3, and any other kind, calls the reservation form. Each constructor fills
 * subject, extra and callback with the types one branch casts back to. A kind therefore works only
 * with the constructor that stores matching types. Every branch returns Unit.
 */
package app.ui2;

import kotlin.Unit;
import cz.valrator.kontrola.data.ManagedEventRideDto;
import cz.valrator.kontrola.data.SegmentReservationFormDto;
import functions.ActionCallback;
import functions.CoroutineFunction2;
import functions.Function1;
import runtime.Composer;
import runtime.Updater;

public final class ReservationFormAction implements CoroutineFunction2 {
    public final int kind;
    public final Object subject;
    public final boolean firstFlag;
    public final Object extra;
    public final boolean secondFlag;
    /**
     * Holds a Function1 for kinds 2 and 3, or the second ActionCallback for kinds 0 and 1. Its
     * wide type lets one field serve both.
     */
    public final kotlin.Function<?> callback;

    /**
     * Always builds kind 2. The first string goes to subject and the second to extra, with the two
     * flags kept in the order given.
     */
    public ReservationFormAction(int i, Function1 function1, String str, String str2, boolean z, boolean z2) {
        this.kind = 2;
        this.subject = str;
        this.firstFlag = z;
        this.extra = str2;
        this.secondFlag = z2;
        this.callback = function1;
    }

    /**
     * Always builds kind 3. The form DTO goes in subject and the allocation contact in extra.
     */
    public ReservationFormAction(SegmentReservationFormDto segmentReservationFormDto, AllocationContact allocationContact, boolean z, boolean z2, Function1 function1, int i) {
        this.kind = 3;
        this.subject = segmentReservationFormDto;
        this.extra = allocationContact;
        this.firstFlag = z;
        this.secondFlag = z2;
        this.callback = function1;
    }

    /**
     * Used for kinds 0 and 1. subject is the ride DTO for kind 0 and the GalleryModerationActions
     * for kind 1. The first and second actions land in extra and callback.
     */
    public ReservationFormAction(Object obj, boolean z, boolean z2, ActionCallback firstAction, ActionCallback secondAction, int i, int kind) {
        this.kind = kind;
        this.subject = obj;
        this.firstFlag = z;
        this.secondFlag = z2;
        this.extra = firstAction;
        this.callback = secondAction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // The second argument must be a non-null Integer or the cast and getClass throw.
                // The value itself is ignored.
                int changed = Updater.updateChangedFlags(1);
                ActionCallback firstAction = (ActionCallback) this.extra;
                ActionCallback secondAction = (ActionCallback) this.callback;
                ManagedEventComposables.RideCard((ManagedEventRideDto) this.subject, this.firstFlag, this.secondFlag, firstAction, secondAction, composer, changed);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int changed = Updater.updateChangedFlags(1);
                GalleryModerationActions galleryModerationActions = (GalleryModerationActions) this.subject;
                ActionCallback firstAction = (ActionCallback) this.extra;
                ActionCallback secondAction = (ActionCallback) this.callback;
                GalleryModerationUiKt.showReviewActions(galleryModerationActions, this.firstFlag, this.secondFlag, firstAction, secondAction, composer, changed);
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int changed = Updater.updateChangedFlags(1);
                String str = (String) this.subject;
                String str2 = (String) this.extra;
                boolean secondFlag = this.secondFlag;
                // settingSwitchRow takes the callback before the strings and the two flags last,
                // so the fields are passed in a different order from how they are stored.
                MembershipScreens.settingSwitchRow(changed, (Function1) this.callback, str, str2, composer, this.firstFlag, secondFlag);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // Only this branch builds its change flags from 3073; the other three use 1.
                int changed = Updater.updateChangedFlags(3073);
                boolean secondFlag = this.secondFlag;
                Function1 function1 = (Function1) this.callback;
                PreviewMapper.reservationForm((SegmentReservationFormDto) this.subject, (AllocationContact) this.extra, this.firstFlag, secondFlag, function1, composer, changed);
                return Unit.INSTANCE;
            }
        }
    }
}
