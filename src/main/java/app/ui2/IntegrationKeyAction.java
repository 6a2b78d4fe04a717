/*
 * Draws the label for one of two actions on an integration key. Mode 0 shows "Rotovat klíč "
 * (rotate key) joined with the key prefix, and any other mode shows "Odvolat klíč " (revoke key)
 * with the prefix.
 */
package app.ui2;

import cz.valrator.kontrola.data.IntegrationKeyDto;

public final class IntegrationKeyAction implements M5.e {
    public final int mode;
    public final IntegrationKeyDto key;

    /**
     * The DTO comes first and the mode second, which is the reverse of the field order.
     */
    public IntegrationKeyAction(IntegrationKeyDto integrationKeyDto, int mode) {
        this.mode = mode;
        this.key = integrationKeyDto;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                {
                    v0.n_2 composer = (v0.n_2) obj;
                    // Draws when the low two bits of the second argument differ from 2 or
                    // composer.C() is false. Otherwise it calls composer.T() and draws nothing.
                    // For example, a value of 6 has low bits 2, so it depends on C().
                    if ((((Number) obj2).intValue() & 3) != 2 || !composer.C()) {
                        s0.H3_2.b(r.u_2.d("Rotovat klíč ", this.key.getPrefix()), null, 0L, 0L, null, null, 0L, null,
                                null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                        return y5.p_2.a;
                    } else {
                        composer.T();
                        return y5.p_2.a;
                    }
                }
            // Every mode other than 0 lands here, not just 1.
            default:
                {
                    v0.n_2 composer = (v0.n_2) obj;
                    if ((((Number) obj2).intValue() & 3) != 2 || !composer.C()) {
                        s0.H3_2.b(r.u_2.d("Odvolat klíč ", this.key.getPrefix()), null, 0L, 0L, null, null, 0L, null,
                                null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                        return y5.p_2.a;
                    } else {
                        composer.T();
                        return y5.p_2.a;
                    }
                }
        }
    }
}
