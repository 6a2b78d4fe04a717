/*
 * Copies a loaded CapacityPolicyDto into six shared value holders in one pass: the whole DTO, its
 * values object, two optional integers as text, the offer hours as text, and a cleared holder.
 * create builds a new instance with the same DTO and holders for a given continuation. invoke
 * casts its first argument to a CoroutineScope, builds that copy and runs invokeSuspend on it
 * once. invokeSuspend writes every holder without suspending and returns the Unit value.
 */
package app.ui2;

import cz.valrator.kontrola.data.CapacityPolicyDto;

public final class CapacityPolicyLoader extends E5.j_2 implements M5.e {
    public final CapacityPolicyDto intentResultState;
    public final v0.V_2 activity;
    public final v0.V_2 busyState;
    public final v0.V_2 loadingState;
    public final v0.V_2 errorState;
    public final v0.V_2 flagState;
    public final v0.V_2 resetState;

    public CapacityPolicyLoader(CapacityPolicyDto capacityPolicyDto,
            v0.V_2 activity, v0.V_2 busyState, v0.V_2 loadingState,
            v0.V_2 errorState, v0.V_2 flagState, v0.V_2 resetState,
            kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.intentResultState = capacityPolicyDto;
        this.activity = activity;
        this.busyState = busyState;
        this.loadingState = loadingState;
        this.errorState = errorState;
        this.flagState = flagState;
        this.resetState = resetState;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value,
            kotlin.coroutines.Continuation continuation) {
        // The value argument is ignored, so the copy depends only on the captured fields and the
        // new continuation.
        CapacityPolicyLoader capacityPolicyLoader = new CapacityPolicyLoader(this.intentResultState,
                this.activity, this.busyState, this.loadingState, this.errorState, this.flagState,
                this.resetState, continuation);
        return capacityPolicyLoader;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        CapacityPolicyLoader capacityPolicyLoader = (CapacityPolicyLoader) create((kotlinx.coroutines.CoroutineScope) value,
                (kotlin.coroutines.Continuation) continuation);
        kotlin.Unit unit = y5.p_2.a;
        capacityPolicyLoader.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        Y3.C0_2.c(result);
        this.activity.setValue(this.intentResultState);
        // getValues() is dereferenced for each of the next three holders, so it must not return
        // null. If it did, the body would throw partway, after activity and busyState were already
        // set.
        this.busyState.setValue(this.intentResultState.getValues());
        String minimumAgeText = null;
        Integer freePlacesThreshold = this.intentResultState.getValues().getFreePlacesThreshold();
        // A threshold of 12 gives "12", and a null threshold gives an empty string, never null.
        this.loadingState.setValue(freePlacesThreshold != null ? freePlacesThreshold.toString()
                : null == null ? "" : null);
        Integer minimumAgeDays = this.intentResultState.getValues().getMinimumAgeDays();
        if (minimumAgeDays != null) {
            minimumAgeText = minimumAgeDays.toString();
        }
        this.errorState.setValue(minimumAgeText == null ? "" : minimumAgeText);
        // Unlike the two fields above, offer hours get no empty-string fallback; String.valueOf
        // alone decides the text.
        this.flagState.setValue(String.valueOf(this.intentResultState.getValues().getOfferHours()));
        this.resetState.setValue(null);
        return y5.p_2.a;
    }
}
