/*
 * Acts as a two-argument callback that draws choices bound to one integer state. Kind 0 draws two
 * choices for the values 0 and 1; any other kind draws three choices for 0, 1 and 2. For each
 * choice, a flag is true when intState.e() equals that choice's value. The code then takes a
 * CounterAction from the value N() returns, or builds one with a per-choice code, and passes the
 * flag, the action and label content to s0.n3_2.b. The codes are 3 and 4 for kind 0 and 6, 7 and 8
 * otherwise.
 */
package app.ui2;

import java.util.List;

public final class RadioGroupContent implements M5.e {
    public final int kind;
    /**
     * The one state read by every choice; each CounterAction built here captures this same
     * instance.
     */
    public final v0.a0_2 selection;

    public RadioGroupContent(v0.a0_2 intState, int i) {
        this.kind = i;
        this.selection = intState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        kotlin.Unit unit = y5.p_2.a;
        // Each N() result is compared with this marker; a match means a new action is built and
        // handed to k0.
        Object emptyMarker = v0.k_2.a;
        v0.a0_2 intState = this.selection;
        switch (this.kind) {
            case 0:
                {
                    v0.n_2 composer = (v0.n_2) obj;
                    if ((((Number) obj2).intValue() & 3) == 2 && composer.C()) {
                        composer.T();
                    } else {
                        List list = GalleryModerationUiKt.statusFilters;
                        // True only when e() returns 0. For example, a value of 1 makes this false
                        // and the second flag true.
                        boolean z2 = intState.e() == 0;
                        composer.Z(5004770);
                        // Kind 0 also rebuilds the action when composer.h flags intState, so a
                        // different state instance gets a fresh CounterAction.
                        boolean h = composer.h(intState);
                        Object cached = composer.N();
                        if (h || cached == emptyMarker) {
                            cached = new CounterAction(intState, 3);
                            composer.k0(cached);
                        }
                        M5.a_2 actionCallback = (M5.a_2) cached;
                        composer.q(false);
                        // The first choice passes one label piece and null in the following slot,
                        // and its trailing ints 24576 and 492 differ from the second choice's
                        // 221184 and 460.
                        s0.n3_2.b(z2, actionCallback, null, false, ComposableCache3.cachedLambdaD, null, 0L, 0L, composer, 24576, 492);
                        // If e() is outside 0..1, neither choice is flagged.
                        boolean z3 = intState.e() == 1;
                        composer.Z(5004770);
                        boolean h2 = composer.h(intState);
                        Object cached2 = composer.N();
                        if (h2 || cached2 == emptyMarker) {
                            cached2 = new CounterAction(intState, 4);
                            composer.k0(cached2);
                        }
                        M5.a_2 actionCallback2 = (M5.a_2) cached2;
                        composer.q(false);
                        s0.n3_2.b(z3, actionCallback2, null, false, ComposableCache3.cachedLambdaE, ComposableCache3.cachedLambdaF, 0L, 0L, composer, 221184, 460);
                    }
                    return unit;
                }
            default:
                {
                    v0.n_2 composer = (v0.n_2) obj;
                    // Same skip rule as kind 0, with the operands of & swapped.
                    if ((3 & ((Number) obj2).intValue()) == 2 && composer.C()) {
                        composer.T();
                    } else {
                        boolean z4 = intState.e() == 0;
                        composer.Z(5004770);
                        // Here only the marker test triggers a build, so the cached action keeps
                        // the intState it was first built with.
                        Object cached = composer.N();
                        if (cached == emptyMarker) {
                            cached = new CounterAction(intState, 6);
                            composer.k0(cached);
                        }
                        M5.a_2 actionCallback = (M5.a_2) cached;
                        composer.q(false);
                        // Each of the three choices takes a title and a description from
                        // SettingKeysExtended and passes the same trailing ints, 221232 and 460.
                        s0.n3_2.b(z4, actionCallback, null, false, SettingKeysExtended.firstOptionTitle, SettingKeysExtended.firstOptionDescription, 0L, 0L, composer, 221232, 460);
                        boolean z6 = intState.e() == 1;
                        composer.Z(5004770);
                        Object cached2 = composer.N();
                        if (cached2 == emptyMarker) {
                            cached2 = new CounterAction(intState, 7);
                            composer.k0(cached2);
                        }
                        M5.a_2 actionCallback2 = (M5.a_2) cached2;
                        composer.q(false);
                        s0.n3_2.b(z6, actionCallback2, null, false, SettingKeysExtended.secondOptionTitle, SettingKeysExtended.secondOptionDescription, 0L, 0L, composer, 221232, 460);
                        // With e() at 2, only this third choice is flagged; a value outside 0..2
                        // leaves all three choices unflagged.
                        boolean z7 = intState.e() == 2;
                        composer.Z(5004770);
                        Object cached3 = composer.N();
                        if (cached3 == emptyMarker) {
                            cached3 = new CounterAction(intState, 8);
                            composer.k0(cached3);
                        }
                        M5.a_2 actionCallback3 = (M5.a_2) cached3;
                        composer.q(false);
                        s0.n3_2.b(z7, actionCallback3, null, false, SettingKeysExtended.thirdOptionTitle, SettingKeysExtended.thirdOptionDescription, 0L, 0L, composer, 221232, 460);
                    }
                    return unit;
                }
        }
    }
}
