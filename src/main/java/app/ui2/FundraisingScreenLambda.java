/*
 * Builds the fundraising screen's content in two layers selected by variant. The default variant
 * creates a second instance of this class with every captured value and variant 0, and hands it,
 * keyed through D0.o_2.d, to s0.f3_2.a with a fill-max-size modifier. Variant 0 then builds a
 * header from FundraisingHeaderLambda and a body from FundraisingContentLambda, and passes both to
 * s0.V1_2.a. The state holders, coroutine scope, application, profile key, bank profile, callbacks
 * and launcher are only forwarded, never read here.
 */
package app.ui2;

import cz.valrator.kontrola.M131Application;
import cz.valrator.kontrola.data.FundraisingBankProfileDto;

public final class FundraisingScreenLambda implements M5.e {
    /**
     * Only 0 is handled specially. Any other value takes the default branch, which rebuilds this
     * class with 0.
     */
    public final int variant;
    public final M5.a_2 onBack;
    public final v0.V_2 primaryState;
    public final kotlinx.coroutines.CoroutineScope scope;
    public final M131Application application;
    public final String profileKey;
    public final v0.V_2 secondaryState;
    public final v0.V_2 tertiaryState;
    public final FundraisingBankProfileDto bankProfile;
    public final v0.V_2 formState1;
    public final v0.V_2 formState2;
    public final v0.V_2 formState3;
    public final v0.V_2 formState4;
    public final v0.V_2 formState5;
    public final v0.V_2 formState6;
    public final v0.V_2 formState7;
    public final v0.V_2 formState8;
    public final v0.V_2 formState9;
    public final v0.V_2 formState10;
    public final v0.V_2 formState11;
    public final v0.V_2 formState12;
    public final v0.V_2 formState13;
    public final v0.V_2 formState14;
    public final v0.V_2 formState15;
    public final M5.a_2 onSave;
    public final androidx.activity.result.ActivityResultLauncher launcher;
    public final v0.V_2 extraState1;
    public final v0.V_2 extraState2;
    public final v0.V_2 extraState3;
    public final v0.V_2 extraState4;
    public final v0.V_2 extraState5;
    public final v0.V_2 extraState6;
    public final v0.V_2 extraState7;

