/*
 * Captures the arguments of one AiSettingsScreens composable and replays them each time it is
 * invoked with a Composer. The last constructor parameter sets kind: 0 routes invoke to
 * bundleEditorScreen, and any other value routes it to bundleDetailScreen. Both receive the stored
 * view model, strings, int and callbacks in the same order.
 */
package app.ui2;

import v0.Composer;
import kotlin.Unit;

public final class DeferredCall implements M5.Function2 {
    public final int kind;
    public final EventViewModel context;
    public final String title;
    public final String message;
    public final int flags;
    public final M5.a_2 onConfirm;
    public final M5.c_2 onValue;
    public final M5.a_2 onCancel;

    public DeferredCall(EventViewModel apiClient, String str, String str2, int i, M5.a_2 actionCallback, M5.c_2 function1, M5.a_2 actionCallback2, int i2, int i3) {
        this.kind = i3;
        this.context = apiClient;
        this.title = str;
        this.message = str2;
        this.flags = i;
        this.onConfirm = actionCallback;
        this.onValue = function1;
        this.onCancel = actionCallback2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // The cast here and the getClass call on the next line throw unless the first
                // argument is a Composer and the second a non-null Integer. The Integer's value is
                // then ignored, and the changed flags passed on come from v0.b_2.D(1).
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int changedFlags = v0.b_2.D(1);
                EventViewModel apiClient = this.context;
                String str = this.message;
                M5.c_2 function1 = this.onValue;
                M5.a_2 actionCallback = this.onCancel;
                AiSettingsScreens.bundleEditorScreen(apiClient, this.title, str, this.flags, this.onConfirm, function1, actionCallback, composer, changedFlags);
                return Unit.INSTANCE;
            default:
                // Same steps as kind 0, differing only in calling bundleDetailScreen.
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                int changedFlags2 = v0.b_2.D(1);
                EventViewModel apiClient2 = this.context;
                String str2 = this.message;
                M5.c_2 function12 = this.onValue;
                M5.a_2 actionCallback2 = this.onCancel;
                AiSettingsScreens.bundleDetailScreen(apiClient2, this.title, str2, this.flags, this.onConfirm, function12, actionCallback2, composer2, changedFlags2);
                return Unit.INSTANCE;
        }
    }
}
