/*
 * Passes the captured TicketWorkshopPackageDto to onSelect when run. Mode 0 and every other mode
 * do the same thing, so mode does not change the outcome. The result of onSelect is discarded, and
 * y5.p_2.a is returned.
 */
package app.ui2;

import cz.valrator.kontrola.data.TicketWorkshopPackageDto;

public final class TicketPackageAction implements M5.a_2 {
    public final int mode;
    public final TicketWorkshopPackageDto dto;
    public final M5.c_2 onSelect;

    public TicketPackageAction(M5.c_2 onSelect, TicketWorkshopPackageDto dto, int i) {
        this.mode = i;
        this.onSelect = onSelect;
        this.dto = dto;
    }

    @Override // M5.a_2
    public final Object a() {
        Object dto = this.dto;
        M5.c_2 onSelect = this.onSelect;
        switch (this.mode) {
            case 0:
                onSelect.invoke(dto);
                return y5.p_2.a;
            default:
                onSelect.invoke(dto);
                return y5.p_2.a;
        }
    }
}
