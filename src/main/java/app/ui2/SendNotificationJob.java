/*
 * Coroutine body that, when started, wraps title, body and priority in a DedupedUpdateCoroutine
 * and hands it to the view model's restoreEvent. create copies the captured values into a new
 * instance bound to the given completion, and invoke runs that copy's invokeSuspend with Unit,
 * following the suspend-lambda protocol. The body has no suspension point, so it finishes on its
 * first resume.
 */
package app.ui2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class SendNotificationJob extends SuspendLambda implements Function2<Object, Object, Object> {
   public final int priority;
   public final EventViewModel repository;
   public final String title;
   public final String body;

   public SendNotificationJob(EventViewModel repository, String title, String body, int priority, Continuation completion) {
      // Arity 2 matches invoke, which takes a scope and a completion.
      super(2, completion);
      this.repository = repository;
      this.title = title;
      this.body = body;
      this.priority = priority;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      String body = this.body;
      int priority = this.priority;
      // The scope argument is not kept; only the captured fields carry over to the copy.
      completion = new SendNotificationJob(this.repository, this.title, body, priority, completion);
      return completion;
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((SendNotificationJob)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // The resume value goes through c before the body runs.
      Y3.C0_2.c(result);
      EventViewModel repository = this.repository;
      int priority = this.priority;
      String title = this.title;
      String body = this.body;
      repository.restoreEvent(new DedupedUpdateCoroutine(title, body, priority));
      // Always Unit, never the suspended marker, because nothing here suspends.
      return Unit.INSTANCE;
   }
}
