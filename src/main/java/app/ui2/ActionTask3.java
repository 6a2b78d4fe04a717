/*
 * Bundles the inputs of one of six screen actions into a single object whose a() runs that action
 * when called. Each of the six constructors fixes kind to a value from 0 to 5 and stores its own
 * inputs in four untyped payload slots and the query string. The many v0.V_2 slots are passed on
 * to whatever helper or action object the chosen branch builds. A slot's meaning depends on kind:
 * pendingState receives true for kind 0, is read as a ReservationEventSummaryDto for kinds 2 and
 * 3, and is cleared for kind 4. a() casts each payload back to the type its constructor stored, so
 * a constructor and its branch must be changed together.
 */
package app.ui2;

import cz.valrator.kontrola.M131Application;
import cz.valrator.kontrola.data.CreativeStudioRepository;
import cz.valrator.kontrola.data.EventCollaborationDashboardDto;
import cz.valrator.kontrola.data.ManagedRailNetworkDto;
import cz.valrator.kontrola.data.OrganizationEntity;
import cz.valrator.kontrola.data.ReservationEventSummaryDto;
import cz.valrator.kontrola.data.RoutePlanningRepository;
import cz.valrator.kontrola.data.SegmentExchangeRemote;

/**
 * Runs one of several screen actions; {@link #kind} selects which one and how the
 * shared payload and state slots are interpreted.
 */
public final class ActionTask3 implements M5.a_2 {

    /**
     * Every branch uses this scope. Kinds 0, 3, 4 and 5 pass it to W5.x_2.w, kind 1 passes it to
     * launchSubmit, and kind 2 passes it to both reservation helpers; kind 3 also hands it into
     * the sender it builds.
     */
    public final kotlinx.coroutines.CoroutineScope scope;
    public final v0.V_2 pendingState;
    public final v0.V_2 summaryState;
    /**
     * Set only by the constructors: 0 for the CreativeStudioRepository one, 1 for the
     * EventCollaborationDashboardDto one, 2 for the one with organizationId and text, 3 for the
     * PendingReminder one, 4 for the RoutePlanningRepository one and 5 for the
     * SegmentExchangeRemote one; a() handles 5 in its default branch.
     */
    public final int kind;
    /**
     * Holds a v0.V_2 for kinds 0, 1 and 4, an OrganizationEntity for kind 2, a PendingReminder for
     * kind 3 and a SegmentExchangeRemote for kind 5.
     */
    public final Object payload1;
    /**
     * Holds a CreativeStudioRepository (0), an M131Application (1), a PublicGalleryJobLauncher
     * (2), an OrganizationEntity (3), a ManagedRailNetworkDto (4) or the members String (5).
     */
    public final Object payload2;
    /**
     * Holds draftId for kind 0, organizationId for kinds 1 and 2, the query argument for kinds 3
     * and 4, and selectedSegmentId for kind 5.
     */
    public final String query;
    public final v0.V_2 extraState;
    public final v0.V_2 loadingState;
    public final v0.V_2 errorState;
    /**
     * Holds a StudioAIProposalReview (0), an EventCollaborationDashboardDto (1), an
     * M131Application (2 and 3), a RoutePlanningRepository (4) or the extraText String (5).
     */
    public final Object payload3;
    /**
     * Holds a StudioGeneratedImageReview (0), a v0.V_2 (1 and 4), the text String (2), a
     * PublicGalleryJobLauncher (3) or an M5.f_2 (5).
     */
    public final Object payload4;
    public final v0.V_2 detailState;
    public final v0.V_2 listState;
    public final v0.V_2 selectionState;
    public final v0.V_2 dialogState;
    public final v0.V_2 messageState;
    public final v0.V_2 resultState;
    public final v0.V_2 inputState;

    /**
     * Kind 5. The argument order differs in every constructor, so swapping two v0.V_2 or two
     * String arguments at a call site still compiles but fills the wrong slots.
     */
    public ActionTask3(final kotlinx.coroutines.CoroutineScope scope, final v0.V_2 pendingState, final SegmentExchangeRemote segmentExchangeRemote, final String selectedSegmentId, final String members, final String extraText, final v0.V_2 loadingState, final v0.V_2 errorState, final v0.V_2 summaryState, final v0.V_2 extraState, final v0.V_2 detailState, final v0.V_2 listState, final v0.V_2 selectionState, final v0.V_2 dialogState, final v0.V_2 messageState, final v0.V_2 resultState, final v0.V_2 inputState, final M5.f_2 onActionRef) {
        this.kind = 5;
        this.scope = scope;
        this.pendingState = pendingState;
        this.payload1 = segmentExchangeRemote;
        this.query = selectedSegmentId;
        this.payload2 = members;
        this.payload3 = extraText;
        this.loadingState = loadingState;
        this.errorState = errorState;
        this.summaryState = summaryState;
        this.extraState = extraState;
        this.detailState = detailState;
        this.listState = listState;
        this.selectionState = selectionState;
        this.dialogState = dialogState;
        this.messageState = messageState;
        this.resultState = resultState;
        this.inputState = inputState;
        this.payload4 = onActionRef;
    }

