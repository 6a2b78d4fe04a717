/*
 * Forwards a label, a value and a modifier to one of three functions chosen by variant. Variant 0
 * calls AiSettingsScreens.LabeledText, 1 calls RouteDetailContent.LabeledValue, and any other
 * value calls SeatPlanKt.LabelValueRow.
 */
package app.ui2;

public final class ScreenActionLambda implements M5.e {
    public final String label;
    public final String value;
    public final androidx.compose.ui.Modifier modifier;
    public final int variant;

    public ScreenActionLambda(String label, String value, androidx.compose.ui.Modifier modifier, int changedFlags, int variant) {
        this.variant = variant;
        this.label = label;
        this.value = value;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // In each branch obj2 must be a non-null Integer or the call throws, but its value is
        // ignored. The changed argument comes from v0.b_2.D applied to a fixed constant.
        switch (this.variant) {
            case 0:
                v0.n_2 composer = (v0.n_2) obj;
                ((Integer) obj2).getClass();
                int changed = v0.b_2.D(7);
                AiSettingsScreens.LabeledText(this.label, this.value, this.modifier, composer, changed);
                return y5.p_2.a;
            case 1:
                v0.n_2 composer2 = (v0.n_2) obj;
                ((Integer) obj2).getClass();
                int changedC = v0.b_2.D(7);
                RouteDetailContent.LabeledValue(this.label, this.value, this.modifier, composer2, changedC);
                return y5.p_2.a;
            default:
                v0.n_2 composer3 = (v0.n_2) obj;
                ((Integer) obj2).getClass();
                // This branch passes 385 to v0.b_2.D, while the other two branches pass 7.
                int changedC2 = v0.b_2.D(385);
                SeatPlanKt.LabelValueRow(this.label, this.value, this.modifier, composer3, changedC2);
                return y5.p_2.a;
        }
    }
}
