/*
 * Composable content that re-renders RecurringScheduleComponents.RouteEditor with every captured
 * value. It passes the values in constructor order, together with the Composer taken from p1.
 */
package app.ui2;

import kotlin.Unit;
import cz.valrator.kontrola.data.ManagedRecurringRouteLegWriteRequest;
import functions.ActionCallback;
import functions.Function2;
import kotlin.jvm.functions.Function1;
import runtime.Composer;
import runtime.Updater;

import java.util.ArrayList;
import java.util.Set;

public final class RouteLegSaveAction implements Function2 {
    public final int index;
    public final ManagedRecurringRouteLegWriteRequest request;
    /**
     * The list and the set are stored by reference, so the editor sees the very objects the caller
     * passed in.
     */
    public final ArrayList items;
    public final boolean enabled;
    public final Set selection;
    public final Function1 changeCallback;
    public final Function1 secondChangeCallback;
    public final ActionCallback firstAction;
    public final ActionCallback secondAction;
    public final ActionCallback thirdAction;
    public final ActionCallback fourthAction;
    public final boolean firstFlag;
    public final boolean secondFlag;

    /**
     * The trailing changed argument is not stored; invoke takes its flags from
     * Updater.updateChangedFlags(1) instead.
     */
    public RouteLegSaveAction(int index, ManagedRecurringRouteLegWriteRequest request, ArrayList items, boolean enabled, Set selection, Function1 changeCallback, Function1 secondChangeCallback, ActionCallback firstAction, ActionCallback secondAction, ActionCallback thirdAction, ActionCallback fourthAction, boolean firstFlag, boolean secondFlag, int changed) {
        this.index = index;
        this.request = request;
        this.items = items;
        this.enabled = enabled;
        this.selection = selection;
        this.changeCallback = changeCallback;
        this.secondChangeCallback = secondChangeCallback;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.thirdAction = thirdAction;
        this.fourthAction = fourthAction;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
    }

    @Override  // functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer)p1;
        ((Integer)p2).intValue();
        int flags = Updater.updateChangedFlags(1);
        ArrayList list = this.items;
        boolean first = this.firstFlag;
        boolean second = this.secondFlag;
        // Argument order must match RouteEditor's parameters: index, request, items, enabled,
        // selection, both change callbacks, the four actions, then the two flags.
        RecurringScheduleComponents.RouteEditor(this.index, this.request, list, this.enabled, this.selection, this.changeCallback, this.secondChangeCallback, this.firstAction, this.secondAction, this.thirdAction, this.fourthAction, first, second, composer, flags);
        return Unit.INSTANCE;
    }
}
