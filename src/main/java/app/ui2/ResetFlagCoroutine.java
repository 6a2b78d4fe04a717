/*
 * Coroutine body that calls the captured callback once with false and then finishes without
 * suspending. create makes a fresh instance that shares the same callback for each new
 * continuation, and invoke builds that instance and runs its body immediately.
 */
package app.ui2;

import app.moderation.internal.ResultUtils;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ResetFlagCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final Function1 onResult;

   public ResetFlagCoroutine(Function1 onResult, Continuation completion) {
      super(2, completion);
      this.onResult = onResult;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      // The value argument is not stored; only the callback and the new continuation reach the
      // fresh instance.
      return (Continuation)(new ResetFlagCoroutine(this.onResult, completion));
   }

   @Override
   public final Object invoke(Object o, Object o1) {
      // The scope argument is cast here but then ignored by create, so the body does not depend on
      // which scope launches it.
      ResetFlagCoroutine coroutine = (ResetFlagCoroutine)this.create((CoroutineScope)o, (Continuation)o1);
      Unit unit = Unit.INSTANCE;
      coroutine.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // Checked first, so anything it throws happens before the callback is called.
      ResultUtils.throwOnFailure(result);
      Function1 onResult = this.onResult;
      Boolean value = Boolean.FALSE;
      // The callback always receives false; nothing else is written, so everything beyond that
      // single call is up to the callback.
      onResult.invoke(value);
      return Unit.INSTANCE;
   }
}
