/*
 * A two-argument callback with three kind branches. Each branch is replaced by composer.T() when
 * the second argument's two low bits equal 2 and composer.C() is true. Kind 0 creates a
 * FlagSetterAction(24, state) only when composer.N() returns the v0.k_2.a sentinel, then passes it
 * to s0.Q1.l. The default branch does the same with StateUpdater2(26, state), but also rebuilds it
 * when composer.h reports state as changed. Kind 1 emits MainScreenContent(28, state) through
 * s0.o1_2.a only when visible is false. Every branch uses visible negated.
 */
package app.ui2;

public final class ConfirmDialogContent implements M5.e {
    public final boolean visible;
    public final v0.V_2 state;
    public final int kind;

    public ConfirmDialogContent(boolean visible, v0.V_2 state, int kind) {
        this.kind = kind;
        this.visible = visible;
        this.state = state;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        switch (this.kind) {
            case 0: {
                v0.n_2 composer = (v0.n_2) object;
                if ((((Number) object2).intValue() & 3) == 2 && composer.C()) {
                    composer.T();
                } else {
                    composer.Z(5004770);
                    Object remembered = composer.N();
                    // No composer.h check is made here, so the FlagSetterAction first stored keeps
                    // its original state holder even if a different one is captured later.
                    if (remembered == v0.k_2.a) {
                        remembered = new FlagSetterAction(24, this.state);
                        composer.k0(remembered);
                    }
                    Object action = remembered;
                    composer.q(false);
                    // The negated flag makes visible true produce false as the third argument, and
                    // visible false produce true.
                    s0.Q1.l(action, null, !this.visible, null, null, null, SettingKeysExtended.buttonContent, composer, 805306374, 506);
                }
                return y5.p_2.a;
            }
            case 1: {
                v0.n_2 composer = (v0.n_2) object;
                if ((((Number) object2).intValue() & 3) == 2 && composer.C()) {
                    composer.T();
                } else if (!this.visible) {
                    // With visible true, kind 1 emits nothing at all rather than a disabled
                    // variant.
                    s0.o1_2.a(null, 0L, 0L, 0.0f, null, D0.o_2.d(1171462653, new MainScreenContent(28, this.state), composer), composer, 196608);
                }
                return y5.p_2.a;
            }
            default: {
                v0.n_2 composer = (v0.n_2) object;
                if ((((Number) object2).intValue() & 3) == 2 && composer.C()) {
                    composer.T();
                } else {
                    boolean enabled = !this.visible;
                    composer.Z(5004770);
                    v0.V_2 mutableState = this.state;
                    boolean changed = composer.h(mutableState);
                    Object remembered = composer.N();
                    // The action is rebuilt when either composer.h reports a change or nothing has
                    // been stored yet, so a new state holder gets a fresh StateUpdater2.
                    if (changed || remembered == v0.k_2.a) {
                        remembered = new StateUpdater2(26, mutableState);
                        composer.k0(remembered);
                    }
                    M5.a_2 action = (M5.a_2) remembered;
                    composer.q(false);
                    s0.Q1.l(action, null, enabled, null, null, null, RouteColumns.segmentColumnI, composer, 805306368, 506);
                }
                return y5.p_2.a;
            }
        }
    }
}
