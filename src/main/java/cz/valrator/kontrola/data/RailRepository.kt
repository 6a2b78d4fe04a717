/*
 * Stateless pass-through over M131Api for managed and shared routes and for system rail networks.
 * All methods but the history one hand their arguments unchanged to the API call of the same name
 * and return its result. The history method calls the API with datasetId and a null beforeId, and
 * returns only the history list from the response. No caching, mapping or error handling happens
 * here, so API failures reach the caller as thrown.
 */
package cz.valrator.kontrola.data

class RailRepository(
    private val api: M131Api,
) {
    /**
     * A null vehicleId is handed to the API as is, leaving filtering to the server.
     */
    suspend fun managedRoutes(
        scope: String,
        vehicleId: String? = null,
    ) = api.managedRoutes(scope, vehicleId)

    suspend fun managedRoute(scope: String, routeId: String) =
        api.managedRoute(scope, routeId)

    suspend fun sharedRoute(scope: String, routeId: String) =
        api.sharedRoute(scope, routeId)

    /**
     * vehicleId defaults to null here too and reaches the API unchanged.
     */
    suspend fun managedRouteEditor(
        scope: String,
        vehicleId: String? = null,
    ) = api.managedRouteEditor(scope, vehicleId)

    /**
     * No routeId is given on create; update uses the same request type against an existing
     * routeId.
     */
    suspend fun createManagedRoute(
        scope: String,
        request: ManagedRouteWriteRequest,
    ) = api.createManagedRoute(scope, request)

    suspend fun updateManagedRoute(
        scope: String,
        routeId: String,
        request: ManagedRouteWriteRequest,
    ) = api.updateManagedRoute(scope, routeId, request)

    suspend fun managedRouteDeletePreview(scope: String, routeId: String) =
        api.managedRouteDeletePreview(scope, routeId)

    /**
     * ifMatch is sent as the route's delete token.
     */
    suspend fun deleteManagedRoute(
        scope: String,
        routeId: String,
        ifMatch: String,
    ) = api.deleteManagedRoute(scope, routeId, ifMatch)

    /**
     * Archiving takes its own request body rather than going through deleteManagedRoute and its
     * token.
     */
    suspend fun archiveManagedRoute(
        scope: String,
        routeId: String,
        request: ManagedRouteArchiveRequest,
    ) = api.archiveManagedRoute(scope, routeId, request)

    suspend fun copyManagedRoute(
        scope: String,
        routeId: String,
        request: ManagedRouteCopyRequest,
    ) = api.copyManagedRoute(scope, routeId, request)

    /**
     * This uses the same copy request type as copyManagedRoute and differs only in the API call it
     * reaches.
     */
    suspend fun copySharedRoute(
        scope: String,
        routeId: String,
        request: ManagedRouteCopyRequest,
    ) = api.copySharedRoute(scope, routeId, request)

    suspend fun setRouteSharing(
        scope: String,
        routeId: String,
        request: ManagedRouteSharingRequest,
    ) = api.setRouteSharing(scope, routeId, request)

    /**
     * If request is omitted, a default-constructed ManagedRouteReverseRequest is sent, never null.
     */
    suspend fun reverseManagedRoute(
        scope: String,
        routeId: String,
        request: ManagedRouteReverseRequest = ManagedRouteReverseRequest(),
    ) = api.reverseManagedRoute(scope, routeId, request)

    /**
     * Recalculation sends no body, only scope and routeId.
     */
    suspend fun recalculateManagedRoute(
        scope: String,
        routeId: String,
    ) = api.recalculateManagedRoute(scope, routeId)

    /**
     * Whatever the API returns for the briefing PDF is handed back as is, without reading or
     * saving it here.
     */
    suspend fun managedRouteDriverBriefingPdf(
        scope: String,
        routeId: String,
    ) = api.managedRouteDriverBriefingPdf(scope, routeId)

    /**
     * Both filters are nullable and are forwarded as null when absent.
     */
    suspend fun systemRailNetworks(
        vehicleCategory: String?,
        profile: String?,
    ) = api.systemRailNetworks(vehicleCategory, profile)

    suspend fun systemRailNetworkAction(
        request: OsmNetworkAdministrationRequest,
    ) = api.systemRailNetworkAction(request)

    // The API's default history limit is used.
    suspend fun systemRailNetworkHistory(
        vehicleCategory: String?,
        datasetId: String,
    ) = api.systemRailNetworkHistory(datasetId, beforeId = null).history
}
