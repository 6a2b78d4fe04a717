/*
 * Copies the five form defaults of the promotion held in promotionState into their own state
 * holders. invoke calls create to get a fresh instance over the same six holders and runs its body
 * at once, returning Unit. When promotionState holds null, none of the five holders is written.
 */
package app.ui2;

import cz.valrator.kontrola.data.EventPromotionDto;

public final class PromotionFormPrefillCoroutine extends E5.j_2 implements M5.e {
	public final v0.V_2 promotionState;
	public final v0.V_2 scopeState;

	public final v0.V_2 audienceState;
	public final v0.V_2 sendEmailState;
	public final v0.V_2 sendSmsState;
	public final v0.V_2 smsTextState;

	public PromotionFormPrefillCoroutine(v0.V_2 mutableState, v0.V_2 mutableState2, v0.V_2 mutableState3, v0.V_2 mutableState4, v0.V_2 mutableState5, v0.V_2 mutableState6, kotlin.coroutines.Continuation continuation) {
		// Arity 2 matches invoke, which takes the scope and the continuation.
		super(2, continuation);
		this.promotionState = mutableState;
		this.scopeState = mutableState2;
		this.audienceState = mutableState3;
		this.sendEmailState = mutableState4;
		this.sendSmsState = mutableState5;
		this.smsTextState = mutableState6;
	}

	@Override
	public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
		return new PromotionFormPrefillCoroutine(this.promotionState, this.scopeState, this.audienceState, this.sendEmailState, this.sendSmsState, this.smsTextState, continuation);
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		PromotionFormPrefillCoroutine coroutine = (PromotionFormPrefillCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
		kotlin.Unit unit = y5.p_2.a;
		// The body's return value is discarded; invoke always returns the Unit it passed in.
		coroutine.invokeSuspend(unit);
		return unit;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
		Y3.C0_2.c(obj);
		EventPromotionDto eventPromotionDto = (EventPromotionDto) this.promotionState.getValue();
		// Without a promotion, the five holders keep their current values.
		if (eventPromotionDto != null) {
			// getForm() is read afresh for each default, and its result is dereferenced without a
			// null check. The five writes run in this order, scope first and SMS text last.
			String defaultScope = eventPromotionDto.getForm().getDefaultScope();
			this.scopeState.setValue(defaultScope);
			String defaultAudienceBasis = eventPromotionDto.getForm().getDefaultAudienceBasis();
			this.audienceState.setValue(defaultAudienceBasis);
			boolean defaultSendEmail = eventPromotionDto.getForm().getDefaultSendEmail();
			this.sendEmailState.setValue(defaultSendEmail);
			boolean defaultSendSms = eventPromotionDto.getForm().getDefaultSendSms();
			this.sendSmsState.setValue(defaultSendSms);
			String defaultSmsText = eventPromotionDto.getForm().getDefaultSmsText();
			this.smsTextState.setValue(defaultSmsText);
		}
		return y5.p_2.a;
	}
}
