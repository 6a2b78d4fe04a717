/*
 * Passes a stored FundraisingEventSupportDto to a stored Function1 when called with no arguments.
 * Both branches of the kind switch make the same call, so kind does not change the outcome.
 */
package app.ui2;

import cz.valrator.kontrola.data.FundraisingEventSupportDto;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class EventSupportCallback implements M5.a_2 {
    public final int kind;
    public final Function1 callback;
    public final FundraisingEventSupportDto dto;

    public EventSupportCallback(Function1 function1, FundraisingEventSupportDto fundraisingEventSupportDto, int i) {
        this.kind = i;
        this.callback = function1;
        this.dto = fundraisingEventSupportDto;
    }

    @Override
    public final Object a() {
        switch (this.kind) {
            case 0:
                this.callback.invoke(this.dto);
                return Unit.INSTANCE;
            default:
                this.callback.invoke(this.dto);
                return Unit.INSTANCE;
        }
    }
}
