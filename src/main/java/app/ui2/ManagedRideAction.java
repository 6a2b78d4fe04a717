/*
 * Action whose a() passes the stored ride to the callback once and returns y5.p_2.a. Both branches
 * do exactly the same thing, so the variant does not change the result.
 */
package app.ui2;

import cz.valrator.kontrola.data.ManagedEventRideDto;

public final class ManagedRideAction implements M5.a_2 {

   public final int variant;
   public final M5.c_2 callback;
   public final ManagedEventRideDto ride;


   public ManagedRideAction(M5.c_2 callback, ManagedEventRideDto ride, int variant) {
      this.variant = variant;
      this.callback = callback;
      this.ride = ride;
   }

   @Override
   public final Object a() {
      switch(this.variant) {
      case 0:
         this.callback.invoke(this.ride);
         return y5.p_2.a;
      default:
         this.callback.invoke(this.ride);
         return y5.p_2.a;
      }
   }
}
