/*
 * Renders a reservation's surname as a Text composable. Variant 0 prefixes it with "Interní
 * poznámka · "; any other variant shows the surname alone.
 */
package app.ui2;

import cz.valrator.kontrola.data.ManagedReservationDto;

import s0.TextKt;
import text.StringFormatter;
import v0.Composer;
import kotlin.Unit;

public final class ReservationNoteComposable implements M5.CoroutineFunction2 {
    public final int variant;
    public final ManagedReservationDto reservation;

    public ReservationNoteComposable(ManagedReservationDto managedReservationDto, int i) {
        this.variant = i;
        this.reservation = managedReservationDto;
    }

    @Override // M5.CoroutineFunction2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                // Draws unless the low two bits of the changed value equal 2 and the composer is
                // skipping. For example, 2 with skipping on takes skipToGroupEnd and keeps the
                // earlier text, while 3 or 0 always draws. The value must be a non-null Number.
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
                    TextKt.Text(StringFormatter.concat("Interní poznámka · ", this.reservation.getSurname()), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer2.getSkipping()) {
                    TextKt.Text(this.reservation.getSurname(), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer2, 0, 0, 131070);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
