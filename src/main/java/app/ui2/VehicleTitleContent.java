/*
 * Shows one line of text for a VehicleDto. The registration number, a middle-dot separator and the
 * name are passed to StringHelpers.INSTANCE.concatThree, and the result goes to s0.H3_2.b. Mode 0
 * and every other mode run the same code. Each path first returns without drawing, after calling
 * T() on the v0.n_2, when the low two bits of o2 equal 2 and C() is true.
 */
package app.ui2;

import cz.valrator.kontrola.data.VehicleDto;

import app.util.StringHelpers;

public final class VehicleTitleContent implements M5.e {
    public final VehicleDto vehicle;
    public final int mode;

    public VehicleTitleContent(final VehicleDto vehicle, final int mode) {
        this.mode = mode;
        this.vehicle = vehicle;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        switch (mode) {
            case 0:
            if ((((Number)o2).intValue() & 0x3) == 0x2 && ((v0.n_2)o).C()) {
                ((v0.n_2)o).T();
                return y5.p_2.a;
            }
            final VehicleDto vehicle = this.vehicle;
            // The separator is a space, a middle dot (U+00B7) and a space, placed between the
            // registration number and the name.
            s0.H3_2.b(StringHelpers.INSTANCE.concatThree(vehicle.getRegistrationNumber(), " \u00b7 ", vehicle.getName()), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, (v0.n_2)o, 0, 0, 131070);
            return y5.p_2.a;
        }
        if ((((Number)o2).intValue() & 0x3) == 0x2 && ((v0.n_2)o).C()) {
            ((v0.n_2)o).T();
            return y5.p_2.a;
        }
        final VehicleDto vehicle2 = this.vehicle;
        s0.H3_2.b(StringHelpers.INSTANCE.concatThree(vehicle2.getRegistrationNumber(), " \u00b7 ", vehicle2.getName()), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, (v0.n_2)o, 0, 0, 131070);
        return y5.p_2.a;
    }
}
