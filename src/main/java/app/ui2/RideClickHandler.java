/*
 * Zero-argument click callback that passes its captured PublicCatalogRideDto to onClick and
 * returns Unit.
 */
package app.ui2;

import cz.valrator.kontrola.data.PublicCatalogRideDto;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class RideClickHandler implements Function0 {
    public final int variant;
    public final Function1 onClick;
    public final PublicCatalogRideDto ride;

    public RideClickHandler(Function1 function1, PublicCatalogRideDto publicCatalogRideDto, int i) {
        this.variant = i;
        this.onClick = function1;
        this.ride = publicCatalogRideDto;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Both branches make the same call, so any variant value gives the same outcome. A null
        // onClick would throw when invoked.
        switch (this.variant) {
            case 0:
                this.onClick.invoke(this.ride);
                return Unit.INSTANCE;
            default:
                this.onClick.invoke(this.ride);
                return Unit.INSTANCE;
        }
    }
}
