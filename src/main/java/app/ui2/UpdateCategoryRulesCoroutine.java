/*
 * Coroutine body that writes a list of category ids into the FareWorkspace under the path rules,
 * category_ids, but skips the write when the workspace already reports an equal list. create and
 * invoke copy the store and list into a fresh instance and run the body once, without suspending.
 */
package app.ui2;

import java.util.List;

public final class UpdateCategoryRulesCoroutine extends E5.j_2 implements M5.e {
   public final FareWorkspace ruleStore;
   public final List categoryIds;

   public UpdateCategoryRulesCoroutine(FareWorkspace ruleStore, List categoryIds, kotlin.coroutines.Continuation completion) {
      super(2, completion);
      this.ruleStore = ruleStore;
      this.categoryIds = categoryIds;
   }

   @Override
   public final kotlin.coroutines.Continuation create(Object scope, kotlin.coroutines.Continuation completion) {
      return new UpdateCategoryRulesCoroutine(this.ruleStore, this.categoryIds, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      UpdateCategoryRulesCoroutine job = (UpdateCategoryRulesCoroutine)this.create((kotlinx.coroutines.CoroutineScope)scope, (kotlin.coroutines.Continuation)completion);
      kotlin.Unit unit = y5.p_2.a;
      job.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
      Y3.C0_2.c(result);
      FareWorkspace store = this.ruleStore;
      // List.equals compares size and elements in order. ["a","b"] against ["b","a"] is not equal,
      // so a reordered selection is still written.
      List current = store.categoryIds();
      List requested = this.categoryIds;
      // Only commit when the selection actually changed.
      if (!current.equals(requested)) {
         // The path is a two-element list, and the value is the requested list converted by
         // AiSettingsScreens.toJsonArray rather than the list itself.
         store.update(kotlin.collections.CollectionsKt.listOf(new String[]{"rules", "category_ids"}), AiSettingsScreens.toJsonArray(requested));
      }

      return y5.p_2.a;
   }
}
