/*
 * Restarts one of two composable sections with the same three captured values: caseIndex 0 calls
 * PrintExportActions.conditionalSection, and any other value calls
 * PreviewMapper.conditionalSection. The Composer arrives as the first argument. The second, an
 * int, is unboxed but not used. The flags passed on come from updateChangedFlags applied to a
 * fixed constant rather than from the incoming int.
 */
package app.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import runtime.RuntimeHelpers;

public final class ConditionalRenderer implements Function2 {

    public final int caseIndex;

    public final Function1 action;

    public final Function0 content;

    /**
     * Forwarded first to conditionalSection; content goes second and action third.
     */
    public final boolean visible;

    public ConditionalRenderer(boolean z, Function0 function0, Function1 function1, int i, int i2) {
        this.caseIndex = i2;
        this.visible = z;
        this.content = function0;
        this.action = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.caseIndex) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(49);
                boolean z = this.visible;
                Function0 actionCallback = this.content;
                Function1 function1 = this.action;
                // The captured values are passed unchanged, so every restart of this section sees
                // the values fixed at construction.
                PrintExportActions.conditionalSection(z, actionCallback, function1, composer, updatedFlags);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                int updatedFlags2 = RecomposeScopeImplKt.updateChangedFlags(49);
                boolean z2 = this.visible;
                Function0 actionCallback2 = this.content;
                Function1 function12 = this.action;
                PreviewMapper.conditionalSection(z2, actionCallback2, function12, composer2, updatedFlags2);
                return Unit.INSTANCE;
        }
    }
}
