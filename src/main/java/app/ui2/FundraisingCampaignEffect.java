/*
 * A coroutine effect that starts loading a fundraising campaign. It forwards the captured scope,
 * the application, the campaign id, the campaign DTO and four state holders to
 * FareComposables.startCampaignLoad. create builds a copy with the same captured values bound to a
 * new continuation, and invoke runs that copy's body once and returns Unit. The body has no
 * suspension point, so the effect completes as soon as startCampaignLoad returns.
 */
package app.ui2;

import cz.valrator.kontrola.M131Application;
import cz.valrator.kontrola.data.FundraisingCampaignDto;

public final class FundraisingCampaignEffect extends E5.j_2 implements M5.e {
   public final String campaignId;
   public final FundraisingCampaignDto campaign;
   public final v0.V_2 stateB;
   public final v0.V_2 stateC;
   public final v0.V_2 stateD;
   public final M131Application application;
   public final v0.V_2 stateA;
   public final kotlinx.coroutines.CoroutineScope scope;

   /**
    * Parameters are taken in the order scope, stateA, application, campaignId, campaign, stateB,
    * stateC, stateD, which differs from the field declaration order; create must follow this
    * parameter order.
    */
   public FundraisingCampaignEffect(kotlinx.coroutines.CoroutineScope scope, v0.V_2 stateA, M131Application application, String campaignId, FundraisingCampaignDto campaign, v0.V_2 stateB, v0.V_2 stateC, v0.V_2 stateD, kotlin.coroutines.Continuation continuation) {
      super(2, continuation);
      this.scope = scope;
      this.stateA = stateA;
      this.application = application;
      this.campaignId = campaignId;
      this.campaign = campaign;
      this.stateB = stateB;
      this.stateC = stateC;
      this.stateD = stateD;
   }

   @Override
   public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
      // The four state holders share one type, so mixing up stateA through stateD here would still
      // compile but would hand the wrong state to the load.
      FundraisingCampaignEffect effect = new FundraisingCampaignEffect(this.scope, this.stateA, this.application, this.campaignId, this.campaign, this.stateB, this.stateC, this.stateD, continuation);
      return effect;
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      FundraisingCampaignEffect effect = (FundraisingCampaignEffect)this.create((kotlinx.coroutines.CoroutineScope)scope, (kotlin.coroutines.Continuation)continuation);
      kotlin.Unit unit = y5.p_2.a;
      effect.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
      Y3.C0_2.c(result);
      // Arguments reach startCampaignLoad in the same order as the constructor's parameters, with
      // stateA placed before the application and the three later states after the campaign.
      FareComposables.startCampaignLoad(this.scope, this.stateA, this.application, this.campaignId, this.campaign, this.stateB, this.stateC, this.stateD);
      return y5.p_2.a;
   }
}
