/*
 * Copies the value of the captured TicketProductOptionDto into the captured state each time a() is
 * called, reading it at call time rather than at construction.
 */
package app.ui2;

import cz.valrator.kontrola.data.TicketProductOptionDto;

public final class TicketOptionValueAction implements M5.a_2 {
    public final TicketProductOptionDto dto;
    public final int index;
    public final v0.V_2 value;

    public TicketOptionValueAction(TicketProductOptionDto dto, v0.V_2 valueState, int i) {
        this.index = i;
        this.dto = dto;
        this.value = valueState;
    }

    @Override
    public final Object a() {
        // Both branches are identical, so the index has no effect on the result. A null dto throws
        // NullPointerException here on the first call.
        switch (this.index) {
            case 0: {
                String value = this.dto.getValue();
                this.value.setValue(value);
                return y5.p_2.a;
            }
            default: {
                String value = this.dto.getValue();
                this.value.setValue(value);
                return y5.p_2.a;
            }
        }
    }
}
