/*
 * A two-argument callback that forwards the captured list, enabled flag and onSelect to a list
 * view chosen by kind. Kinds 0 and 1 call FareComposables.SearchBox, kind 2 calls
 * SelectionLists.PrimarySelectionList, and any other value calls
 * SelectionLists.SecondarySelectionList. The change value passed is always v0.b_2.D(1).
 */
package app.ui2;

import java.util.List;

public final class ListActionTask implements M5.e {
    public final List items;
    public final boolean enabled;
    public final M5.c_2 onSelect;
    public final int kind;

    public ListActionTask(List items, boolean enabled, M5.c_2 onSelect, int changed, int kind) {
        this.kind = kind;
        this.items = items;
        this.enabled = enabled;
        this.onSelect = onSelect;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        int kind = this.kind;
        // The Integer cast on the next line runs before the switch, so a non-Integer second
        // argument throws before any list is drawn.
        v0.n_2 composer = (v0.n_2) object;
        ((Integer) object2).getClass();
        switch (kind) {
            case 0: {
                int changed = v0.b_2.D(1);
                FareComposables.SearchBox(this.items, this.enabled, this.onSelect, composer, changed);
                return y5.p_2.a;
            }
            case 1: {
                int changed = v0.b_2.D(1);
                FareComposables.SearchBox(this.items, this.enabled, this.onSelect, composer, changed);
                return y5.p_2.a;
            }
            case 2: {
                int changed = v0.b_2.D(1);
                SelectionLists.PrimarySelectionList(this.items, this.enabled, this.onSelect, composer, changed);
                return y5.p_2.a;
            }
            // Every kind above 2, and any negative kind, ends here with the secondary list.
            default: {
                int changed = v0.b_2.D(1);
                SelectionLists.SecondarySelectionList(this.items, this.enabled, this.onSelect, composer, changed);
                return y5.p_2.a;
            }
        }
    }
}
