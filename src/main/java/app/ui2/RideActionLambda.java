/*
 * Maps caseIndex to one composable screen that takes only the application, after casting the first
 * argument to Composer. Index 0 calls AiSettingsScreens.showAiSettings, indices 1 to 3 call
 * AdPreviewKt.MainContent, MetaLeadAdDetail and renderNetworkScreen, and any other value calls
 * PreviewMapper.showPreviewScreen. Every branch passes the same mask,
 * Updater.updateChangedFlags(1).
 */
package app.ui2;

import app.core.Unit;
import app.functions.Function2;
import app.runtime.Composer;
import app.runtime.Updater;
import cz.valrator.kontrola.M131Application;

public final class RideActionLambda implements Function2 {
    public final int caseIndex;
    public final M131Application application;

    public RideActionLambda(M131Application application, int arg, int caseIndex) {
        this.caseIndex = caseIndex;
        this.application = application;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        int caseIndex = this.caseIndex;
        Composer composer = (Composer) arg1;
        // getClass() throws NullPointerException when the second argument is null, so a null there
        // fails before any screen is called.
        arg2.getClass();

        switch (caseIndex) {
            case 0: {
                int full = Updater.updateChangedFlags(1);
                M131Application app = application;
                AiSettingsScreens.showAiSettings(app, composer, full);
                return Unit.INSTANCE;
            }
            case 1: {
                int full = Updater.updateChangedFlags(1);
                M131Application app = application;
                AdPreviewKt.MainContent(app, composer, full);
                return Unit.INSTANCE;
            }
            case 2: {
                int full = Updater.updateChangedFlags(1);
                M131Application app = application;
                AdPreviewKt.MetaLeadAdDetail(app, composer, full);
                return Unit.INSTANCE;
            }
            case 3: {
                int full = Updater.updateChangedFlags(1);
                M131Application app = application;
                AdPreviewKt.renderNetworkScreen(app, composer, full);
                return Unit.INSTANCE;
            }
            // Also reached by negative indices and by any index above 3.
            default: {
                int full = Updater.updateChangedFlags(1);
                M131Application app = application;
                PreviewMapper.showPreviewScreen(app, composer, full);
                return Unit.INSTANCE;
            }
        }
    }
}
