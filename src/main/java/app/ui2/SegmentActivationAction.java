/*
 * Builds an activate request as a JSON payload and, unless blocked, hands it to
 * PreviewMapper.runActivation for dispatch. a() requires a revision, adds a new operation id and
 * either inventory-based or context-based expectations, checks three guards, and only then wraps
 * the payload in a SegmentFareReview with the remote, revision key, label and delay. blockState is
 * shared: it is checked here and also given to both the review and runActivation.
 */
package app.ui2;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import s3.c_2;

import cz.valrator.kontrola.data.SegmentManagedInventoryDto;
import cz.valrator.kontrola.data.SegmentManagedRevisionDto;
import cz.valrator.kontrola.data.SegmentManagementContextDto;
import cz.valrator.kontrola.data.SegmentManagementRemote;

import java.util.UUID;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class SegmentActivationAction implements M5.a_2 {
   public final SegmentManagedRevisionDto revision;
   public final SegmentManagedInventoryDto inventory;
   public final SegmentManagementContextDto managementContext;
   public final boolean enabled;
   public final SegmentManagementRemote remote;
   public final MutableState blockState;
   public final MutableState overrideState;
   public final MutableState fareState;
   public final String revisionKey;
   public final CoroutineScope dispatchContext;
   public final String operationLabel;
   public final MutableState pendingState;
   public final long delayMillis;
   public final MutableState retryState;
   public final MutableState gateState;
   public final Function2 callback;

   public SegmentActivationAction(SegmentManagedRevisionDto revision, SegmentManagedInventoryDto inventory, SegmentManagementContextDto managementContext, boolean enabled, MutableState blockState, MutableState overrideState, SegmentManagementRemote remote, String revisionKey, String operationLabel, long delayMillis, MutableState fareState, CoroutineScope dispatchContext, MutableState pendingState, MutableState retryState, MutableState gateState, Function2 callback) {
      this.revision = revision;
      this.inventory = inventory;
      this.managementContext = managementContext;
      this.enabled = enabled;
      this.blockState = blockState;
      this.overrideState = overrideState;
      this.remote = remote;
      this.revisionKey = revisionKey;
      this.operationLabel = operationLabel;
      this.delayMillis = delayMillis;
      this.fareState = fareState;
      this.dispatchContext = dispatchContext;
      this.pendingState = pendingState;
      this.retryState = retryState;
      this.gateState = gateState;
      this.callback = callback;
   }

   @Override
   public final Object a() {
      SegmentManagedRevisionDto currentRevision = this.revision;
      // With no revision the action does nothing and returns Unit.
      if (currentRevision != null) {
         com.google.gson.JsonObject payload = c_2.a("action", "activate");
         // A new random UUID on each call to a() gives every activation attempt its own
         // operation_id, even for the same revision.
         String operationId = UUID.randomUUID().toString();
         payload.addProperty("operation_id", operationId);
         payload.addProperty("revision_id", currentRevision.getId());
         SegmentManagedInventoryDto currentInventory = this.inventory;
         // When inventory is present it decides the payload: its epoch and fare revision id are
         // sent and the management context is not read at all.
         if (currentInventory != null) {
            payload.addProperty("expected_epoch", currentInventory.getAcceptanceEpoch());
            payload.addProperty("expected_fare_revision_id", currentInventory.getFareRevisionId());
         } else {
            // Without inventory the context is dereferenced directly, so a null managementContext
            // here throws NullPointerException.
            SegmentManagementContextDto context = this.managementContext;
            payload.addProperty("expected_table_edit_version", context.getTableEditVersion());
            payload.addProperty("seat_plan_id", context.getSeatPlanId());
         }

         MutableState block = this.blockState;
         State override = this.overrideState;
         MutableState pending = this.pendingState;
         MutableState gate = this.gateState;
         // The payload is already built, so a blocked, disabled or overridden call still creates a
         // UUID but sends nothing. Only enabled true with block false and override false goes on;
         // a null in either Boolean state throws on unboxing.
         if ((Boolean)block.getValue() || !this.enabled || (Boolean)override.getValue()) {
            return Unit.INSTANCE;
         }

         // The review gets the same block state that gated this call, along with the finished
         // payload.
         SegmentFareReview review = new SegmentFareReview(this.remote, this.revisionKey, this.operationLabel, this.delayMillis, payload, 1, this.fareState, block, null);
         // runActivation receives the dispatch scope, the pending, retry and gate states, the
         // callback, the block state and the prepared review.
         PreviewMapper.runActivation(this.dispatchContext, pending, this.retryState, gate, this.callback, block, review);
      }

      return Unit.INSTANCE;
   }
}
