/*
 * Zero-argument action whose kind picks one of four effects on its two Object fields. It can store
 * a coordination or a moderation report in a MutableState, pass a coordination's private link to a
 * callback, or pass a managed ban to a callback. The fields are cast only when a() runs, so a
 * wrong pairing of kind and field types fails there with ClassCastException, not at construction.
 */
package app.ui.actions2;

import cz.valrator.kontrola.data.VolunteerCoordinationDto;
import cz.valrator.kontrola.data.VolunteerManagedBanDto;
import cz.valrator.kontrola.data.VolunteerModerationReportDto;

import v0.MutableState;
import kotlin.Unit;

public final class CoordinationAction implements M5.a_2 {
    public final int kind;
    public final Object state;

    public final Object application;

    public CoordinationAction(int kind, Object state, Object application) {
        this.kind = kind;

        this.state = state;
        this.application = application;
    }

    /**
     * Shortcut for kind 1. The callback goes into application and the coordination into state,
     * which is the layout that case 1 casts back.
     */
    public CoordinationAction(M5.c_2 callback, VolunteerCoordinationDto coordination) {
        this.kind = 1;

        this.application = callback;
        this.state = coordination;
    }

    @Override
    public Object a() {
        Unit result;
        switch (kind) {
            case 0:{
                ((MutableState) this.application).setValue(((VolunteerCoordinationDto) this.state));
                result = Unit.INSTANCE;
                break;
            }
            case 1:{
                String privateLink = ((VolunteerCoordinationDto) this.state).getPrivateLink();
                ((M5.c_2) this.application).invoke(privateLink);
                result = Unit.INSTANCE;
                break;
            }
            // Kind 2 reverses the roles: state holds the callback and application holds the ban.
            case 2:{
                ((M5.c_2) this.state).invoke(((VolunteerManagedBanDto) this.application));
                result = Unit.INSTANCE;
                break;
            }
            default:{
                ((MutableState) this.application).setValue(((VolunteerModerationReportDto) this.state));
                result = Unit.INSTANCE;
                break;
            }
        }
        return result;
    }
}
