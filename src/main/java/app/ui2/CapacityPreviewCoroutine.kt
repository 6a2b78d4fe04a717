package app.ui2

import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.FarePreviewRequest
import cz.valrator.kontrola.data.PublicCatalogRideDto

/** Náhled fronty kapacity pro zvolenou jízdu. */
suspend fun capacityPreviewCoroutine(
    application: M131Application,
    target: PublicReservationTarget,
    ride: PublicCatalogRideDto,
    request: FarePreviewRequest,
) = application.repository.previewCapacityQueue(
    target.event.slug,
    ride.id,
    request,
)
