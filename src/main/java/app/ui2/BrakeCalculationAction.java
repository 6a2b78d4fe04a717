/*
 * Stores a brake calculation, an enabled flag and a callback, and when invoked with a v0.n_2
 * composer and an Integer passes them to AiSettingsScreens.BrakeCalculationItem. The constructor's
 * last int argument sets kind.
 */
package app.ui2;

import cz.valrator.kontrola.data.BrakeCalculationDto;

public final class BrakeCalculationAction implements M5.e {

    public final int kind;

    public final BrakeCalculationDto brakeDto;

    public final boolean enabled;

    public final M5.a_2 callback;

    public BrakeCalculationAction(BrakeCalculationDto brakeCalculationDto, boolean z, M5.a_2 actionCallback, int i2, int i4) {
        this.kind = i4;
        this.brakeDto = brakeCalculationDto;
        this.enabled = z;
        this.callback = actionCallback;
    }

    @Override // M5.e
    public final Object invoke(Object obj, Object obj2) {
        int i2 = this.kind;
        // A second argument that is not an Integer makes the cast below throw ClassCastException,
        // and null throws NullPointerException, both before BrakeCalculationItem is reached.
        v0.n_2 composer = (v0.n_2) obj;
        ((Integer) obj2).getClass();
        // Kind 0, kind 1 and every other value make the identical call with v0.b_2.D(1), so kind
        // does not change the result.
        switch (i2) {
            case 0:
                int changedValue = v0.b_2.D(1);
                BrakeCalculationDto brakeDto = this.brakeDto;
                AiSettingsScreens.BrakeCalculationItem(brakeDto, this.enabled, this.callback, composer, changedValue);
                return y5.p_2.a;
            case 1:
                int changedValue2 = v0.b_2.D(1);
                BrakeCalculationDto brakeDto2 = this.brakeDto;
                AiSettingsScreens.BrakeCalculationItem(brakeDto2, this.enabled, this.callback, composer, changedValue2);
                return y5.p_2.a;
            default:
                int changedValue3 = v0.b_2.D(1);
                BrakeCalculationDto brakeDto3 = this.brakeDto;
                AiSettingsScreens.BrakeCalculationItem(brakeDto3, this.enabled, this.callback, composer, changedValue3);
                return y5.p_2.a;
        }
    }
}
