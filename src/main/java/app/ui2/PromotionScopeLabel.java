/*
 * Composable lambda that passes an EventPromotionScopeChoiceDto's label, read through getLabel(),
 * to s0.H3_2.b along with the Composer. Both switch branches run the same code, so classId has no
 * visible effect.
 */
package app.ui2;

import androidx.compose.runtime.Composer;
import cz.valrator.kontrola.data.EventPromotionScopeChoiceDto;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PromotionScopeLabel implements Function2 {
    // Selects which of the merged bodies runs.
    public final int classId;
    public final EventPromotionScopeChoiceDto $scopeChoice;

    public PromotionScopeLabel(EventPromotionScopeChoiceDto eventPromotionScopeChoiceDto, int i) {
        this.classId = i;
        this.$scopeChoice = eventPromotionScopeChoiceDto;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0:
                Composer composer = (Composer) obj;
                // This is the Compose skip check. If the second argument is 2, then 2 & 3 is 2,
                // and when the composer reports it may skip, the group is skipped and getLabel()
                // is not read. A value of 3 gives 3, so the label is passed on.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // getLabel() is read on every pass that is not skipped, so a null $scopeChoice
                    // throws NullPointerException here rather than at construction.
                    s0.H3_2.b(this.$scopeChoice.getLabel(), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    s0.H3_2.b(this.$scopeChoice.getLabel(), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer2, 0, 0, 131070);
                }
                return Unit.INSTANCE;
        }
    }
}
