/*
 * Side-effect action with two behaviours chosen by mode. Modes 0 and 1 find the dialog window
 * hosting a view and apply the flag to it through a version-specific W1 controller; any other mode
 * updates a PaidMessageState, clearing the request when the flag is false.
 */
package app.ui2;

import android.os.Build;
import android.view.View;
import android.view.ViewParent;
import android.view.Window;

public final class WindowAppearanceTask implements M5.a_2 {

    public final int mode;
    public final Object target;
    public final boolean flag;

    public WindowAppearanceTask(Object target, boolean flag, int mode) {
        this.mode = mode;
        this.target = target;
        this.flag = flag;
    }

    @Override
    public final Object a() {
        Y3.l6_2 controller;
        kotlin.Unit unit = y5.p_2.a;
        switch (this.mode) {
            case 0:
            case 1:
                ViewParent parent = ((View) target).getParent();
                androidx.compose.ui.window.DialogWindowProvider windowProvider = null;
                // Nothing happens when the view's parent is not a DialogWindowProvider or its
                // window is null, for example for a view outside a dialog.
                if (parent instanceof androidx.compose.ui.window.DialogWindowProvider) {
                    windowProvider = (androidx.compose.ui.window.DialogWindowProvider) parent;
                }
                if (windowProvider != null) {
                    Window window = windowProvider.getWindow();
                    if (window != null) {
                        int i = Build.VERSION.SDK_INT;
                        // Checks run from the newest API down: 35 and up, then 30 to 34, then
                        // anything older.
                        if (i >= 35) {
                            controller = new W1.f0_2(window);
                        } else if (i >= 30) {
                            controller = new W1.e0_2(window);
                        } else {
                            controller = new W1.d0_2(window);
                        }
                        boolean flag = this.flag;
                        controller.b(flag);
                        controller.a(flag);
                    }
                }
                break;
            default:
                PaidMessageState paidMessageState = (PaidMessageState) this.target;
                // false clears currentRequest before setting the status to idle; true sets
                // uncertain and keeps the current request.
                if (!this.flag) {
                    paidMessageState.currentRequest.setValue(null);
                    paidMessageState.setStatus("idle");
                } else {
                    paidMessageState.setStatus("uncertain");
                }
                break;
        }
        return unit;
    }
}
