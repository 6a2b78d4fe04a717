/*
 * Zero-argument click callback that passes its captured ManagedRouteDto to onClick and returns
 * Unit.
 */
package app.ui2;

import cz.valrator.kontrola.data.ManagedRouteDto;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class RouteClickHandler implements Function0 {
    public final int variant;
    public final Function1 onClick;
    public final ManagedRouteDto route;

    public RouteClickHandler(Function1 function1, ManagedRouteDto managedRouteDto, int i) {
        this.variant = i;
        this.onClick = function1;
        this.route = managedRouteDto;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // All three branches make the identical call, so variants 0, 1 and any other value behave
        // the same. A null onClick would throw when invoked.
        switch (this.variant) {
            case 0:
                this.onClick.invoke(this.route);
                return Unit.INSTANCE;
            case 1:
                this.onClick.invoke(this.route);
                return Unit.INSTANCE;
            default:
                this.onClick.invoke(this.route);
                return Unit.INSTANCE;
        }
    }
}
