/*
 * Writes into a state holder either the project's id, for modes 0 and 1, which behave the same, or
 * the whole StudioProjectDto for any other mode. The id is read from the DTO when a() runs, not at
 * construction.
 */
package app.ui2;

import cz.valrator.kontrola.data.StudioProjectDto;

public final class StudioProjectAction implements M5.a_2 {
    public final int mode;
    public final StudioProjectDto dto;
    public final v0.V_2 state;

    public StudioProjectAction(StudioProjectDto dto, v0.V_2 state, int i) {
        this.mode = i;
        this.dto = dto;
        this.state = state;
    }

    @Override // M5.a_2
    public final Object a() {
        v0.V_2 state = this.state;
        switch (this.mode) {
            case 0:
                String id = this.dto.getId();
                state.setValue(id);
                return y5.p_2.a;
            case 1:
                String id2 = this.dto.getId();
                state.setValue(id2);
                return y5.p_2.a;
            default:
                StudioProjectDto dto = this.dto;
                state.setValue(dto);
                return y5.p_2.a;
        }
    }
}
