/*
 * Draws BusyFlagController.rideContent for a stored application and ride whenever it is invoked as
 * a two-argument callback.
 */
package app.ui2;

import cz.valrator.kontrola.M131Application;
import cz.valrator.kontrola.data.RideEntity;
import v0.b_2;
import v0.n_2;
import y5.p_2;

public final class RideActionLambda2 implements M5.e {
    public final int kind;
    public final M131Application application;
    public final RideEntity ride;

    /**
     * kind comes from the fourth argument, i2, not the third.
     */
    public RideActionLambda2(M131Application m131Application, RideEntity rideEntity, int i, int i2) {
        this.kind = i2;
        this.application = m131Application;
        this.ride = rideEntity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Both branches are identical, so every kind draws the same ride content. The incoming
        // integer is only cast and checked, and b_2.D(1) supplies the flags.
        switch (this.kind) {
            case 0:
                n_2 composer = (n_2) obj;
                ((Integer) obj2).getClass();
                int changedFlags = b_2.D(1);
                BusyFlagController.rideContent(this.application, this.ride, composer, changedFlags);
                return p_2.a;
            default:
                n_2 composer2 = (n_2) obj;
                ((Integer) obj2).getClass();
                int changedFlags2 = b_2.D(1);
                BusyFlagController.rideContent(this.application, this.ride, composer2, changedFlags2);
                return p_2.a;
        }
    }
}
