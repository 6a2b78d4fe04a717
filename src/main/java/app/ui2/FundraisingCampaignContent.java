/*
 * Draws FundraisingScreensKtKt.renderCampaignCard for the stored campaign, passing onDonate cast
 * to Kotlin's Function0, o as v0.n_2, and v0.b_2.D(1). Mode 0 and any other mode run exactly the
 * same call.
 */
package app.ui2;

import cz.valrator.kontrola.data.FundraisingCampaignDto;

public final class FundraisingCampaignContent implements M5.e {
    public final FundraisingCampaignDto campaign;
    public final M5.a_2 onDonate;
    public final int mode;

    /**
     * Keeps the campaign and the donate callback that invoke passes on. The callback must also be
     * a Function0, or the cast in invoke fails.
     */
    public FundraisingCampaignContent(final FundraisingCampaignDto campaign, final M5.a_2 onDonate, final int changed, final int mode) {
        this.mode = mode;
        this.campaign = campaign;
        this.onDonate = onDonate;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final int mode = this.mode;
        final v0.n_2 composer = (v0.n_2)o;
        switch (mode) {
            case 0:
            final int updateChangedFlags = v0.b_2.D(1);
            FundraisingScreensKtKt.renderCampaignCard(this.campaign, (kotlin.jvm.functions.Function0) this.onDonate, composer, updateChangedFlags);
            return y5.p_2.a;
        }
        final int updateChangedFlags2 = v0.b_2.D(1);
        FundraisingScreensKtKt.renderCampaignCard(this.campaign, (kotlin.jvm.functions.Function0) this.onDonate, composer, updateChangedFlags2);
        return y5.p_2.a;
    }
}
