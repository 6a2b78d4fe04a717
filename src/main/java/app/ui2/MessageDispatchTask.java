/*
 * Captures an internal message together with a one-argument callback, so the message can be
 * delivered later through a no-argument action. Each invocation calls the callback with the same
 * message object and returns Unit.
 */
package app.ui2;

import cz.valrator.kontrola.data.InternalMessageDto;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class MessageDispatchTask implements Function0 {
    // Identifies the call site that created this callback; every branch does the same work.
    public final int variant;
    public final Function1 callback;
    public final InternalMessageDto message;

    /**
     * Because every branch behaves the same, any int is accepted for variant, including values
     * above 1.
     */
    public MessageDispatchTask(Function1 callback, InternalMessageDto message, int variant) {
        this.variant = variant;
        this.callback = callback;
        this.message = message;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                this.callback.invoke(this.message);
                return Unit.INSTANCE;
            case 1:
                this.callback.invoke(this.message);
                return Unit.INSTANCE;
            default:
                this.callback.invoke(this.message);
                return Unit.INSTANCE;
        }
    }
}
