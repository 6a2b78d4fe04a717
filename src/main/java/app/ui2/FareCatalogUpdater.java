/*
 * Appends one fare entry derived from the DTO to the list held in a MutableState. Both modes first
 * call BookingScreenUtils.buildFareLine on the DTO. Mode 0 then passes the DTO and that result to
 * BookingScreenUtils.withResolvedRoutes, any other mode passes them to
 * PrintExportActions.appendFareLine, and the returned element is added at the end of the list.
 */
package app.ui2;

import androidx.compose.runtime.MutableState;
import cz.valrator.kontrola.data.PublicFareCatalogDto;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import java.util.List;

public final class FareCatalogUpdater implements Function0 {
    public final PublicFareCatalogDto dto;
    public final int mode;
    public final MutableState state;

    public FareCatalogUpdater(PublicFareCatalogDto publicFareCatalogDto, MutableState mutableState, int i) {
        this.mode = i;
        this.dto = publicFareCatalogDto;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        PublicFareCatalogDto publicFareCatalogDto = this.dto;
        MutableState mutableState = this.state;
        switch (this.mode) {
            case 0:
                MutableState mutableState2 = mutableState;
                // The state must hold a List, or the cast throws. Kotlin's plus builds a new list
                // one element longer and leaves the old list object untouched, and that new list
                // becomes the state's value.
                mutableState2.setValue(kotlin.collections.CollectionsKt.plus((List) mutableState2.getValue(), BookingScreenUtils.withResolvedRoutes(publicFareCatalogDto, BookingScreenUtils.buildFareLine(publicFareCatalogDto))));
                return unit;
            default:
                MutableState mutableState3 = mutableState;
                mutableState3.setValue(kotlin.collections.CollectionsKt.plus((List) mutableState3.getValue(), PrintExportActions.appendFareLine(publicFareCatalogDto, BookingScreenUtils.buildFareLine(publicFareCatalogDto))));
                return unit;
        }
    }
}
