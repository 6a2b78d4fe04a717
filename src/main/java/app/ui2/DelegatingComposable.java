/*
 * Acts as a two-argument callback that forwards, by kind, to one of three composable functions.
 * Kind 0 goes to EventComposables.OrganizerField, kind 1 to FarePricingSections.ModeRuleFields,
 * and any other kind, which its constructor sets to 2, to AdPreviewKt.GroupSection. Each
 * constructor puts its arguments into the same generic fields, so items, extra and payload change
 * meaning with kind and invoke casts them back. The composer comes from the first invoke argument;
 * the second argument is ignored and the stored values are used instead.
 */
package app.ui2;

import java.util.ArrayList;
import java.util.List;

public final class DelegatingComposable implements M5.e {
    public final int kind;
    public final Object items;
    public final String title;
    public final Object extra;
    public final Object payload;
    public final int flags;
    public final int changed;

    /**
     * Kind 0 stores two arguments crosswise: the parameter named changed goes to the field flags,
     * and the parameter named flags goes to the field changed. invoke sends flags, with bit 1 set,
     * through v0.b_2.D and passes the field changed as it is.
     */
    public DelegatingComposable(int changed, int flags, M5.c_2 onSelected, String title, String selectedOrganizerId, List organizers) {
        this.kind = 0;
        this.items = organizers;
        this.title = title;
        this.payload = onSelected;
        this.extra = selectedOrganizerId;
        this.flags = changed;
        this.changed = flags;
    }

    /**
     * Kind 2. The parameter named changed goes to flags, which GroupSection receives unaltered as
     * an int. The parameter named flags goes to changed, which invoke ORs with 1 and sends through
     * v0.b_2.D.
     */
    public DelegatingComposable(String eventType, List priceModes, ArrayList tariffKeys, int changed, M5.c_2 readOnly, int flags) {
        this.kind = 2;
        this.title = eventType;
        this.items = priceModes;
        this.extra = tariffKeys;
        this.flags = changed;
        this.payload = readOnly;
        this.changed = flags;
    }

    /**
     * Kind 1. index goes to flags, which invoke ORs with 1 and sends through v0.b_2.D.
     * selectedTabJson goes to changed and is passed unaltered as the last argument.
     */
    public DelegatingComposable(FareWorkspace fareItem, List checkpoints, String title, com.google.gson.JsonObject plannedRidersJson, int index, int selectedTabJson) {
        this.kind = 1;
        this.extra = fareItem;
        this.items = checkpoints;
        this.title = title;
        this.payload = plannedRidersJson;
        this.flags = index;
        this.changed = selectedTabJson;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.kind) {
            case 0:
                v0.n_2 $composer = (v0.n_2) composer;
                // The | 1 sets the lowest bit whatever flags held. For example, 6 becomes 7 and 7
                // stays 7.
                EventComposables.OrganizerField(
                        (List) this.items,
                        this.title,
                        (M5.c_2) this.payload,
                        (String) this.extra,
                        $composer,
                        v0.b_2.D(this.flags | 1),
                        this.changed
                );
                return y5.p_2.a;
            case 1:
                v0.n_2 $composer2 = (v0.n_2) composer;
                FarePricingSections.INSTANCE.ModeRuleFields(
                        (FareWorkspace) this.extra,
                        (List) this.items,
                        this.title,
                        (com.google.gson.JsonObject) this.payload,
                        $composer2,
                        v0.b_2.D(this.flags | 1),
                        this.changed
                );
                return y5.p_2.a;
            default:
                v0.n_2 $composer3 = (v0.n_2) composer;
                AdPreviewKt.GroupSection(
                        this.title,
                        (List) this.items,
                        (ArrayList) this.extra,
                        this.flags,
                        (M5.c_2) this.payload,
                        $composer3,
                        v0.b_2.D(this.changed | 1)
                );
                return y5.p_2.a;
        }
    }
}
