/*
 * Implements M5.e so that invoke draws the stored label through s0.H3_2.b, unless the skip check
 * applies. All six variant branches perform the same check and the same call, so the variant never
 * changes the output.
 */
package app.ui2;

public final class StaticTextBlock implements M5.e {
    public final int variant;
    public final String label;

    /**
     * The text comes first and the variant second in this constructor's parameters.
     */
    public StaticTextBlock(String str, int variant) {
        this.variant = variant;
        this.label = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                v0.n_2 composer = (v0.n_2) obj;
                // If the low two bits of obj2 equal 2 (for example with 2 or 6) and composer.C()
                // is true, composer.T() runs and the label is not drawn. With 1 or 3 the label is
                // drawn.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.C()) {
                    composer.T();
                    return y5.p_2.a;
                }
                // Only the label varies. The remaining arguments, including 131070, are fixed and
                // identical in every branch.
                s0.H3_2.b(this.label, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                return y5.p_2.a;
            case 1:
                v0.n_2 composer2 = (v0.n_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer2.C()) {
                    composer2.T();
                    return y5.p_2.a;
                }
                s0.H3_2.b(this.label, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer2, 0, 0, 131070);
                return y5.p_2.a;
            case 2:
                v0.n_2 composer3 = (v0.n_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer3.C()) {
                    composer3.T();
                    return y5.p_2.a;
                }
                s0.H3_2.b(this.label, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer3, 0, 0, 131070);
                return y5.p_2.a;
            case 3:
                v0.n_2 composer4 = (v0.n_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer4.C()) {
                    composer4.T();
                    return y5.p_2.a;
                }
                s0.H3_2.b(this.label, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer4, 0, 0, 131070);
                return y5.p_2.a;
            case 4:
                v0.n_2 composer5 = (v0.n_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer5.C()) {
                    composer5.T();
                    return y5.p_2.a;
                }
                s0.H3_2.b(this.label, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer5, 0, 0, 131070);
                return y5.p_2.a;
            // Any variant outside 0 to 4, such as 5 or -1, lands here with the same behavior.
            default:
                v0.n_2 composer6 = (v0.n_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer6.C()) {
                    composer6.T();
                    return y5.p_2.a;
                }
                s0.H3_2.b(this.label, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer6, 0, 0, 131070);
                return y5.p_2.a;
        }
    }
}
