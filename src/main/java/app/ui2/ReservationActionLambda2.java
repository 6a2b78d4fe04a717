/*
 * Composable callback that calls TicketScreens.warningText for id 0 and errorText for any other
 * id. Each call gets the title, the composer and v0.b_2.D of flags with bit 0 set; the second
 * argument is not read.
 */
package app.ui2;

import M5.Function2;
import v0.Composer;

public final class ReservationActionLambda2 implements Function2 {
    public final int id;
    public final int flags;
    public final String title;

    public ReservationActionLambda2(String str, int i, int i2) {
        this.id = i2;
        this.title = str;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.id;
        Composer composer = (Composer) obj;
        switch (i) {
            case 0:
                // Example: flags 6 becomes 7 and flags 7 stays 7 before D.
                int D6 = v0.b_2.D(this.flags | 1);
                TicketScreens.warningText(D6, this.title, composer);
                return y5.Unit.a;
            default:
                int D7 = v0.b_2.D(this.flags | 1);
                String str = this.title;
                TicketScreens.errorText(D7, str, composer);
                return y5.Unit.a;
        }
    }
}
