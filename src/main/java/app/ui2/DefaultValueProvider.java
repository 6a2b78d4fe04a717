/*
 * Supplies a starting value chosen by kind each time a() runs; most kinds pass a constant to
 * v0.b_2.w and return what it gives. Boolean.FALSE is used for twelve kinds, the empty string for
 * five kinds and the default, and null for four. Kind 21 instead returns y5.p_2.a, and kind 24
 * returns a bare random UUID string without going through w.
 */
package app.ui2;

import java.util.UUID;

public final class DefaultValueProvider implements M5.a_2 {
   /**
    * Fixed at construction. Values 0 to 28 pick a case; any other value, negatives included, falls
    * to the default empty string.
    */
   public final int kind;

   public DefaultValueProvider(int kind) {
      this.kind = kind;
   }

   @Override
   public final Object a() {
      switch (kind) {
         case 0: {
            return v0.b_2.w(Boolean.FALSE);
         }
         case 1: {
            // A new UUID is drawn on every call, so two calls with kind 1, or with kind 24, give
            // different strings.
            return v0.b_2.w(UUID.randomUUID().toString());
         }
         case 2: {
            return v0.b_2.w("");
         }
         case 3: {
            return v0.b_2.w(Boolean.FALSE);
         }
         case 4: {
            return v0.b_2.w(Boolean.FALSE);
         }
         case 5: {
            return v0.b_2.w(Boolean.FALSE);
         }
         case 6: {
            return v0.b_2.w(Boolean.FALSE);
         }
         case 7: {
            return v0.b_2.w(Boolean.FALSE);
         }
         case 8: {
            return v0.b_2.w(ViewMode.LIST);
         }
         case 9: {
            return v0.b_2.w(Boolean.FALSE);
         }
         case 10: {
            return v0.b_2.w(Boolean.FALSE);
         }
         case 11: {
            // The int 0 is autoboxed to an Integer before it reaches w.
            return v0.b_2.w(0);
         }
         case 12: {
            return v0.b_2.w(null);
         }
         case 13: {
            return v0.b_2.w(Boolean.FALSE);
         }
         case 14: {
            return v0.b_2.w("privacy");
         }
         case 15: {
            return v0.b_2.w(null);
         }
         case 16: {
            return v0.b_2.w("");
         }
         case 17: {
            return v0.b_2.w("");
         }
         case 18: {
            return v0.b_2.w("");
         }
         case 19: {
            return v0.b_2.w(Boolean.FALSE);
         }
         case 20: {
            return v0.b_2.w(Boolean.FALSE);
         }
         case 21: {
            int flag = GalleryComposablesKt.defaultFlag;
            return y5.p_2.a;
         }
         case 22: {
            return v0.b_2.w(RequestVisibility.PUBLISHED);
         }
         case 23: {
            return v0.b_2.w(kotlin.collections.CollectionsKt.emptyList());
         }
         case 24: {
            return UUID.randomUUID().toString();
         }
         case 25: {
            return v0.b_2.w(Boolean.FALSE);
         }
         case 26: {
            return v0.b_2.w(null);
         }
         case 27: {
            return v0.b_2.w(null);
         }
         case 28: {
            return v0.b_2.w("");
         }
         default: {
            return v0.b_2.w("");
         }
      }
   }
}
