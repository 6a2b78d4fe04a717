/*
 * Zero-argument callback with three variants that share untyped fields, each cast to what its
 * variant needs. Variant 0 picks an Audience, variant 1 stores a string and calls
 * scheduleRecompose, and the default hands a PublicReservationsLoader to W5.x_2.w. Variant 1 and
 * the default act only when the flag is false.
 */
package app.ui2;

import cz.valrator.kontrola.M131Application;

public final class StateUpdater9 implements M5.a_2 {
    public final int variant;
    public final Object $subject;
    public final Object $owner;
    public final Object $state;
    public final boolean $flag;

    public StateUpdater9(boolean z, Object obj, M131Application m131Application, Object obj2, int i) {
        this.variant = i;
        this.$flag = z;
        this.$subject = obj;
        this.$owner = m131Application;
        this.$state = obj2;
    }

    /**
     * Fixes variant 1. The state goes to $state and the int state to $owner, the reverse of their
     * argument order.
     */
    public StateUpdater9(boolean z, String str, v0.V_2 mutableState, v0.a0_2 intState) {
        this.variant = 1;
        this.$flag = z;
        this.$subject = str;
        this.$state = mutableState;
        this.$owner = intState;
    }

    @Override
    public final Object a() {
        switch (this.variant) {
            case 0:
                Audience audience = Audience.PUBLIC;
                // With flag false and a subject set, the result is MANAGEMENT. Otherwise REVIEW
                // needs flag false, a superuser session and a non-blank state, and every other
                // case, including any call with flag true, stays PUBLIC.
                if (this.$flag || ((String) this.$subject) == null) {
                    if (!this.$flag && ((M131Application) this.$owner).getSession().isSuperuser()) {
                        String str = (String) this.$state;
                        audience = (str == null || kotlin.text.StringsKt.isBlank(str)) ? audience : Audience.REVIEW;
                    }
                } else {
                    audience = Audience.MANAGEMENT;
                }
                return v0.b_2.w(audience);
            case 1:
                if (!this.$flag) {
                    ((v0.V_2) this.$state).setValue((String) this.$subject);
                    AdPreviewKt.scheduleRecompose((v0.a0_2) this.$owner, 1);
                }
                return y5.p_2.a;
            default:
                if (!this.$flag) {
                    M131Application m131Application = (M131Application) this.$owner;
                    v0.V_2 mutableState = (v0.V_2) this.$state;
                    PublicReservationsLoader loader = new PublicReservationsLoader(m131Application, mutableState);
                    // In this variant the subject field carries the coroutine scope.
                    W5.x_2.w((kotlinx.coroutines.CoroutineScope) this.$subject, null, null, loader, 3);
                }
                return y5.p_2.a;
        }
    }
}
