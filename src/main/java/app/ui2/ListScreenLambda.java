/*
 * Re-invokes ConversationUi.ConversationList with a captured list, three booleans, two Function1
 * callbacks, a Function0 and the Composer it is given. The changed-flags number is read but its
 * value is not used, and the last argument is always v0.b_2.D(24577).
 */
package app.ui2;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.util.List;

public final class ListScreenLambda implements Function2 {
    public final Function1 onClickA;
    public final Function1 onClickB;
    public final Function0 onConfirm;
    public final boolean flagA;
    public final List items;
    public final boolean flagB;
    public final boolean flagC;

    /**
     * Parameters land in fields under other names: enabled, showSeats and isLoading become flagA,
     * flagB and flagC; onTrainSelected and onUnitChanged become onClickA and onClickB; onRefresh
     * becomes onConfirm.
     */
    public ListScreenLambda(List spinnerUnits, boolean enabled, boolean showSeats,
                            boolean isLoading, Function1 onTrainSelected,
                            Function1 onUnitChanged, Function0 onRefresh,
                            int flags) {
        this.items = spinnerUnits;
        this.flagA = enabled;
        this.flagB = showSeats;
        this.flagC = isLoading;
        this.onClickA = onTrainSelected;
        this.onClickB = onUnitChanged;
        this.onConfirm = onRefresh;
    }

    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        Composer c = (Composer) composer;
        ((Number) changedFlags).intValue();
        ConversationUi.ConversationList(
                this.items,
                this.flagA,
                this.flagB,
                this.flagC,
                this.onClickA,
                this.onClickB,
                this.onConfirm,
                c,
                v0.b_2.D(24577)
        );
        return Unit.INSTANCE;
    }
}
