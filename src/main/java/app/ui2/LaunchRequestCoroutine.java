/*
 * Coroutine body that builds a FareWorkshopLoader from the application, the workshop id and three
 * state holders, then passes it with the captured scope to W5.x_2.w. It returns right after that,
 * without waiting on the loader. The scope used is the one captured at construction, not the
 * argument given to invoke, because create ignores its first parameter. create and invoke only
 * copy the captured fields into a fresh instance and run its body once.
 */
package app.ui2;

import cz.valrator.kontrola.M131Application;

public final class LaunchRequestCoroutine extends E5.j_2 implements M5.e {
   public final kotlinx.coroutines.CoroutineScope scope;
   public final v0.V_2 workshop;
   public final v0.V_2 refreshToken;
   public final M131Application application;
   public final String workshopId;
   public final v0.V_2 bootstrapError;

   public LaunchRequestCoroutine(
      kotlinx.coroutines.CoroutineScope scope,
      v0.V_2 workshop,
      v0.V_2 refreshToken,
      M131Application application,
      String workshopId,
      v0.V_2 bootstrapError,
      kotlin.coroutines.Continuation completion
   ) {
      super(2, completion);
      this.scope = scope;
      this.workshop = workshop;
      this.refreshToken = refreshToken;
      this.application = application;
      this.workshopId = workshopId;
      this.bootstrapError = bootstrapError;
   }

   @Override
   public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
      return new LaunchRequestCoroutine(this.scope, this.workshop, this.refreshToken, this.application, this.workshopId, this.bootstrapError, completion);
   }

   @Override
   public final Object invoke(Object scopeArg, Object completion) {
      LaunchRequestCoroutine job = (LaunchRequestCoroutine)this.create((kotlinx.coroutines.CoroutineScope)scopeArg, (kotlin.coroutines.Continuation)completion);
      kotlin.Unit unit = y5.p_2.a;
      job.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
      Y3.C0_2.c(result);
      // The holder objects themselves are passed, not copies, so anything the loader writes into
      // them is visible to whoever built this coroutine. The loader's first argument is null.
      FareWorkshopLoader loader = new FareWorkshopLoader(null, this.application, this.workshopId, this.workshop, this.refreshToken, this.bootstrapError);
      // null, null and 3 are passed unchanged, and the return value of W5.x_2.w is ignored.
      W5.x_2.w(this.scope, null, null, loader, 3);
      return y5.p_2.a;
   }
}
