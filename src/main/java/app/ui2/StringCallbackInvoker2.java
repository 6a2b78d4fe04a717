/*
 * Holds a callback and a PublicExternalBookingAction. invoke reads the url from that action and
 * passes it to the callback. The url is read on each call, not at construction, so the callback
 * gets the value the action reports when invoke runs, whatever caseIndex holds.
 */
package app.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class StringCallbackInvoker2 implements Function0 {

    public final int caseIndex;

    public final Function1 callback;

    public final PublicExternalBookingAction holder;

    public StringCallbackInvoker2(Function1 function1, PublicExternalBookingAction action, int i) {
        this.caseIndex = i;
        this.callback = function1;
        this.holder = action;
    }

    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                PublicExternalBookingAction action = this.holder;
                String str = action.getUrl();
                this.callback.invoke(str);
                return Unit.INSTANCE;
            default:
                PublicExternalBookingAction action2 = this.holder;
                String url = action2.getUrl();
                this.callback.invoke(url);
                return Unit.INSTANCE;
        }
    }
}
