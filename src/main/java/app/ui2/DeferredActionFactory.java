package app.ui2;

import app.core.Unit;
import app.functions.ActionCallback;
import app.runtime.MutableState;

/**
 * A single callback type for many buttons, where caseIndex selects which coroutine the owner
 * launches and through which launch variant.
 */
public final class DeferredActionFactory implements ActionCallback {
    public final int caseIndex;
    public final EventViewModel owner;
    public final MutableState stateHolder;

    public DeferredActionFactory(EventViewModel owner, MutableState stateHolder, int caseIndex) {
        this.caseIndex = caseIndex;
        this.owner = owner;
        this.stateHolder = stateHolder;
    }

    @Override
    public final Object invoke() {
        switch (caseIndex) {
            case 0: {
                // Cases 0 to 10 and the default pass stateHolder to the coroutine and let it
                // update the state itself.
                FlagCollector flagCollector = new FlagCollector(stateHolder, null);
                owner.launch(flagCollector);
                return Unit.INSTANCE;
            }
            case 1: {
                FlagUpdateAction flagUpdateAction = new FlagUpdateAction(stateHolder, null);
                owner.launchOnce(flagUpdateAction);
                return Unit.INSTANCE;
            }
            case 2: {
                FlagSyncJob flagSyncJob = new FlagSyncJob(stateHolder, null);
                owner.launch(flagSyncJob);
                return Unit.INSTANCE;
            }
            case 3: {
                StateCollector stateCollector = new StateCollector(stateHolder, null);
                owner.launch(stateCollector);
                return Unit.INSTANCE;
            }
            case 4: {
                FlagUpdateCoroutine flagUpdateCoroutine = new FlagUpdateCoroutine(stateHolder, null);
                owner.launchGuarded(flagUpdateCoroutine);
                return Unit.INSTANCE;
            }
            case 5: {
                FlagDispatchCoroutine flagDispatchCoroutine = new FlagDispatchCoroutine(stateHolder, null);
                owner.launch(flagDispatchCoroutine);
                return Unit.INSTANCE;
            }
            case 6: {
                ValueSyncJob valueSyncJob = new ValueSyncJob(stateHolder, null);
                owner.launchChecked(valueSyncJob);
                return Unit.INSTANCE;
            }
            case 7: {
                ToggleFlagUpdater toggleFlagUpdater = new ToggleFlagUpdater(stateHolder, null);
                owner.launchChecked(toggleFlagUpdater);
                return Unit.INSTANCE;
            }
            case 8: {
                ActionEffectCollector actionEffectCollector = new ActionEffectCollector(stateHolder, null);
                owner.launchChecked(actionEffectCollector);
                return Unit.INSTANCE;
            }
            case 9: {
                ToggleFlagCoroutine toggleFlagCoroutine = new ToggleFlagCoroutine(stateHolder, null);
                owner.launchSync(toggleFlagCoroutine);
                return Unit.INSTANCE;
            }
            case 10: {
                ConnectionStateHandler connectionStateHandler = new ConnectionStateHandler(stateHolder, null);
                owner.launchSync(connectionStateHandler);
                return Unit.INSTANCE;
            }
            // Cases 11 to 14 clear the state synchronously before launching, and their coroutines
            // do not receive stateHolder.
            case 11: {
                stateHolder.setValue(null);
                // The 2 passed here is the lambda arity, not a case number.
                PendingActionCollector pendingActionCollector = new PendingActionCollector(2, null);
                owner.launchLatest(pendingActionCollector);
                return Unit.INSTANCE;
            }
            case 12: {
                stateHolder.setValue(null);
                CreationRouteSuspendLambda creationRoute = new CreationRouteSuspendLambda(2, null);
                owner.launchChecked(creationRoute);
                return Unit.INSTANCE;
            }
            case 13: {
                stateHolder.setValue(null);
                SuspendRunner suspendRunner = new SuspendRunner(2, null);
                owner.launchGuarded(suspendRunner);
                return Unit.INSTANCE;
            }
            case 14: {
                stateHolder.setValue(null);
                CreationStateLambda creationState = new CreationStateLambda(2, null);
                owner.launchChecked(creationState);
                return Unit.INSTANCE;
            }
            // Any caseIndex above 14, or a negative one, ends up here.
            default: {
                SwitchHomeMode switchHomeMode = new SwitchHomeMode(stateHolder, null);
                owner.launch(switchHomeMode);
                return Unit.INSTANCE;
            }
        }
    }
}
