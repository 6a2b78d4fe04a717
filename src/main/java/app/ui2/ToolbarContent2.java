/*
 * Renders one toolbar button whose click runs a cached DismissActions and whose enabled state
 * follows the busy holder. The DismissActions is built from the done callback and the input,
 * selection, result, message and error holders. Variant 0 uses DismissActions mode 0 with
 * ConfirmToolbar.icon, and variant 1 uses mode 2 with EditToolbar.icon. The constructor called
 * sets the variant, since both take the same seven arguments in a different order.
 */
package app.ui2;

import kotlin.Unit;

public final class ToolbarContent2 implements M5.e {
    // Selects which toolbar button this instance renders.
    public final int variant;
    public final M5.a_2 onDone;
    public final v0.V_2 inputState;
    public final v0.V_2 selectionState;
    public final v0.V_2 resultState;
    public final v0.V_2 messageState;
    public final v0.V_2 errorState;
    public final v0.V_2 busyState;

    /**
     * Taking onDone first selects variant 1, the EditToolbar button.
     */
    public ToolbarContent2(M5.a_2 onDone, v0.V_2 inputState, v0.V_2 selectionState, v0.V_2 resultState, v0.V_2 messageState, v0.V_2 errorState, v0.V_2 busyState) {
        this.variant = 1;
        this.onDone = onDone;
        this.inputState = inputState;
        this.selectionState = selectionState;
        this.resultState = resultState;
        this.messageState = messageState;
        this.errorState = errorState;
        this.busyState = busyState;
    }

    /**
     * Taking the input and selection holders before onDone selects variant 0, the ConfirmToolbar
     * button.
     */
    public ToolbarContent2(v0.V_2 inputState, v0.V_2 selectionState, M5.a_2 onDone, v0.V_2 resultState, v0.V_2 messageState, v0.V_2 errorState, v0.V_2 busyState) {
        this.variant = 0;
        this.inputState = inputState;
        this.selectionState = selectionState;
        this.onDone = onDone;
        this.resultState = resultState;
        this.messageState = messageState;
        this.errorState = errorState;
        this.busyState = busyState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        // busyState is read through the v0.O0_2 type. It must hold a non-null Boolean, because its
        // value is cast and unboxed for the enabled flag.
        v0.O0_2 busy = this.busyState;
        Object empty = v0.k_2.a;
        M5.a_2 action = this.onDone;
        switch (this.variant) {
            case 0:
                v0.n_2 composer = (v0.n_2) obj;
                // When the low two bits of the second argument equal 2 and composer.C() is true,
                // only T() runs and no button is built.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.C()) {
                    composer.T();
                } else {
                    composer.Z(-1224400529);
                    // The mode 0 action is rebuilt when h flags the input holder, the selection
                    // holder or onDone, or when N returns the sentinel. All three h calls run,
                    // since the non-short-circuit | evaluates both sides.
                    boolean changed = composer.h(this.inputState) | composer.h(this.selectionState);
                    boolean invalid = composer.h(action) | changed;
                    Object remembered = composer.N();
                    if (invalid || remembered == empty) {
                        DismissActions actions = new DismissActions(this.onDone, this.inputState, this.selectionState, this.resultState, this.messageState, this.errorState, 0);
                        composer.k0(actions);
                        remembered = actions;
                    }
                    M5.a_2 onClick = (M5.a_2) remembered;
                    composer.q(false);
                    int flags = ConfirmToolbar.flags;
                    s0.Q1.g(onClick, null, !((Boolean) busy.getValue()).booleanValue(), null, ConfirmToolbar.icon, composer, 196608, 26);
                }
                return unit;
            default:
                v0.n_2 composer2 = (v0.n_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer2.C()) {
                    composer2.T();
                } else {
                    composer2.Z(-1224400529);
                    // The mode 2 action is keyed on onDone alone, so swapping the input or
                    // selection holders keeps the cached action.
                    boolean changed2 = composer2.h(action);
                    Object remembered2 = composer2.N();
                    if (changed2 || remembered2 == empty) {
                        DismissActions actions2 = new DismissActions(this.onDone, this.inputState, this.selectionState, this.resultState, this.messageState, this.errorState, 2);
                        composer2.k0(actions2);
                        remembered2 = actions2;
                    }
                    M5.a_2 onClick2 = (M5.a_2) remembered2;
                    composer2.q(false);
                    int flags2 = EditToolbar.flags;
                    s0.Q1.g(onClick2, null, !((Boolean) busy.getValue()).booleanValue(), null, EditToolbar.icon, composer2, 196608, 26);
                }
                return unit;
        }
    }
}
