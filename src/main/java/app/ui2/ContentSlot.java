/*
 * Captures the arguments of one of three screen calls and makes that call when invoked with a
 * composer. Each constructor fixes kind and stores its arguments in the shared fields primary,
 * text, extra, secondary and flag. The fields mean different things per kind, so each invoke
 * branch must cast a field back to the type its constructor stored. Kind 0 calls
 * StudioNotificationPresentation.RuleField, kind 1 calls MapScreenKt.showRideMap, and any other
 * kind calls RegularLineEditor.trainSelector.
 */
package app.ui2;

import java.util.List;

public final class ContentSlot implements M5.e {
    public final int kind;

    /**
     * Holds a FareWorkspace for kind 0, a Long event id for kind 1 and an M5.c_2 change callback
     * for kind 2.
     */
    public final Object primary;
    public final String text;
    public final Object extra;
    public final Object secondary;
    public final boolean flag;
    public final int changedBits;
    public final int defaultBits;

    /**
     * Kind 0: extra holds the template list and secondary holds the selected template id String.
     */
    public ContentSlot(FareWorkspace workspace, String title, List fareTemplates, String selectedTemplateId, boolean editable, int changedBits, int defaultBits) {
        this.kind = 0;
        this.primary = workspace;
        this.text = title;
        this.extra = fareTemplates;
        this.secondary = selectedTemplateId;
        this.flag = editable;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    /**
     * Kind 1: the modifier goes into secondary and the qualifier into extra, and the kind 1 branch
     * reads them back from those fields.
     */
    public ContentSlot(String str, Long eventId, androidx.compose.ui.Modifier modifier, boolean z, M5.c_2 qualifier, int changedBits, int defaultBits) {
        this.kind = 1;
        this.text = str;
        this.primary = eventId;
        this.secondary = modifier;
        this.flag = z;
        this.extra = qualifier;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    /**
     * Kind 2: extra holds the candidate list, primary the change callback and secondary the pick
     * action.
     */
    public ContentSlot(List candidates, String selectedName, boolean enabled, M5.c_2 onChanged, M5.a_2 onPick, int changedBits, int defaultBits) {
        this.kind = 2;
        this.extra = candidates;
        this.text = selectedName;
        this.flag = enabled;
        this.primary = onChanged;
        this.secondary = onPick;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i;
        switch (this.kind) {
            case 0:
                v0.n_2 composer = (v0.n_2) obj;
                ((Integer) obj2).getClass();
                // Each branch sets bit 0 of changedBits before passing it through v0.b_2.D, so 6
                // becomes 7. defaultBits goes through unchanged.
                int i2 = changedBits;
                i = defaultBits;
                StudioNotificationPresentation.RuleField((FareWorkspace) this.primary, this.text, (List) this.extra, (String) this.secondary, this.flag, composer, v0.b_2.D(i2 | 1), i);
                return y5.p_2.a;
            case 1:
                v0.n_2 composer2 = (v0.n_2) obj;
                ((Integer) obj2).getClass();
                int i3 = changedBits;
                i = defaultBits;
                MapScreenKt.showRideMap(this.text, (Long) this.primary, (androidx.compose.ui.Modifier) this.secondary, this.flag, (M5.c_2) this.extra, composer2, v0.b_2.D(i3 | 1), i);
                return y5.p_2.a;
            default:
                v0.n_2 composer3 = (v0.n_2) obj;
                ((Integer) obj2).getClass();
                int i4 = changedBits;
                M5.a_2 onPick = (M5.a_2) this.secondary;
                i = defaultBits;
                RegularLineEditor.trainSelector((List) this.extra, this.text, this.flag, (M5.c_2) this.primary, onPick, composer3, v0.b_2.D(i4 | 1), i);
                return y5.p_2.a;
        }
    }
}
