/*
 * Maps an integer kind to one of nine screen functions and calls it when invoked with a composer.
 * Whichever screen is chosen receives the same application, back callback and string argument. The
 * two constructors store the same four values and differ only in whether onBack or argument comes
 * first. invoke casts its first argument to v0.n_2 and forwards it, so callers must pass that
 * type.
 */
package app.ui2;

import cz.valrator.kontrola.M131Application;
import kotlin.Unit;

public final class ActionDispatchLambda implements M5.e {

    /**
     * Selects the screen in invoke. 0 and 1 are fleet screens, 2 and 3 management, 4 to 6
     * documents, and 7 tools. 8, and any other value, gives the preview screen.
     */
    public final int kind;

    public final M131Application application;

    public final M5.a_2 onBack;

    public final String argument;

    public ActionDispatchLambda(M131Application application, M5.a_2 onBack, String argument, int flags, int kind) {
        this.kind = kind;
        this.application = application;
        this.onBack = onBack;
        this.argument = argument;
    }

    public ActionDispatchLambda(M131Application application, String argument, M5.a_2 onBack, int flags, int kind) {
        this.kind = kind;
        this.application = application;
        this.argument = argument;
        this.onBack = onBack;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Computed once before the switch and passed as the first argument to every screen,
        // whichever kind is chosen.
        int changed = v0.b_2.D(1);
        // Both casts run before the switch. A wrong composer type throws ClassCastException, and
        // the Integer cast on the next line rejects a null or non-Integer value without that value
        // reaching any screen.
        v0.n_2 composer = (v0.n_2) obj;
        ((Integer) obj2).getClass();
        switch (this.kind) {
            case 0:
                FleetScreens.FleetOverviewScreen(changed, this.onBack, this.application, this.argument, composer);
                break;
            case 1:
                FleetScreens.FleetListScreen(changed, this.onBack, this.application, this.argument, composer);
                break;
            case 2:
                ManagementScreens.ManagementOverviewScreen(changed, this.onBack, this.application, this.argument, composer);
                break;
            case 3:
                ManagementScreens.ManagementListScreen(changed, this.onBack, this.application, this.argument, composer);
                break;
            case 4:
                DocumentScreens.DocumentsOverviewScreen(changed, this.onBack, this.application, this.argument, composer);
                break;
            case 5:
                DocumentScreens.DocumentsEditScreen(changed, this.onBack, this.application, this.argument, composer);
                break;
            case 6:
                DocumentScreens.DocumentsListScreen(changed, this.onBack, this.application, this.argument, composer);
                break;
            case 7:
                ToolScreens.ToolsScreen(changed, this.onBack, this.application, this.argument, composer);
                break;
            case 8:
                PreviewMapper.PreviewScreen(changed, this.onBack, this.application, this.argument, composer);
                break;
            // Kinds outside 0 to 8, including negatives, fall back to the same preview screen as
            // kind 8, so an unknown kind never throws here.
            default:
                PreviewMapper.PreviewScreen(changed, this.onBack, this.application, this.argument, composer);
                break;
        }
        return Unit.INSTANCE;
    }
}
