/*
 * Passes each fleet operation straight to M131Api and makes exactly one api call per method. It
 * adds no caching, retries or error handling, so any failure from the api reaches the suspending
 * caller unchanged. Every call is scoped by organizationId. Vehicle, consist, seat-layout revision
 * or calculation ids then select the resource within that organization.
 */
package cz.valrator.kontrola.data

/**
 * Holds no state besides api.
 */
class FleetRepository(private val api: M131Api) {
    suspend fun fleetOverview(organizationId: String): FleetOverviewDto = api.fleetOverview(organizationId)

    suspend fun createFleetVehicle(organizationId: String, request: VehicleWriteRequest): VehicleWriteResponseDto =
        api.createFleetVehicle(organizationId, request)

    suspend fun updateFleetVehicle(
        organizationId: String,
        vehicleId: String,
        request: VehicleWriteRequest
    ): VehicleWriteResponseDto = api.updateFleetVehicle(organizationId, vehicleId, request)

    /**
     * The caller supplies no body for deactivation. A default FleetConfirmRequest is built here on
     * each call, and deactivateFleetConsist does the same.
     */
    suspend fun deactivateFleetVehicle(organizationId: String, vehicleId: String): FleetDeactivateResponseDto =
        api.deactivateFleetVehicle(organizationId, vehicleId, FleetConfirmRequest())

    suspend fun createFleetConsist(organizationId: String, request: ConsistWriteRequest): ConsistWriteResponseDto =
        api.createFleetConsist(organizationId, request)

    suspend fun updateFleetConsist(
        organizationId: String,
        consistId: String,
        request: ConsistWriteRequest
    ): ConsistWriteResponseDto = api.updateFleetConsist(organizationId, consistId, request)

    suspend fun deactivateFleetConsist(organizationId: String, consistId: String): FleetDeactivateResponseDto =
        api.deactivateFleetConsist(organizationId, consistId, FleetConfirmRequest())

    suspend fun vehicleSeatLayouts(organizationId: String, vehicleId: String): VehicleSeatLayoutListDto =
        api.vehicleSeatLayouts(organizationId, vehicleId)

    suspend fun createVehicleSeatLayout(
        organizationId: String,
        vehicleId: String,
        request: SeatLayoutWriteRequest
    ): SeatLayoutWriteResponseDto = api.createVehicleSeatLayout(organizationId, vehicleId, request)

    suspend fun updateVehicleSeatLayout(
        organizationId: String,
        vehicleId: String,
        revisionId: String,
        request: SeatLayoutWriteRequest
    ): SeatLayoutWriteResponseDto = api.updateVehicleSeatLayout(organizationId, vehicleId, revisionId, request)

    suspend fun deleteVehicleSeatLayout(
        organizationId: String,
        vehicleId: String,
        revisionId: String
    ): SeatLayoutDeleteResponseDto = api.deleteVehicleSeatLayout(organizationId, vehicleId, revisionId)

    /**
     * changeNote is optional. When it is omitted, null is still wrapped in a
     * SeatLayoutPublishRequest, so a request body is always sent.
     */
    suspend fun publishVehicleSeatLayout(
        organizationId: String,
        vehicleId: String,
        revisionId: String,
        changeNote: String? = null
    ): SeatLayoutPublishResponseDto =
        api.publishVehicleSeatLayout(organizationId, vehicleId, revisionId, SeatLayoutPublishRequest(changeNote))

    /**
     * None of the four ids is optional, so a vehicle, facility, consist and seat-layout revision
     * must all be chosen before defaults can be fetched.
     */
    suspend fun brakeDefaults(
        organizationId: String,
        vehicleId: String,
        facilityId: String,
        consistId: String,
        seatLayoutRevisionId: String
    ): BrakeDefaultsDto =
        api.brakeDefaults(organizationId, vehicleId, facilityId, consistId, seatLayoutRevisionId)

    /**
     * idempotencyKey is passed through untouched and belongs to the caller. A retry of the same
     * request should reuse the key so the server can recognise the repeat.
     */
    suspend fun createBrakeCalculation(
        organizationId: String,
        idempotencyKey: String,
        request: BrakeCalculationRequest
    ): BrakeCalculationWriteResponseDto =
        api.createBrakeCalculation(organizationId, idempotencyKey, request)

    suspend fun brakeCalculation(organizationId: String, calculationId: String): BrakeCalculationDetailDto =
        api.brakeCalculation(organizationId, calculationId)

    /**
     * No return type is declared. It is inferred from api.brakeCalculationPdf, so changing that
     * signature changes this one too.
     */
    suspend fun brakeCalculationPdf(organizationId: String, calculationId: String) =
        api.brakeCalculationPdf(organizationId, calculationId)
}
