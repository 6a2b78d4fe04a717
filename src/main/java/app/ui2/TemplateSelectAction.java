/*
 * No-argument action that hands the captured template to onSelected and returns y5.p_2.a.
 */
package app.ui2;

import cz.valrator.kontrola.data.TicketWorkshopTemplateDto;

public final class TemplateSelectAction implements M5.a_2 {
    public final int kind;

    public final M5.c_2 onSelected;
    public final TicketWorkshopTemplateDto template;

    /**
     * The template is passed to onSelected as given. Nothing here checks it.
     */
    public TemplateSelectAction(M5.c_2 onSelected, TicketWorkshopTemplateDto ticketWorkshopTemplateDto, int i) {
        this.kind = i;
        this.onSelected = onSelected;
        this.template = ticketWorkshopTemplateDto;
    }

    @Override
    public final Object a() {
        // Every case, 0 through 5 and any other value, makes the same call, so kind has no effect.
        // The value returned by onSelected is discarded.
        switch (this.kind) {
            case 0:
                this.onSelected.invoke(this.template);
                return y5.p_2.a;
            case 1:
                this.onSelected.invoke(this.template);
                return y5.p_2.a;
            case 2:
                this.onSelected.invoke(this.template);
                return y5.p_2.a;
            case 3:
                this.onSelected.invoke(this.template);
                return y5.p_2.a;
            case 4:
                this.onSelected.invoke(this.template);
                return y5.p_2.a;
            case 5:
                this.onSelected.invoke(this.template);
                return y5.p_2.a;
            default:
                this.onSelected.invoke(this.template);
                return y5.p_2.a;
        }
    }
}
