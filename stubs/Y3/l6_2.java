// Stands for androidx.core.view.WindowInsetsControllerCompat.Impl (R8-minified name): a window's insets controller, run by a real WindowInsetsControllerCompat.
package Y3;

import android.view.Window;
import androidx.core.view.WindowInsetsControllerCompat;

public abstract class l6_2 {
    private final WindowInsetsControllerCompat controller;

    protected l6_2(Window window) {
        controller = new WindowInsetsControllerCompat(window, window.getDecorView());
    }

    /** setAppearanceLightStatusBars: dark status bar content, for a light status bar. */
    public void b(boolean light) {
        controller.setAppearanceLightStatusBars(light);
    }

    /** setAppearanceLightNavigationBars: dark navigation bar content, for a light navigation bar. */
    public void a(boolean light) {
        controller.setAppearanceLightNavigationBars(light);
    }
}
