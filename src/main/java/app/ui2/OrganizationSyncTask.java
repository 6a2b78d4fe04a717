/*
 * Runs as a Kotlin suspend lambda of arity two. When started in a CoroutineScope with no $id
 * captured, it calls FundraisingScreensKtKt.launchAction with the scope, application, message and
 * three MutableState holders. With a non-null $id the body does nothing. The body never suspends
 * and completes with Unit in a single invokeSuspend pass.
 */
package app.ui2;

import androidx.compose.runtime.MutableState;
import cz.valrator.kontrola.M131Application;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class OrganizationSyncTask extends SuspendLambda implements Function2<Object, Object, Object> {
   public final String $id;
   public final String $message;
   public final CoroutineScope $scope;
   public final MutableState $state;
   public final MutableState $loading;
   public final M131Application $application;
   public final MutableState $error;

   public OrganizationSyncTask(Continuation $completion, CoroutineScope $scope, M131Application $application, String $id, String $message, MutableState $state, MutableState $loading, MutableState $error) {
      super(2, $completion);
      this.$id = $id;
      this.$message = $message;
      this.$scope = $scope;
      this.$state = $state;
      this.$loading = $loading;
      this.$application = $application;
      this.$error = $error;
   }

   @Override
   public final Continuation create(Object value, Continuation $completion) {
      // Builds a fresh instance with the same captured values for each launch; the value argument
      // is not stored.
      return new OrganizationSyncTask($completion, this.$scope, this.$application, this.$id, this.$message, this.$state, this.$loading, this.$error);
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      // Creates a new instance and runs its body at once. Unit is returned whatever the body
      // produced.
      OrganizationSyncTask task = (OrganizationSyncTask)this.create((CoroutineScope)p1, (Continuation)p2);
      Unit unit = Unit.INSTANCE;
      task.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      Object coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // Rethrows if the coroutine was resumed with a failure, before any work is done.
      ResultKt.throwOnFailure($result);
      // Only the null-id case acts, so a task built with id "7" returns without side effects.
      if (this.$id == null) {
         FundraisingScreensKtKt.launchAction(this.$scope, this.$application, this.$message, this.$state, this.$loading, this.$error);
      }

      return Unit.INSTANCE;
   }
}
