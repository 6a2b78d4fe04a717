/*
 * Draws the label of a DiagnosticFilter as text when invoked as a Kotlin Function2, taking the
 * composer from the first argument.
 */
package app.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ErrorTextLambda implements Function2 {
    public final int kind;
    public final DiagnosticFilter filter;

    public ErrorTextLambda(DiagnosticFilter diagnosticFilter, int i) {
        this.kind = i;
        this.filter = diagnosticFilter;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Both branches do the same work, so every kind shows filter.getLabel(). When the second
        // argument's low two bits equal 2 and composer.C() returns true, composer.T() runs instead
        // and no text is drawn.
        switch (this.kind) {
            case 0:
                v0.n_2 composer = (v0.n_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.C()) {
                    s0.H3_2.b(this.filter.getLabel(), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                } else {
                    composer.T();
                }
                return Unit.INSTANCE;
            default:
                v0.n_2 composer2 = (v0.n_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer2.C()) {
                    s0.H3_2.b(this.filter.getLabel(), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer2, 0, 0, 131070);
                } else {
                    composer2.T();
                }
                return Unit.INSTANCE;
        }
    }
}
