/*
 * Turns an int code fixed at construction into a no-argument action. Each call to a() picks one
 * branch. Most branches pass a suspend block or lambda to one of the EventViewModel's launch
 * methods: approveEvent, cancelEvent, deleteEvent, archiveEvent, publishEvent or restoreEvent.
 * Code 11 instead reads the current CreationState from the view model's repository and applies one
 * synchronous state update. Every branch returns Unit.INSTANCE, so callers get no result from it.
 */
package app.ui2;

import app.support.ConfigAction;
import cz.valrator.kontrola.data.CreationPosterReviewDto;
import cz.valrator.kontrola.data.CreationPosterTransferDto;
import kotlin.Unit;

public final class CreationActionDispatcher implements M5.a_2 {
    /**
     * Branch selector read on every a() call; 0 to 26 name specific branches, and any other value,
     * negative ones included, falls to the default.
     */
    public final int creationType;
    /**
     * Receives every launch call; case 11 also reaches its repository through
     * getEventRepository().
     */
    public final EventViewModel handler;

    public CreationActionDispatcher(EventViewModel viewModel, int i) {
        this.creationType = i;
        this.handler = viewModel;
    }

    @Override
    public final Object a() {
        switch (this.creationType) {
            case 0:
                this.handler.approveEvent(SuspendTaskLambdaKt::SuspendTaskLambda);
                return Unit.INSTANCE;
            case 1:
                this.handler.approveEvent(StateRefreshLambdaKt::StateRefreshLambda);
                return Unit.INSTANCE;
            case 2:
                // Case 2 runs its block on the fundraising view model (deleteEvent only launches it there).
                this.handler.deleteEvent(CollectFlowLambdaKt.getCollectFlowLambda());
                return Unit.INSTANCE;
            case 3:
                // The method reference is bound to a new RefreshSuspendLambda2 made on this call,
                // so no block instance is shared between calls.
                this.handler.approveEvent(new RefreshSuspendLambda2()::invoke);
                return Unit.INSTANCE;
            case 4:
                this.handler.approveEvent(new PresenterTaskLambda());
                return Unit.INSTANCE;
            case 5:
                this.handler.cancelEvent(new StoreAction()::invoke);
                return Unit.INSTANCE;
            case 6:
                this.handler.approveEvent(new RefreshCreations()::invoke);
                return Unit.INSTANCE;
            case 7:
                this.handler.cancelEvent(RefreshCoroutine3Kt::refreshCoroutine);
                return Unit.INSTANCE;
            case 8:
                this.handler.approveEvent(SyncSuspendLambdaKt::syncSuspendLambda);
                return Unit.INSTANCE;
            case 9:
                this.handler.approveEvent(DraftUpdateCoroutineKt::draftUpdate);
                return Unit.INSTANCE;
            case 10:
                this.handler.archiveEvent(new SuspendCallCoroutine()::invoke);
                return Unit.INSTANCE;
            case 11:
                CreationViewModel2 repository = this.handler.getEventRepository();
                // Nothing happens while the state's busy flag is set; the flow is read as a
                // MutableStateFlow to get its current value without suspending.
                if (!((CreationState) ((kotlinx.coroutines.flow.MutableStateFlow) repository.getStateView().getFlow()).getValue()).getBusy()) {
                    CreationPosterReviewDto review = ((CreationState) ((kotlinx.coroutines.flow.MutableStateFlow) repository.getStateView().getFlow()).getValue()).getPosterPreview();
                    // A null preview, transfer or project id leaves the state unchanged; only a
                    // complete chain reaches the update.
                    if (review != null) {
                        CreationPosterTransferDto transfer = review.getTransfer();
                        if (transfer != null) {
                            String projectId = transfer.getProjectId();
                            if (projectId != null) {
                                // The project id and the code 21 form the ConfigAction, and
                                // updateState applies it to the state it passes in, casting the
                                // result back to CreationState.
                                ConfigAction selectProject = new ConfigAction(projectId, 21);
                                repository.updateState(state -> (CreationState) selectProject.invoke(state));
                            }
                        }
                    }
                }
                return Unit.INSTANCE;
            case 12:
                this.handler.approveEvent(new SuspendStep(2, null));
                return Unit.INSTANCE;
            case 13:
                // Each run builds a new EventFlowCoroutine around the model the launcher passes
                // and runs it with the given continuation.
                this.handler.cancelEvent((model, c) -> new EventFlowCoroutine(model).run(c));
                return Unit.INSTANCE;
            case 14:
                this.handler.publishEvent(DataStoreCollectorKt::collectDataStore);
                return Unit.INSTANCE;
            case 15:
                this.handler.publishEvent(new ActionCollector());
                return Unit.INSTANCE;
            case 16:
                // Same shape as case 13, but launched through publishEvent with a new
                // ActionSuspendRunner.
                this.handler.publishEvent((store, c) -> new ActionSuspendRunner(store).run(c));
                return Unit.INSTANCE;
            case 17:
                this.handler.publishEvent(RunInputTaskKt::runInputTask);
                return Unit.INSTANCE;
            case 18:
                this.handler.restoreEvent(new RemoteSourceCoroutine());
                return Unit.INSTANCE;
            case 19:
                this.handler.restoreEvent(SuspendInvokerKt::SuspendInvoker);
                return Unit.INSTANCE;
            case 20:
                this.handler.approveEvent(TicketRefreshJobKt::refreshTicketJob);
                return Unit.INSTANCE;
            case 21:
                this.handler.approveEvent(new TokenCheckSuspend());
                return Unit.INSTANCE;
            case 22:
                this.handler.approveEvent(new TicketSyncCoroutine());
                return Unit.INSTANCE;
            case 23:
                this.handler.approveEvent(new WorkerCoroutine()::invoke);
                return Unit.INSTANCE;
            case 24:
                this.handler.approveEvent(new SuspendSample()::run);
                return Unit.INSTANCE;
            case 25:
                this.handler.approveEvent(new ObserveStateLambda());
                return Unit.INSTANCE;
            case 26:
                this.handler.approveEvent(SuspendBlockKt::suspendBlock);
                return Unit.INSTANCE;
            // Reached for any code outside 0 to 26, so an unexpected code still launches
            // CreationPageLoaderKt::loadNextPage through approveEvent instead of failing.
            default:
                this.handler.approveEvent(CreationPageLoaderKt::loadNextPage);
                return Unit.INSTANCE;
        }
    }
}
