/*
 * Shows an organization's name by calling s0.H3_2.b when invoked with a v0.n_2 and an int-valued
 * Number. The variant field selects a switch branch, yet both branches are identical.
 */
package app.ui2;

import cz.valrator.kontrola.data.PublicGalleryOrganizationDto;

public final class GalleryOrganizationTitle implements M5.e {

    public final int variant;
    public final PublicGalleryOrganizationDto organization;

    public GalleryOrganizationTitle(PublicGalleryOrganizationDto organization, int variant) {
        this.variant = variant;
        this.organization = organization;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (variant) {
            case 0:
                v0.n_2 composer = (v0.n_2) obj;
                int intValue = ((Number) obj2).intValue();
                // composer.C() is consulted only when the int's two low bits equal 2, and a true
                // result calls composer.T() instead of showing the name. For example 6 (6 & 3 = 2)
                // may take that path, while 3 or 7 always reach s0.H3_2.b.
                if ((intValue & 3) == 2 && composer.C()) {
                    composer.T();
                } else {
                    s0.H3_2.b(organization.getName(), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                }

                return y5.p_2.a;
            default:
                // Same steps as case 0, so any variant other than 0 behaves exactly alike.
                v0.n_2 composer2 = (v0.n_2) obj;
                int intValue2 = ((Number) obj2).intValue();
                if ((intValue2 & 3) == 2 && composer2.C()) {
                    composer2.T();
                } else {
                    s0.H3_2.b(organization.getName(), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer2, 0, 0, 131070);
                }
                return y5.p_2.a;
        }
    }
}
