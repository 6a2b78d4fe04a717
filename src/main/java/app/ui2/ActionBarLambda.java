/*
 * Packs one call to ReservationManagementScreens.S_reservation_release_dialog into a two-argument
 * function object, so the call can run later with a composer. The constructor captures every
 * argument except the composer. invoke casts its first argument to v0.n_2, requires the second to
 * be an Integer, repeats the call with the captured values and returns Unit. Every branch of the
 * switch on kind, default included, makes the identical call, so kind does not change the outcome.
 */
package app.ui2;

import M5.Function2;
import cz.valrator.kontrola.M131Application;
import kotlin.Unit;

public final class ActionBarLambda implements Function2 {
    public final M131Application application;
    public final M5.a_2 action;
    public final String firstText;
    public final String secondText;
    public final String thirdText;
    public final boolean flag;
    /**
     * Bit 0 is OR-ed in and the result goes through v0.b_2.D before each call; for example 4
     * becomes 5, while 5 stays 5.
     */
    public final int changedFlags;
    /**
     * Forwarded unchanged as the dialog's last argument.
     */
    public final int defaultFlags;
    /**
     * Any value, including one outside 0 to 4, lands on a branch that makes the same call.
     */
    public final int kind;

    public ActionBarLambda(M131Application application, M5.a_2 action, String firstText, String secondText, String thirdText, boolean flag, int changedFlags, int defaultFlags, int kind) {
        this.kind = kind;
        this.application = application;
        this.action = action;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.flag = flag;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        // The second argument is unboxed only for its cast, and its value is discarded; null
        // throws NullPointerException and a non-Integer throws ClassCastException, both before the
        // dialog call.
        v0.n_2 composer = (v0.n_2) obj;
        ((Integer) obj2).intValue();
        switch (kind) {
            case 0:
                {
                    ReservationManagementScreens.S_reservation_release_dialog(this.application, this.action, this.firstText, this.secondText, this.thirdText, this.flag, composer, v0.b_2.D(this.changedFlags | 1), this.defaultFlags);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    ReservationManagementScreens.S_reservation_release_dialog(this.application, this.action, this.firstText, this.secondText, this.thirdText, this.flag, composer, v0.b_2.D(this.changedFlags | 1), this.defaultFlags);
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    ReservationManagementScreens.S_reservation_release_dialog(this.application, this.action, this.firstText, this.secondText, this.thirdText, this.flag, composer, v0.b_2.D(this.changedFlags | 1), this.defaultFlags);
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    ReservationManagementScreens.S_reservation_release_dialog(this.application, this.action, this.firstText, this.secondText, this.thirdText, this.flag, composer, v0.b_2.D(this.changedFlags | 1), this.defaultFlags);
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    ReservationManagementScreens.S_reservation_release_dialog(this.application, this.action, this.firstText, this.secondText, this.thirdText, this.flag, composer, v0.b_2.D(this.changedFlags | 1), this.defaultFlags);
                    return Unit.INSTANCE;
                }
            default:
                {
                    ReservationManagementScreens.S_reservation_release_dialog(this.application, this.action, this.firstText, this.secondText, this.thirdText, this.flag, composer, v0.b_2.D(this.changedFlags | 1), this.defaultFlags);
                    return Unit.INSTANCE;
                }
        }
    }
}
