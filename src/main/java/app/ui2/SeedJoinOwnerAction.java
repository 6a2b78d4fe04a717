/*
 * No-argument action that, when the view model reports an owner token, seeds the join owner on the
 * remote source for joinId and then stores the fare request in the owner state.
 */
package app.ui2;

import cz.valrator.kontrola.data.SegmentAllocationRemote;
import cz.valrator.kontrola.data.SegmentFareRequest;

public final class SeedJoinOwnerAction implements M5.a_2 {
   public final booking.ViewModel cachedLink;
   public final SegmentAllocationRemote remoteSource;
   public final long joinId;
   public final SegmentFareRequest fareRequest;
   public final v0.V_2 ownerState;

   public SeedJoinOwnerAction(long joinId, SegmentAllocationRemote remoteSource, SegmentFareRequest fareRequest, booking.ViewModel cachedLink, v0.V_2 ownerState
   ) {
      this.cachedLink = cachedLink;
      this.remoteSource = remoteSource;
      this.joinId = joinId;
      this.fareRequest = fareRequest;
      this.ownerState = ownerState;
   }

   @Override
   public final Object a() {
      String ownerToken = this.cachedLink.getOwnerToken();
      // A null token makes the action do nothing, so ownerState keeps its old value. The remote
      // call runs first, so if it throws, the state is not updated.
      if (ownerToken != null) {
         this.remoteSource.seedJoinOwner(this.joinId, ownerToken);
         this.ownerState.setValue(this.fareRequest);
      }

      return y5.p_2.a;
   }
}
