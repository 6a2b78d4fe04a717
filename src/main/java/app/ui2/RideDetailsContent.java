/*
 * Recompose lambda that calls RideCatalogScreens.RideDetails again with every captured argument:
 * ride, two booleans, two callbacks and the map. Only the Composer argument is read; the second
 * argument is ignored. The stored changed mask is marked and passed through updateChangedFlags,
 * and defaultPrice is passed through unchanged as the last int.
 */
package app.ui2;

import cz.valrator.kontrola.data.PublicCatalogRideDto;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import v0.RuntimeUtils;

import java.util.Map;

public final class RideDetailsContent implements Function2 {
    public final PublicCatalogRideDto organization;
    public final boolean saveScope;
    public final Function2 loadState;
    public final Function1 dataState;
    public final boolean saveState;
    public final Map resultState;
    public final int changed;
    public final int defaultPrice;

    public RideDetailsContent(PublicCatalogRideDto publicCatalogRideDto, boolean z, Function2 function2, Function1 function1, boolean z2, Map map, int i, int i2) {
        this.organization = publicCatalogRideDto;
        this.saveScope = z;
        this.loadState = function2;
        this.dataState = function1;
        this.saveState = z2;
        this.resultState = map;
        this.changed = i;
        this.defaultPrice = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Bit 0 is set before conversion, so a stored mask of 6 becomes 7 and one that already has
        // bit 0 stays the same.
        int i = RuntimeUtils.updateChangedFlags(this.changed | 1);
        Map map = this.resultState;
        int i2 = this.defaultPrice;
        RideCatalogScreens.RideDetails(this.organization, this.saveScope, this.loadState, this.dataState, this.saveState, map, composer, i, i2);
        return Unit.INSTANCE;
    }
}
