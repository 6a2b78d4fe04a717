/*
 * Zero-argument action that reports a conversation type string to onType, then runs the chained
 * next action and returns Unit.INSTANCE.
 */
package app.ui.actions2;

import kotlin.Unit;

public final class ConversationTypeAction implements M5.a_2 {
    public final int kind;
    public final M5.c_2 onType;

    public final M5.a_2 next;

    public ConversationTypeAction(M5.c_2 onType, M5.a_2 next, int kind) {
        this.kind = kind;

        this.onType = onType;
        this.next = next;
    }

    @Override
    public Object a() {
        Unit result;
        // Kind selects the string: 0 gives the empty string, 1 gives one_off, and any other value
        // gives long_term. In every branch onType runs before next.a(), and the result of next.a()
        // is dropped.
        switch (kind) {
            case 0:{
                this.onType.invoke("");
                this.next.a();
                result = Unit.INSTANCE;
                break;
            }
            case 1:{
                this.onType.invoke("one_off");
                this.next.a();
                result = Unit.INSTANCE;
                break;
            }
            default:{
                this.onType.invoke("long_term");
                this.next.a();
                result = Unit.INSTANCE;
                break;
            }
        }
        return result;
    }
}
