/*
 * Applies one fixed change to a shared Compose MutableState when invoked with no arguments. The
 * constructor fixes which state and which branch, and invoke writes the new value, so readers of
 * that state see it on their next recomposition. Most branches store Boolean.TRUE or
 * Boolean.FALSE. Others clear the value to null, reset it to DefaultLayoutState.initial, or
 * decrement an integer.
 */
package app.ui2;

import androidx.compose.runtime.MutableState;
import app.layout.DefaultLayoutState;
import java.time.format.DateTimeFormatter;
import kotlin.Unit;

/** Callback that changes a single state value; {@code actionId} picks the change that is made. */
public final class FlagSetterAction implements kotlin.jvm.functions.Function0 {

    /**
     * Branch selector: 0 through 28 each have a case, and any other value, negative ones included,
     * takes the default and stores TRUE. Several ids share an effect; for example, 0 to 3 all
     * store TRUE, and 9, 11 and 13 store FALSE.
     */
    public final int actionId;

    /**
     * The state must hold the type its branch writes: Boolean for the flag branches, a value that
     * may be null for 4, 6, 8 and 26, a layout state for 5, and a Number for 25.
     */
    public final MutableState state;

    public FlagSetterAction(int actionId, MutableState state) {
        this.actionId = actionId;
        this.state = state;
    }

    /**
     * Performs exactly one setValue per call and returns Unit. Repeating a call of any branch but
     * 25 stores the same value again; only case 25 changes the value on every call.
     */
    @Override
    public final Object invoke() {
        MutableState mutableState = this.state;
        switch (this.actionId) {
            case 0:
                int stable = ReservationManagementScreen.stable;
                mutableState.setValue(Boolean.TRUE);
                break;
            case 1:
                int stable2 = ReservationManagementScreen.stable;
                mutableState.setValue(Boolean.TRUE);
                break;
            case 2:
                int stable3 = ReservationManagementScreen.stable;
                mutableState.setValue(Boolean.TRUE);
                break;
            case 3:
                int stable4 = ReservationManagementScreen.stable;
                mutableState.setValue(Boolean.TRUE);
                break;
            case 4:
                int stable5 = ReservationManagementScreen.stable;
                mutableState.setValue(null);
                break;
            case 5:
                mutableState.setValue(DefaultLayoutState.initial);
                break;
            case 6:
                mutableState.setValue(null);
                break;
            case 7:
                DateTimeFormatter dateTimeFormatter = RideNoticeScreens.dateTimeFormatter;
                mutableState.setValue(Boolean.TRUE);
                break;
            case 8:
                DateTimeFormatter dateTimeFormatter2 = RideNoticeScreens.dateTimeFormatter;
                mutableState.setValue(null);
                break;
            case 9:
                DateTimeFormatter dateTimeFormatter3 = RideNoticeScreens.dateTimeFormatter;
                mutableState.setValue(Boolean.FALSE);
                break;
            case 10:
                DateTimeFormatter dateTimeFormatter4 = RideNoticeScreens.dateTimeFormatter;
                mutableState.setValue(Boolean.TRUE);
                break;
            case 11:
                DateTimeFormatter dateTimeFormatter5 = RideNoticeScreens.dateTimeFormatter;
                mutableState.setValue(Boolean.FALSE);
                break;
            case 12:
                DateTimeFormatter dateTimeFormatter6 = RideNoticeScreens.dateTimeFormatter;
                mutableState.setValue(Boolean.TRUE);
                break;
            case 13:
                DateTimeFormatter dateTimeFormatter7 = RideNoticeScreens.dateTimeFormatter;
                mutableState.setValue(Boolean.FALSE);
                break;
            case 14:
                DateTimeFormatter dateTimeFormatter8 = RideNoticeScreens.dateTimeFormatter;
                mutableState.setValue(Boolean.TRUE);
                break;
            case 15:
                DateTimeFormatter dateTimeFormatter9 = RideNoticeScreens.dateTimeFormatter;
                mutableState.setValue(Boolean.FALSE);
                break;
            case 16:
                DateTimeFormatter dateTimeFormatter10 = RideNoticeScreens.dateTimeFormatter;
                mutableState.setValue(Boolean.TRUE);
                break;
            case 17:
                mutableState.setValue(Boolean.TRUE);
                break;
            case 18:
                mutableState.setValue(Boolean.FALSE);
                break;
            case 19:
                mutableState.setValue(Boolean.TRUE);
                break;
            case 20:
                mutableState.setValue(Boolean.FALSE);
                break;
            case 21:
                mutableState.setValue(Boolean.TRUE);
                break;
            case 22:
                mutableState.setValue(Boolean.FALSE);
                break;
            case 23:
                mutableState.setValue(Boolean.TRUE);
                break;
            case 24:
                mutableState.setValue(Boolean.FALSE);
                break;
            case 25:
                // Read-modify-write: the current value is unboxed through Number and 1 is
                // subtracted, so 3 becomes 2 and 0 becomes -1, with no lower bound. A null or
                // non-numeric value throws before anything is stored.
                mutableState.setValue(Integer.valueOf(((Number) mutableState.getValue()).intValue() - 1));
                break;
            case 26:
                mutableState.setValue(null);
                break;
            case 27:
                mutableState.setValue(Boolean.TRUE);
                break;
            case 28:
                mutableState.setValue(Boolean.FALSE);
                break;
            // Catches every actionId outside 0 to 28.
            default:
                int noFlags = 0;
                mutableState.setValue(Boolean.TRUE);
                break;
        }
        return Unit.INSTANCE;
    }
}
