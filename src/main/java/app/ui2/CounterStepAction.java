/*
 * Reads the route state's step and hands the owner that step minus or plus one as its new
 * progress.
 */
package app.ui2;

import kotlin.Unit;

/* Moves the owner's count one step down (kind 0) or up. */
public final class CounterStepAction implements functions.ActionCallback {

	public final int kind;
	public final CreationStore2 owner;
	public final CreationRouteState state;

	public CounterStepAction(CreationStore2 owner, CreationRouteState state, int kind) {
		this.kind = kind;
		this.owner = owner;
		this.state = state;
	}

	@Override
	public final Object invoke() {
		switch (kind) {
		case 0: {
			// Example: step 3 gives progress 2; no bound is applied here.
			int count = state.getStep() - 1;
			owner.setProgress(count);
			return Unit.INSTANCE;
		}
		default: {
			// Every kind except 0 lands here, so step 3 gives 4.
			int count = state.getStep() + 1;
			owner.setProgress(count);
			return Unit.INSTANCE;
		}
		}
	}

}
