/*
 * Continuation frame for OsmNetworkLoadingKt.loadNetworks. On resume it stores the result, sets
 * the sign bit of labelState, and calls loadNetworks again with two null arguments and itself.
 */
package app.ui2;

public final class LoadContinuation2 extends kotlin.coroutines.jvm.internal.ContinuationImpl {

public Object result;

public int labelState;

public v0.V_2 stateRef;

public LoadContinuation2(kotlin.coroutines.Continuation continuation) {
    super(continuation);
}

@Override
public final Object invokeSuspend(Object obj) {
    this.result = obj;
    this.labelState |= Integer.MIN_VALUE;
    return OsmNetworkLoadingKt.loadNetworks(null, null, this);
}
}
