/*
 * Adapts a two-argument Kotlin function call into one of two screen calls chosen by kind. Kind 0
 * goes to FareComposables.showMarketingCampaignScreen and any other value goes to
 * AdPreviewKt.ToggleSettingsScreen, each given the stored application and text.
 */
package app.ui2;

import cz.valrator.kontrola.M131Application;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ApplicationStringLambda implements Function2 {
    public final int kind;
    public final M131Application application;
    public final String text;

    public ApplicationStringLambda(M131Application m131Application, String str, int i, int i2) {
        this.kind = i2;
        this.application = m131Application;
        this.text = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is cast to v0.n_2 and the second must be an Integer; either cast
        // throws ClassCastException on a wrong type before any screen call runs.
        switch (this.kind) {
            case 0:
                ((Integer) obj2).getClass();
                int D = v0.b_2.D(1);
                FareComposables.showMarketingCampaignScreen(this.application, this.text, (v0.n_2) obj, D);
                return Unit.INSTANCE;
            default:
                ((Integer) obj2).getClass();
                int D2 = v0.b_2.D(1);
                AdPreviewKt.ToggleSettingsScreen(this.application, this.text, (v0.n_2) obj, D2);
                return Unit.INSTANCE;
        }
    }
}
