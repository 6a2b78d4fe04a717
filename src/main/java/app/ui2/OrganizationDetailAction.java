/*
 * Forwards one field of an organization detail DTO to a callback when a() runs, then returns Unit.
 * Mode 0 sends the fundraising filter, mode 1 the support URL, and any other value the contact
 * phone.
 */
package app.ui2;

import cz.valrator.kontrola.data.PublicOrganizationDetailDto;

public final class OrganizationDetailAction implements M5.a_2 {
    public final PublicOrganizationDetailDto $dto;

    public final int $switch;
    public final M5.c_2 callback;

    public OrganizationDetailAction(M5.c_2 callback, PublicOrganizationDetailDto publicOrganizationDetailDto, int i) {
        this.$switch = i;
        this.callback = callback;
        this.$dto = publicOrganizationDetailDto;
    }

    /**
     * The getter runs when a() is called, not when the action is constructed.
     */
    @Override
    public final Object a() {
        switch (this.$switch) {
            case 0:
                this.callback.invoke(this.$dto.getFundraisingFilter());
                return y5.p_2.a;
            case 1:
                this.callback.invoke(this.$dto.getSupportUrl());
                return y5.p_2.a;
            default:
                this.callback.invoke(this.$dto.getContactPhone());
                return y5.p_2.a;
        }
    }
}
