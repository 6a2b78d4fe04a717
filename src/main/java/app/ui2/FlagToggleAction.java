/*
 * Click handler that sends a fixed key and boolean to a two-argument callback. Index 0 sends
 * ("create_paused", false), index 1 sends ("activate", true), and any other index sends (null,
 * false). The callback's result is discarded and Unit is returned.
 */
package app.ui2;

import app.functional.ActionCallback;
import app.functional.CoroutineFunction2;
import kotlin.Unit;

public final class FlagToggleAction implements ActionCallback {
    public final int index;
    public final CoroutineFunction2 callback;

    public FlagToggleAction(CoroutineFunction2 coroutineFunction2, int i) {
        this.index = i;
        this.callback = coroutineFunction2;
    }

    @Override
    public final Object run() {
        switch (this.index) {
            case 0:
                this.callback.invoke("create_paused", Boolean.FALSE);
                return Unit.INSTANCE;
            case 1:
                this.callback.invoke("activate", Boolean.TRUE);
                return Unit.INSTANCE;
            default:
                this.callback.invoke(null, Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
