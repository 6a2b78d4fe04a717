/*
 * Stores the arguments for one of four composable calls and replays that call when invoked with a
 * Composer and an int, so the same composable can be run again with the same inputs. The kind
 * field picks the target: 0 is the creation form row, 1 the crew choice dialog, 2 the notification
 * screen, and any other value the weighted row with an action. The three Object slots are cast to
 * whatever the chosen target needs, so whoever builds an instance must fill them in the order that
 * kind's branch expects.
 */
package app.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import cz.valrator.kontrola.M131Application;
import cz.valrator.kontrola.data.CreationFormRowDto;
import cz.valrator.kontrola.data.PublicGalleryConsistDto;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.util.List;

public final class DispatchFunction implements Function2 {
   /**
    * Selects the branch in invoke; 0, 1 and 2 each have their own case, and every other value,
    * negative ones included, falls to the weighted-row call.
    */
   public final int kind;
   public final Object first;
   public final Object second;
   public final Object third;
   public final boolean flag;
   public final int requestTag;
   public final int extra;

   /**
    * Fixes kind at 2, so instances built this way always take the notification screen branch; the
    * action goes into second and the callback into third, which matches the casts in that branch.
    */
   public DispatchFunction(M131Application application, Function0 second, boolean flag, Function1 third, int requestTag, int extra) {
      this.kind = 2;
      this.first = application;
      this.second = second;
      this.flag = flag;
      this.third = third;
      this.requestTag = requestTag;
      this.extra = extra;
   }

   /**
    * General constructor with kind last; first, second and third must hold the types their branch
    * casts to, or invoke throws ClassCastException before any composable runs.
    */
   public DispatchFunction(Object first, Object second, Object third, boolean flag, int requestTag, int extra, int kind) {
      this.kind = kind;
      this.first = first;
      this.second = second;
      this.third = third;
      this.flag = flag;
      this.requestTag = requestTag;
      this.extra = extra;
   }

   /**
    * Every branch casts the first argument to Composer and builds its change flags from requestTag
    * rather than from the incoming int.
    */
   @Override
   public final Object invoke(Object o, Object o1) {
      switch (this.kind) {
         case 0: {
            Composer composer = (Composer)o;
            ((Number)o1).intValue();
            // OR-ing 1 sets bit 0 of the stored flags, which Compose treats as a forced
            // recomposition, before updateChangedFlags adjusts them; requestTag 6 goes in as 7,
            // and the other branches follow the same pattern.
            int changed = RecomposeScopeImplKt.updateChangedFlags(this.requestTag | 1);
            CreationFormRowDto row = (CreationFormRowDto)this.first;
            boolean flag = this.flag;
            int extra = this.extra;
            // The row comes from first, the form state from second and the view model from third,
            // so a kind 0 instance must be built with them in that slot order.
            AiSettingsScreens.CreationFormRow(row, (CreationEventFormState)this.second, (EventViewModel)this.third, flag, composer, changed, extra);
            return Unit.INSTANCE;
         }
         case 1: {
            Composer composer = (Composer)o;
            ((Number)o1).intValue();
            int changed = RecomposeScopeImplKt.updateChangedFlags(this.requestTag | 1);
            List consists = (List)this.first;
            PublicGalleryConsistDto selected = (PublicGalleryConsistDto)this.second;
            Function1 onSelect = (Function1)this.third;
            boolean flag = this.flag;
            int extra = this.extra;
            FareComposables.showCrewChoiceDialog(consists, selected, onSelect, flag, composer, changed, extra);
            return Unit.INSTANCE;
         }
         case 2: {
            Composer composer = (Composer)o;
            ((Number)o1).intValue();
            int changed = RecomposeScopeImplKt.updateChangedFlags(this.requestTag | 1);
            M131Application application = (M131Application)this.first;
            Function0 action = (Function0)this.second;
            boolean flag = this.flag;
            Function1 callback = (Function1)this.third;
            int extra = this.extra;
            NotificationScreens.notificationScreen(application, action, flag, callback, composer, changed, extra);
            return Unit.INSTANCE;
         }
         default: {
            Composer composer = (Composer)o;
            ((Number)o1).intValue();
            int changed = RecomposeScopeImplKt.updateChangedFlags(this.requestTag | 1);
            String title = (String)this.first;
            String value = (String)this.second;
            Function0 action = (Function0)this.third;
            boolean flag = this.flag;
            int extra = this.extra;
            // Reached for any kind outside 0 to 2, so first and second must both be Strings and
            // third a Function0, or the casts above fail.
            TicketScreens.weightedRowWithAction(title, value, action, flag, composer, changed, extra);
            return Unit.INSTANCE;
         }
      }
   }
}
