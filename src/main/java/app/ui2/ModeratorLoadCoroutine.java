/*
 * Coroutine body that sets a loading state to true and then hands an organization contacts loader
 * to W5.x_2.w along with the captured scope. create copies every captured field into a fresh
 * instance bound to a new continuation, invoke builds that instance and runs its body once, and
 * invokeSuspend does the work without ever returning the suspended marker. The loading flag and
 * the five other states are passed on unchanged to the loader.
 */
package app.ui2;

import androidx.compose.runtime.MutableState;
import app.moderation.internal.ResultUtils;
import cz.valrator.kontrola.M131Application;
import cz.valrator.kontrola.data.OrganizationEntity;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

import java.util.List;

public final class ModeratorLoadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final CoroutineScope scope;
   public final MutableState loading;
   public final M131Application application;
   public final OrganizationEntity organization;
   public final MutableState stateA;
   public final MutableState stateB;
   public final MutableState stateC;
   public final MutableState stateD;
   public final MutableState stateE;

   public ModeratorLoadCoroutine(CoroutineScope scope, MutableState loading, M131Application application, OrganizationEntity organization, MutableState stateA, MutableState stateB, MutableState stateC, MutableState stateD, MutableState stateE, Continuation completion) {
      super(2, completion);
      this.scope = scope;
      this.loading = loading;
      this.application = application;
      this.organization = organization;
      this.stateA = stateA;
      this.stateB = stateB;
      this.stateC = stateC;
      this.stateD = stateD;
      this.stateE = stateE;
   }

   /**
    * The value argument is ignored; the new instance keeps the scope captured at construction, not
    * the receiver that invoke receives.
    */
   @Override
   public final Continuation create(Object value, Continuation completion) {
      MutableState stateD = this.stateD;
      MutableState stateE = this.stateE;
      return (Continuation)(new ModeratorLoadCoroutine(this.scope, this.loading, this.application, this.organization, this.stateA, this.stateB, this.stateC, stateD, stateE, completion));
   }

   /**
    * Whatever invokeSuspend returns is dropped and Unit is returned, so the body runs straight
    * through on the calling thread.
    */
   @Override
   public final Object invoke(Object o, Object o1) {
      ModeratorLoadCoroutine coroutine = (ModeratorLoadCoroutine)this.create((CoroutineScope)o, (Continuation)o1);
      Unit unit = Unit.INSTANCE;
      coroutine.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // Runs before any state is touched, so anything it throws leaves the loading flag as it was.
      ResultUtils.throwOnFailure(result);
      M131Application application = this.application;
      List flags = MembershipScreens.membershipFlags;
      Boolean loadingValue = Boolean.TRUE;
      MutableState loading = this.loading;
      // Loading is set to true before the loader is created and handed on, so the flag is already
      // up by the time the loader can run.
      loading.setValue(loadingValue);
      // The same loading state object that was just set is passed last, so the loader sees and can
      // change the very flag set above.
      OrganizationContactsLoader loader = new OrganizationContactsLoader(application, this.organization, this.stateA, this.stateB, this.stateC, this.stateD, this.stateE, loading);
      W5.x_2.w(this.scope, null, null, loader, 3);
      return Unit.INSTANCE;
   }
}
