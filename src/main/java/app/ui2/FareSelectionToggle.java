/*
 * Toggles one fare service inside a fare line when a checkbox-style Boolean arrives. It adds or
 * removes the service id from the line's id set and copies the line with the new set. It then
 * hands the result, with the other captured values and kind, to FareComposables.replaceRoute.
 */
package app.ui2;

import cz.valrator.kontrola.data.PublicFareCatalogDto;
import cz.valrator.kontrola.data.PublicFareServiceDto;

import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FareSelectionToggle implements Function1 {
    public final int kind;
    public final NativeFareLine state;
    public final PublicFareServiceDto service;
    public final List services;
    public final FareWorkspace listener;
    public final PublicFareCatalogDto catalog;
    public final boolean replaceFlag;
    public final String token;
    public final boolean flagged;
    public final long timestamp;

    public FareSelectionToggle(int kind, NativeFareLine state, PublicFareServiceDto service, List services, FareWorkspace listener, PublicFareCatalogDto catalog, boolean replaceFlag, String token, boolean flagged, long timestamp) {
        this.kind = kind;
        this.state = state;
        this.service = service;
        this.services = services;
        this.listener = listener;
        this.catalog = catalog;
        this.replaceFlag = replaceFlag;
        this.token = token;
        this.flagged = flagged;
        this.timestamp = timestamp;
    }

    @Override
    public final Object invoke(Object next) {
        // The argument must be a Boolean; any other type throws a ClassCastException.
        boolean checked = ((Boolean) next).booleanValue();
        // The set comes from the state captured at construction. Repeated calls on one instance
        // always start from that set, not from an earlier result.
        Set services = this.state.getServiceIds();
        String serviceId = this.service.getId();
        // Add the service id when checked, remove it otherwise.
        Set newServices = checked
                ? kotlin.collections.SetsKt.plus(services, serviceId)
                : kotlin.collections.SetsKt.minus(services, serviceId);

        // For example, with ids {a, b} and this service b: unchecked gives {a}. Checked gives {a,
        // b} again, since plus adds no duplicate. Removing an id that is absent leaves the set as
        // it was.
        NativeFareLine next2 = NativeFareLine.copy(
                this.state,
                null,
                0,
                null,
                newServices,
                null,
                null,
                null,
                119
        );

        // Kind is passed on as an argument rather than used for a switch, so replaceRoute decides
        // what it means.
        FareComposables.replaceRoute(
                this.services,
                this.listener,
                this.catalog,
                this.replaceFlag,
                this.token,
                this.flagged,
                this.timestamp,
                this.kind,
                next2
        );

        return Unit.INSTANCE;
    }
}
