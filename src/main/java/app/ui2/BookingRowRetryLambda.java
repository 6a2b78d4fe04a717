/*
 * Stores every argument of a ride booking-actions composable so that the composition runtime can
 * call it again later. invoke receives a Composer and a changed value. It sets the lowest bit of
 * the stored flags, converts them with Updater.changedFlags and passes them to
 * BookingScreenUtils.renderRideBookingActions. The same call also gets the captured ride,
 * editability, title, callbacks, note and index. Every tag value reaches the identical call.
 */
package app.ui2;

import cz.valrator.kontrola.data.PublicCatalogRideDto;

import app.functional.ActionCallback;
import app.functional.CoroutineFunction2;
import app.functional.Function1;
import app.runtime.Composer;
import app.runtime.Updater;
import kotlin.Unit;

public final class BookingRowRetryLambda implements CoroutineFunction2 {
    /**
     * Selects the branch in invoke; all three branches currently render the same way.
     */
    public final int tag;
    public final PublicCatalogRideDto dto;
    public final boolean editable;
    /**
     * The caller's changed bits, which are ORed with 1 before conversion in invoke.
     */
    public final int flags;
    public final int index;
    public final ActionCallback onBack;
    public final Function1 onEdit;
    public final String note;
    public final String title;

    /**
     * The parameter order differs from the field order: i3 becomes tag, i becomes flags and i2
     * becomes index.
     */
    public BookingRowRetryLambda(PublicCatalogRideDto publicCatalogRideDto, boolean z, String str, ActionCallback actionCallback, Function1 function1, String str2, int i, int i2, int i3) {
        this.tag = i3;
        this.dto = publicCatalogRideDto;
        this.editable = z;
        this.title = str;
        this.onBack = actionCallback;
        this.onEdit = function1;
        this.note = str2;
        this.flags = i;
        this.index = i2;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        switch (this.tag) {
            case 0:
                Composer composer = (Composer) composerArg;
                ((Integer) changed).intValue();
                // OR-ing with 1 forces bit 0 on before conversion; for example, stored flags 6
                // become 7 and stored flags 7 stay 7.
                int changedFlags = Updater.changedFlags(this.flags | 1);
                BookingScreenUtils.renderRideBookingActions(this.dto, this.editable, this.title, this.onBack, this.onEdit, this.note, composer, changedFlags, this.index);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) composerArg;
                ((Integer) changed).intValue();
                int changedFlags2 = Updater.changedFlags(this.flags | 1);
                BookingScreenUtils.renderRideBookingActions(this.dto, this.editable, this.title, this.onBack, this.onEdit, this.note, composer2, changedFlags2, this.index);
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) composerArg;
                ((Integer) changed).intValue();
                int changedFlags3 = Updater.changedFlags(this.flags | 1);
                BookingScreenUtils.renderRideBookingActions(this.dto, this.editable, this.title, this.onBack, this.onEdit, this.note, composer3, changedFlags3, this.index);
                return Unit.INSTANCE;
        }
    }
}
