/*
 * Zero-argument action that writes one volunteer application into a MutableState and returns
 * Unit.INSTANCE.
 */
package app.ui.actions2;

import cz.valrator.kontrola.data.VolunteerApplicationDto;

import v0.MutableState;
import kotlin.Unit;

public final class SetApplicationAction implements M5.a_2 {
    public final int kind;
    public final VolunteerApplicationDto application;

    public final MutableState state;

    public SetApplicationAction(VolunteerApplicationDto application, MutableState state, int kind) {
        this.kind = kind;

        this.application = application;
        this.state = state;
    }

    @Override
    public Object a() {
        Unit result;
        // Both branches store the same value, so kind has no effect. Repeated calls write the same
        // application again.
        switch (kind) {
            case 0:{
                this.state.setValue(this.application);
                result = Unit.INSTANCE;
                break;
            }
            default:{
                this.state.setValue(this.application);
                result = Unit.INSTANCE;
                break;
            }
        }
        return result;
    }
}
