/*
 * Turns a one-argument callback and a ride DTO into a no-argument action: running it passes the
 * stored ride to the callback and returns Unit. Nothing is copied; the same ride object is handed
 * over on every run.
 */
package app.ui2;

import app.core.Unit;
import app.functions.ActionCallback;
import app.functions.ValueCallback2;
import cz.valrator.kontrola.data.PublicCatalogRideDto;

public final class DtoCallbackRunner implements ActionCallback {
    public final ValueCallback2 callback;
    public final int variant;
    public final PublicCatalogRideDto ride;

    public DtoCallbackRunner(ValueCallback2 callback, PublicCatalogRideDto ride, int i) {
        this.variant = i;
        this.callback = callback;
        this.ride = ride;
    }

    @Override
    public final Object run() {
        // Every variant value, listed or not, makes the same call, so the variant never changes
        // what the callback receives.
        switch (this.variant) {
            case 0:
                this.callback.invoke(this.ride);
                return Unit.INSTANCE;
            default:
                this.callback.invoke(this.ride);
                return Unit.INSTANCE;
        }
    }
}
