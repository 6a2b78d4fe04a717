/*
 * Forwards the first component of the stored pair to the action each time the task is invoked, and
 * returns Unit.
 */
package app.ui2;

import kotlin.Pair;
import kotlin.Unit;

/* Passes the first value of the held pair to the action. */
public final class ValueConsumerTask implements functions.ActionCallback {

	public final int kind;
	public final functions.Function1 action;
	public final Pair holder;

	public ValueConsumerTask(functions.Function1 action, Pair holder, int kind) {
		this.kind = kind;
		this.action = action;
		this.holder = holder;
	}

	@Override
	public final Object invoke() {
		switch (kind) {
		case 0: {
			// Pair is immutable, so this is the value fixed when the task was built.
			Object value = holder.getFirst();
			action.invoke(value);
			return Unit.INSTANCE;
		}
		default: {
			Object value = holder.getFirst();
			action.invoke(value);
			return Unit.INSTANCE;
		}
		}
	}

}
