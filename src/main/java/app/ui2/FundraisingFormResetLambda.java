/*
 * Records a switch to the fundraising route. When invoked with a selected String and a Boolean, it
 * saves the current route as the previous one, stores the selection and the Boolean, clears the
 * pending holder and sets the route to "fundraising". The five holders are read with getValue and
 * written with setValue, and are shared with whatever created the instance. Every variant value
 * runs the same steps.
 */
package app.ui2;

public final class FundraisingFormResetLambda implements M5.e {
    public final v0.V_2 routeState;
    public final v0.V_2 previousRouteState;
    public final v0.V_2 selectionState;
    public final v0.V_2 pendingState;
    public final v0.V_2 checkedState;
    public final int variant;

    public FundraisingFormResetLambda(int variant, v0.V_2 routeState, v0.V_2 previousRouteState, v0.V_2 selectionState, v0.V_2 pendingState, v0.V_2 checkedState) {
        this.variant = variant;
        this.routeState = routeState;
        this.previousRouteState = previousRouteState;
        this.selectionState = selectionState;
        this.pendingState = pendingState;
        this.checkedState = checkedState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Cases 0, 1 and default are identical, so the variant passed at construction does not
        // change the result.
        switch (this.variant) {
            case 0:
                String selected = (String) obj;
                Boolean checked = (Boolean) obj2;
                // Unboxing throws NullPointerException if obj2 is null. This happens before any
                // holder is written, so a failed call leaves all five holders unchanged.
                checked.booleanValue();
                // The old route must be copied before the last step overwrites it. For example,
                // starting from route "list", previousRouteState becomes "list" and routeState
                // becomes "fundraising".
                this.previousRouteState.setValue((String) this.routeState.getValue());
                this.selectionState.setValue(selected);
                this.pendingState.setValue(null);
                this.checkedState.setValue(checked);
                this.routeState.setValue("fundraising");
                return y5.p_2.a;
            case 1:
                String selected2 = (String) obj;
                Boolean checked2 = (Boolean) obj2;
                checked2.booleanValue();
                this.previousRouteState.setValue((String) this.routeState.getValue());
                this.selectionState.setValue(selected2);
                this.pendingState.setValue(null);
                this.checkedState.setValue(checked2);
                this.routeState.setValue("fundraising");
                return y5.p_2.a;
            default:
                String selected3 = (String) obj;
                Boolean checked3 = (Boolean) obj2;
                checked3.booleanValue();
                this.previousRouteState.setValue((String) this.routeState.getValue());
                this.selectionState.setValue(selected3);
                this.pendingState.setValue(null);
                this.checkedState.setValue(checked3);
                this.routeState.setValue("fundraising");
                return y5.p_2.a;
        }
    }
}
