/*
 * When invoked with a composer and an Integer, renders one of three reservation buttons, chosen by
 * kind. Kind 0 calls PrintExportActions.showCancelButton, kind 1 calls showEditButton, and any
 * other kind calls ReservationManagementScreen.showExtendDeadlineButton. Each call passes the
 * stored reservation, flag and onDone, with v0.b_2.D(1) as the last argument.
 */
package app.ui2;

import cz.valrator.kontrola.data.ManagedReservationDto;

public final class ReservationActions implements M5.e {

public final ManagedReservationDto reservation;

public final boolean forceFlag;

public final M5.a_2 onDone;
public final int kind;


public ReservationActions(ManagedReservationDto reservation, boolean flag, M5.a_2 done, int flags, int kind) {
    this.kind = kind;
    this.reservation = reservation;
    this.forceFlag = flag;
    this.onDone = done;
}

@Override
public final Object invoke(Object obj, Object obj2) {
    int currentKind = this.kind;
    v0.n_2 composer = (v0.n_2) obj;
    ((Integer) obj2).getClass();
    // By this point the second argument has been cast to Integer and dereferenced, so a
    // non-Integer throws ClassCastException and null throws NullPointerException. Its value is not
    // otherwise read.
    switch (currentKind) {
        case 0:
                int iUpdateChangedFlags = v0.b_2.D(1);
                PrintExportActions.showCancelButton(this.reservation, this.forceFlag, this.onDone, composer, iUpdateChangedFlags);
                break;
        case 1:
                int iUpdateChangedFlags2 = v0.b_2.D(1);
                PrintExportActions.showEditButton(this.reservation, this.forceFlag, this.onDone, composer, iUpdateChangedFlags2);
                break;
        default:
                int iUpdateChangedFlags3 = v0.b_2.D(1);
                ReservationManagementScreen.showExtendDeadlineButton(this.reservation, this.forceFlag, this.onDone, composer, iUpdateChangedFlags3);
                break;
    }
    return y5.p_2.a;
}
}
