/*
 * Holds a callback and a FleetConsistDto until invoke runs, then passes that dto to the callback
 * and returns Unit. The dto is the one captured at construction, and the same call is made
 * whatever caseIndex holds.
 */
package app.ui2;

import cz.valrator.kontrola.data.FleetConsistDto;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class FleetConsistInvoker implements Function0 {

    public final int caseIndex;

    public final Function1 callback;

    public final FleetConsistDto dto;

    public FleetConsistInvoker(Function1 function1, FleetConsistDto fleetConsistDto, int i) {
        this.caseIndex = i;
        this.callback = function1;
        this.dto = fleetConsistDto;
    }

    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                this.callback.invoke(this.dto);
                return Unit.INSTANCE;
            default:
                this.callback.invoke(this.dto);
                return Unit.INSTANCE;
        }
    }
}
