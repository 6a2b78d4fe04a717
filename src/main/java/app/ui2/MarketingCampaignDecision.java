/*
 * Action that reports a decision on one campaign. Variant 0 calls onDecision with the campaign id
 * and "approve". Any other variant calls it with the id and "reject".
 */
package app.ui2;

import cz.valrator.kontrola.data.MarketingCampaignDto;

public final class MarketingCampaignDecision implements M5.a_2 {

   public final int variant;
   /**
    * Receives the campaign id as its first argument and the action string as its second.
    */
   public final M5.e onDecision;
   public final MarketingCampaignDto campaign;


   public MarketingCampaignDecision(M5.e onDecision, MarketingCampaignDto campaign, int variant) {
      this.variant = variant;
      this.onDecision = onDecision;
      this.campaign = campaign;
   }

   @Override
   public final Object a() {
      switch(this.variant) {
      case 0:
         String approvedId = this.campaign.getId();
         this.onDecision.invoke(approvedId, "approve");
         return y5.p_2.a;
      default:
         String rejectedId = this.campaign.getId();
         this.onDecision.invoke(rejectedId, "reject");
         return y5.p_2.a;
      }
   }
}
