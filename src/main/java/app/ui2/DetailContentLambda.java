/*
 * Forwards a stored composable call to one of three composables chosen by switchIndex:
 * RecurringScheduleComponents.NumberLabel, RegularLineEditor.calendarSection or
 * ReservationManagementScreen.showReservationEventButton. The constructor taking a Modifier always
 * builds the index 0 form. The general constructor accepts any index, and its detail object and
 * callback must have the types that index casts to. invoke casts the composer and fields, gets
 * changed flags from v0.b_2.D and returns y5.p_2.a.
 */
package app.ui2;

import cz.valrator.kontrola.data.RegularLineDetailDto;
import cz.valrator.kontrola.data.ReservationEventDetailDto;

// Re-invokes a detail composable with the captured arguments and updated changed flags.
public final class DetailContentLambda implements M5.e {
    /**
     * Index 0 and index 1 have their own cases, and any other value takes the reservation branch.
     */
    public final int switchIndex;
    public final int changedBits;
    /**
     * Holds a Modifier for index 0, a RegularLineDetailDto for index 1, and a
     * ReservationEventDetailDto for any other index.
     */
    public final Object detail;
    public final y5.c_2 onAction;
    public final boolean isEnabled;

    /**
     * Always builds the index 0 form: the modifier goes into detail, and the flags argument is not
     * stored.
     */
    public DetailContentLambda(int changedBits, boolean isEnabled, androidx.compose.ui.Modifier modifier, M5.c_2 onAction, int flags) {
        this.switchIndex = 0;
        this.changedBits = changedBits;
        this.isEnabled = isEnabled;
        this.detail = modifier;
        this.onAction = onAction;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        switch (this.switchIndex) {
            case 0: {
                v0.n_2 composer = (v0.n_2) composerObj;
                ((Integer) changedObj).getClass();
                // For index 0 detail must hold an androidx.compose.ui.Modifier and onAction an M5.c_2, or the casts
                // throw.
                int changedFlags = v0.b_2.D(3079);
                androidx.compose.ui.Modifier modifier = (androidx.compose.ui.Modifier) detail;
                M5.c_2 callback = (M5.c_2) onAction;
                // In this branch changedBits is passed as NumberLabel's first int argument rather
                // than merged into the flags, which come from the fixed 3079.
                RecurringScheduleComponents.NumberLabel(
                        changedBits, isEnabled, modifier, callback, composer, changedFlags);
                return y5.p_2.a;
            }
            case 1: {
                v0.n_2 composer = (v0.n_2) composerObj;
                ((Integer) changedObj).intValue();
                // Sets the lowest bit before calling D; for example, stored bits 6 become 6 | 1 =
                // 7.
                int changedFlags = v0.b_2.D(changedBits | 1);
                RegularLineEditor.calendarSection(
                        (RegularLineDetailDto) detail,
                        isEnabled,
                        (M5.c_2) onAction,
                        composer,
                        changedFlags);
                return y5.p_2.a;
            }
            default: {
                v0.n_2 composer = (v0.n_2) composerObj;
                ((Integer) changedObj).intValue();
                int changedFlags = v0.b_2.D(changedBits | 1);
                // This branch casts onAction to M5.a_2, whereas index 1 casts it to M5.c_2, so the
                // callback must fit the index the instance is built with.
                ReservationManagementScreen.showReservationEventButton(
                        (ReservationEventDetailDto) detail,
                        isEnabled,
                        (M5.a_2) onAction,
                        composer,
                        changedFlags);
                return y5.p_2.a;
            }
        }
    }

    public DetailContentLambda(Object detail, boolean isEnabled, y5.c_2 onAction, int changedBits, int switchIndex) {
        this.switchIndex = switchIndex;
        this.detail = detail;
        this.isEnabled = isEnabled;
        this.onAction = onAction;
        this.changedBits = changedBits;
    }
}
