/*
 * A zero-argument action that passes one fixed value to the captured callback, chosen by kind from
 * 0 to 28. The values are option strings, null, the boxed integers -1 and 1, ContactOption objects
 * or ReservationAction constants. Any kind outside 0 to 28, including negatives, sends
 * ReservationAction.FORCE_GUARANTEE. Only kind 14 checks the callback for null before calling it;
 * every other branch calls invoke directly.
 */
package app.ui2;

public final class OptionCallbackSelector implements M5.a_2 {
    public final M5.c_2 callback;
    public final int kind;

    public OptionCallbackSelector(M5.c_2 callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final Object a() {
        switch (this.kind) {
            case 0: {
                // Kind 0 sends the empty string, which differs from kinds 1, 15, 19, 20 and 23,
                // which send null.
                this.callback.invoke("");
                return y5.p_2.a;
            }
            case 1: {
                this.callback.invoke(null);
                return y5.p_2.a;
            }
            case 2: {
                // Kinds 2 to 11 each send one fixed lowercase token, so the callback for these
                // kinds receives a String.
                this.callback.invoke("test");
                return y5.p_2.a;
            }
            case 3: {
                this.callback.invoke("clear_runtime");
                return y5.p_2.a;
            }
            case 4: {
                this.callback.invoke("a4-poster");
                return y5.p_2.a;
            }
            case 5: {
                this.callback.invoke("own");
                return y5.p_2.a;
            }
            case 6: {
                this.callback.invoke("all");
                return y5.p_2.a;
            }
            case 7: {
                this.callback.invoke("a6-flyer");
                return y5.p_2.a;
            }
            case 8: {
                this.callback.invoke("single");
                return y5.p_2.a;
            }
            case 9: {
                this.callback.invoke("duplex");
                return y5.p_2.a;
            }
            case 10: {
                this.callback.invoke("none");
                return y5.p_2.a;
            }
            case 11: {
                this.callback.invoke("four-up-a4");
                return y5.p_2.a;
            }
            case 12: {
                // Kinds 12 and 13 send boxed Integers -1 and 1 rather than strings, so a callback
                // used with them must accept Integer values.
                this.callback.invoke(Integer.valueOf(-1));
                return y5.p_2.a;
            }
            case 13: {
                this.callback.invoke(Integer.valueOf(1));
                return y5.p_2.a;
            }
            case 14: {
                // Only this kind checks for null, so an instance built with a null callback runs
                // without error for kind 14 and throws NullPointerException for any other kind.
                M5.c_2 nullableCallback = this.callback;
                if (nullableCallback != null) {
                    nullableCallback.invoke(null);
                }
                return y5.p_2.a;
            }
            case 15: {
                this.callback.invoke(null);
                return y5.p_2.a;
            }
            case 16: {
                // Kinds 16 to 18 build a new ContactOption on every call, with the id first and
                // two display strings after it.
                this.callback.invoke(new ContactOption("volunteer", "P\u0159idat se jako dobrovoln\u00edk", "Chci se p\u0159idat jako dobrovoln\u00edk"));
                return y5.p_2.a;
            }
            case 17: {
                this.callback.invoke(new ContactOption("private_ride", "Poptat soukromou j\u00edzdu", "Popt\u00e1vka soukrom\u00e9 j\u00edzdy"));
                return y5.p_2.a;
            }
            case 18: {
                this.callback.invoke(new ContactOption("general", "Napsat spolku", "Dotaz z ve\u0159ejn\u00e9ho profilu"));
                return y5.p_2.a;
            }
            case 19: {
                this.callback.invoke(null);
                return y5.p_2.a;
            }
            case 20: {
                this.callback.invoke(null);
                return y5.p_2.a;
            }
            case 21: {
                this.callback.invoke("pause");
                return y5.p_2.a;
            }
            case 22: {
                this.callback.invoke("sync");
                return y5.p_2.a;
            }
            case 23: {
                this.callback.invoke(null);
                return y5.p_2.a;
            }
            case 24: {
                // Kinds 24 to 28 send SEND_WELCOME, MARK_PAID, EXTEND_PAYMENT_DEADLINE,
                // SEND_TICKETS and RESTORE_GUARANTEE in that order.
                this.callback.invoke(ReservationAction.SEND_WELCOME);
                return y5.p_2.a;
            }
            case 25: {
                this.callback.invoke(ReservationAction.MARK_PAID);
                return y5.p_2.a;
            }
            case 26: {
                this.callback.invoke(ReservationAction.EXTEND_PAYMENT_DEADLINE);
                return y5.p_2.a;
            }
            case 27: {
                this.callback.invoke(ReservationAction.SEND_TICKETS);
                return y5.p_2.a;
            }
            case 28: {
                this.callback.invoke(ReservationAction.RESTORE_GUARANTEE);
                return y5.p_2.a;
            }
            // Reached for kind 29, kind -1 or any other unlisted value, all of which send
            // FORCE_GUARANTEE.
            default: {
                this.callback.invoke(ReservationAction.FORCE_GUARANTEE);
                return y5.p_2.a;
            }
        }
    }
}
