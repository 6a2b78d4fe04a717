/*
 * Coroutine body that sets the price-list state once from what it captured. It builds one
 * fare-line entry from the public fare catalog when there is no reservation, and an empty list
 * otherwise. create rebuilds the lambda with the same reservation, catalog and state for each run,
 * and invoke runs invokeSuspend once with Unit and returns Unit.
 */
package app.ui2;

import kotlin.coroutines.Continuation;
import M5.Function2;
import kotlinx.coroutines.CoroutineScope;
import cz.valrator.kontrola.data.ManagedReservationDto;
import cz.valrator.kontrola.data.PublicFareCatalogDto;
import v0.MutableState;

import java.util.List;

public final class FareCatalogLoader extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2 {
    public final PublicFareCatalogDto fareCatalog;
    public final MutableState priceListState;
    public final ManagedReservationDto reservation;

    public FareCatalogLoader(ManagedReservationDto managedReservationDto, PublicFareCatalogDto publicFareCatalogDto, MutableState mutableState, Continuation continuation) {
        super(2, continuation);
        this.reservation = managedReservationDto;
        this.fareCatalog = publicFareCatalogDto;
        this.priceListState = mutableState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        PublicFareCatalogDto publicFareCatalogDto = this.fareCatalog;
        MutableState mutableState = this.priceListState;
        return new FareCatalogLoader(this.reservation, publicFareCatalogDto, mutableState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        FareCatalogLoader fareCatalogLoader = (FareCatalogLoader) create((CoroutineScope) obj, (Continuation) obj2);
        kotlin.Unit unit = y5.Unit.a;
        fareCatalogLoader.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        Y3.C0_2.c(obj);
        PublicFareCatalogDto dto;
        List list;
        // Without an existing reservation, the price list is built from the fare catalog.
        if (this.reservation == null && (dto = this.fareCatalog) != null) {
            // The list holds exactly one entry, the catalog's new fare line with its routes (none taken unless required).
            list = kotlin.collections.CollectionsKt.listOf(PublicPartsKt.resolveFareRoutes(dto, BookingScreenUtils.buildFareLine(dto), false));
        } else {
            list = kotlin.collections.CollectionsKt.emptyList();
        }
        // The state is overwritten on every run, so an empty result replaces any earlier entry.
        this.priceListState.setValue(list);
        return y5.Unit.a;
    }
}
