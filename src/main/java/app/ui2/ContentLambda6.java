/*
 * Builds a settings-style slot layout in two nested steps. The default kind passes
 * SettingsKeys.settingOne, a kind-0 copy of itself and a LazyItemContent7 to s0.t_2.b. Kind 0 then
 * builds a click action from the same five captured objects and passes it to s0.Q1.g along with
 * SettingsKeys.settingTwo.
 */
package app.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentLambda6 implements Function2 {
    // Selects which of the merged lambda bodies runs.
    public final int kind;
    public final v0.V_2 stateA;
    public final EventViewModel handler;
    public final M5.a_2 action;
    public final CreationViewModel2 config;
    public final v0.V_2 stateB;

    /**
     * The constructor takes its arguments in a different order from the field declarations.
     * Callers must pass kind, action, config, handler, stateA, stateB.
     */
    public ContentLambda6(int kind, M5.a_2 action, CreationViewModel2 config, EventViewModel handler, v0.V_2 stateA, v0.V_2 stateB) {
        this.kind = kind;
        this.stateA = stateA;
        this.handler = handler;
        this.action = action;
        this.config = config;
        this.stateB = stateB;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (kind) {
            case 0:
                v0.n_2 $composer = (v0.n_2) obj;
                // Skip when nothing changed and the composer allows skipping.
                if ((((Number) obj2).intValue() & 3) == 2 && $composer.C()) {
                    $composer.T();
                    break;
                } else {
                    // This Z call is matched by the q(false) after the cached action has been
                    // obtained.
                    $composer.Z(-1224400529);
                    v0.V_2 v0_stateA = this.stateA;
                    v0.n_2 v0_$composer = $composer;
                    // The five h and j results are joined with |, so every check runs. A change in
                    // any of stateA, handler, action, config or stateB forces a new action.
                    boolean changeInstance = v0_$composer.h(v0_stateA);
                    EventViewModel apiClient = this.handler;
                    changeInstance = changeInstance | v0_$composer.j(apiClient);
                    M5.a_2 action = this.action;
                    changeInstance = changeInstance | v0_$composer.h(action);
                    CreationViewModel2 creationViewModel = this.config;
                    changeInstance = changeInstance | v0_$composer.j(creationViewModel);
                    changeInstance = changeInstance | v0_$composer.h(this.stateB);
                    Object obj3 = v0_$composer.N();
                    // The DualRunAction is rebuilt only on a reported change or when N() returns
                    // the sentinel. Otherwise the stored instance is reused.
                    if (changeInstance || obj3 == v0.k_2.a) {
                        obj3 = new DualRunAction(1, action, creationViewModel, apiClient, v0_stateA, this.stateB);
                        v0_$composer.k0(obj3);
                    }
                    M5.a_2 onClick = (M5.a_2) obj3;
                    v0_$composer.q(false);
                    s0.Q1.g(onClick, null, false, null, SettingsKeys.settingTwo, v0_$composer, 196608, 30);
                    break;
                }
            default:
                v0.n_2 composer = (v0.n_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.C()) {
                    composer.T();
                    break;
                } else {
                    D0.i composableLambda = SettingsKeys.settingOne;
                    EventViewModel apiClient2 = this.handler;
                    v0.V_2 v0_stateA2 = this.stateA;
                    CreationViewModel2 creationViewModel2 = this.config;
                    // The nested kind-0 lambda receives exactly this instance's fields, so both
                    // levels act on the same view models and state holders.
                    D0.i composableLambda2 = D0.o_2.d(1866047008, new ContentLambda6(0, this.action, creationViewModel2, apiClient2, v0_stateA2, this.stateB), composer);
                    // LazyItemContent7 receives only the handler and stateA, along with the fixed
                    // value 8.
                    D0.i composableLambda3 = D0.o_2.d(-2068068969, new LazyItemContent7(apiClient2, v0_stateA2, 8), composer);
                    s0.t_2.b(composableLambda, null, composableLambda2, composableLambda3, 0.0f, null, null, composer, 3462, 242);
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
