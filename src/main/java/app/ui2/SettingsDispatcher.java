/*
 * Carries a label, an int value and a Modifier. On invoke it hands them, with the received
 * composer, to one of two metric composables.
 */
package app.ui2;

import M5.Function2;
import kotlin.Unit;

// Metric composables sharing one class; the variant selects the target.
public final class SettingsDispatcher implements Function2 {

    public final int variant;

    public final String label;

    public final androidx.compose.ui.Modifier modifier;

    public final int value;

    /**
     * changed is accepted but not stored.
     */
    public SettingsDispatcher(String label, int value, androidx.compose.ui.Modifier modifier, int changed, int variant) {
        this.variant = variant;
        this.label = label;
        this.value = value;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        v0.n_2 composer = (v0.n_2) composerArg;
        ((Integer) changedArg).intValue();
        // Only variant 0 reaches showMetric; every other value, negative included, goes to
        // metricCard.
        switch (this.variant) {
            case 0:
                OplAdminUiKt.showMetric(this.label, this.value, this.modifier, composer, v0.b_2.D(7));
                return Unit.INSTANCE;
            default:
                SystemErrorScreenKt.metricCard(this.label, this.value, this.modifier, composer, v0.b_2.D(7));
                return Unit.INSTANCE;
        }
    }
}
