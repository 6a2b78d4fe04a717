/*
 * Passes one stored InternalConversationDto to a stored M5.c_2 callback each time a() is called,
 * then returns y5.p_2.a.
 */
package app.ui2;

import cz.valrator.kontrola.data.InternalConversationDto;

public final class ConversationCallback implements M5.a_2 {

    public final int kind;
    public final M5.c_2 callback;
    public final InternalConversationDto conversation;

    public ConversationCallback(final M5.c_2 callback, final InternalConversationDto conversation, final int kind) {
        this.kind = kind;
        this.callback = callback;
        this.conversation = conversation;
    }

    @Override
    public final Object a() {
        // Both branches make the same call, so kind has no effect; any value, including a negative
        // one, just selects the default branch.
        switch (this.kind) {
            case 0: {
                this.callback.invoke(this.conversation);
                return y5.p_2.a;
            }
            default: {
                this.callback.invoke(this.conversation);
                return y5.p_2.a;
            }
        }
    }
}
