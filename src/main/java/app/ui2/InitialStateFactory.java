/*
 * Returns a new initial state object each time it is invoked, with kind choosing which: most kinds
 * pass null, an empty string or false to w, and one kind instead constructs an a0_2 with the
 * argument 2.
 */
package app.ui2;

import kotlin.jvm.functions.Function0;

public final class InitialStateFactory implements Function0 {
   // Selects which initial state this factory creates.
   public final int kind;

   public InitialStateFactory(int kind) {
      this.kind = kind;
   }

   @Override
   public final Object invoke() {
      Object state;
      // Kinds 0, 1 and 7 start from null; kind 6 starts from false; kinds 2 to 4, 8, 9 and any
      // other value start from an empty string.
      switch (this.kind) {
         case 0:
            state = v0.b_2.w((Object)null);
            break;
         case 1:
            state = v0.b_2.w((Object)null);
            break;
         case 2:
            state = v0.b_2.w("");
            break;
         case 3:
            state = v0.b_2.w("");
            break;
         case 4:
            state = v0.b_2.w("");
            break;
         case 5:
            // Kind 5 is the only case that does not go through w.
            state = new v0.a0_2(2);
            break;
         case 6:
            state = v0.b_2.w(Boolean.FALSE);
            break;
         case 7:
            state = v0.b_2.w((Object)null);
            break;
         case 8:
            state = v0.b_2.w("");
            break;
         case 9:
            state = v0.b_2.w("");
            break;
         default:
            state = v0.b_2.w("");
      }

      return state;
   }
}
