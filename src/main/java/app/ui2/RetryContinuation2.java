/*
 * Resumes FareComposables.requestWizardPricing after a suspension. Alongside result and label it
 * has public fields for a RouteController, two maps and a v0.O0_2 value.
 */
package app.ui2;

import java.util.Map;

public final class RetryContinuation2 extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public RouteController controller;
    public Map firstMap;
    public v0.O0_2 state;
    public Map secondMap;
    public Object result;
    public int label;

    public RetryContinuation2(kotlin.coroutines.Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flag the continuation as resumed
        this.label |= Integer.MIN_VALUE;
        // Passes null for all ten leading parameters and this object last.
        return FareComposables.requestWizardPricing(null, null, null, null, null, null, null, null, null, null, null, this);
    }
}
