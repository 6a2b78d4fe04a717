/*
 * Writes the chosen vehicle into selectedId and then sets showSheet to false; kind 0 stores
 * vehicle.getId(), any other kind stores the VehicleDto itself.
 */
package app.ui2;

import cz.valrator.kontrola.data.VehicleDto;

/** Stores the chosen vehicle (kind 0: its id) and hides the sheet. */
public final class VehicleSelectionLambda implements M5.a_2 {
    public final int kind;
    public final VehicleDto vehicle;
    public final v0.V_2 selectedId;
    public final v0.V_2 showSheet;

    public VehicleSelectionLambda(VehicleDto vehicle, v0.V_2 selectedId, v0.V_2 showSheet, int kind) {
        this.kind = kind;
        this.vehicle = vehicle;
        this.selectedId = selectedId;
        this.showSheet = showSheet;
    }

    @Override
    public final Object a() {
        switch (kind) {
            case 0:
                selectedId.setValue(vehicle.getId());
                showSheet.setValue(Boolean.FALSE);
                return y5.p_2.a;
            default:
                // Here selectedId gets the whole object, so readers of this state must expect a
                // VehicleDto, not an id.
                selectedId.setValue(vehicle);
                showSheet.setValue(Boolean.FALSE);
                return y5.p_2.a;
        }
    }
}
