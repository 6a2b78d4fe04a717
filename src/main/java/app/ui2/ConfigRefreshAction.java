/*
 * Re-invokes PurchaseModeSection with the application, both flags and the error callback captured
 * at construction, plus the composer it is handed. Each invoke therefore redraws the section from
 * the same captured arguments.
 */
package app.ui2;

import cz.valrator.kontrola.M131Application;
import M5.Function2;
import kotlin.Unit;

public final class ConfigRefreshAction implements Function2 {
    public final boolean $mobileAuthEnabled;
    public final M131Application $application;
    public final boolean $authBusy;
    public final M5.c_2 $onAuthError;
    public final int $$changedPre;
    public final int $$default;

    public ConfigRefreshAction(M131Application application, boolean authBusy, boolean mobileAuthEnabled, M5.c_2 onAuthError, int changedPre, int defaults) {
        this.$application = application;
        this.$authBusy = authBusy;
        this.$mobileAuthEnabled = mobileAuthEnabled;
        this.$onAuthError = onAuthError;
        this.$$changedPre = changedPre;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        v0.n_2 composer = (v0.n_2) composerArg;
        ((Integer) changedArg).intValue();
        // The low bit is forced on before conversion: a captured changedPre of 6 becomes 7, and 7
        // stays 7. $$default is passed through exactly as captured.
        int changed = v0.b_2.D(this.$$changedPre | 1);
        AiSettingsScreens.PurchaseModeSection(this.$application, this.$authBusy, this.$mobileAuthEnabled, this.$onAuthError, composer, changed, this.$$default);
        return Unit.INSTANCE;
    }
}