    /**
     * Kind 4: routeState and consistState, both v0.V_2, are carried in payload1 and payload4.
     */
    public ActionTask3(final ManagedRailNetworkDto consist, final v0.V_2 pendingState, final kotlinx.coroutines.CoroutineScope scope, final v0.V_2 loadingState, final v0.V_2 errorState, final RoutePlanningRepository rail, final String query, final v0.V_2 summaryState, final v0.V_2 extraState, final v0.V_2 detailState, final v0.V_2 listState, final v0.V_2 selectionState, final v0.V_2 dialogState, final v0.V_2 messageState, final v0.V_2 resultState, final v0.V_2 inputState, final v0.V_2 routeState, final v0.V_2 consistState) {
        this.kind = 4;
        this.payload2 = consist;
        this.pendingState = pendingState;
        this.scope = scope;
        this.loadingState = loadingState;
        this.errorState = errorState;
        this.payload3 = rail;
        this.query = query;
        this.summaryState = summaryState;
        this.extraState = extraState;
        this.detailState = detailState;
        this.listState = listState;
        this.selectionState = selectionState;
        this.dialogState = dialogState;
        this.messageState = messageState;
        this.resultState = resultState;
        this.inputState = inputState;
        this.payload1 = routeState;
        this.payload4 = consistState;
    }

    /**
     * Kind 3: if organization is null here, a() later returns without touching any state.
     */
    public ActionTask3(final kotlinx.coroutines.CoroutineScope scope, final M131Application application, final OrganizationEntity organization, final String query, final PendingReminder pendingPayment, final PublicGalleryJobLauncher jobLauncher, final v0.V_2 pendingState, final v0.V_2 loadingState, final v0.V_2 errorState, final v0.V_2 summaryState, final v0.V_2 extraState, final v0.V_2 detailState, final v0.V_2 listState, final v0.V_2 selectionState, final v0.V_2 dialogState, final v0.V_2 messageState, final v0.V_2 resultState, final v0.V_2 inputState) {
        this.kind = 3;
        this.payload1 = pendingPayment;
        this.payload2 = organization;
        this.scope = scope;
        this.pendingState = pendingState;
        this.loadingState = loadingState;
        this.errorState = errorState;
        this.payload3 = application;
        this.summaryState = summaryState;
        this.extraState = extraState;
        this.payload4 = jobLauncher;
        this.detailState = detailState;
        this.listState = listState;
        this.selectionState = selectionState;
        this.dialogState = dialogState;
        this.messageState = messageState;
        this.resultState = resultState;
        this.query = query;
        this.inputState = inputState;
    }

    /**
     * Kind 2: the String text goes to payload4 and organizationId goes to query.
     */
    public ActionTask3(final v0.V_2 pendingState, final OrganizationEntity coop, final PublicGalleryJobLauncher jobLauncher, final kotlinx.coroutines.CoroutineScope scope, final v0.V_2 loadingState, final v0.V_2 errorState, final v0.V_2 summaryState, final v0.V_2 extraState, final v0.V_2 detailState, final M131Application application, final v0.V_2 listState, final v0.V_2 selectionState, final v0.V_2 dialogState, final String organizationId, final v0.V_2 messageState, final v0.V_2 resultState, final String text, final v0.V_2 inputState) {
        this.kind = 2;
        this.pendingState = pendingState;
        this.payload1 = coop;
        this.payload2 = jobLauncher;
        this.scope = scope;
        this.loadingState = loadingState;
        this.errorState = errorState;
        this.summaryState = summaryState;
        this.extraState = extraState;
        this.detailState = detailState;
        this.payload3 = application;
        this.listState = listState;
        this.selectionState = selectionState;
        this.dialogState = dialogState;
        this.query = organizationId;
        this.messageState = messageState;
        this.resultState = resultState;
        this.payload4 = text;
        this.inputState = inputState;
    }

