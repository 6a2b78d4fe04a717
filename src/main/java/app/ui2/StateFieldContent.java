/*
 * Composable content that shows the fundraising screen (variant 0) or the regular lines screen
 * (any other variant) for an application, a title and the current value of a selection state. Each
 * branch remembers a DeferredActionFactory built from the view model and the selection, with tag
 * 13 or 14, and passes it to the screen as its action callback.
 */
package app.ui2;

import cz.valrator.kontrola.M131Application;

public final class StateFieldContent implements M5.e {
    public final int variant;
    public final M131Application application;
    public final v0.V_2 selection;
    public final EventViewModel viewModel;
    public final String title;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        v0.V_2 mutableState = this.selection;
        String str = this.title;
        EventViewModel eventViewModel = this.viewModel;
        M131Application m131Application = this.application;
        switch (i) {
            case 0:
                v0.n_2 composer = (v0.n_2) obj;
                // When the low two bits of the flags are 2 and composer.C() returns true, the
                // branch calls composer.T() and shows no screen.
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.C()) {
                    composer.Z(-1633490746);
                    // A new factory is built when composer.h or composer.j returns true for the
                    // state or view model, or when composer.N() returns v0.k_2.a. The new factory
                    // is then passed to composer.k0; otherwise the value from N is reused.
                    boolean changed = composer.h(mutableState) | composer.j(eventViewModel);
                    Object remembered = composer.N();
                    if (changed || remembered == v0.k_2.a) {
                        remembered = new DeferredActionFactory(eventViewModel, mutableState, 13);
                        composer.k0(remembered);
                    }
                    M5.a_2 actionCallback = (M5.a_2) remembered;
                    composer.q(false);
                    // Only the selection's current value goes to the screen, cast to String. The
                    // state object itself reaches only the factory.
                    FundraisingScreensKt.renderFundraisingScreen(m131Application, actionCallback, false, null, false, str, null, null, (String) mutableState.getValue(), null, composer, 384, 1464);
                } else {
                    composer.T();
                }
                return y5.p_2.a;
            default:
                v0.n_2 composer2 = (v0.n_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer2.C()) {
                    composer2.Z(-1633490746);
                    // This branch has the same shape as variant 0, except that the factory is
                    // built with tag 14 and the regular lines screen receives it.
                    boolean changed2 = composer2.h(mutableState) | composer2.j(eventViewModel);
                    Object remembered2 = composer2.N();
                    if (changed2 || remembered2 == v0.k_2.a) {
                        remembered2 = new DeferredActionFactory(eventViewModel, mutableState, 14);
                        composer2.k0(remembered2);
                    }
                    M5.a_2 actionCallback2 = (M5.a_2) remembered2;
                    composer2.q(false);
                    RegularLineEditor.regularLinesScreen(m131Application, actionCallback2, str, (String) mutableState.getValue(), null, composer2, 0, 16);
                } else {
                    composer2.T();
                }
                return y5.p_2.a;
        }
    }
    /**
     * The selection state comes second and the variant is the last int.
     */
    public StateFieldContent(M131Application m131Application, v0.V_2 mutableState, EventViewModel eventViewModel, String str, int i) {
        this.variant = i;
        this.application = m131Application;
        this.selection = mutableState;
        this.viewModel = eventViewModel;
        this.title = str;
    }
}
