/*
 * Calls one of two composables again with a long value and one extra argument. Variant 0 calls
 * AdPreviewKt.OptionalText. Variant 1 calls MapScreenKt.showAuthorizedRide with the argument cast
 * to a Modifier.
 */
package app.ui2;

public final class TextStyleComposable implements M5.e {

   public final int variant;
   public final long value;
   public final Object argument;


   /**
    * Neither constructor uses kind; the parameter order alone selects the variant.
    */
   public TextStyleComposable(long value, androidx.compose.ui.Modifier modifier, int kind) {
      this.variant = 1;
      this.value = value;
      this.argument = modifier;
   }

   public TextStyleComposable(int kind, long value, Object argument) {
      this.variant = 0;
      this.argument = argument;
      this.value = value;
   }

   @Override
   public final Object invoke(Object composerValue, Object changedValue) {
      int variant = this.variant;
      v0.n_2 composer = (v0.n_2)composerValue;
      switch(variant) {
      case 0: {
         // Fixed masks (1 here, 49 below) go through v0.b_2.D, and the caller's changedValue is
         // not used.
         int flags = v0.b_2.D(1);
         AdPreviewKt.OptionalText(this.argument, this.value, composer, flags);
         return y5.p_2.a;
      }
      default: {
         int flags = v0.b_2.D(49);
         MapScreenKt.showAuthorizedRide(this.value, (androidx.compose.ui.Modifier)this.argument, composer, flags);
         return y5.p_2.a;
      }
      }
   }
}
