/*
 * Passes either the whole EventOrganizerDto or just its slug to one stored callback, depending on
 * kind.
 */
package app.ui2;

import cz.valrator.kontrola.data.EventOrganizerDto;

public final class OrganizerCallbackAction implements M5.a_2 {
    public final int kind;   // 0 = whole organizer, otherwise its slug
    public final M5.c_2 callback;
    public final EventOrganizerDto organizerDto;

    public OrganizerCallbackAction(M5.c_2 function1, EventOrganizerDto eventOrganizerDto, int kind_) {
        this.kind = kind_;
        this.callback = function1;
        this.organizerDto = eventOrganizerDto;
    }

    @Override
    public final Object a() {
        switch (this.kind) {
            case 0:
                this.callback.invoke(this.organizerDto);
                return y5.p_2.a;
            default:
                // A null organizerDto throws a NullPointerException here, while kind 0 would pass
                // it on unchanged.
                this.callback.invoke(this.organizerDto.getSlug());
                return y5.p_2.a;
        }
    }
}
