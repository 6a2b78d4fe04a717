/*
 * Produces one of two values for a FundraisingCampaignDto, chosen by the selector fixed at
 * construction. Selector 0 passes the campaign's slug to v0.b_2.w, and any other selector returns
 * FundraisingScreensKtKt.campaignProgress for the same campaign.
 */
package app.ui2;

import cz.valrator.kontrola.data.FundraisingCampaignDto;

public final class CampaignSlugProvider implements M5.a_2 {
    public final int switching_field;
    public final FundraisingCampaignDto $campaign;

    public CampaignSlugProvider(FundraisingCampaignDto fundraisingCampaignDto, int n) {
        this.switching_field = n;
        this.$campaign = fundraisingCampaignDto;
    }

    @Override
    public final Object a() {
        switch (this.switching_field) {
            case 0:
                {
                    FundraisingCampaignDto campaign = this.$campaign;
                    String slug;
                    if (campaign != null) {
                        slug = campaign.getSlug();
                    } else {
                        slug = null;
                    }
                    // A null campaign and a null slug both become the empty string here, so this
                    // case never hands null to v0.b_2.w.
                    return v0.b_2.w(slug == null ? "" : slug);
                }
            default:
                return FundraisingScreensKtKt.campaignProgress(this.$campaign);
        }
    }
}
