/*
 * Holds a callback and a string and, when a() is called, hands the callback either the string
 * itself or a TicketLayoutAction built from it, depending on kind. Callers pick kind at
 * construction, so the callback must accept whichever type its kind sends.
 */
package app.ui2;

public final class StringCallbackAction implements M5.a_2 {

    public final int kind;

    public final M5.c_2 callback;

    public final String value;

    public StringCallbackAction(M5.c_2 callback, String value, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.value = value;
    }

    @Override // M5.a_2
    public final Object a() {
        // Kinds 0 to 20 all pass the raw string unchanged; those branches are identical.
        switch (this.kind) {
            case 0:
                // The callback's return value is ignored; a() always returns y5.p_2.a.
                this.callback.invoke(this.value);
                return y5.p_2.a;
            case 1:
                this.callback.invoke(this.value);
                return y5.p_2.a;
            case 2:
                this.callback.invoke(this.value);
                return y5.p_2.a;
            case 3:
                this.callback.invoke(this.value);
                return y5.p_2.a;
            case 4:
                this.callback.invoke(this.value);
                return y5.p_2.a;
            case 5:
                this.callback.invoke(this.value);
                return y5.p_2.a;
            case 6:
                this.callback.invoke(this.value);
                return y5.p_2.a;
            case 7:
                this.callback.invoke(this.value);
                return y5.p_2.a;
            case 8:
                this.callback.invoke(this.value);
                return y5.p_2.a;
            case 9:
                this.callback.invoke(this.value);
                return y5.p_2.a;
            case 10:
                this.callback.invoke(this.value);
                return y5.p_2.a;
            case 11:
                this.callback.invoke(this.value);
                return y5.p_2.a;
            case 12:
                this.callback.invoke(this.value);
                return y5.p_2.a;
            case 13:
                this.callback.invoke(this.value);
                return y5.p_2.a;
            case 14:
                this.callback.invoke(this.value);
                return y5.p_2.a;
            case 15:
                this.callback.invoke(this.value);
                return y5.p_2.a;
            case 16:
                this.callback.invoke(this.value);
                return y5.p_2.a;
            case 17:
                this.callback.invoke(this.value);
                return y5.p_2.a;
            case 18:
                this.callback.invoke(this.value);
                return y5.p_2.a;
            case 19:
                this.callback.invoke(this.value);
                return y5.p_2.a;
            case 20:
                this.callback.invoke(this.value);
                return y5.p_2.a;
            // Kinds 21 and 22 and the default branch wrap the string instead, with second
            // arguments 14, 15 and 13; for example kind 22 with value "x" sends
            // TicketLayoutAction("x", 15).
            case 21:
                this.callback.invoke(new TicketLayoutAction(this.value, 14));
                return y5.p_2.a;
            case 22:
                this.callback.invoke(new TicketLayoutAction(this.value, 15));
                return y5.p_2.a;
            // Default also catches 23 and any other kind, negatives included, so an unexpected
            // kind sends a TicketLayoutAction with 13 rather than failing.
            default:
                this.callback.invoke(new TicketLayoutAction(this.value, 13));
                return y5.p_2.a;
        }
    }
}
