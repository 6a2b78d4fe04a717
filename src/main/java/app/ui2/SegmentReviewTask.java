/*
 * Gathers the state of a segment route review and passes all of it to
 * PreviewMapper.applyRouteReview whenever a() is called. The constructor stores each reference and
 * does no computing. a() can run any number of times, and each run sees what the shared maps,
 * state holders and JSON objects contain at that moment. Arguments in a() follow the constructor's
 * parameter order, not the field declaration order. A change to applyRouteReview's signature must
 * be mirrored in both the constructor and a().
 */
package app.ui2;

import cz.valrator.kontrola.data.SegmentManagementContextDto;
import cz.valrator.kontrola.data.SegmentManagementRouteReviewDto;

import java.util.LinkedHashMap;
import java.util.List;

/**
 * Deferred call that forwards every captured value to PreviewMapper.applyRouteReview (review only) when invoked; all
 * state is held by reference, so edits made through the snapshot lists and state holders stay
 * visible.
 */
public final class SegmentReviewTask implements M5.a_2 {

    public final SegmentManagementContextDto context;

    /**
     * Declared as Object but set only from the constructor's List parameter, so the List cast in
     * a() succeeds for every instance built here.
     */
    public final Object routes;

    public final androidx.compose.runtime.snapshots.SnapshotStateMap pendingEdits;

    public final androidx.compose.runtime.snapshots.SnapshotStateMap removedEdits;

    public final FareWorkspace workspace;

    public final String segmentId;

    /**
     * One of three shared Gson JsonObject instances, along with saveRequest and submitRequest.
     * JsonObject is mutable, so writes made through any other reference show up on the next a()
     * call.
     */
    public final com.google.gson.JsonObject reviewState;

    public final M5.c_2 onMessage;

    public final androidx.compose.runtime.snapshots.SnapshotStateMap startStops;

    public final androidx.compose.runtime.snapshots.SnapshotStateMap endStops;

    public final v0.V_2 saving;

    public final v0.V_2 error;

    public final androidx.compose.runtime.snapshots.SnapshotStateMap changes;

    /**
     * A plain LinkedHashMap, unlike the SnapshotStateMap fields around it. Compose snapshot
     * tracking does not observe writes to it, and it keeps insertion order.
     */
    public final LinkedHashMap changesByKey;

    public final androidx.compose.runtime.snapshots.SnapshotStateMap addedStops;

    public final androidx.compose.runtime.snapshots.SnapshotStateMap removedStops;

    public final androidx.compose.runtime.snapshots.SnapshotStateMap movedStops;

    public final androidx.compose.runtime.snapshots.SnapshotStateMap timeEdits;

    public final androidx.compose.runtime.snapshots.SnapshotStateMap fareEdits;

    public final androidx.compose.runtime.snapshots.SnapshotStateMap noteEdits;

    public final v0.V_2 dialogVisible;

    public final v0.V_2 confirmVisible;

    public final v0.V_2 selectedRoute;

    public final v0.V_2 filterText;

    public final v0.V_2 statusMessage;

    public final List items;

    public final SegmentManagementRouteReviewDto routeReview;

    public final androidx.compose.runtime.snapshots.SnapshotStateMap selectedItems;

    public final com.google.gson.JsonObject saveRequest;

    public final androidx.compose.runtime.snapshots.SnapshotStateMap visibleItems;

    public final com.google.gson.JsonObject submitRequest;

    public final M5.c_2 onItemChange;

    public final v0.V_2 lastResult;

    /**
     * editable and readOnly are separate flags. This class does not check one against the other,
     * and both are forwarded as is.
     */
    public final boolean editable;

    public final androidx.compose.runtime.snapshots.SnapshotStateMap expandedItems;

    public final boolean readOnly;

