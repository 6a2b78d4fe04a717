/*
 * Adapts a key, a weight and a TicketTemplateDraft into a two-argument callback that draws
 * TicketScreens.ticketBackgroundPreview.
 */
package app.ui2;

import v0.b_2;
import v0.n_2;
import y5.p_2;

public final class ListItemLambda2 implements M5.e {
    public final Comparable key;
    public final float weight;
    public final TicketTemplateDraft state;

    public ListItemLambda2(Comparable comparable, float f, TicketTemplateDraft templateDraft, int i) {
        this.key = comparable;
        this.weight = f;
        this.state = templateDraft;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        n_2 composer = (n_2) obj;
        ((Integer) obj2).getClass();
        // The integer argument is only cast and checked; the flags passed on come from b_2.D(1)
        // instead.
        int changedFlags = b_2.D(1);
        TicketScreens.ticketBackgroundPreview(this.key, this.weight, this.state, composer, changedFlags);
        return p_2.a;
    }
}
