/*
 * Runs as a suspend lambda that hands its captured scope, application, OrganizationEntity and
 * three MutableState holders to StudioNotificationPresentation.startLoading, then finishes with
 * Unit without suspending. create copies the captured values into a new instance for each launch.
 * invoke creates one and runs its body directly, so startLoading runs on the caller's thread
 * within that call.
 */
package app.ui2;

import androidx.compose.runtime.MutableState;
import cz.valrator.kontrola.M131Application;
import cz.valrator.kontrola.data.OrganizationEntity;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class OrganizationUpdateTask extends SuspendLambda implements Function2<Object, Object, Object> {
   /**
    * The CoroutineScope forwarded as the first argument of startLoading.
    */
   public final CoroutineScope $callApi;
   public final MutableState $state;
   public final M131Application $application;
   public final OrganizationEntity $organization;
   public final MutableState $loading;
   public final MutableState $error;

   public OrganizationUpdateTask(CoroutineScope $callApi, MutableState $state, M131Application $application, OrganizationEntity $organization, MutableState $loading, MutableState $error, Continuation $completion) {
      super(2, $completion);
      this.$callApi = $callApi;
      this.$state = $state;
      this.$application = $application;
      this.$organization = $organization;
      this.$loading = $loading;
      this.$error = $error;
   }

   @Override
   public final Continuation create(Object value, Continuation $completion) {
      // The value argument is discarded; unlike PhotoMetadataReader, the receiving scope is not
      // kept on the new instance.
      return new OrganizationUpdateTask(this.$callApi, this.$state, this.$application, this.$organization, this.$loading, this.$error, $completion);
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      OrganizationUpdateTask task = (OrganizationUpdateTask)this.create((CoroutineScope)p1, (Continuation)p2);
      Unit unit = Unit.INSTANCE;
      // The result of invokeSuspend is dropped, and Unit is returned regardless.
      task.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      Object coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // Propagates a failed resume result before startLoading is reached.
      ResultKt.throwOnFailure($result);
      // Unconditional, unlike OrganizationSyncTask, which acts only when its id is null.
      StudioNotificationPresentation.startLoading(this.$callApi, this.$application, this.$organization, this.$state, this.$loading, this.$error);
      return Unit.INSTANCE;
   }
}