    /**
     * Parameters list the item and selection values first, then the context and per-segment state.
     * Each is stored without a null check or copy, so a null passed here reaches applyRouteReview
     * unchanged.
     */
    public SegmentReviewTask(List items, androidx.compose.runtime.snapshots.SnapshotStateMap selectedItems, androidx.compose.runtime.snapshots.SnapshotStateMap visibleItems, M5.c_2 onItemChange, boolean editable, androidx.compose.runtime.snapshots.SnapshotStateMap expandedItems, boolean readOnly, SegmentManagementContextDto context, List routes, androidx.compose.runtime.snapshots.SnapshotStateMap pendingEdits, androidx.compose.runtime.snapshots.SnapshotStateMap removedEdits, FareWorkspace workspace, String segmentId, com.google.gson.JsonObject reviewState, M5.c_2 onMessage, androidx.compose.runtime.snapshots.SnapshotStateMap startStops, androidx.compose.runtime.snapshots.SnapshotStateMap endStops, v0.V_2 saving, v0.V_2 error, androidx.compose.runtime.snapshots.SnapshotStateMap changes, LinkedHashMap changesByKey, androidx.compose.runtime.snapshots.SnapshotStateMap addedStops, androidx.compose.runtime.snapshots.SnapshotStateMap removedStops, androidx.compose.runtime.snapshots.SnapshotStateMap movedStops, androidx.compose.runtime.snapshots.SnapshotStateMap timeEdits, androidx.compose.runtime.snapshots.SnapshotStateMap fareEdits, androidx.compose.runtime.snapshots.SnapshotStateMap noteEdits, v0.V_2 dialogVisible, v0.V_2 confirmVisible, v0.V_2 selectedRoute, v0.V_2 filterText, v0.V_2 statusMessage, SegmentManagementRouteReviewDto routeReview, com.google.gson.JsonObject saveRequest, com.google.gson.JsonObject submitRequest, v0.V_2 lastResult) {
        this.items = items;
        this.selectedItems = selectedItems;
        this.visibleItems = visibleItems;
        this.onItemChange = onItemChange;
        this.editable = editable;
        this.expandedItems = expandedItems;
        this.readOnly = readOnly;
        this.context = context;
        this.routes = routes;
        this.pendingEdits = pendingEdits;
        this.removedEdits = removedEdits;
        this.workspace = workspace;
        this.segmentId = segmentId;
        this.reviewState = reviewState;
        this.onMessage = onMessage;
        this.startStops = startStops;
        this.endStops = endStops;
        this.saving = saving;
        this.error = error;
        this.changes = changes;
        this.changesByKey = changesByKey;
        this.addedStops = addedStops;
        this.removedStops = removedStops;
        this.movedStops = movedStops;
        this.timeEdits = timeEdits;
        this.fareEdits = fareEdits;
        this.noteEdits = noteEdits;
        this.dialogVisible = dialogVisible;
        this.confirmVisible = confirmVisible;
        this.selectedRoute = selectedRoute;
        this.filterText = filterText;
        this.statusMessage = statusMessage;
        this.routeReview = routeReview;
        this.saveRequest = saveRequest;
        this.submitRequest = submitRequest;
        this.lastResult = lastResult;
    }

    @Override
    public final Object a() {
        // The trailing true is a constant rather than a field, so every instance calls
        // applyRouteReview the same way. The routes cast is the only conversion done.
        PreviewMapper.applyRouteReview(this.items, this.selectedItems, this.visibleItems, this.onItemChange, this.editable, this.expandedItems, this.readOnly, this.context, (List) this.routes, this.pendingEdits, this.removedEdits, this.workspace, this.segmentId, this.reviewState, this.onMessage, this.startStops, this.endStops, this.saving, this.error, this.changes, this.changesByKey, this.addedStops, this.removedStops, this.movedStops, this.timeEdits, this.fareEdits, this.noteEdits, this.dialogVisible, this.confirmVisible, this.selectedRoute, this.filterText, this.statusMessage, this.routeReview, this.saveRequest, this.submitRequest, this.lastResult, true);
        // Returns y5.p_2.a on every call, and the result of applyRouteReview is not used.
        return y5.p_2.a;
    }
}
