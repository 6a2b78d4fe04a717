/*
 * Holds the suspended locals of PreviewMapper.runState between resumptions: four MutableState
 * slots, the last result and a flag word, with invokeSuspend re-entering runState through this
 * object.
 */
package app.ui2;

import androidx.compose.runtime.MutableState;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationState extends ContinuationImpl {
   public Object result;
   public int suspendFlags;
   public MutableState firstState;
   public MutableState secondState;
   public MutableState thirdState;
   public MutableState fourthState;

   public ContinuationState(Continuation completion) {
      super(completion);
   }

   @Override
   public final Object invokeSuspend(Object outcome) {
      this.result = outcome;
      // ORing with Integer.MIN_VALUE sets only the sign bit and keeps the lower bits; runState
      // then gets this object as its last argument, with every other argument null or zero.
      this.suspendFlags |= Integer.MIN_VALUE;
      return PreviewMapper.runState(null, null, null, 0L, null, null, null, null, null, this);
   }
}
