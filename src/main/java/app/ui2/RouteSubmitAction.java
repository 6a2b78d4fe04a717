/*
 * Drives the forward action of a multi-step route editor. Before the REVIEW step it moves
 * stepIndex forward by one, never past the last index of routeMetadata. On REVIEW it calls
 * PreviewMapper.previewRoute when the editor DTO allows preview and isDraft is false. Otherwise it
 * passes the write request to onSubmit. Every path returns y5.p_2.a.
 */
package app.ui2;

import cz.valrator.kontrola.data.ManagedRouteEditorDto;
import cz.valrator.kontrola.data.ManagedRouteWriteRequest;
import cz.valrator.kontrola.data.RoutePlanningRepository;

// Advances to the next editor step, or on the review step previews or submits the route.
public final class RouteSubmitAction implements M5.a_2 {
    /**
     * Only compared with RouteEditorStep.REVIEW; every other step takes the advance path.
     */
    public final RouteEditorStep mode;
    /**
     * Used only for its last index, which caps stepIndex.
     */
    public final kotlin.enums.EnumEntries routeMetadata;
    public final boolean isDraft;
    public final ManagedRouteWriteRequest request;
    public final M5.c_2 onSubmit;
    public final v0.V_2 stepIndex;
    /**
     * Read only on the REVIEW step, where it must hold a ManagedRouteEditorDto or the cast throws.
     */
    public final v0.V_2 routeEditorState;
    public final boolean isNew;
    public final kotlinx.coroutines.CoroutineScope mapScope;
    public final v0.V_2 mapState;
    public final v0.V_2 selectionState;
    public final v0.V_2 previewState;
    public final RoutePlanningRepository routePlanningRepository;
    public final String routeId;
    public final v0.V_2 tabState;
    public final v0.V_2 validationState;
    public final v0.V_2 progressState;
    public final v0.V_2 dialogState;

    public RouteSubmitAction(
            RouteEditorStep mode, kotlin.enums.EnumEntries routeMetadata, boolean isDraft, ManagedRouteWriteRequest request, M5.c_2 onSubmit, v0.V_2 stepIndex, v0.V_2 routeEditorState,
            boolean isNew, kotlinx.coroutines.CoroutineScope mapScope, v0.V_2 mapState, v0.V_2 selectionState, v0.V_2 previewState, RoutePlanningRepository routePlanningRepository, String routeId,
            v0.V_2 tabState, v0.V_2 validationState, v0.V_2 progressState, v0.V_2 dialogState) {
        this.mode = mode;
        this.routeMetadata = routeMetadata;
        this.isDraft = isDraft;
        this.request = request;
        this.onSubmit = onSubmit;
        this.stepIndex = stepIndex;
        this.routeEditorState = routeEditorState;
        this.isNew = isNew;
        this.mapScope = mapScope;
        this.mapState = mapState;
        this.selectionState = selectionState;
        this.previewState = previewState;
        this.routePlanningRepository = routePlanningRepository;
        this.routeId = routeId;
        this.tabState = tabState;
        this.validationState = validationState;
        this.progressState = progressState;
        this.dialogState = dialogState;
    }

    @Override
    public final Object a() {
        // On any step other than REVIEW this only changes stepIndex, and nothing is submitted or
        // previewed.
        if (mode != RouteEditorStep.REVIEW) {
            // stepIndex must hold a Number; a null value throws a NullPointerException here.
            int nextStep = ((Number) stepIndex.getValue()).intValue() + 1;
            // Caps the step at the last index from getLastIndex. For example, with last index 3 and
            // current step 3, the next step stays 3.
            int lastIndex = kotlin.collections.CollectionsKt.getLastIndex(routeMetadata);
            if (nextStep > lastIndex) {
                nextStep = lastIndex;
            }
            stepIndex.setValue(nextStep);
        } else if (((ManagedRouteEditorDto) routeEditorState.getValue()).getCapabilities().getCanPreview()
                && !isDraft) {
            // All state holders and the repository are forwarded unchanged, with false as the last
            // argument.
            PreviewMapper.previewRoute(
                    request, isNew, mapScope, mapState, selectionState, previewState, routePlanningRepository, routeId, tabState, validationState, progressState, dialogState, false);
        } else {
            ManagedRouteWriteRequest writeRequest = request;
            // On the submit path a null request makes the action do nothing except return
            // y5.p_2.a.
            if (writeRequest != null) {
                onSubmit.invoke(writeRequest);
            }
        }
        return y5.p_2.a;
    }
}
