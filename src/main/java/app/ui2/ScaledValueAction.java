/*
 * Forwards a string, a double, a ClosedFloatingPointRange, an enabled flag and a callback to
 * TicketScreens.ValueSlider when invoked with a v0.n_2 composer and an Integer.
 */
package app.ui2;

public final class ScaledValueAction implements M5.e {

    public final String text;

    public final double scale;

    public final kotlin.ranges.ClosedFloatingPointRange style;

    public final boolean enabled;

    public final M5.c_2 callback;

    public ScaledValueAction(String text, double d4, kotlin.ranges.ClosedFloatingPointRange style, boolean z, M5.c_2 function1, int i2) {
        this.text = text;
        this.scale = d4;
        this.style = style;
        this.enabled = z;
        this.callback = function1;
    }

    @Override // M5.e
    public final Object invoke(Object obj, Object obj2) {
        v0.n_2 composer = (v0.n_2) obj;
        ((Integer) obj2).getClass();
        // The int passed on is always v0.b_2.D(7), independent of the Integer argument, which is
        // only cast to check its type.
        int changedValue = v0.b_2.D(7);
        String value = this.text;
        double scale = this.scale;
        kotlin.ranges.ClosedFloatingPointRange style = this.style;
        boolean enabled = this.enabled;
        M5.c_2 callback = this.callback;
        TicketScreens.ValueSlider(value, scale, style, enabled, callback, composer, changedValue);
        return y5.p_2.a;
    }
}
