/*
 * Stores the arguments for a reservation composable and replays them when called with a composer
 * and an int. Variant 0 calls PrintExportActions.ReservationActionRow. Any other variant calls
 * PrintExportActions.ReservationActionSheet. Both receive the same application, two texts,
 * reservation and two callbacks.
 */
package app.ui2;

import cz.valrator.kontrola.M131Application;
import cz.valrator.kontrola.data.ManagedReservationDto;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ReservationActionLambda implements Function2 {
    public final String primaryText;
    public final String secondaryText;
    public final int changed;
    public final int variant;
    public final M131Application application;
    public final ManagedReservationDto reservation;
    public final Function0 onAction;
    public final Function1 onResult;

    /**
     * The last two ints are changed and then variant, in that order. Swapping them would select
     * the wrong composable and pass the wrong flags.
     */
    public ReservationActionLambda(M131Application m131Application, String str, String str2, ManagedReservationDto managedReservationDto, Function0 function0, Function1 function1, int i, int i2) {
        this.variant = i2;
        this.application = m131Application;
        this.primaryText = str;
        this.secondaryText = str2;
        this.reservation = managedReservationDto;
        this.onAction = function0;
        this.onResult = function1;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                v0.n_2 composer = (v0.n_2) obj;
                ((Integer) obj2).intValue();
                // Sets the lowest bit of changed for this call only; for example, 8 becomes 9, and
                // the field keeps 8 for the next call.
                int changedFlags = v0.b_2.D(this.changed | 1);
                PrintExportActions.ReservationActionRow(this.application, this.primaryText, this.secondaryText, this.reservation, this.onAction, this.onResult, composer, changedFlags);
                return Unit.INSTANCE;
            default:
                v0.n_2 composer2 = (v0.n_2) obj;
                ((Integer) obj2).intValue();
                int changedFlags2 = v0.b_2.D(this.changed | 1);
                PrintExportActions.ReservationActionSheet(this.application, this.primaryText, this.secondaryText, this.reservation, this.onAction, this.onResult, composer2, changedFlags2);
                return Unit.INSTANCE;
        }
    }
}