    /**
     * Kind 1: projectId and categoryId are v0.V_2 holders, not plain ids.
     */
    public ActionTask3(final M131Application application, final String organizationId, final EventCollaborationDashboardDto templates, final v0.V_2 pendingState, final v0.V_2 loadingState, final v0.V_2 errorState, final v0.V_2 summaryState, final v0.V_2 extraState, final v0.V_2 detailState, final v0.V_2 listState, final v0.V_2 selectionState, final kotlinx.coroutines.CoroutineScope scope, final v0.V_2 dialogState, final v0.V_2 messageState, final v0.V_2 resultState, final v0.V_2 inputState, final v0.V_2 projectId, final v0.V_2 categoryId) {
        this.kind = 1;
        this.payload2 = application;
        this.query = organizationId;
        this.payload3 = templates;
        this.pendingState = pendingState;
        this.loadingState = loadingState;
        this.errorState = errorState;
        this.summaryState = summaryState;
        this.extraState = extraState;
        this.detailState = detailState;
        this.listState = listState;
        this.selectionState = selectionState;
        this.scope = scope;
        this.dialogState = dialogState;
        this.messageState = messageState;
        this.resultState = resultState;
        this.inputState = inputState;
        this.payload1 = projectId;
        this.payload4 = categoryId;
    }

    public ActionTask3(final kotlinx.coroutines.CoroutineScope scope, final CreativeStudioRepository repo, final String draftId, final StudioAIProposalReview aiProposalState, final StudioGeneratedImageReview aiGeneratedImageState, final v0.V_2 pendingState, final v0.V_2 loadingState, final v0.V_2 errorState, final v0.V_2 summaryState, final v0.V_2 extraState, final v0.V_2 detailState, final v0.V_2 listState, final v0.V_2 selectionState, final v0.V_2 dialogState, final v0.V_2 messageState, final v0.V_2 resultState, final v0.V_2 inputState, final v0.V_2 acceptingAiProposal) {
        this.kind = 0;
        this.scope = scope;
        this.pendingState = pendingState;
        this.payload2 = repo;
        this.payload3 = aiProposalState;
        this.payload4 = aiGeneratedImageState;
        this.loadingState = loadingState;
        this.query = draftId;
        this.errorState = errorState;
        this.summaryState = summaryState;
        this.extraState = extraState;
        this.detailState = detailState;
        this.listState = listState;
        this.selectionState = selectionState;
        this.dialogState = dialogState;
        this.messageState = messageState;
        this.resultState = resultState;
        this.inputState = inputState;
        this.payload1 = acceptingAiProposal;
    }

