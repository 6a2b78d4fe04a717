/*
 * Sends one of two actions for a stored id to EventViewModel.approveEvent. Kind 0 wraps the id in
 * an ItemRefreshAction and any other kind wraps it in a PayloadSender, each with null as the
 * second argument.
 */
package app.ui2;

import kotlin.Unit;

public final class ScopedActionSupplier implements M5.a_2 {
    public final int kind;
    public final EventViewModel client;
    public final String id;

    public ScopedActionSupplier(EventViewModel eventViewModel, String str, int i) {
        this.kind = i;
        this.client = eventViewModel;
        this.id = str;
    }

    @Override
    public final Object a() {
        switch (this.kind) {
            case 0:
                this.client.approveEvent(new ItemRefreshAction(this.id, null));
                return Unit.INSTANCE;
            default:
                this.client.approveEvent(new PayloadSender(this.id, null));
                return Unit.INSTANCE;
        }
    }
}
