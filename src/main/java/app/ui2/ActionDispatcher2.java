/*
 * Packs the arguments of one of nine rendering calls into a single object whose invoke runs that
 * call later. Each constructor stores its values in shared generic fields and sets kind, either to
 * a constant (2, 3, 5, 6 or 7) or to a value the caller passes. invoke switches on kind, casts the
 * fields back to the parameter types of the chosen screen function, and passes along the composer
 * object it receives. Because one field holds different types for different kinds, a kind must be
 * paired with field values of the types its branch casts to.
 */
package app.ui2;

import cz.valrator.kontrola.data.AIAdministrationDto;
import cz.valrator.kontrola.data.AIProfileDto;
import cz.valrator.kontrola.data.FundraisingCampaignDto;
import cz.valrator.kontrola.data.FundraisingPaymentDto;
import cz.valrator.kontrola.data.FundraisingReportDto;
import cz.valrator.kontrola.data.PublicProfileDto;
import cz.valrator.kontrola.data.ReservationReminderBatchDto;
import cz.valrator.kontrola.data.SegmentAvailabilityDto;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class ActionDispatcher2
implements M5.e {
    /**
     * Selects the branch of invoke. Each value from 0 to 7 names one case, and any other value,
     * such as 8 or -1, reaches the default branch that renders the ticket type section.
     */
    public final int kind;
    /**
     * Main argument of the chosen call; its runtime type depends on kind, for example a
     * FundraisingPaymentDto for kind 2 or an ArrayList for kind 5.
     */
    public final Object payload;
    public final boolean flag;
    /**
     * first, second, third and extra do not keep a fixed argument position. Kind 3, for example,
     * passes extra as the first argument and payload as the third.
     */
    public final Object first;
    public final Object third;
    public final Object extra;
    /**
     * Declared as y5.c_2, yet the branches cast it to M5.c_2, M5.a_2, Function4 or Function5, so
     * the stored object must also implement whatever type its kind's branch expects.
     */
    public final y5.c_2 second;

    /**
     * Constructor for which the caller supplies kind. extra is any Serializable, but invoke casts
     * it to Long, ArrayList or String depending on kind, so its value must match the kind given.
     */
    public ActionDispatcher2(Object payload, Object third, Serializable extra, boolean flag, M5.a_2 first, M5.c_2 second, int changed, int kind) {
        this.kind = kind;
        this.payload = payload;
        this.third = third;
        this.extra = extra;
        this.flag = flag;
        this.first = first;
        this.second = second;
    }

    /**
     * Fixes kind 2. All four callbacks are M5.a_2, and invoke passes them to renderPaymentDetails
     * in the order first, third, extra, second, which is the order they arrive here.
     */
    public ActionDispatcher2(FundraisingPaymentDto payment, boolean flag, M5.a_2 first, M5.a_2 third, M5.a_2 extra, M5.a_2 second, int changed) {
        this.kind = 2;
        this.payload = payment;
        this.flag = flag;
        this.first = first;
        this.third = third;
        this.extra = extra;
        this.second = second;
    }

    /**
     * Fixes kind 3. invoke passes extra, flag, payload, second, first, third to
     * showOsmConfigDialog in the same order as these parameters, so payload is the third argument
     * of that call, not the first.
     */
    public ActionDispatcher2(String extra, boolean flag, String payload, M5.c_2 second, M5.a_2 first, M5.c_2 third, int changed) {
        this.kind = 3;
        this.extra = extra;
        this.flag = flag;
        this.payload = payload;
        this.second = second;
        this.first = first;
        this.third = third;
    }

    /**
     * Second constructor with a caller-chosen kind. It restricts extra to String, the type the
     * branches for kinds 0 and 4 cast extra to.
     */
    public ActionDispatcher2(Object payload, Object third, boolean flag, String extra, M5.a_2 first, y5.c_2 second, int changed, int kind) {
        this.kind = kind;
        this.payload = payload;
        this.third = third;
        this.flag = flag;
        this.extra = extra;
        this.first = first;
        this.second = second;
    }

    /**
     * Fixes kind 5, which sends the list, flag and the three callbacks to routeChooser.
     */
    public ActionDispatcher2(ArrayList items, boolean flag, M5.a_2 first, String extra, M5.c_2 second, M5.f_2 third, int changed) {
        this.kind = 5;
        this.payload = items;
        this.flag = flag;
        this.first = first;
        this.extra = extra;
        this.second = second;
        this.third = third;
    }

    /**
     * Fixes kind 6. invoke later casts first to Function0 and second to Function5, so the objects
     * given here must support those casts as well.
     */
    public ActionDispatcher2(ReservationReminderBatchDto batch, boolean flag, String extra, M5.a_2 first, List third, M5.h_2 second, int changed) {
        this.kind = 6;
        this.payload = batch;
        this.flag = flag;
        this.extra = extra;
        this.first = first;
        this.third = third;
        this.second = second;
    }

    /**
     * Fixes kind 7. The seats argument is not stored; invoke derives it from the availability
     * object.
     */
    public ActionDispatcher2(SegmentAvailabilityDto availability, String extra, String third, Set first, boolean flag, M5.c_2 second, int changed) {
        this.kind = 7;
        this.payload = availability;
        this.extra = extra;
        this.third = third;
        this.first = first;
        this.flag = flag;
        this.second = second;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        switch (this.kind) {
            // Reached only for kind values outside 0 to 7.
            default: {
                v0.n_2 composer = (v0.n_2)composerObject;
                ((Integer)changedObject).intValue();
                int changed = v0.b_2.D(24577);
                TicketScreens.ticketTypeSection((TicketTypeEditorTarget)this.payload, (List)this.third, (Long)this.extra, this.flag, (M5.a_2)this.first, (M5.c_2)this.second, composer, changed);
                return y5.p_2.a;
            }
            case 7: {
                v0.n_2 composer = (v0.n_2)composerObject;
                ((Integer)changedObject).intValue();
                int changed = v0.b_2.D(1);
                // getSeats is read from the same payload just before the call, so the seat list
                // always comes from the stored availability object.
                PreviewMapper.showSegmentAvailability((SegmentAvailabilityDto)this.payload, ((SegmentAvailabilityDto)this.payload).getSeats(), (Set)this.first, (String)this.extra, this.flag, (M5.c_2)this.second, composer, changed);
                return y5.p_2.a;
            }
            case 6: {
                v0.n_2 composer = (v0.n_2)composerObject;
                ((Integer)changedObject).intValue();
                int changed = v0.b_2.D(3073);
                // first and second are cast to Kotlin Function0 and Function5 here, not to the M5
                // types the constructor declared.
                ReminderComposablesKt.ReminderBatchCard((ReservationReminderBatchDto)this.payload, this.flag, (String)this.extra, (kotlin.jvm.functions.Function0)this.first, (List)this.third, (kotlin.jvm.functions.Function5)this.second, composer, changed);
                return y5.p_2.a;
            }
            case 5: {
                v0.n_2 composer = (v0.n_2)composerObject;
                ((Integer)changedObject).intValue();
                int changed = v0.b_2.D(1);
                RegularLineEditor.routeChooser((ArrayList)this.payload, this.flag, (M5.a_2)this.first, (String)this.extra, (M5.c_2)this.second, (M5.f_2)this.third, composer, changed);
                return y5.p_2.a;
            }
            case 4: {
                v0.n_2 composer = (v0.n_2)composerObject;
                ((Integer)changedObject).intValue();
                int changed = v0.b_2.D(24577);
                // This branch goes through the INSTANCE singleton instead of a static call and
                // casts first and second to Function0 and Function4.
                BookingScreenUtils.INSTANCE.showPublicProfile((PublicInterestTarget)this.payload, (PublicProfileDto)this.third, this.flag, (String)this.extra, (kotlin.jvm.functions.Function0)this.first, (kotlin.jvm.functions.Function4)this.second, composer, changed);
                return y5.p_2.a;
            }
            case 3: {
                v0.n_2 composer = (v0.n_2)composerObject;
                ((Integer)changedObject).intValue();
                int changed = v0.b_2.D(1);
                AdPreviewKt.showOsmConfigDialog((String)this.extra, this.flag, (String)this.payload, (M5.c_2)this.second, (M5.a_2)this.first, (M5.c_2)this.third, composer, changed);
                return y5.p_2.a;
            }
            case 2: {
                v0.n_2 composer = (v0.n_2)composerObject;
                ((Integer)changedObject).intValue();
                int changed = v0.b_2.D(385);
                FundraisingScreensKt.renderPaymentDetails((FundraisingPaymentDto)this.payload, this.flag, (M5.a_2)this.first, (M5.a_2)this.third, (M5.a_2)this.extra, (M5.a_2)this.second, composer, changed);
                return y5.p_2.a;
            }
            case 1: {
                v0.n_2 composer = (v0.n_2)composerObject;
                ((Integer)changedObject).intValue();
                int changed = v0.b_2.D(24577);
                FareComposables.renderReport((FundraisingCampaignDto)this.payload, (FundraisingReportDto)this.third, (ArrayList)this.extra, this.flag, (M5.a_2)this.first, (M5.c_2)this.second, composer, changed);
                return y5.p_2.a;
            }
            // Case 0 has no body and drops out of the switch, so kind 0 runs the profile editor
            // call below instead of the default branch.
            case 0: 
        }
        v0.n_2 composer = (v0.n_2)composerObject;
        ((Integer)changedObject).intValue();
        int changed = v0.b_2.D(24577);
        AiSettingsScreens.renderProfileEditor((AIAdministrationDto)this.payload, (AIProfileDto)this.third, this.flag, (String)this.extra, (M5.a_2)this.first, (M5.c_2)this.second, composer, changed);
        return y5.p_2.a;
    }
}
