/*
 * Captures the arguments of TicketScreens.organizationScreen when it is built and replays them
 * when it is called as a two-argument function with a composer and an Integer. Every field is
 * final, so each call renders with the same title, timestamp, texts, callbacks, flag and tag. Only
 * the composer passed in changes from call to call.
 */
package app.ui2;

import cz.valrator.kontrola.M131Application;

public final class AppActionRunner implements M5.e {
   public final M5.a_2 callbackA;
   public final M5.e callbackB;
   public final M5.e callbackC;
   public final boolean flag;
   public final int flags;
   public final int requestCode;
   public final String subtitle;
   public final String tag;
   public final String description;
   public final Long timestamp;
   public final String title;
   public final M131Application application;
   public final int kind;

   public AppActionRunner(M131Application application, M5.a_2 callbackA, M5.e callbackB, String title, Long timestamp, String subtitle, String description, boolean flag, M5.e callbackC, String tag, int requestCode, int flags, int kind) {
      this.kind = kind;
      this.application = application;
      this.callbackA = callbackA;
      this.callbackB = callbackB;
      this.title = title;
      this.timestamp = timestamp;
      this.subtitle = subtitle;
      this.description = description;
      this.flag = flag;
      this.callbackC = callbackC;
      this.tag = tag;
      this.requestCode = requestCode;
      this.flags = flags;
   }

   @Override
   public final Object invoke(Object composerObj, Object changedObj) {
      // Both branches make the same call, so every value of kind gives the same result.
      switch (this.kind) {
         case 0: {
            // The cast fails with a ClassCastException if the first argument is not a v0.n_2. The
            // next line unboxes the second argument only as a check: a non-Integer throws
            // ClassCastException and null throws NullPointerException.
            v0.n_2 composer = (v0.n_2)composerObj;
            ((Integer)changedObj).intValue();
            // The OR sets the lowest bit before the call, so a requestCode of 6 becomes 7 and a
            // requestCode of 7 stays 7.
            int changedFlags = v0.b_2.D(this.requestCode | 1);
            TicketScreens.organizationScreen(this.application, this.callbackA, this.callbackB, this.title, this.timestamp, this.subtitle, this.description, this.flag, this.callbackC, this.tag, composer, changedFlags, this.flags);
            return y5.p_2.a;
         }

         default: {
            v0.n_2 composer = (v0.n_2)composerObj;
            ((Integer)changedObj).intValue();
            int changedFlags = v0.b_2.D(this.requestCode | 1);
            TicketScreens.organizationScreen(this.application, this.callbackA, this.callbackB, this.title, this.timestamp, this.subtitle, this.description, this.flag, this.callbackC, this.tag, composer, changedFlags, this.flags);
            return y5.p_2.a;
         }
      }
   }
}
