/*
 * Reads one field of the ReservationExpiryPolicyDto, chosen by mode, and returns the result of
 * passing it to v0.b_2.w. Modes 0 and 1 pass enabled and basis as the getters return them. Mode 2,
 * mode 3 and any other value turn warning days, minimum age days and cancel-after days into text
 * with String.valueOf, so 5 becomes "5".
 */
package app.ui2;

import cz.valrator.kontrola.data.ReservationExpiryPolicyDto;

public final class ReservationPolicyText implements M5.a_2 {
    public final int mode;
    public final ReservationExpiryPolicyDto dto;

    public ReservationPolicyText(ReservationExpiryPolicyDto dto, int i) {
        this.mode = i;
        this.dto = dto;
    }

    @Override // M5.a_2
    public final Object a() {
        switch (this.mode) {
            case 0:
                return v0.b_2.w(this.dto.getEnabled());
            case 1:
                return v0.b_2.w(this.dto.getBasis());
            case 2:
                return v0.b_2.w(String.valueOf(this.dto.getWarningDays()));
            case 3:
                return v0.b_2.w(String.valueOf(this.dto.getMinAgeDays()));
            default:
                return v0.b_2.w(String.valueOf(this.dto.getCancelAfterDays()));
        }
    }
}
