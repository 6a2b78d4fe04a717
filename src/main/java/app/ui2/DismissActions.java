/*
 * Handles a back action by clearing the innermost open screen state first, and calls onBack only
 * when nothing is left to clear. The mode fixed at construction chooses which states are checked
 * and in what order; mode 1 and any other value take the same path.
 */
package app.ui2;

import cz.valrator.kontrola.data.TicketWorkshopEventDto;

public final class DismissActions implements M5.a_2 {

    public final M5.a_2 onBack;
    public final v0.V_2 flagState;
    public final v0.V_2 selectedState;
    public final v0.V_2 eventState;
    public final v0.V_2 filterState;
    public final v0.V_2 detailState;
    /**
     * Mode 0 treats flagState as a nullable String, while every other mode treats it as a Boolean
     * and treats eventState as a nullable TicketWorkshopEventDto.
     */
    public final int mode;

    public DismissActions(M5.a_2 onBack, v0.V_2 flagState, v0.V_2 selectedState, v0.V_2 eventState, v0.V_2 filterState, v0.V_2 detailState, int mode) {
        this.mode = mode;
        this.onBack = onBack;
        this.flagState = flagState;
        this.selectedState = selectedState;
        this.eventState = eventState;
        this.filterState = filterState;
        this.detailState = detailState;
    }

    @Override
    public final Object a() {
        switch (mode) {
            case 0:
                int n = RouteDetailContent.noFlags;
                // One press clears all five states together, so the next press finds flagState
                // null and reaches onBack.
                if (((String) flagState.getValue()) != null) {
                    flagState.setValue(null);
                    selectedState.setValue(false);
                    eventState.setValue(null);
                    filterState.setValue(null);
                    detailState.setValue(null);
                } else {
                    onBack.a();
                }
                return y5.p_2.a;
            case 1:
                // Each press closes one level. With the flag true and an event set, the first
                // press clears only the flag and the selection, the second clears the event,
                // filter and detail, and a third calls onBack.
                if (TicketScreens.getBooleanState(flagState)) {
                    flagState.setValue(false);
                    selectedState.setValue(null);
                } else if (((TicketWorkshopEventDto) eventState.getValue()) != null) {
                    eventState.setValue(null);
                    filterState.setValue(null);
                    detailState.setValue(null);
                } else {
                    onBack.a();
                }
                return y5.p_2.a;
            default:
                if (TicketScreens.getBooleanState(flagState)) {
                    flagState.setValue(false);
                    selectedState.setValue(null);
                } else if (((TicketWorkshopEventDto) eventState.getValue()) != null) {
                    eventState.setValue(null);
                    filterState.setValue(null);
                    detailState.setValue(null);
                } else {
                    onBack.a();
                }
                return y5.p_2.a;
        }
    }
}
