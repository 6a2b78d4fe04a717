/*
 * Renders one of two button-like controls from a stored a_2 callback, an enabled flag and a
 * message, chosen by kind. Kind 0 wraps a ButtonLabelContent in o_2.d and hands it to Q1.b. Any
 * other kind wraps a LabelledContent and hands it to Q1.l.
 */
package app.ui2;

import D0.o_2;
import M5.a_2;
import s0.Q1;
import v0.n_2;
import y5.p_2;

public final class ConfirmDialogLambda implements M5.e {
    public final int kind;
    public final a_2 dialogState;
    public final boolean isEnabled;
    public final String message;

    /**
     * The a_2 argument is kept as dialogState; DraftOpenAction implements the same type through
     * a().
     */
    public ConfirmDialogLambda(a_2 actionCallback, boolean z, String str, int i) {
        this.kind = i;
        this.dialogState = actionCallback;
        this.isEnabled = z;
        this.message = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                n_2 composer = (n_2) obj;
                // Draws unless the low two bits of the flag integer equal 2 and composer.C() is
                // true, in which case composer.T() runs instead.
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.C()) {
                    boolean z = this.isEnabled;
                    D0.i content = o_2.d(-1969880622,
                            new ButtonLabelContent(6, this.message, z), composer);

                    // The third argument is the negation of isEnabled, so a disabled instance
                    // passes true.
                    Q1.b(this.dialogState, null, !z, null, null, null, null, null, content, composer, 805306368, 506);
                } else {
                    composer.T();
                }
                return p_2.a;
            default:
                n_2 composer2 = (n_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer2.C()) {
                    boolean z2 = this.isEnabled;

                    D0.i content2 = o_2.d(2077718689, new LabelledContent(this.message, 5), composer2);
                    Q1.l(this.dialogState, null, !z2, null, null, null, content2, composer2, 805306368, 506);
                } else {
                    composer2.T();
                }
                return p_2.a;
        }
    }
}
