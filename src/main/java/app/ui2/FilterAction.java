/*
 * A reusable no-argument action that writes into a single mutable state holder, with kind choosing
 * the write. Most kinds store a constant: a literal filter string, null, true, false, a
 * RequestVisibility value or an empty list. Kinds 3 and 6 negate the current boolean. Kind 14
 * replaces a gallery upload workflow state with the result of FareComposables.reduceFlowState for
 * UploadChoice.EDIT. Each call returns Unit, and the caller must pair each kind with a state whose
 * value type fits that write.
 */
package app.ui2;

public final class FilterAction implements M5.a_2 {
   public final int kind;
   public final v0.V_2 value;

   public FilterAction(int kind, v0.V_2 value) {
      this.kind = kind;
      this.value = value;
   }

   @Override
   public final Object a() {
      kotlin.Unit unit = y5.p_2.a;
      v0.V_2 state = this.value;
      switch (this.kind) {
         case 0: {
            int trigger = ScreenComposables.$r8$clinit;
            // Kinds 0 and 1 store the literal strings "storno" and "obchodni", and kind 2 clears
            // the value back to null.
            state.setValue("storno");
            break;
         }
         case 1: {
            int trigger = ScreenComposables.$r8$clinit;
            state.setValue("obchodni");
            break;
         }
         case 2: {
            int trigger = ScreenComposables.$r8$clinit;
            state.setValue((String)null);
            break;
         }
         case 3: {
            int trigger = ScreenComposables.$r8$clinit;
            // The current value is read and its negation stored, so a state that holds null throws
            // on unboxing instead of toggling. For example, true becomes false.
            state.setValue(!(Boolean)state.getValue());
            break;
         }
         case 4: {
            int trigger = RideScreens.CLASS_INIT;
            // Kinds 4 and 5 set false and true outright, while kind 6 toggles the current value
            // like kind 3.
            state.setValue(false);
            break;
         }
         case 5: {
            int trigger = RideScreens.CLASS_INIT;
            state.setValue(true);
            break;
         }
         case 6: {
            int trigger = RideScreens.CLASS_INIT;
            state.setValue(!(Boolean)state.getValue());
            break;
         }
         case 7:
            state.setValue(false);
            break;
         case 8:
            state.setValue(false);
            break;
         case 9:
            state.setValue(null);
            break;
         case 10:
            state.setValue((String)null);
            break;
         case 11:
            state.setValue(false);
            break;
         case 12:
            state.setValue((String)null);
            break;
         case 13:
            state.setValue((String)null);
            break;
         case 14:
            // The held value must be a GalleryUploadWorkflowState, or null, for the cast to pass.
            // The state then holds whatever the reducer returns for the EDIT choice.
            state.setValue(FareComposables.reduceFlowState((GalleryUploadWorkflowState)state.getValue(), UploadChoice.EDIT));
            break;
         case 15:
            state.setValue(true);
            break;
         case 16:
            state.setValue(false);
            break;
         case 17:
            state.setValue(true);
            break;
         case 18:
            state.setValue(false);
            break;
         case 19:
            state.setValue((String)null);
            break;
         case 20: {
            int trigger = RequestScreens.$r8$clinit;
            // Kinds 20 to 23 alternate between setting true and false, so each open action has a
            // matching close kind.
            state.setValue(true);
            break;
         }
         case 21: {
            int trigger = RequestScreens.$r8$clinit;
            state.setValue(false);
            break;
         }
         case 22: {
            int trigger = RequestScreens.$r8$clinit;
            state.setValue(true);
            break;
         }
         case 23: {
            int trigger = RequestScreens.$r8$clinit;
            state.setValue(false);
            break;
         }
         case 24: {
            // Kinds 24 and 25 pick the PUBLISHED and MINE visibility values, and kind 26 clears
            // the selection to null.
            RequestVisibility visibility = RequestVisibility.PUBLISHED;
            int trigger = RequestScreens.$r8$clinit;
            state.setValue(visibility);
            break;
         }
         case 25: {
            RequestVisibility visibility = RequestVisibility.MINE;
            int trigger = RequestScreens.$r8$clinit;
            state.setValue(visibility);
            break;
         }
         case 26: {
            int trigger = RequestScreens.$r8$clinit;
            state.setValue((Object)null);
            break;
         }
         case 27: {
            int trigger = RequestScreens.$r8$clinit;
            state.setValue((String)null);
            break;
         }
         case 28:
            state.setValue((String)null);
            break;
         default:
            // Every kind outside 0 to 28, negative values included, ends up here and resets the
            // state to an empty list.
            state.setValue(kotlin.collections.CollectionsKt.emptyList());
      }

      return unit;
   }
}
