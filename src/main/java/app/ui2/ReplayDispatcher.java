/*
 * Stores the arguments of GalleryComposablesKt.showActionButtons and replays them when it is
 * called with a composer and an Integer. Every call passes the same config, enabled flag, three
 * callbacks and flags.
 */
package app.ui2;

public final class ReplayDispatcher implements M5.e {
   public final M5.a_2 callbackX;
   public final M5.a_2 callbackY;
   public final M5.a_2 callbackZ;
   public final boolean enabled;
   public final int flags;
   public final PublicGalleryOwnerActions config;
   public final int kind;

   public ReplayDispatcher(PublicGalleryOwnerActions config, boolean enabled, M5.a_2 callbackX, M5.a_2 callbackY, M5.a_2 callbackZ, int extra, int flags, int kind) {
      this.kind = kind;
      this.config = config;
      this.enabled = enabled;
      this.callbackX = callbackX;
      this.callbackY = callbackY;
      this.callbackZ = callbackZ;
      this.flags = flags;
   }

   @Override
   public final Object invoke(Object composerObj, Object changedObj) {
      // Both branches make the same call, so kind does not change the output.
      switch (this.kind) {
         case 0: {
            v0.n_2 composer = (v0.n_2)composerObj;
            ((Integer)changedObj).intValue();
            // AppActionRunner ORs a stored requestCode with 1, but here the input to D is always
            // the constant 1.
            int changedFlags = v0.b_2.D(1);
            GalleryComposablesKt.showActionButtons(this.config, this.enabled, this.callbackX, this.callbackY, this.callbackZ, composer, changedFlags, this.flags);
            return y5.p_2.a;
         }

         default: {
            v0.n_2 composer = (v0.n_2)composerObj;
            ((Integer)changedObj).intValue();
            int changedFlags = v0.b_2.D(1);
            GalleryComposablesKt.showActionButtons(this.config, this.enabled, this.callbackX, this.callbackY, this.callbackZ, composer, changedFlags, this.flags);
            return y5.p_2.a;
         }
      }
   }
}
