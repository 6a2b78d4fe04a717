/*
 * Wraps one of two composable calls as a Function2 that takes a Composer. classId 0 calls
 * AiSettingsScreens.interestEntityCard, and any other id calls
 * PreviewMapper.showSegmentManagement. The same six captured values feed both calls. Their runtime
 * types must still match the branch, because each branch casts $onAction and the two Function
 * fields to different types.
 */
package app.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import cz.valrator.kontrola.data.InterestEntity;
import cz.valrator.kontrola.data.SegmentManagementContextDto;
import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class InterestOrSegmentContent implements Function2 {
    // Selects which of the merged bodies runs.
    public final int classId;
    public final Object $onAction;
    public final boolean $preciseMode;
    public final boolean $nightMode;
    public final Function1 $value;
    public final Function $state;
    public final Function $configFlag;

    /**
     * The first int is not kept; only i2 becomes classId. For classId 0, callers must pass an
     * InterestEntity and two M5.a_2 values. Any other id needs a SegmentManagementContextDto and
     * two Function1 values, otherwise invoke throws ClassCastException.
     */
    public InterestOrSegmentContent(Object obj, boolean z, boolean z2, Function1 function1, Function function, Function function2, int i, int i2) {
        this.classId = i2;
        this.$onAction = obj;
        this.$preciseMode = z;
        this.$nightMode = z2;
        this.$value = function1;
        this.$state = function;
        this.$configFlag = function2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                AiSettingsScreens.interestEntityCard((InterestEntity) this.$onAction, this.$preciseMode, this.$nightMode, this.$value, (M5.a_2) this.$state, (M5.a_2) this.$configFlag, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                // This target receives updateChangedFlags(24577) instead of 1, so each flag
                // constant stays tied to its own branch.
                PreviewMapper.showSegmentManagement((SegmentManagementContextDto) this.$onAction, this.$preciseMode, this.$nightMode, this.$value, (Function1) this.$state, (Function1) this.$configFlag, composer2, RecomposeScopeImplKt.updateChangedFlags(24577));
                return Unit.INSTANCE;
        }
    }
}
