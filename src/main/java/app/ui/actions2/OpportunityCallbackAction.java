/*
 * Zero-argument action that passes one volunteer opportunity to the onSelected callback and
 * returns Unit.INSTANCE. The callback and the opportunity are fixed at construction.
 */
package app.ui.actions2;

import cz.valrator.kontrola.data.VolunteerOpportunityDto;

import kotlin.Unit;

public final class OpportunityCallbackAction implements M5.a_2 {
    public final int kind;
    public final M5.c_2 onSelected;

    public final VolunteerOpportunityDto opportunity;

    public OpportunityCallbackAction(M5.c_2 onSelected, VolunteerOpportunityDto opportunity, int kind) {
        this.kind = kind;

        this.onSelected = onSelected;
        this.opportunity = opportunity;
    }

    @Override
    public Object a() {
        Unit result;
        // All four branches make the same call, so kind changes nothing: 0, 1, 2 and every other
        // value, negatives included, pass opportunity as stored. Nothing here checks opportunity
        // for null before passing it.
        switch (kind) {
            case 0:{
                this.onSelected.invoke(this.opportunity);
                result = Unit.INSTANCE;
                break;
            }
            case 1:{
                this.onSelected.invoke(this.opportunity);
                result = Unit.INSTANCE;
                break;
            }
            case 2:{
                this.onSelected.invoke(this.opportunity);
                result = Unit.INSTANCE;
                break;
            }
            default:{
                this.onSelected.invoke(this.opportunity);
                result = Unit.INSTANCE;
                break;
            }
        }
        return result;
    }
}
