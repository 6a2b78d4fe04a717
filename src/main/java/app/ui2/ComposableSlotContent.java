/*
 * Compose slot lambda that draws an ActionButton for the captured ActionHandler. When Compose says
 * nothing changed and the composer allows skipping, it skips the whole group instead. Both switch
 * branches do the same work, so classId does not change the result.
 */
package app.ui2;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import s0.ActionButton;
import s0.ActionHandler;

public final class ComposableSlotContent implements Function2 {
    public final int classId;
    public final ActionHandler organization;

    public ComposableSlotContent(ActionHandler actionHandler, int i) {
        this.classId = i;
        this.organization = actionHandler;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.classId;
        ActionHandler handler = this.organization;
        switch (i) {
            case 0:
                Composer it = (Composer) obj;
                // The low two bits of the changed mask are 2 when the inputs are unchanged. Only
                // then, and only if the composer is skipping, is the group skipped rather than
                // redrawn.
                if ((((Number) obj2).intValue() & 3) == 2 && it.getSkipping()) {
                    it.skipToGroupEnd();
                } else {
                    ActionButton.render(handler, null, null, it, 6);
                }
                return Unit.INSTANCE;
            default:
                Composer it2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && it2.getSkipping()) {
                    it2.skipToGroupEnd();
                } else {
                    ActionButton.render(handler, null, null, it2, 6);
                }
                return Unit.INSTANCE;
        }
    }
}