    /**
     * The parameter order must match the self-call in the default branch, which passes the fields
     * in declaration order with 0 last as the variant.
     */
    public FundraisingScreenLambda(M5.a_2 onBack, v0.V_2 primaryState, kotlinx.coroutines.CoroutineScope scope, M131Application application,
            String profileKey, v0.V_2 secondaryState, v0.V_2 tertiaryState, FundraisingBankProfileDto bankProfile,
            v0.V_2 formState1, v0.V_2 formState2, v0.V_2 formState3, v0.V_2 formState4, v0.V_2 formState5,
            v0.V_2 formState6, v0.V_2 formState7, v0.V_2 formState8, v0.V_2 formState9, v0.V_2 formState10,
            v0.V_2 formState11, v0.V_2 formState12, v0.V_2 formState13, v0.V_2 formState14, v0.V_2 formState15,
            M5.a_2 onSave, androidx.activity.result.ActivityResultLauncher launcher, v0.V_2 extraState1, v0.V_2 extraState2, v0.V_2 extraState3,
            v0.V_2 extraState4, v0.V_2 extraState5, v0.V_2 extraState6, v0.V_2 extraState7, int variant) {
        this.variant = variant;
        this.onBack = onBack;
        this.primaryState = primaryState;
        this.scope = scope;
        this.application = application;
        this.profileKey = profileKey;
        this.secondaryState = secondaryState;
        this.tertiaryState = tertiaryState;
        this.bankProfile = bankProfile;
        this.formState1 = formState1;
        this.formState2 = formState2;
        this.formState3 = formState3;
        this.formState4 = formState4;
        this.formState5 = formState5;
        this.formState6 = formState6;
        this.formState7 = formState7;
        this.formState8 = formState8;
        this.formState9 = formState9;
        this.formState10 = formState10;
        this.formState11 = formState11;
        this.formState12 = formState12;
        this.formState13 = formState13;
        this.formState14 = formState14;
        this.formState15 = formState15;
        this.onSave = onSave;
        this.launcher = launcher;
        this.extraState1 = extraState1;
        this.extraState2 = extraState2;
        this.extraState3 = extraState3;
        this.extraState4 = extraState4;
        this.extraState5 = extraState5;
        this.extraState6 = extraState6;
        this.extraState7 = extraState7;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                v0.n_2 composer = (v0.n_2) obj;
                // Content is built unless the low two bits of the flags equal 2 and composer.C()
                // returns true. For example, flags 6 gives 6 & 3 = 2 and defers to C(), while
                // flags 3 gives 3 and always builds.
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.C()) {
                    // The header receives only onBack, the scope, the application, the profile key
                    // and three holders, plus a trailing int 1. The other captured values go to
                    // the body lambda below.
                    D0.i topContent = D0.o_2.d(1586890101, new FundraisingHeaderLambda(this.onBack, this.primaryState, this.scope, this.application, this.profileKey, this.secondaryState, this.tertiaryState, 1), composer);
                    // FundraisingContentLambda gets its arguments in a different order than this
                    // class stores them: secondaryState, tertiaryState and extraState1 to 3 come
                    // before primaryState, followed by extraState4 to 7. A reordered parameter
                    // list there must be mirrored here. Header and body are wrapped with distinct
                    // fixed keys, and the remaining slots are passed as null, 0 or 0L.
                    s0.V1_2.a(null, topContent, null, null, null, 0, 0L, 0L, null, D0.o_2.d(492925568, new FundraisingContentLambda(this.onSave, this.scope, this.application, this.bankProfile, this.launcher, this.profileKey, this.formState1, this.formState2, this.formState3, this.formState4, this.formState5, this.formState6, this.formState7, this.formState8, this.formState9, this.formState10, this.formState11, this.formState12, this.formState13, this.formState14, this.formState15, this.secondaryState, this.tertiaryState, this.extraState1, this.extraState2, this.extraState3, this.primaryState, this.extraState4, this.extraState5, this.extraState6, this.extraState7), composer), composer, 805306416, 509);
                } else {
                    // Reached when the flags check fails, so no header or body is created on this
                    // pass.
                    composer.T();
                }
                return y5.p_2.a;
            default:
                v0.n_2 composer2 = (v0.n_2) obj;
                // Same flags test as in variant 0, applied here to the outer layer.
                if ((((Number) obj2).intValue() & 3) != 2 || !composer2.C()) {
                    // wraps variant 0 in a full-size container
                    androidx.compose.ui.Modifier fillModifier = androidx.compose.foundation.layout.SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0F);
                    // Every field is copied into the inner instance unchanged, so both layers
                    // share the same holders and callbacks. The key -169077327 differs from the
                    // two keys used inside variant 0.
                    s0.f3_2.a(fillModifier, null, 0L, 0L, 0.0F, 0.0F, null, D0.o_2.d(-169077327, new FundraisingScreenLambda(this.onBack, this.primaryState, this.scope, this.application, this.profileKey, this.secondaryState, this.tertiaryState, this.bankProfile, this.formState1, this.formState2, this.formState3, this.formState4, this.formState5, this.formState6, this.formState7, this.formState8, this.formState9, this.formState10, this.formState11, this.formState12, this.formState13, this.formState14, this.formState15, this.onSave, this.launcher, this.extraState1, this.extraState2, this.extraState3, this.extraState4, this.extraState5, this.extraState6, this.extraState7, 0), composer2), composer2, 12582918, 126);
                } else {
                    composer2.T();
                }
                return y5.p_2.a;
        }
    }
}
