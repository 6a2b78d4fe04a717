/*
 * Recomposition slot that redraws one fare section from a workspace, two JsonObject values and a
 * Function1. If $r8$classId is 0 it calls FareComposables.OptionsSection; any other value calls
 * FareComposables.DirectionCard. The incoming Integer is only null-checked, and the flags are
 * always Updater.updateChangedFlags(1), so the stored int constructor argument does not affect the
 * call.
 */
package app.ui2;

import com.google.gson.JsonObject;
import runtime.Composer;
import runtime.Updater;

public final class ScreenSectionContent implements functions.CoroutineFunction2 {
    public final int $r8$classId;
    public final FareWorkspace f$0;
    public final JsonObject f$1;
    public final JsonObject f$2;
    public final functions.Function1 f$3;

    public ScreenSectionContent(FareWorkspace fareWorkspace, JsonObject jsonObject, JsonObject jsonObject2, functions.Function1 function1, int i, int i2) {
        this.$r8$classId = i2;
        this.f$0 = fareWorkspace;
        this.f$1 = jsonObject;
        this.f$2 = jsonObject2;
        this.f$3 = function1;
    }

    @Override // functions.CoroutineFunction2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$r8$classId) {
            case 0:
                ((Integer) obj2).getClass();
                // f$1 and f$2 are both JsonObject, so swapping them would still compile but would
                // hand each composable the other object.
                FareComposables.OptionsSection(this.f$0, this.f$1, this.f$2, this.f$3, (Composer) obj, Updater.updateChangedFlags(1));
                return kotlin.Unit.INSTANCE;
            case 1:
                ((Integer) obj2).getClass();
                FareComposables.DirectionCard(this.f$0, this.f$1, this.f$2, this.f$3, (Composer) obj, Updater.updateChangedFlags(1));
                return kotlin.Unit.INSTANCE;
            default:
                ((Integer) obj2).getClass();
                FareComposables.DirectionCard(this.f$0, this.f$1, this.f$2, this.f$3, (Composer) obj, Updater.updateChangedFlags(1));
                return kotlin.Unit.INSTANCE;
        }
    }
}
