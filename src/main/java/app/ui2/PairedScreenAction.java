/*
 * Routes a two-argument invoke to an AiSettingsScreens function. It hands over the stored creation
 * state, view model and callback, plus the v0.n_2 cast from the first argument. Mode 0 calls
 * importPreviewScreen and every other mode calls DraftContent.
 */
package app.ui2;

public final class PairedScreenAction implements M5.e {
    public final int $switch;
    public final M5.a_2 view;

    public final EventViewModel view2;

    public final CreationState view3;

    /**
     * The mode comes from i2; the three objects are stored as given and passed on at each invoke.
     */
    public PairedScreenAction(CreationState creationState, EventViewModel eventViewModel, M5.a_2 callback, int i, int i2) {
        this.$switch = i2;
        this.view3 = creationState;
        this.view2 = eventViewModel;
        this.view = callback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        v0.n_2 $composer = (v0.n_2) obj;
        switch (this.$switch) {
            case 0:
                // Mode 0 passes v0.b_2.D(1), where the DraftContent branches pass v0.b_2.D(385).
                int flags = v0.b_2.D(1);
                AiSettingsScreens.importPreviewScreen(this.view3, this.view2, this.view, $composer, flags);
                return y5.p_2.a;
            case 1:
                int iUpdateChangedFlags = v0.b_2.D(385);
                AiSettingsScreens.DraftContent(this.view3, this.view2, this.view, $composer, iUpdateChangedFlags);
                return y5.p_2.a;
            // Identical to case 1, so modes 1 and above, and negative modes, all reach
            // DraftContent.
            default:
                int iUpdateChangedFlags2 = v0.b_2.D(385);
                AiSettingsScreens.DraftContent(this.view3, this.view2, this.view, $composer, iUpdateChangedFlags2);
                return y5.p_2.a;
        }
    }
}
