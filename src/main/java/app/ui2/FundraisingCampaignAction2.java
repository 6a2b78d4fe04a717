/*
 * Holds a campaign, a title and two callbacks, and when invoked with a composer in p1 and an
 * Integer in p2 passes them to FundraisingScreensKtKt.renderRevisionDetails, with both callbacks
 * cast to Function0.
 */
package app.ui2;

import cz.valrator.kontrola.data.FundraisingCampaignDto;

public final class FundraisingCampaignAction2 implements M5.e {
  public final int mode;
  public final FundraisingCampaignDto campaign;
  public final String title;
  public final M5.a_2 onConfirm;
  public final M5.a_2 onCancel;

    public FundraisingCampaignAction2(FundraisingCampaignDto campaign, String title, M5.a_2 onConfirm, M5.a_2 onCancel, int dismiss, int dispatch)
    {
        mode = dispatch;
        this.campaign = campaign;
        this.title = title;
        this.onConfirm = onConfirm;
        this.onCancel = onCancel;
    }

  @Override
  public final Object invoke(Object p1, Object p2) {
    // Both branches make the identical call with the fixed 385 passed through v0.b_2.D, so the
    // value of mode does not change the result.
    switch (mode) {
      case 0:
        ((Integer) p2).getClass();
        v0.n_2 composer = (v0.n_2)p1;
        int changed = v0.b_2.D(385);
        // The casts to Function0 throw ClassCastException here if either stored callback is not a
        // Function0.
        FundraisingScreensKtKt.renderRevisionDetails(campaign, title, (kotlin.jvm.functions.Function0) onConfirm, (kotlin.jvm.functions.Function0) onCancel, composer, changed);
        return y5.p_2.a;
      default:
        ((Integer) p2).getClass();
        composer = (v0.n_2)p1;
        changed = v0.b_2.D(385);
        FundraisingScreensKtKt.renderRevisionDetails(campaign, title, (kotlin.jvm.functions.Function0) onConfirm, (kotlin.jvm.functions.Function0) onCancel, composer, changed);
        return y5.p_2.a;
    }
  }
}
