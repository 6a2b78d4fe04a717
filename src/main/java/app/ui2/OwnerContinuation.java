/*
 * Resumption frame for CreationViewModel2.reviewPoster: it stores the value it is resumed with and
 * a label, then passes itself back to reviewPoster on its owner.
 */
package app.ui2;

public final class OwnerContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   public Object result;
   public int label;
   public final CreationViewModel2 owner;

   public OwnerContinuation(CreationViewModel2 owner, kotlin.coroutines.jvm.internal.ContinuationImpl $completion) {
      super($completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      this.result = $result;
      // sign bit marks the continuation as resumed
      this.label |= Integer.MIN_VALUE;
      return this.owner.reviewPoster(this);
   }
}
