/*
 * Bundles an event view model, an action and a mutable state into a no-argument callback. Each
 * time it runs, it forwards all three to AiSettingsScreens.handleFormAction and returns Unit.
 */
package app.ui2;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BoundAction implements Function0 {
    // Identifies the call site that created this callback; both branches do the same work.
    public final int variant;
    public final EventViewModel state;
    public final Function0 action;
    public final MutableState holder;

    /**
     * The constructor takes the action before the state, but invoke passes the state first, in the
     * order that handleFormAction expects.
     */
    public BoundAction(int variant, Function0 action, EventViewModel state, MutableState holder) {
        this.variant = variant;
        this.state = state;
        this.action = action;
        this.holder = holder;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                AiSettingsScreens.handleFormAction(this.state, this.action, this.holder);
                return Unit.INSTANCE;
            default:
                AiSettingsScreens.handleFormAction(this.state, this.action, this.holder);
                return Unit.INSTANCE;
        }
    }
}
