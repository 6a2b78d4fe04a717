/*
 * Coroutine body bound to one flag and one v0.V_2 state: run with flag true, it sets state to
 * Boolean.TRUE and returns; with flag false, it returns without touching state.
 */
package app.ui2;

public final class FlagSetterLambda extends E5.j_2 implements M5.e {
   public final boolean flag;
   public final v0.V_2 state;

   public FlagSetterLambda(boolean flag, v0.V_2 state, kotlin.coroutines.Continuation completion) {
      super(2, completion);
      this.flag = flag;
      this.state = state;
   }

   @Override
   public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
      return new FlagSetterLambda(this.flag, this.state, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      // Each call builds a fresh copy with the same flag and state and runs its body at once,
      // discarding that body's result and returning kotlin.Unit.
      FlagSetterLambda lambda = (FlagSetterLambda) this.create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) completion);
      kotlin.Unit unit = y5.p_2.a;
      lambda.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
      Y3.C0_2.c($result);
      // Nothing here ever writes false, so this class only ever moves state to TRUE.
      if (this.flag) {
         this.state.setValue(Boolean.TRUE);
      }

      return y5.p_2.a;
   }
}
