/*
 * Acts as a no-argument callback that clears valueHolder, starts a load of the stored media
 * through the view model, and then returns y5.p_2.a.
 */
package app.ui2;

import cz.valrator.kontrola.data.TicketLayoutMediaDto;

public final class TicketLayoutLoader2 implements M5.a_2 {
   public final TicketLayoutViewModel loader;
   public final v0.V_2 valueHolder;
   public final TicketLayoutMediaDto media;
   public final int kind;

   public TicketLayoutLoader2(TicketLayoutViewModel loader, v0.V_2 valueHolder, TicketLayoutMediaDto media, int kind) {
      this.kind = kind;
      this.loader = loader;
      this.valueHolder = valueHolder;
      this.media = media;
   }

   @Override
   public final Object a() {
      switch (this.kind) {
         case 0:
            // The value is cleared before launchLoad, so a value set while the load starts is not
            // wiped afterward.
            this.valueHolder.setValue((Object)null);
            TicketLayoutMediaAction action = new TicketLayoutMediaAction(this.media);
            this.loader.launchLoad(action);
            return y5.p_2.a;
         // Any kind other than 0 wraps the media in TicketLayoutMediaSync instead of
         // TicketLayoutMediaAction.
         default:
            this.valueHolder.setValue((Object)null);
            TicketLayoutMediaSync sync = new TicketLayoutMediaSync(this.media);
            this.loader.launchLoad(sync);
            return y5.p_2.a;
      }
   }
}
