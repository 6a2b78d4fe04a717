/*
 * Supplies s0.Q1.b with a route submit action, an enabled flag and label content built by D0.o_2.d
 * around ScreenContentLambda12. The RouteSubmitAction is built from the held step, entry list,
 * states, write request, scope, repository and route id, stored through k0 and taken back from N()
 * on later calls, so one instance is reused until any checked input is reported changed. readOnly,
 * loadError and routeDto take no part in the action; readOnly and loadError only feed the enabled
 * flag, routeDto only the label.
 */
package app.ui2;

import cz.valrator.kontrola.data.ManagedRouteDto;
import cz.valrator.kontrola.data.ManagedRouteEditorDto;
import cz.valrator.kontrola.data.ManagedRouteWriteRequest;
import cz.valrator.kontrola.data.RoutePlanningRepository;

public final class ManagedRouteEditor implements M5.e {
    public final RouteEditorStep step;
    public final v0.V_2 mapState;
    public final kotlin.enums.EnumEntries listItem;
    public final v0.V_2 editorState;
    public final boolean isDraft;
    public final ManagedRouteWriteRequest request;
    public final boolean isNew;
    public final v0.V_2 previewState;
    public final v0.V_2 selectionState;
    public final v0.V_2 progressState;
    public final kotlinx.coroutines.CoroutineScope scope;
    public final RoutePlanningRepository routePlanningRepository;
    public final String routeId;
    public final v0.V_2 routeMetadata;
    public final v0.V_2 dialogState;
    public final v0.V_2 tabState;
    public final v0.V_2 validationState;
    public final M5.c_2 onSubmit;
    public final boolean readOnly;
    public final String loadError;
    public final ManagedRouteDto routeDto;

    public ManagedRouteEditor(RouteEditorStep editorStep, v0.V_2 mapState, kotlin.enums.EnumEntries listItem, v0.V_2 editorState,
            boolean isDraft, ManagedRouteWriteRequest managedRouteWriteRequest, boolean isNew, v0.V_2 previewState,
            v0.V_2 selectionState, v0.V_2 progressState, kotlinx.coroutines.CoroutineScope scope,
            RoutePlanningRepository routePlanningRepository, String routeId, v0.V_2 routeMetadata,
            v0.V_2 dialogState, v0.V_2 tabState, v0.V_2 validationState, M5.c_2 onSubmit, boolean readOnly,
            String loadError, ManagedRouteDto managedRouteDto) {
        this.step = editorStep;
        this.mapState = mapState;
        this.listItem = listItem;
        this.editorState = editorState;
        this.isDraft = isDraft;
        this.request = managedRouteWriteRequest;
        this.isNew = isNew;
        this.previewState = previewState;
        this.selectionState = selectionState;
        this.progressState = progressState;
        this.scope = scope;
        this.routePlanningRepository = routePlanningRepository;
        this.routeId = routeId;
        this.routeMetadata = routeMetadata;
        this.dialogState = dialogState;
        this.tabState = tabState;
        this.validationState = validationState;
        this.onSubmit = onSubmit;
        this.readOnly = readOnly;
        this.loadError = loadError;
        this.routeDto = managedRouteDto;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        v0.n_2 composer = (v0.n_2) obj;
        // Nothing below runs when the low two bits of the flags equal 2 and composer.C() is true;
        // then only composer.T() is called and the editor state is not read.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.C()) {
            composer.T();
        } else {
            composer.Z(-1224400529);
            // The step enters this check as its ordinal through composer.f, while the other held
            // objects and states are passed as they are.
            boolean changed = composer.f(this.step.ordinal()) | composer.h(this.mapState) | composer.j(this.listItem)
                    | composer.h(this.editorState) | composer.i(this.isDraft) | composer.j(this.request)
                    | composer.i(this.isNew) | composer.h(this.previewState) | composer.h(this.selectionState)
                    | composer.h(this.progressState) | composer.j(this.scope)
                    | composer.j(this.routePlanningRepository) | composer.h(this.routeId)
                    | composer.h(this.routeMetadata) | composer.h(this.dialogState) | composer.h(this.tabState)
                    | composer.h(this.validationState) | composer.h(this.onSubmit);
            Object rememberedValue = composer.N();
            if (changed || rememberedValue == v0.k_2.a) {
                // Argument order differs from the field order: listItem, isDraft, request and
                // onSubmit come before mapState and editorState, so it must follow
                // RouteSubmitAction's constructor, not this class.
                RouteSubmitAction routeSubmitAction = new RouteSubmitAction(this.step, this.listItem, this.isDraft,
                        this.request, this.onSubmit, this.mapState, this.editorState, this.isNew, this.scope,
                        this.previewState, this.selectionState, this.progressState, this.routePlanningRepository,
                        this.routeId, this.routeMetadata, this.dialogState, this.tabState, this.validationState);
                composer.k0(routeSubmitAction);
                rememberedValue = routeSubmitAction;
            }
            M5.a_2 action = (M5.a_2) rememberedValue;
            composer.q(false);
            // Example: readOnly false, available true, a dataset present and loadError null give
            // true; a non-null loadError or a null dataset gives false. editorState must hold a
            // non-null ManagedRouteEditorDto, since its value is cast and read twice with no null
            // check.
            boolean buttonEnabled = (this.readOnly || !((ManagedRouteEditorDto) this.editorState.getValue()).getAvailable() || ((ManagedRouteEditorDto) this.editorState.getValue()).getDataset() == null || this.loadError != null) ? false : true;
            s0.Q1.b(action, null, buttonEnabled, null, null, null, null, null,
                    D0.o_2.d(-238078241, new ScreenContentLambda12(this.step, this.isDraft, this.routeDto, this.editorState, this.selectionState), composer),
                    composer, 805306368, 506);
        }
        return y5.p_2.a;
    }
}
