package app.ui2;

import androidx.compose.runtime.Composer;
import kotlin.Unit;

/**
 * The restart lambda of ScreenThemeUtils' themed sections: mode 0 ToggleContentSectionAlt, else
 * ToggleContentSection, with the same content and flag.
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
                // Mode 0 restarts the accent-themed section, every other mode the dark-themed one.
                ScreenThemeUtils.ToggleContentSectionAlt(v0.b_2.D(49), this.fieldInfo, v0.n_2.of(composer), this.isFirst);
                return Unit.INSTANCE;
            default:
                ScreenThemeUtils.ToggleContentSection(v0.b_2.D(49), this.fieldInfo, v0.n_2.of(composer), this.isFirst);
                return Unit.INSTANCE;
        }
    }
}
