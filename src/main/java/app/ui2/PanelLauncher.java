/*
 * Composable content lambda that shows a selector for a list, with a label, an enabled flag and a
 * pick callback. Variants 0 and 1 call AdPreviewKt.ChannelSelector, and any other variant calls
 * AdPreviewKt.organizationPicker, each with the composer it receives.
 */
package app.ui2;

import java.util.List;

public final class PanelLauncher implements M5.e {
    public final int variant;
    public final List $list;
    public final String $stringRes;
    public final M5.c_2 $onPick;
    public final boolean $enabled;
    public final int $changed;
    public final int $tag;

    /**
     * Here the last int is the variant, while the first two become the change flags and the tag.
     */
    public PanelLauncher(List list, String str, boolean z, M5.c_2 function1, int i, int i2, int i3) {
        this.variant = i3;
        this.$list = list;
        this.$stringRes = str;
        this.$enabled = z;
        this.$onPick = function1;
        this.$changed = i;
        this.$tag = i2;
    }

    /**
     * This constructor always sets variant 2, so it always leads to organizationPicker.
     */
    public PanelLauncher(int i, int i2, M5.c_2 function1, String str, List list, boolean z) {
        this.variant = 2;
        this.$changed = i;
        this.$tag = i2;
        this.$onPick = function1;
        this.$stringRes = str;
        this.$list = list;
        this.$enabled = z;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                v0.n_2 composer = (v0.n_2) obj;
                ((Integer) obj2).getClass();
                // The stored change flags are ORed with 1 before D, so 0 becomes 1, 6 becomes 7
                // and 7 stays 7.
                AdPreviewKt.ChannelSelector(v0.b_2.D(this.$changed | 1), this.$tag, this.$onPick, this.$stringRes, this.$list, composer, this.$enabled);
                return y5.p_2.a;
            case 1:
                v0.n_2 composer2 = (v0.n_2) obj;
                ((Integer) obj2).getClass();
                AdPreviewKt.ChannelSelector(v0.b_2.D(this.$changed | 1), this.$tag, this.$onPick, this.$stringRes, this.$list, composer2, this.$enabled);
                return y5.p_2.a;
            default:
                v0.n_2 composer3 = (v0.n_2) obj;
                ((Integer) obj2).getClass();
                AdPreviewKt.organizationPicker(v0.b_2.D(this.$changed | 1), this.$tag, this.$onPick, this.$stringRes, this.$list, composer3, this.$enabled);
                return y5.p_2.a;
        }
    }
}
