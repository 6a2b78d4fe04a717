/*
 * Builds a cached RegularLineSubmitter action and an enabled flag from a text state and passes
 * both, with a GalleryFields value, to s0.Q1.b. The constructor picks the mode: (onSubmit, input,
 * readOnly, errorState) gives mode 1, (onSubmit, readOnly, input, errorState) gives mode 0. Mode 0
 * sets the flag for a whole number from 1 to 1000 in input, mode 1 for non-blank text in
 * errorState, and readOnly clears it in both.
 */
package app.ui2;

public final class InputValidationBar implements M5.e {
    public final int mode;
    public final M5.c_2 onSubmit;
    public final v0.V_2 input;
    public final boolean readOnly;
    public final v0.V_2 errorState;

    public InputValidationBar(M5.c_2 onSubmit, v0.V_2 input, boolean readOnly, v0.V_2 errorState) {
        this.mode = 1;
        this.onSubmit = onSubmit;
        this.input = input;
        this.readOnly = readOnly;
        this.errorState = errorState;
    }

    public InputValidationBar(M5.c_2 onSubmit, boolean readOnly, v0.V_2 input, v0.V_2 errorState) {
        this.mode = 0;
        this.onSubmit = onSubmit;
        this.readOnly = readOnly;
        this.input = input;
        this.errorState = errorState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0: {
                v0.n_2 composer = (v0.n_2) obj;
                // Only composer.T() runs when the low two bits of the flags equal 2 and
                // composer.C() is true; e.g. flags 6 give 6 & 3 = 2, while flags 3 give 3 and
                // always take the else branch.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.C()) {
                    composer.T();
                } else {
                    composer.Z(-1746271574);
                    boolean changed = composer.h(this.onSubmit);
                    Object rememberedValue = composer.N();
                    // The object from N() is reused as is; a new RegularLineSubmitter is built and
                    // stored through k0 only when the onSubmit check is true or N() returns
                    // v0.k_2.a.
                    if (changed || rememberedValue == v0.k_2.a) {
                        rememberedValue = new RegularLineSubmitter((kotlin.jvm.functions.Function1) this.onSubmit, this.input, this.errorState, 1);
                        composer.k0(rememberedValue);
                    }
                    M5.a_2 action = (M5.a_2) rememberedValue;
                    composer.q(false);
                    // Enabled only for a whole number between 1 and 1000.
                    boolean valid = false;
                    if (!this.readOnly) {
                        kotlin.ranges.IntRange allowedRange = new kotlin.ranges.IntRange(1, 1000);
                        // Examples: "1000" passes, "0" and "1001" fall outside the range, and
                        // "abc" gives null from toIntOrNull, so the flag stays false.
                        Integer intOrNull = kotlin.text.StringsKt.toIntOrNull((String) this.input.getValue());
                        if (intOrNull != null && allowedRange.contains(intOrNull)) {
                            valid = true;
                        }
                    }
                    s0.Q1.b(action, null, valid, null, null, null, null, null, GalleryFields.galleryFieldAG, composer, 805306368, 506);
                }
                return y5.p_2.a;
            }
            default: {
                v0.n_2 composer = (v0.n_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.C()) {
                    composer.T();
                } else {
                    composer.Z(-1746271574);
                    // Unlike mode 0, a change reported for input also forces a new action here.
                    boolean changed = composer.h(this.onSubmit) | composer.h(this.input);
                    Object rememberedValue = composer.N();
                    if (changed || rememberedValue == v0.k_2.a) {
                        // The states swap places compared with mode 0: errorState goes second and
                        // input third, with 2 as the last argument instead of 1.
                        rememberedValue = new RegularLineSubmitter((kotlin.jvm.functions.Function1) this.onSubmit, this.errorState, this.input, 2);
                        composer.k0(rememberedValue);
                    }
                    M5.a_2 action = (M5.a_2) rememberedValue;
                    composer.q(false);
                    s0.Q1.b(action, null, (this.readOnly || kotlin.text.StringsKt.isBlank((String) this.errorState.getValue())) ? false : true, null, null, null, null, null, GalleryFields.galleryFieldN, composer, 805306368, 506);
                }
                return y5.p_2.a;
            }
        }
    }
}
