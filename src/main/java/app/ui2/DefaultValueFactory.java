/*
 * Returns an initial value picked by the integer variant. Most variants pass a seed to v0.b_2.w:
 * an empty string, null or Boolean.FALSE. Variants 1, 8 and 20 build a v0.a0_2 from an int
 * instead. Variant 24 only reads ErrorMessages.UserTag, and variant 27 returns a new random UUID
 * string. Any other int, negative ones included, falls through to the empty-string default.
 */
package app.ui2;

import java.util.UUID;

public final class DefaultValueFactory implements M5.a_2 {

   /**
    * Picks the branch in a(). It is fixed at construction, so every call on one instance builds
    * the same kind of value.
    */
   public final int variant;


   public DefaultValueFactory(int variant) {
      this.variant = variant;
   }

   @Override
   public final Object a() {
      Object value;
      switch(this.variant) {
      case 0:
         // Cases 0 and 4 and the default all use this same empty-string seed.
         value = v0.b_2.w("");
         break;
      case 1:
         value = new v0.a0_2(1);
         break;
      case 2:
         value = v0.b_2.w(null);
         break;
      case 3:
         value = v0.b_2.w(Boolean.FALSE);
         break;
      case 4:
         value = v0.b_2.w("");
         break;
      case 5:
         value = v0.b_2.w(null);
         break;
      case 6:
         value = v0.b_2.w(null);
         break;
      case 7:
         value = v0.b_2.w(null);
         break;
      case 8:
         value = new v0.a0_2(0);
         break;
      case 9:
         value = v0.b_2.w(null);
         break;
      case 10:
         value = v0.b_2.w(null);
         break;
      case 11:
         value = v0.b_2.w(null);
         break;
      case 12:
         value = v0.b_2.w(null);
         break;
      case 13:
         value = v0.b_2.w(Boolean.FALSE);
         break;
      case 14:
         value = v0.b_2.w(null);
         break;
      case 15:
         value = v0.b_2.w(Boolean.FALSE);
         break;
      case 16:
         value = v0.b_2.w(Boolean.FALSE);
         break;
      case 17:
         value = v0.b_2.w(null);
         break;
      case 18:
         value = v0.b_2.w(null);
         break;
      case 19:
         value = v0.b_2.w(null);
         break;
      case 20:
         value = new v0.a0_2(0);
         break;
      case 21:
         value = v0.b_2.w(null);
         break;
      case 22:
         value = v0.b_2.w(Boolean.FALSE);
         break;
      case 23:
         value = v0.b_2.w(Boolean.FALSE);
         break;
      case 24: {
         // Reads the field so that ErrorMessages gets initialized.
         int tag = ErrorMessages.UserTag;
         // This variant yields y5.p_2.a rather than a value passed through v0.b_2.w.
         value = y5.p_2.a;
         break;
      }
      case 25:
         value = v0.b_2.w(Boolean.FALSE);
         break;
      case 26:
         value = v0.b_2.w(Boolean.FALSE);
         break;
      case 27:
         // Only this branch gives different content on each call: a fresh random UUID string,
         // returned as is without v0.b_2.w.
         value = UUID.randomUUID().toString();
         break;
      case 28:
         value = v0.b_2.w(null);
         break;
      default:
         value = v0.b_2.w("");
      }

      return value;
   }
}
