/*
 * Shows one of three screens for an application. Mode 0 opens the gallery moderation screen, mode
 * 1 the admin screen, and any other value the system error screen. Each branch passes the same
 * application, the action cast to Function0, the composer and D(1). The integer second argument is
 * unboxed but not otherwise used.
 */
package app.ui2;

import cz.valrator.kontrola.M131Application;

public final class EffectLauncher implements M5.e {
    public final M131Application application;
    public final M5.a_2 action;
    public final int mode;

    public EffectLauncher(M131Application application, M5.a_2 action, int ignored, int mode) {
        this.mode = mode;
        this.application = application;
        this.action = action;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        v0.n_2 composer = (v0.n_2) obj;
        ((Integer) obj2).intValue();
        switch (this.mode) {
            case 0:
                int intValue = v0.b_2.D(1);
                v0.n_2 composer2 = composer;
                // The cast requires the M5.a_2 given at construction to also be a Function0;
                // otherwise a ClassCastException is thrown here.
                GalleryModerationUiKt.showModerationScreen(this.application, (kotlin.jvm.functions.Function0) this.action, composer2, intValue);
                break;
            case 1:
                int intValue2 = v0.b_2.D(1);
                v0.n_2 composer3 = composer;
                OplAdminUiKt.showScreen(this.application, (kotlin.jvm.functions.Function0) this.action, composer3, intValue2);
                break;
            default:
                int intValue3 = v0.b_2.D(1);
                v0.n_2 composer4 = composer;
                SystemErrorScreenKt.systemErrorScreen(this.application, (kotlin.jvm.functions.Function0) this.action, composer4, intValue3);
                break;
        }
        return y5.p_2.a;
    }
}
