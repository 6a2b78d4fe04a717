/*
 * Replays one of three segment picker composables with the same four stored arguments when Compose
 * calls it with a Composer. Variant 0 restarts SegmentChooser, variant 1 restarts
 * FilterableSegmentList and any other value restarts NetworkSegmentGroups. All three receive
 * items, mapped, enabled and onSelect in that order.
 */
package app.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.util.List;

public final class ListActionInvoker implements Function2 {
    // Selects which segment list composable is re-invoked on recomposition.
    public final int variant;
    public final List $items;
    public final List mapped;
    public final boolean $enabled;
    public final Function1 $onSelect;

    /**
     * The changed argument is not kept. Every branch builds its flags from the constant 1 instead.
     */
    public ListActionInvoker(List items, List mapped, boolean enabled, Function1 onSelect, int changed, int variant) {
        this.variant = variant;
        this.$items = items;
        this.mapped = mapped;
        this.$enabled = enabled;
        this.$onSelect = onSelect;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Unit unit = Unit.INSTANCE;
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) composerObj;
                SegmentPickerKt.SegmentChooser(this.$items, this.mapped, this.$enabled, this.$onSelect, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return unit;
            }
            case 1: {
                Composer composer = (Composer) composerObj;
                SegmentPickerKt.FilterableSegmentList(this.$items, this.mapped, this.$enabled, this.$onSelect, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return unit;
            }
            // Any variant other than 0 or 1, for example 2, selects the network group list.
            default: {
                Composer composer = (Composer) composerObj;
                SegmentPickerKt.NetworkSegmentGroups(this.$items, this.mapped, this.$enabled, this.$onSelect, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return unit;
            }
        }
    }
}
