/*
 * A zero-argument action that calls the captured two-argument callback with the bank profile DTO
 * and an action string chosen by kind. Kind 0 sends unverify, 1 sends verify, 2 sends
 * deactivate_direct_support, and any other value sends activate_direct_support.
 */
package app.ui2;

import cz.valrator.kontrola.data.FundraisingBankProfileDto;

public final class VerificationActionRunner implements M5.a_2 {
    public final M5.e callback;
    public final FundraisingBankProfileDto dto;
    public final int kind;

    public VerificationActionRunner(M5.e callback, FundraisingBankProfileDto dto, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.dto = dto;
    }

    @Override
    public final Object a() {
        switch (this.kind) {
            case 0: {
                this.callback.invoke(this.dto, "unverify");
                return y5.p_2.a;
            }
            case 1: {
                this.callback.invoke(this.dto, "verify");
                return y5.p_2.a;
            }
            case 2: {
                this.callback.invoke(this.dto, "deactivate_direct_support");
                return y5.p_2.a;
            }
            // Every kind other than 0, 1 and 2, including negative values, ends here.
            default: {
                this.callback.invoke(this.dto, "activate_direct_support");
                return y5.p_2.a;
            }
        }
    }
}
