/*
 * Calls s0.Q1.b with a FormSubmitter as its first argument, where variant chooses the
 * FormSubmitter kind, the rule for the enabled flag and the poster descriptor. Each branch keeps
 * one FormSubmitter across calls through the composer and builds a new one only when onSubmit
 * changed or nothing was stored yet.
 */
package app.ui2;

public final class ToggleBlock implements M5.e {
    public final int variant;
    public final M5.g_2 onSubmit;
    public final boolean loading;
    public final v0.V_2 textState;
    public final v0.V_2 detailState;
    public final v0.V_2 amountState;
    public final v0.V_2 extraState;

    public ToggleBlock(M5.g_2 onSubmit, boolean loading, v0.V_2 textState, v0.V_2 detailState, v0.V_2 amountState, v0.V_2 extraState, int variant) {
        this.variant = variant;
        this.onSubmit = onSubmit;
        this.loading = loading;
        this.textState = textState;
        this.detailState = detailState;
        this.amountState = amountState;
        this.extraState = extraState;
    }

    @Override
    public final Object invoke(Object composerObject, Object flags) {
        switch (this.variant) {
            case 0:
                v0.n_2 composer = (v0.n_2) composerObject;
                // When the low two bits of flags equal 2 and composer.C() is true, only
                // composer.T() runs.
                if ((((Number) flags).intValue() & 3) == 2 && composer.C()) {
                    composer.T();
                } else {
                    composer.Z(-1224400529);
                    boolean submitChanged = composer.h(this.onSubmit);
                    Object remembered = composer.N();
                    // A new FormSubmitter is built and passed to composer.k0 when
                    // composer.h(onSubmit) is true or composer.N() returns v0.k_2.a. Otherwise the
                    // object from N() is reused along with the holders it captured.
                    if (submitChanged || remembered == v0.k_2.a) {
                        // This branch uses kind 0 and the other uses kind 1, with the same four
                        // holders.
                        Object formSubmitter = new FormSubmitter(this.onSubmit, this.textState, this.detailState, this.amountState, this.extraState, 0);
                        composer.k0(formSubmitter);
                        remembered = formSubmitter;
                    }
                    composer.q(false);
                    // The button is enabled only when not loading and the text field passes the
                    // isBlank check.
                    s0.Q1.b((M5.a_2) remembered, null, !this.loading && !kotlin.text.StringsKt.isBlank((String) this.textState.getValue()), null, null, null, null, null, PosterFieldDescriptors.posterDescriptor14, composer, 805306368, 506);
                }
                return y5.p_2.a;
            default:
                v0.n_2 composer2 = (v0.n_2) composerObject;
                if ((((Number) flags).intValue() & 3) == 2 && composer2.C()) {
                    composer2.T();
                } else {
                    composer2.Z(-1224400529);
                    boolean submitChanged2 = composer2.h(this.onSubmit);
                    Object remembered2 = composer2.N();
                    if (submitChanged2 || remembered2 == v0.k_2.a) {
                        Object formSubmitter2 = new FormSubmitter(this.onSubmit, this.textState, this.detailState, this.amountState, this.extraState, 1);
                        composer2.k0(formSubmitter2);
                        remembered2 = formSubmitter2;
                    }
                    // Enabling needs three things: not loading, non-blank text, and an amount that
                    // parses to an int above zero. A failed parse counts as 0, so "5" enables,
                    // while "0", "-3", "abc" or "" do not.
                    boolean enabled = false;
                    composer2.q(false);
                    if (!this.loading && !kotlin.text.StringsKt.isBlank((String) this.textState.getValue())) {
                        Integer amount = kotlin.text.StringsKt.toIntOrNull((String) this.amountState.getValue());
                        if ((amount != null ? amount.intValue() : 0) > 0) {
                            enabled = true;
                        }
                    }
                    // This differs from variant 0 only in the enabled value and in using
                    // posterDescriptor20 instead of posterDescriptor14.
                    s0.Q1.b((M5.a_2) remembered2, null, enabled, null, null, null, null, null, PosterFieldDescriptors.posterDescriptor20, composer2, 805306368, 506);
                }
                return y5.p_2.a;
        }
    }
}
