// Stands for the WindowInsetsControllerCompat implementation for API below 30 (R8-minified name); the real compat controller picks its own.
package W1;

import android.view.Window;

public final class d0_2 extends Y3.l6_2 {
    public d0_2(Window window) {
        super(window);
    }
}
