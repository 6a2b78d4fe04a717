/*
 * Publishes the segment's current draft revision when a() is called. It reads the draft from the
 * management context and builds a JSON body with action "publish", the revision id and the
 * expected edit version. If the state gate passes, the body is wrapped in a SegmentFareReview.
 * BusyFlagController.launchRequest then runs it in the given scope with the busy, error, result
 * and done hooks.
 */
package app.ui2;

import cz.valrator.kontrola.data.SegmentManagedRevisionDto;
import cz.valrator.kontrola.data.SegmentManagementContextDto;
import cz.valrator.kontrola.data.SegmentManagementRemote;
import M5.a_2;
import s3.c_2;
import v0.V_2;
import kotlinx.coroutines.CoroutineScope;
import y5.p_2;

public final class PublishRevisionAction implements a_2 {
    public final SegmentManagementContextDto segmentContext;
    public final boolean isEnabled;
    /**
     * Read as a Boolean gate in a(), and also handed to both SegmentFareReview and launchRequest.
     */
    public final V_2 editState;
    public final V_2 publishedState;
    public final SegmentManagementRemote remote;
    public final String segmentId;
    public final String segmentCode;
    public final long version;
    public final V_2 draftState;
    public final CoroutineScope scope;
    public final V_2 busyState;
    public final V_2 errorState;
    public final V_2 resultState;
    public final M5.e onDone;

    public PublishRevisionAction(SegmentManagementContextDto segmentManagementContextDto,
                          boolean z, V_2 readableState,
                          V_2 readableState2, SegmentManagementRemote segmentManagementRemote,
                          String str, String str2, long j,
                          V_2 mutableState,
                          CoroutineScope coroutineScope,
                          V_2 mutableState2,
                          V_2 mutableState3,
                          V_2 mutableState4,
                          M5.e coroutineFunction2) {
        this.segmentContext = segmentManagementContextDto;
        this.isEnabled = z;
        this.editState = readableState;
        this.publishedState = readableState2;
        this.remote = segmentManagementRemote;
        this.segmentId = str;
        this.segmentCode = str2;
        this.version = j;
        this.draftState = mutableState;
        this.scope = coroutineScope;
        this.busyState = mutableState2;
        this.errorState = mutableState3;
        this.resultState = mutableState4;
        this.onDone = coroutineFunction2;
    }

    @Override
    public final Object a() {
        SegmentManagedRevisionDto draft = this.segmentContext.getDraft();
        // Without a draft there is nothing to publish, so a() returns without building a request.
        if (draft != null) {
            com.google.gson.JsonObject body = c_2.a("action", "publish");
            // Both ids come from the same draft object read above.
            body.addProperty("revision_id", draft.getId());
            body.addProperty("expected_edit_version", draft.getEditVersion());
            // Sends only when editState is false, isEnabled is true and publishedState is false.
            // For example, editState false, enabled true and published true returns without a
            // request. Both states must hold Boolean values or the cast fails.
            if (!((Boolean) this.editState.getValue()).booleanValue() && this.isEnabled && !((Boolean) this.publishedState.getValue()).booleanValue()) {
                SegmentFareReview segmentFareReview = new SegmentFareReview(
                        this.remote, this.segmentId, this.segmentCode, this.version, body, 1, this.draftState, this.editState, null
                );
                BusyFlagController.launchRequest(this.scope, this.busyState, this.errorState, this.resultState, this.onDone, this.editState, segmentFareReview);
            }
        }
        return p_2.a;
    }
}
