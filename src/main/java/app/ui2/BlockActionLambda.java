/*
 * Forwards a composition call to one of three AiSettingsScreens functions. The constructor keeps a
 * CreationState, an EventViewModel and a selector. invoke casts its first argument to v0.n_2 and
 * passes it, with both stored objects and the result of v0.b_2.D(1), to the function the selector
 * picks, then returns the y5.p_2.a value.
 */
package app.ui2;

public final class BlockActionLambda implements M5.e {
    public final CreationState store;
    public final EventViewModel callbacks;
    public final int selector;

    public BlockActionLambda(final CreationState state, final EventViewModel callbacks, final int flag, final int selector) {
        this.selector = selector;
        this.store = state;
        this.callbacks = callbacks;
    }

    @Override
    public final Object invoke(final Object composer, final Object flag) {
        // The second argument must be an Integer, or this cast throws ClassCastException; its
        // value never changes which function runs.
        final Integer n = (Integer) flag;
        kotlin.Unit unit;
        // Selector 0 calls CreationScreen and 1 calls ToolsSection, while 2, 3 and any other value
        // call PreviewSection.
        switch (this.selector) {
            case 0:
                n.intValue();
                final int n2 = v0.b_2.D(1);
                AiSettingsScreens.CreationScreen(this.store, this.callbacks, (v0.n_2) composer, n2);
                unit = y5.p_2.a;
                break;
            case 1:
                n.intValue();
                final int n3 = v0.b_2.D(1);
                AiSettingsScreens.ToolsSection(this.store, this.callbacks, (v0.n_2) composer, n3);
                unit = y5.p_2.a;
                break;
            case 2:
                n.intValue();
                final int n4 = v0.b_2.D(1);
                AiSettingsScreens.PreviewSection(this.store, this.callbacks, (v0.n_2) composer, n4);
                unit = y5.p_2.a;
                break;
            case 3:
                n.intValue();
                final int n5 = v0.b_2.D(1);
                AiSettingsScreens.PreviewSection(this.store, this.callbacks, (v0.n_2) composer, n5);
                unit = y5.p_2.a;
                break;
            default:
                n.intValue();
                final int n6 = v0.b_2.D(1);
                AiSettingsScreens.PreviewSection(this.store, this.callbacks, (v0.n_2) composer, n6);
                unit = y5.p_2.a;
                break;
        }
        return unit;
    }
}
