package app.ui2;

import cz.valrator.kontrola.M131Application;

/**
 * Coroutine that launches the fare-workshop loader in the given scope.
 */
public final class LaunchRequestCoroutine extends E5.j_2 implements M5.e {
   public final W5.v_2 scope;
   public final v0.V_2 workshop;
   public final v0.V_2 refreshToken;
   public final M131Application application;
   public final String workshopId;
   public final v0.V_2 bootstrapError;

   public LaunchRequestCoroutine(
      W5.v_2 scope,
      v0.V_2 workshop,
      v0.V_2 refreshToken,
      M131Application application,
      String workshopId,
      v0.V_2 bootstrapError,
      C5.d_2 completion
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
   public final C5.d_2 create(Object value, C5.d_2 completion) {
      return new LaunchRequestCoroutine(this.scope, this.workshop, this.refreshToken, this.application, this.workshopId, this.bootstrapError, completion);
   }

   @Override
   public final Object invoke(Object scopeArg, Object completion) {
      LaunchRequestCoroutine job = (LaunchRequestCoroutine)this.create((W5.v_2)scopeArg, (C5.d_2)completion);
      y5.p_2 unit = y5.p_2.a;
      job.invokeSuspend(unit);
      return unit;
   }

   /**
    * This does not wait for the loader. The loader runs as its own job in the captured scope, not
    * in this coroutine, so its errors are reported through the bootstrap-error state, not returned
    * here.
    */
   @Override
   public final Object invokeSuspend(Object result) {
      D5.a_2 coroutineSuspended = D5.a_2.COROUTINE_SUSPENDED;
      Y3.C0_2.c(result);
      // The loader gets the workshop, refresh-token and error states, which it updates.
      FareWorkshopLoader loader = new FareWorkshopLoader(null, this.application, this.workshopId, this.workshop, this.refreshToken, this.bootstrapError);
      W5.x_2.w(this.scope, null, null, loader, 3);
      return y5.p_2.a;
   }
}
