/*
 * Calls s0.t_2.b with one of two argument sets, chosen by variant. Variant 0 uses
 * FleetScreenLambdas.lambda1, a TextSlotLambda of kind 27 and an EventDraftContent of kind 0. Any
 * other value uses ListComposableKeys.lambda1, a ComposeSlotLambda of kind 4 and an
 * EventDraftContent of kind 2. In both cases onNavigate and the same value and index holders are
 * wrapped.
 */
package app.ui2;

public final class ScaffoldContent implements M5.e {
    public final int variant;
    public final M5.a_2 onNavigate;
    public final v0.a0_2 indexState;
    public final v0.V_2 valueState;

    public ScaffoldContent(M5.a_2 onNavigate, v0.a0_2 indexState, v0.V_2 valueState, int variant) {
        this.variant = variant;
        this.onNavigate = onNavigate;
        this.indexState = indexState;
        this.valueState = valueState;
    }

    @Override
    public final Object invoke(Object composerObject, Object flags) {
        switch (this.variant) {
            case 0:
                v0.n_2 composer = (v0.n_2) composerObject;
                // When the low two bits of flags equal 2 and composer.C() is true, only
                // composer.T() runs. For example flags 6 takes this path, and 7 does not.
                if ((((Number) flags).intValue() & 3) == 2 && composer.C()) {
                    composer.T();
                } else {
                    D0.i title = FleetScreenLambdas.lambda1;
                    s0.t_2.b(title, null, D0.o_2.d(-1149598334, new TextSlotLambda(27, this.onNavigate), composer), D0.o_2.d(1573656313, new EventDraftContent(0, this.valueState, this.indexState), composer), 0.0f, null, null, composer, 3462, 242);
                }
                return y5.p_2.a;
            default:
                v0.n_2 composer2 = (v0.n_2) composerObject;
                if ((((Number) flags).intValue() & 3) == 2 && composer2.C()) {
                    composer2.T();
                } else {
                    D0.i title2 = ListComposableKeys.lambda1;
                    s0.t_2.b(title2, null, D0.o_2.d(1841297384, new ComposeSlotLambda(4, this.onNavigate), composer2), D0.o_2.d(509840351, new EventDraftContent(2, this.valueState, this.indexState), composer2), 0.0f, null, null, composer2, 3462, 242);
                }
                return y5.p_2.a;
        }
    }
}
