/*
 * A no-argument action that writes value into target and then updates the integer state selection.
 * Kind 0 does this through AdPreviewKt.scheduleRecompose(selection, 1); any other kind calls
 * selection.g(1) directly.
 */
package app.ui2;

public final class SetValueAction implements M5.a_2 {
    public final int kind;
    public final String value;
    public final v0.V_2 target;
    public final v0.a0_2 selection;

    public SetValueAction(String str, v0.V_2 mutableState, v0.a0_2 intState, int i) {
        this.kind = i;
        this.value = str;
        this.target = mutableState;
        this.selection = intState;
    }

    @Override
    public final Object a() {
        switch (this.kind) {
            case 0:
                // In both branches target is written before selection is touched.
                this.target.setValue(this.value);
                AdPreviewKt.scheduleRecompose(this.selection, 1);
                return y5.p_2.a;
            default:
                this.target.setValue(this.value);
                this.selection.g(1);
                return y5.p_2.a;
        }
    }
}
