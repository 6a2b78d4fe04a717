/*
 * A selection handler for organization entities. Every variant sets the expanded state to false
 * and then passes the captured organization to onSelected. The variant only decides which screen
 * class's static field is read first, so one class serves several screens.
 */
package app.ui2;

import cz.valrator.kontrola.data.OrganizationEntity;

import java.time.format.DateTimeFormatter;

public final class ClearFlagAndNotify implements M5.a_2 {
    public final int variant;
    public final M5.c_2 onSelected;
    public final OrganizationEntity organization;
    public final v0.V_2 expanded;

    @Override
    public final Object a() {
        int i = this.variant;
        OrganizationEntity it = this.organization;
        M5.c_2 onSelected = this.onSelected;
        v0.V_2 expanded = this.expanded;
        kotlin.Unit unit = y5.p_2.a;
        // The static reads only make sure the owning screen class is initialized.
        switch (i) {
            case 0:
                int classInit = OrganizationPickerScreens.classInit;
                // The flag is cleared before onSelected runs, so the callback already sees the
                // expanded state as false.
                expanded.setValue(Boolean.FALSE);
                onSelected.invoke(it);
                return unit;
            case 1:
                int classInit2 = FleetScreens.classInit;
                expanded.setValue(Boolean.FALSE);
                onSelected.invoke(it);
                return unit;
            case 2:
                DateTimeFormatter dateFormatter = OrganizationDateScreens.dateFormatter;
                expanded.setValue(Boolean.FALSE);
                onSelected.invoke(it);
                return unit;
            case 3:
                // Variant 3 reads no static field; it only collapses the state and notifies.
                expanded.setValue(Boolean.FALSE);
                onSelected.invoke(it);
                return unit;
            case 4:
                int classInit3 = OrganizationListScreens.classInit;
                expanded.setValue(Boolean.FALSE);
                onSelected.invoke(it);
                return unit;
            // Any variant other than 0 to 4 takes this branch.
            default:
                int classInit4 = OrganizationSelectScreens.classInit;
                expanded.setValue(Boolean.FALSE);
                onSelected.invoke(it);
                return unit;
        }
    }
    /**
     * The arguments come in this order: callback, organization, state, then variant last.
     */
    public ClearFlagAndNotify(M5.c_2 function1, OrganizationEntity organizationEntity, v0.V_2 mutableState, int i) {
        this.variant = i;
        this.onSelected = function1;
        this.organization = organizationEntity;
        this.expanded = mutableState;
    }
}
