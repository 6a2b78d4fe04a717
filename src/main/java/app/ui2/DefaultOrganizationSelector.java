/*
 * Coroutine body that fills in a default organization. When the selected-id holder is still null
 * and the list has entries, it stores the id of the list's first OrganizationEntity. create copies
 * the two captured references into a fresh instance for each run. invoke builds that instance and
 * runs invokeSuspend once directly. The body makes no suspending calls.
 */
package app.ui2;

import cz.valrator.kontrola.data.OrganizationEntity;
import java.util.ArrayList;

public final class DefaultOrganizationSelector extends E5.j_2 implements M5.e {
   public final ArrayList organizations;
   public final v0.V_2 selectedId;

   /**
    * Only references are stored, so later changes to the list are seen when the body runs.
    */
   public DefaultOrganizationSelector(ArrayList organizations, v0.V_2 selectedId, kotlin.coroutines.Continuation completion) {
      super(2, completion);
      this.organizations = organizations;
      this.selectedId = selectedId;
   }

   @Override
   public final kotlin.coroutines.Continuation create(Object scope, kotlin.coroutines.Continuation completion) {
      return new DefaultOrganizationSelector(this.organizations, this.selectedId, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      // The instance is built and its body run immediately, and invoke returns the unit value
      // rather than whatever invokeSuspend returns.
      DefaultOrganizationSelector job = (DefaultOrganizationSelector)this.create((kotlinx.coroutines.CoroutineScope)scope, (kotlin.coroutines.Continuation)completion);
      kotlin.Unit unit = y5.p_2.a;
      job.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
      Y3.C0_2.c(result);
      v0.V_2 selected = this.selectedId;
      // Preselect the first organization when nothing is selected yet.
      if (((String)selected.getValue()) == null) {
         ArrayList list = this.organizations;
         // With an empty list the selection stays null. A non-null selection is never replaced,
         // even one that matches no organization in the list.
         if (!list.isEmpty()) {
            selected.setValue(((OrganizationEntity)kotlin.collections.CollectionsKt.first(list)).getId());
         }
      }

      return y5.p_2.a;
   }
}
