/*
 * Holds the arguments for one of two field renderers and replays them when invoked as a Kotlin
 * Function2: kind 0 calls MapScreenKt.showWebMap and kind 1 calls RegularLineEditor.intField. Kind
 * is fixed by which constructor is used, so the argument order at the call site decides which
 * renderer runs.
 */
package app.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ButtonRowLambda implements Function2 {
    public final int kind;
    public final boolean enabled;
    public final androidx.compose.ui.Modifier modifier;
    public final Function1 onChange;
    public final String label;
    public final int value;
    public final int extra;

    /**
     * This constructor fixes kind to 1, so invoke takes the intField branch; value is stored as
     * given and extra comes from the last argument.
     */
    public ButtonRowLambda(String str, int i, boolean z, androidx.compose.ui.Modifier modifier2, Function1 function1, int i2, int i3) {
        this.kind = 1;
        this.label = str;
        this.value = i;
        this.enabled = z;
        this.modifier = modifier2;
        this.onChange = function1;
        this.extra = i3;
    }

    /**
     * This constructor fixes kind to 0 for the showWebMap branch, where value is later ORed with 1
     * before v0.b_2.D; for example, value 4 becomes 5 and value 5 stays 5.
     */
    public ButtonRowLambda(int i, int i2, androidx.compose.ui.Modifier modifier2, Function1 function1, String str, boolean z) {
        this.kind = 0;
        this.label = str;
        this.modifier = modifier2;
        this.enabled = z;
        this.onChange = function1;
        this.value = i;
        this.extra = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                v0.n_2 composer = (v0.n_2) obj;
                ((Integer) obj2).getClass();
                int D = v0.b_2.D(this.value | 1);
                MapScreenKt.showWebMap(D, this.extra, this.modifier, this.onChange, this.label, composer, this.enabled);
                return Unit.INSTANCE;
            default:
                v0.n_2 composer2 = (v0.n_2) obj;
                ((Integer) obj2).getClass();
                // Unlike the kind 0 branch, value goes to intField unchanged and v0.b_2.D always
                // receives 7 here, with the same fields passed in a different order.
                RegularLineEditor.intField(this.label, this.value, this.enabled, this.modifier, this.onChange, composer2, v0.b_2.D(7), this.extra);
                return Unit.INSTANCE;
        }
    }
}
