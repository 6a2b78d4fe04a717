/*
 * Turns a caseIndex into one deferred request on an EventViewModel. Each call to invoke builds a
 * fresh handler object around the shared MutableState and hands it to one of the owner's entry
 * points: approveEvent, deleteEvent, cancelEvent, publishEvent or launchGuarded. The instance can
 * be used as a plain ActionCallback or through a(), which only forwards to invoke, so both routes
 * behave the same. Indices 11 to 14 clear the state before dispatching, and their handlers are not
 * given the state. Every branch returns Unit once the owner call returns.
 */
package app.ui2;

import androidx.compose.runtime.MutableState;
import app.core.Unit;
import app.functions.ActionCallback;

public final class DeferredActionFactory implements ActionCallback, M5.a_2 {
    public final int caseIndex;
    public final EventViewModel owner;
    public final MutableState stateHolder;

    public DeferredActionFactory(EventViewModel owner, MutableState stateHolder, int caseIndex) {
        this.caseIndex = caseIndex;
        this.owner = owner;
        this.stateHolder = stateHolder;
    }

    /** StateFieldContent holds it as an M5.a_2. */
    @Override
    public final Object a() {
        return invoke();
    }

    @Override
    public final Object invoke() {
        // Indices 0 to 10 pass stateHolder into the handler or lambda, so the handler can write to
        // it later. A new handler is created on each invocation, so nothing carries over between
        // calls.
        switch (caseIndex) {
            case 0: {
                FlagCollector flagCollector = new FlagCollector(stateHolder);
                owner.approveEvent((model, c) -> flagCollector.invoke(model, c));
                return Unit.INSTANCE;
            }
            case 1: {
                FlagUpdateAction flagUpdateAction = new FlagUpdateAction(stateHolder);
                owner.deleteEvent((model, c) -> flagUpdateAction.invoke(model, c));
                return Unit.INSTANCE;
            }
            case 2: {
                FlagSyncJob flagSyncJob = new FlagSyncJob(stateHolder);
                owner.approveEvent((model, c) -> flagSyncJob.run(model, c));
                return Unit.INSTANCE;
            }
            case 3: {
                StateCollector stateCollector = new StateCollector(stateHolder);
                owner.approveEvent(stateCollector);
                return Unit.INSTANCE;
            }
            case 4: {
                owner.launchGuarded((store, c) -> FlagUpdateCoroutineKt.flagUpdateCoroutine(store, stateHolder, c));
                return Unit.INSTANCE;
            }
            case 5: {
                FlagDispatchCoroutine flagDispatchCoroutine = new FlagDispatchCoroutine(stateHolder);
                owner.approveEvent(flagDispatchCoroutine);
                return Unit.INSTANCE;
            }
            case 6: {
                ValueSyncJob valueSyncJob = new ValueSyncJob(stateHolder);
                owner.cancelEvent(valueSyncJob);
                return Unit.INSTANCE;
            }
            case 7: {
                ToggleFlagUpdater toggleFlagUpdater = new ToggleFlagUpdater(stateHolder);
                owner.cancelEvent(toggleFlagUpdater);
                return Unit.INSTANCE;
            }
            case 8: {
                ActionEffectCollector actionEffectCollector = new ActionEffectCollector(stateHolder);
                owner.cancelEvent(actionEffectCollector);
                return Unit.INSTANCE;
            }
            case 9: {
                ToggleFlagCoroutine toggleFlagCoroutine = new ToggleFlagCoroutine(stateHolder);
                owner.publishEvent(toggleFlagCoroutine);
                return Unit.INSTANCE;
            }
            case 10: {
                ConnectionStateHandler connectionStateHandler = new ConnectionStateHandler(stateHolder);
                owner.publishEvent(connectionStateHandler);
                return Unit.INSTANCE;
            }
            case 11: {
                // Clearing first means the state already reads null before the owner receives the
                // request, whatever the handler does afterwards.
                stateHolder.setValue(null);
                PendingActionCollector pendingActionCollector = new PendingActionCollector();
                owner.approveEvent(pendingActionCollector);
                return Unit.INSTANCE;
            }
            case 12: {
                stateHolder.setValue(null);
                CreationRouteSuspendLambda creationRoute = new CreationRouteSuspendLambda();
                owner.publishEvent(creationRoute);
                return Unit.INSTANCE;
            }
            case 13: {
                stateHolder.setValue(null);
                SuspendRunner suspendRunner = new SuspendRunner();
                // The model's refresh method is bound as a method reference and given to the
                // runner together with the lambda's second argument.
                owner.deleteEvent((model, c) -> suspendRunner.invoke(model::refresh, c));
                return Unit.INSTANCE;
            }
            case 14: {
                stateHolder.setValue(null);
                CreationStateLambda creationState = new CreationStateLambda();
                owner.cancelEvent(creationState);
                return Unit.INSTANCE;
            }
            default: {
                // Any index outside 0 to 14, including negatives, lands here. It goes to
                // approveEvent with a lambda that calls switchHomeMode with the model, the state
                // and the second argument.
                owner.approveEvent((model, c) -> SwitchHomeModeKt.switchHomeMode(model, stateHolder, c));
                return Unit.INSTANCE;
            }
        }
    }
}
