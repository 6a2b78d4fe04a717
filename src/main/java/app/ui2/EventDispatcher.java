/*
 * Holds the arguments for one of five form or sheet calls and replays them when invoke receives a
 * composer object. Each constructor fixes kind to a value from 0 to 4 and stores its values in
 * shared slots whose meaning changes with kind. invoke switches on kind, casts the slots back, and
 * uses index either inside the computation of changed or as a trailing argument.
 */
package app.ui2;

import cz.valrator.kontrola.M131Application;
import cz.valrator.kontrola.data.ManagedEventDto;
import cz.valrator.kontrola.data.PaidMessageOptionsDto;
import cz.valrator.kontrola.data.TicketPackageCreateRequest;
import cz.valrator.kontrola.data.TicketWorkshopEventDto;
import cz.valrator.kontrola.data.TicketWorkshopLimitsDto;

import java.util.List;

public final class EventDispatcher
implements M5.e {
    /**
     * Each constructor sets a value from 0 to 4. invoke sends 4, and any other value outside 0 to
     * 3, to the ticket package form.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final boolean flag;
    public final Object name;
    public final Object third;
    public final y5.c_2 callback;
    /**
     * Used in two ways. Kinds 0 and 3 combine it with 1 by bitwise OR before calling v0.b_2.D
     * (index 6 gives 7, index 7 stays 7), while kinds 1, 2 and 4 pass it unchanged as the last
     * argument.
     */
    public final int index;

    /**
     * Kind 0. invoke passes first, second, flag, name, third and callback to ManagedEventForm in
     * this parameter order.
     */
    public EventDispatcher(M131Application application, ManagedEventDto event, boolean flag, String name, M5.a_2 third, M5.c_2 callback, int index) {
        this.kind = 0;
        this.first = application;
        this.second = event;
        this.flag = flag;
        this.name = name;
        this.third = third;
        this.callback = callback;
        this.index = index;
    }

    /**
     * The modifier is kept in the field named third, and invoke casts it back to androidx.compose.ui.Modifier for kind
     * 1.
     */
    public EventDispatcher(String name, List first, String second, M5.c_2 callback, androidx.compose.ui.Modifier modifier, boolean flag, int changed, int index) {
        this.kind = 1;
        this.name = name;
        this.first = first;
        this.second = second;
        this.callback = callback;
        this.third = modifier;
        this.flag = flag;
        this.index = index;
    }

    /**
     * Kind 2. name holds the EmailDraftCache and callback an M5.a_2, and invoke casts both back to
     * those types.
     */
    public EventDispatcher(M131Application application, ReservationMailScope mailScope, M5.a_2 third, boolean flag, EmailDraftCache draftCache, M5.a_2 callback, int changed, int index) {
        this.kind = 2;
        this.first = application;
        this.second = mailScope;
        this.third = third;
        this.flag = flag;
        this.name = draftCache;
        this.callback = callback;
        this.index = index;
    }

    /**
     * Kind 3. callback is an M5.e and reaches PaidMessageSheet as one, while second carries the
     * PaidMessageState.
     */
    public EventDispatcher(PaidMessageOptionsDto options, boolean flag, String name, M5.a_2 third, PaidMessageState paidMessageState, M5.e callback, int index) {
        this.kind = 3;
        this.first = options;
        this.flag = flag;
        this.name = name;
        this.third = third;
        this.second = paidMessageState;
        this.callback = callback;
        this.index = index;
    }

    /**
     * Kind 4. name carries the TicketPackageCreateRequest rather than text.
     */
    public EventDispatcher(TicketWorkshopEventDto event, TicketWorkshopLimitsDto limits, boolean flag, M5.c_2 callback, TicketPackageCreateRequest request, M5.c_2 third, int changed, int index) {
        this.kind = 4;
        this.first = event;
        this.second = limits;
        this.flag = flag;
        this.callback = callback;
        this.name = request;
        this.third = third;
        this.index = index;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        switch (this.kind) {
            default: {
                v0.n_2 composer = (v0.n_2)composerObject;
                ((Integer)changedObject).intValue();
                int changed = v0.b_2.D(1);
                TicketScreens.ticketPackageForm((TicketWorkshopEventDto)this.first, (TicketWorkshopLimitsDto)this.second, this.flag, (M5.c_2)this.callback, (TicketPackageCreateRequest)this.name, (M5.c_2)this.third, composer, changed, this.index);
                return y5.p_2.a;
            }
            case 3: {
                v0.n_2 composer = (v0.n_2)composerObject;
                ((Integer)changedObject).intValue();
                // Unlike kinds 1, 2 and 4, index is folded into changed here and is not passed to
                // the call.
                int changed = v0.b_2.D(this.index | 1);
                AdPreviewKt.PaidMessageSheet((PaidMessageOptionsDto)this.first, this.flag, (String)this.name, (M5.a_2)this.third, (PaidMessageState)this.second, (M5.e)this.callback, composer, changed);
                return y5.p_2.a;
            }
            case 2: {
                v0.n_2 composer = (v0.n_2)composerObject;
                ((Integer)changedObject).intValue();
                int changed = v0.b_2.D(1);
                AdPreviewKt.MailScreen((M131Application)this.first, (ReservationMailScope)this.second, (M5.a_2)this.third, this.flag, (EmailDraftCache)this.name, (M5.a_2)this.callback, composer, changed, this.index);
                return y5.p_2.a;
            }
            case 1: {
                v0.n_2 composer = (v0.n_2)composerObject;
                ((Integer)changedObject).intValue();
                int changed = v0.b_2.D(7);
                FleetScreens.choiceDropdown((String)this.name, (List)this.first, (String)this.second, (M5.c_2)this.callback, (androidx.compose.ui.Modifier)this.third, this.flag, composer, changed, this.index);
                return y5.p_2.a;
            }
            // Case 0 has no body and drops out of the switch into the ManagedEventForm call below.
            case 0: 
        }
        v0.n_2 composer = (v0.n_2)composerObject;
        ((Integer)changedObject).intValue();
        int changed = v0.b_2.D(this.index | 1);
        ManagedEventComposables.ManagedEventForm((M131Application)this.first, (ManagedEventDto)this.second, this.flag, (String)this.name, (M5.a_2)this.third, (M5.c_2)this.callback, composer, changed);
        return y5.p_2.a;
    }
}
