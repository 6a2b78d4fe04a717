package app.ui2;

import androidx.compose.runtime.Composer;
import kotlin.Unit;

/**
 * Composable content callback that draws a field with either the border or the secondary color,
 * chosen by mode.
 */
public final class FieldUpdateCallback implements M5.e {
    public final int mode;
    public final boolean isFirst;
    public final D0.i fieldInfo;

    public FieldUpdateCallback(boolean z, D0.i fieldInfo, int flags, int i) {
        this.mode = i;
        this.fieldInfo = fieldInfo;
        this.isFirst = z;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.mode;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                // Mode 0 uses the border color; every other mode uses the secondary color.
                ScreenThemeUtils.borderColor(v0.b_2.D(49), this.fieldInfo, composer, this.isFirst);
                return Unit.INSTANCE;
            default:
                ScreenThemeUtils.secondaryColor(v0.b_2.D(49), this.fieldInfo, composer, this.isFirst);
                return Unit.INSTANCE;
        }
    }
}
