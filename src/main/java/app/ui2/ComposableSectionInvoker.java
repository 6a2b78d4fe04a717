/*
 * Dispatches one of seven composable calls chosen by kind, with generic first and second slots
 * plus flag, flags and callback holding that call's arguments. The constructors only fill these
 * fields; invoke casts the slots to the concrete types the chosen call needs and forwards them
 * with the v0.n_2 argument. Because the casts happen at invoke time, a kind paired with slot
 * values of the wrong type is only detected then, as a ClassCastException.
 */
package app.ui2;

import cz.valrator.kontrola.data.RegularLineChoicesDto;
import cz.valrator.kontrola.data.RegularLineDetailDto;
import cz.valrator.kontrola.data.RegularLineExceptionRequest;
import cz.valrator.kontrola.data.TicketWorkshopPackageDto;

import java.util.List;

public final class ComposableSectionInvoker implements M5.e {
    public final int kind;
    public final Object first;
    public final int flags;
    public final boolean flag;
    public final Object second;
    public final y5.c_2 callback;

    /**
     * Always produces kind 3: text goes into first and the modifier into second, matching the
     * casts in the kind 3 branch; the defaults argument is not stored.
     */
    public ComposableSectionInvoker(int flags, int defaults, androidx.compose.ui.Modifier modifier, M5.c_2 callback, String text, boolean flag) {
        this.kind = 3;
        this.first = text;
        this.flags = flags;
        this.flag = flag;
        this.second = modifier;
        this.callback = callback;
    }

    /**
     * The three explicit-kind constructors differ only in parameter order and each stores the same
     * fields, so callers must pick the overload whose order matches their arguments.
     */
    public ComposableSectionInvoker(Object first, Object second, boolean flag, y5.c_2 callback, int flags, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.flag = flag;
        this.callback = callback;
        this.flags = flags;
    }

    public ComposableSectionInvoker(Object first, boolean flag, M5.c_2 callback, Object second, int flags, int kind) {
        this.kind = kind;
        this.first = first;
        this.flag = flag;
        this.callback = callback;
        this.second = second;
        this.flags = flags;
    }

    public ComposableSectionInvoker(Object first, boolean flag, Object second, M5.c_2 callback, int flags, int kind) {
        this.kind = kind;
        this.first = first;
        this.flag = flag;
        this.second = second;
        this.callback = callback;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        switch (this.kind) {
            case 0:
                v0.n_2 composer = (v0.n_2) composerArg;
                ((Integer) changed).getClass();
                // Sets the low bit of flags before passing it on: flags 6 becomes v0.b_2.D(7),
                // while flags 1 stays v0.b_2.D(1).
                int updated = v0.b_2.D(this.flags | 1);
                DispatcherScreens.DispatcherSelection((List) this.first, (List) this.second, this.flag, (M5.c_2) this.callback, composer, updated);
                return y5.p_2.a;
            case 1:
                v0.n_2 composer2 = (v0.n_2) composerArg;
                ((Integer) changed).getClass();
                int updated2 = v0.b_2.D(this.flags | 1);
                AdPreviewKt.RideTypeSelector((ReservationStatus) this.first, this.flag, (M5.c_2) this.callback, (androidx.compose.ui.Modifier) this.second, composer2, updated2);
                return y5.p_2.a;
            case 2:
                v0.n_2 composer3 = (v0.n_2) composerArg;
                ((Integer) changed).getClass();
                int updated3 = v0.b_2.D(this.flags | 1);
                MapScreenKt.showRideDetail((RideMapItem) this.first, this.flag, (String) this.second, (M5.c_2) this.callback, composer3, updated3);
                return y5.p_2.a;
            case 3:
                v0.n_2 composer4 = (v0.n_2) composerArg;
                ((Integer) changed).getClass();
                // Unlike the other kinds, this one passes the fixed v0.b_2.D(7) and hands flags to
                // NumericTextField as its first argument instead of combining them.
                int updated4 = v0.b_2.D(7);
                RecurringScheduleComponents.NumericTextField(this.flags, updated4, (androidx.compose.ui.Modifier) this.second, (M5.c_2) this.callback, (String) this.first, composer4, this.flag);
                return y5.p_2.a;
            case 4:
                v0.n_2 composer5 = (v0.n_2) composerArg;
                ((Integer) changed).intValue();
                RegularLineEditor.ExceptionRequestEditor((RegularLineExceptionRequest) this.first, this.flag, (M5.a_2) this.second, (M5.c_2) this.callback, composer5, v0.b_2.D(this.flags | 1));
                return y5.p_2.a;
            case 5:
                v0.n_2 composer6 = (v0.n_2) composerArg;
                ((Integer) changed).intValue();
                // The callback is cast to M5.e here, not M5.c_2 as in the other kinds, so a kind 5
                // instance needs an M5.e stored in callback.
                RegularLineEditor.LineDetailEditor((RegularLineDetailDto) this.first, (RegularLineChoicesDto) this.second, this.flag, (M5.e) this.callback, composer6, v0.b_2.D(this.flags | 1));
                return y5.p_2.a;
            // Every kind other than 0 to 5, including negative values, falls through to the
            // workshop package card.
            default:
                v0.n_2 composer7 = (v0.n_2) composerArg;
                ((Integer) changed).intValue();
                TicketScreens.WorkshopPackageCard((TicketWorkshopPackageDto) this.first, this.flag, (M5.c_2) this.callback, (M5.c_2) this.second, composer7, v0.b_2.D(this.flags | 1));
                return y5.p_2.a;
        }
    }
}
