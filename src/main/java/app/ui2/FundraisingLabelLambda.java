/*
 * Draws one of two kinds of fixed label for a FundraisingCampaignDto through s0.H3_2.b, chosen by
 * an int fixed at construction. Kind 0 shows a prefixed title taken from the campaign's revision,
 * falling back to the slug. Any other kind shows one of two e-mail labels, depending on whether a
 * campaign was supplied. Both paths apply the same low-bits and composer.C() test before drawing.
 */
package app.ui2;

import cz.valrator.kontrola.data.FundraisingCampaignDto;
import cz.valrator.kontrola.data.FundraisingRevisionDto;

public final class FundraisingLabelLambda implements M5.e {
    public final int kind;
    public final FundraisingCampaignDto dto;

    public FundraisingLabelLambda(FundraisingCampaignDto fundraisingCampaignDto, int i) {
        this.kind = i;
        this.dto = fundraisingCampaignDto;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        v0.n_2 composer;
        Object label;
        switch (this.kind) {
            case 0:
                composer = (v0.n_2) composerArg;
                if ((((Number) changedArg).intValue() & 3) != 2 || !composer.C()) {
                    // The revision title is used only when both the revision and its title are
                    // non-null; otherwise the slug is used. dto must be non-null on this path, or
                    // getRevision throws NullPointerException.
                    FundraisingRevisionDto revision = this.dto.getRevision();
                    if (revision == null || (label = revision.getTitle()) == null) {
                        label = this.dto.getSlug();
                    }
                    s0.H3_2.b(r.u_2.d("Zprávy · ", (String) label), null, 0, 0, null, null, 0, null, null, 0, 0, false, 0, 0, null, composer, 0, 0, 131070);
                    break;
                }
                composer.T();
                break;
            default:
                composer = (v0.n_2) composerArg;
                if ((((Number) changedArg).intValue() & 3) != 2 || !composer.C()) {
                    // A null dto selects the label marked optional. This path, unlike kind 0,
                    // accepts a null dto.
                    if (this.dto == null) {
                        label = "E-mail (volitelný)";
                    } else {
                        label = "E-mail";
                    }
                    s0.H3_2.b((String) label, null, 0, 0, null, null, 0, null, null, 0, 0, false, 0, 0, null, composer, 0, 0, 131070);
                    break;
                }
                composer.T();
                break;
        }
        return y5.p_2.a;
    }
}