    /**
     * Each call rebuilds its work from the stored fields, and nothing is cached between calls;
     * every branch returns the same y5.p_2.a value.
     */
    @Override
    public final Object a() {
        switch (this.kind) {
            // Kind 0 writes true to pendingState before W5.x_2.w is called. The same pendingState
            // is also passed as the action's last state, right after the acceptingAiProposal state
            // from payload1.
            case 0: {
                AiSettingsScreens.writeBooleanState(this.pendingState, true);
                StudioAIProposalReview studioAIProposalReview = (StudioAIProposalReview) this.payload3;
                CreativeStudioRepository creativeStudioRepository = (CreativeStudioRepository) this.payload2;
                StudioGeneratedImageReview studioGeneratedImageReview = (StudioGeneratedImageReview) this.payload4;
                W5.x_2.w(this.scope, null, null, new AcceptAiProposalAction(creativeStudioRepository, studioAIProposalReview, studioGeneratedImageReview, this.loadingState, this.query, this.errorState, this.summaryState, this.extraState, this.detailState, this.listState, this.selectionState, this.dialogState, this.messageState, this.resultState, this.inputState, (v0.V_2) this.payload1, this.pendingState, null), 3);
                return y5.p_2.a;
            }
            case 1: {
                // Kind 1 wraps the job call in a lambda that takes a continuation, so
                // eventOrganizerCreateJob runs only when launchSubmit invokes it. The lambda
                // captures the pending through selection states, while the dialog, message, result
                // and input states and the payload1 and payload4 holders go to launchSubmit
                // directly.
                EventComposables.launchSubmit(continuation -> EventOrganizerCreateJobKt.eventOrganizerCreateJob((M131Application) this.payload2, this.query, (EventCollaborationDashboardDto) this.payload3, this.pendingState, this.loadingState, this.errorState, this.summaryState, this.extraState, this.detailState, this.listState, this.selectionState, continuation), this.scope, (M131Application) this.payload2, this.query, this.dialogState, this.messageState, this.resultState, this.inputState, (v0.V_2) this.payload1, (v0.V_2) this.payload4);
                return y5.p_2.a;
            }
            case 2: {
                // Kind 2 picks its path by whether pendingState already holds a summary; a
                // non-null value of another type would make this cast throw.
                ReservationEventSummaryDto reservationSummary = (ReservationEventSummaryDto) this.pendingState.getValue();
                OrganizationEntity coop = (OrganizationEntity) this.payload1;
                PublicGalleryJobLauncher jobLauncher = (PublicGalleryJobLauncher) this.payload2;
                M131Application context = (M131Application) this.payload3;
                // With pendingState null, the reservation is submitted and messageState,
                // resultState, inputState and the payload4 text go unused. Once pendingState holds
                // a summary, the same object takes the startSegmentEvent path instead.
                if (reservationSummary == null) {
                    ReservationManagementScreen.submitReservation(coop, jobLauncher, this.scope, this.loadingState, this.errorState, this.summaryState, this.extraState, this.detailState, context, this.listState, this.selectionState, this.pendingState, this.dialogState, this.query);
                    return y5.p_2.a;
                }
                // On this path listState, selectionState, dialogState and query go unused, and the
                // last argument is always false.
                ReservationManagementScreen.startSegmentEvent(coop, jobLauncher, this.scope, this.pendingState, this.loadingState, this.summaryState, this.errorState, this.extraState, this.detailState, context, this.messageState, this.resultState, (String) this.payload4, this.inputState, false);
                return y5.p_2.a;
            }
            case 3: {
                ReservationEventSummaryDto reservationDetail;
                final OrganizationEntity organization = (OrganizationEntity) this.payload2;
                // Kind 3 leaves every state untouched when either the organization or the summary
                // is null; because of short-circuiting, pendingState is read only when an
                // organization is present.
                if (organization == null || (reservationDetail = (ReservationEventSummaryDto) this.pendingState.getValue()) == null) {
                    return y5.p_2.a;
                }
                // Loading is set and the previous error is cleared synchronously, before the
                // sender is built and handed on.
                this.loadingState.setValue(true);
                this.errorState.setValue(null);
                final PendingReminder pendingPaymentQr = (PendingReminder) this.payload1;
                final M131Application application = (M131Application) this.payload3;
                final PublicGalleryJobLauncher jobLauncher = (PublicGalleryJobLauncher) this.payload4;
                W5.x_2.w(this.scope, null, null, new ReservationReminderSender(application, organization, reservationDetail, pendingPaymentQr, this.summaryState, this.extraState, organization, jobLauncher, this.scope, this.pendingState, this.detailState, this.listState, this.selectionState, this.dialogState, this.errorState, this.messageState, this.resultState, this.query, this.inputState, this.loadingState, null), 3);
                return y5.p_2.a;
            }
            case 4: {
                // Kind 4 has no guard, so every call clears pendingState, sets loading and clears
                // the error before W5.x_2.w receives the loader.
                this.pendingState.setValue(null);
                this.loadingState.setValue(true);
                this.errorState.setValue(null);
                W5.x_2.w(this.scope, null, null, new RouteEditorLoader((RoutePlanningRepository) this.payload3, this.query, (ManagedRailNetworkDto) this.payload2, this.summaryState, this.extraState, this.detailState, this.listState, this.selectionState, this.dialogState, this.messageState, this.resultState, this.inputState, (v0.V_2) this.payload1, (v0.V_2) this.payload4, this.errorState, this.loadingState, null), 3);
                return y5.p_2.a;
            }
            // Any kind outside 0 to 4 lands here, and only the SegmentExchangeRemote constructor
            // produces one (5); no state is written before the action is handed on.
            default: {
                W5.x_2.w(this.scope, null, null, new SegmentExchangeAction2(this.pendingState, (SegmentExchangeRemote) this.payload1, this.query, (String) this.payload2, (String) this.payload3, this.loadingState, this.errorState, this.summaryState, this.extraState, this.detailState, this.listState, this.selectionState, this.dialogState, this.messageState, this.resultState, this.inputState, (M5.f_2) this.payload4, null), 3);
                return y5.p_2.a;
            }
        }
    }
}
