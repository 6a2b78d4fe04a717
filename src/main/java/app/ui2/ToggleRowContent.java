/*
 * Forwards stored flags, callbacks, text and bit masks to SeatLayoutScreens.ReportBlockSheet
 * together with the composer. Every kind takes the same path: the two-argument invoke unboxes the
 * second argument, ignores its value, and calls the typed invoke. The typed invoke receives
 * v0.b_2.D applied to changedBits with its lowest bit set.
 */
package app.ui2;

public final class ToggleRowContent implements M5.e {
    public final int changedBits;
    public final M5.a_2 content;
    public final int defaultBits;
    public final boolean enabled;
    public final boolean hasIcon;
    public final int kind;
    public final M5.a_2 onClick;
    public final M5.a_2 onLongClick;
    public final boolean selected;
    public final String text;
    public final boolean visible;

    public ToggleRowContent(boolean hasIcon, boolean enabled, boolean selected, M5.a_2 actionCallback, M5.a_2 actionCallback2, String str, boolean visible, M5.a_2 actionCallback3, int changedBits_, int defaultBits_, int kind_) {
        this.kind = kind_;
        this.hasIcon = hasIcon;
        this.enabled = enabled;
        this.selected = selected;
        this.onClick = actionCallback;
        this.onLongClick = actionCallback2;
        this.text = str;
        this.visible = visible;
        this.content = actionCallback3;
        this.changedBits = changedBits_;
        this.defaultBits = defaultBits_;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                // Unboxing the second argument throws ClassCastException for a non-Integer and
                // NullPointerException for null, even though its value is never used; for a stored
                // changedBits of 4, v0.b_2.D receives 5.
                v0.n_2 composer = (v0.n_2) composerArg;
                ((Integer) changedArg).intValue();
                invoke(composer, v0.b_2.D(this.changedBits | 1));
                return y5.p_2.a;
            default:
                v0.n_2 composer2 = (v0.n_2) composerArg;
                ((Integer) changedArg).intValue();
                invoke(composer2, v0.b_2.D(this.changedBits | 1));
                return y5.p_2.a;
        }
    }

    public final void invoke(v0.n_2 composer, int changed) {
        // The changed value and defaultBits go in as the last two arguments, after the composer,
        // in that order.
        SeatLayoutScreens.ReportBlockSheet(this.hasIcon, this.enabled, this.selected, this.onClick, this.onLongClick, this.text, this.visible, this.content, composer, changed, this.defaultBits);
    }
}
