package app.ui2;

import cz.valrator.kontrola.data.FundraisingReviewItemDto;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Review button handler; kind 0 sends "approved", any other kind sends "returned", along with the
 * item.
 */
public final class FundraisingReviewAction implements M5.a_2 {
   public final FundraisingReviewItemDto item;
   public final int kind;
   public final Function2 callback;

   public FundraisingReviewAction(Function2 callback, FundraisingReviewItemDto item, int kind) {
      this.kind = kind;
      this.callback = callback;
      this.item = item;
   }

   @Override
   public final Object a() {
      switch (this.kind) {
         case 0:
            this.callback.invoke(this.item, "approved");
            return Unit.INSTANCE;
         default:
            this.callback.invoke(this.item, "returned");
            return Unit.INSTANCE;
      }
   }
}
