/*
 * Eleven v0.V_2 slots, a result and a label make up the state that invokeSuspend hands back to
 * exchange.
 */
package app.ui2;

/**
 * Keeps the locals of exchange (SegmentExchangeContextLoader) across a suspension point.
 */
public final class SuspendStateMachine2 extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   public v0.V_2 stateA;
   public v0.V_2 stateB;
   public v0.V_2 stateC;
   public v0.V_2 stateD;
   public v0.V_2 stateE;
   public v0.V_2 stateF;
   public v0.V_2 stateG;
   public v0.V_2 stateH;
   public v0.V_2 stateI;
   public v0.V_2 stateJ;
   public v0.V_2 stateK;
   public Object result;
   public int label;

   @Override
   public final Object invokeSuspend(Object value) {
      this.result = value;
      // Setting the sign bit leaves the low bits of label unchanged. Every other argument passed
      // to exchange is null, so on resume the call depends on the fields stored in this object.
      this.label |= Integer.MIN_VALUE;
      return SegmentExchangeContextLoaderKt.exchange(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, this);
   }

   public SuspendStateMachine2(kotlin.coroutines.Continuation completion) {
      super(completion);
   }
}
