/*
 * A coroutine body that checks whether the selector's JSON data is empty and, if so, starts a
 * route-clearing launch carrying a new TariffSelectionTask. It captures the selector, a refresh
 * handler, the workspace, a coroutine scope, two MutableState holders and a LazyListState, and
 * create() copies all of them into a new instance for each run. The body never suspends and
 * finishes in one step.
 */
package app.ui2;

import androidx.compose.runtime.MutableState;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class RefreshStateTask extends SuspendLambda implements Function2<Object, Object, Object> {
   public final MutableState stateA;
   public final MutableState stateB;
   public final CoroutineScope scope;
   public final androidx.compose.foundation.lazy.LazyListState errorSink;
   public final FareWorkspace wrapper;
   public final MileageTariffSelector source;
   public final M5.c_2 onRefresh;

   public RefreshStateTask(MileageTariffSelector source, M5.c_2 onRefresh, FareWorkspace wrapper, CoroutineScope scope, MutableState stateA, MutableState stateB, androidx.compose.foundation.lazy.LazyListState errorSink, Continuation completion) {
      super(2, completion);
      this.source = source;
      this.onRefresh = onRefresh;
      this.wrapper = wrapper;
      this.scope = scope;
      this.stateA = stateA;
      this.stateB = stateB;
      this.errorSink = errorSink;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new RefreshStateTask(this.source, this.onRefresh, this.wrapper, this.scope, this.stateA, this.stateB, this.errorSink, completion);
   }

   @Override
   public final Object invoke(Object scopeArg, Object completion) {
      // invoke builds a new task through create rather than reusing this one, so each run starts
      // from its own coroutine state.
      RefreshStateTask task = (RefreshStateTask)this.create((CoroutineScope)scopeArg, (Continuation)completion);
      Unit unit = Unit.INSTANCE;
      // The return of invokeSuspend is dropped and Unit returned directly; the body only ever
      // returns Unit.INSTANCE, so the two are the same.
      task.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(result);
      MileageTariffSelector selector = this.source;
      // dataState must hold a non-null JsonObject; a null value throws NullPointerException at
      // size().
      com.google.gson.JsonObject data = (com.google.gson.JsonObject)selector.dataState.getValue();
      // Only an empty object triggers the clear; for example a value with one property leaves
      // everything untouched.
      if (data.size() == 0) {
         TariffSelectionTask selectionTask = new TariffSelectionTask(selector, this.onRefresh, null);
         FareComposables.launchClearRoutes(this.wrapper, this.scope, this.stateA, this.stateB, this.errorSink, selectionTask);
      }

      return Unit.INSTANCE;
   }
}
