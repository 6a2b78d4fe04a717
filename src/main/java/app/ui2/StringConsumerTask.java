/*
 * Reads the holder's string at each invocation rather than at construction, so the action receives
 * the value the holder has at call time; returns Unit.
 */
package app.ui2;

import kotlin.Unit;

/* Passes the holder's string value to the action. */
public final class StringConsumerTask implements functions.ActionCallback {

	public final int kind;
	public final functions.Function1 action;
	public final DiagnosticFilter holder;

	public StringConsumerTask(functions.Function1 action, DiagnosticFilter holder, int kind) {
		this.kind = kind;
		this.action = action;
		this.holder = holder;
	}

	@Override
	public final Object invoke() {
		switch (kind) {
		case 0: {
			// A null from getValue is forwarded as is.
			String value = holder.getValue();
			action.invoke(value);
			return Unit.INSTANCE;
		}
		default: {
			String value = holder.getValue();
			action.invoke(value);
			return Unit.INSTANCE;
		}
		}
	}

}
