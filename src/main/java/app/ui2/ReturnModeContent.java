/*
 * Composable content that renders FareComposables.ReturnModeSection for the captured workspace;
 * both variant branches do the same thing.
 */
package app.ui2;

import kotlin.Unit;
import functions.Function2;
import runtime.Composer;
import runtime.Updater;

public final class ReturnModeContent implements Function2 {
    public final int variant;
    public final FareWorkspace workspace;

    /**
     * Only the workspace and the variant are kept from the arguments.
     */
    public ReturnModeContent(FareWorkspace fareWorkspace, int changed, int variant) {
        this.variant = variant;
        this.workspace = fareWorkspace;
    }

    @Override  // functions.Function2
    public final Object invoke(Object p1, Object p2) {
        int kind = this.variant;
        Composer composer = (Composer)p1;
        ((Integer)p2).intValue();
        switch(kind) {
            case 0: {
                int flags = Updater.updateChangedFlags(1);
                FareComposables.ReturnModeSection(this.workspace, composer, flags);
                return Unit.INSTANCE;
            }
            default: {
                int flags = Updater.updateChangedFlags(1);
                FareComposables.ReturnModeSection(this.workspace, composer, flags);
                return Unit.INSTANCE;
            }
        }
    }
}
