/*
 * Composable callback that renders the latest email status of one captured reservation. Both
 * switch branches make the same call with the same flags, so the mode value has no effect on what
 * is shown.
 */
package app.ui2;

public final class ManagedReservationAction implements M5.e {

    public final int mode;
    public final cz.valrator.kontrola.data.ManagedReservationDto dto;

    public ManagedReservationAction(cz.valrator.kontrola.data.ManagedReservationDto managedReservationDto, int ignored, int mode) {
        this.mode = mode;
        this.dto = managedReservationDto;
    }

    @Override
    public final Object invoke(Object composerValue, Object changed) {
        kotlin.Unit unit = y5.p_2.a;
        ((Integer) changed).intValue();
        cz.valrator.kontrola.data.ManagedReservationDto managedReservationDto = this.dto;
        int mode = this.mode;
        v0.n_2 composer = (v0.n_2) composerValue;
        // Mode 0 and every other value, negative ones included, reach the same call with
        // v0.b_2.D(1), so changing mode alone changes nothing on screen.
        switch (mode) {
            case 0:
                int changedFlags = v0.b_2.D(1);
                ReservationManagementScreen.showLatestEmailStatus(managedReservationDto, composer, changedFlags);
                break;
            default:
                int changedFlags2 = v0.b_2.D(1);
                ReservationManagementScreen.showLatestEmailStatus(managedReservationDto, composer, changedFlags2);
                break;
        }
        return unit;
    }
}
