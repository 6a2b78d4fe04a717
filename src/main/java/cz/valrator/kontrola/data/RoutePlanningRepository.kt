/*
 * Turns route-planning calls for a given route into M131Api requests and keeps no state of its
 * own. Except for editor, each method builds a ManagedRoutePlanningRequest tagged with its action
 * string and returns the decoded reply.
 */
package cz.valrator.kontrola.data

class RoutePlanningRepository(
    private val api: M131Api,
) {
    suspend fun editor(routeId: String, version: String): ManagedRouteEditorDto {
        return api.managedRouteEditor(routeId, version)
    }

    /**
     * The text is trimmed before sending, so "  12 " is queried as "12", and the request sets a
     * limit of 20.
     */
    suspend fun kapoSuggestions(routeId: String, text: String): ManagedRouteKapoSuggestionDto {
        return api.managedRouteKapoSuggestions(
            routeId,
            ManagedRoutePlanningRequest(action = "kapo_suggestions", query = text.trim(), limit = 20),
        )
    }

    /**
     * The direct numbers go in points and the ids go in routeStopNames of the shared request.
     */
    suspend fun prepareKapo(
        routeId: String,
        directKapoNumbers: List<String>,
        kapoIds: List<String>,
    ): ManagedRouteKapoPrepareDto {
        return api.prepareManagedRouteKapo(
            routeId,
            ManagedRoutePlanningRequest(
                action = "kapo_prepare",
                points = directKapoNumbers,
                routeStopNames = kapoIds,
            ),
        )
    }

    /**
     * Sends the write request unchanged as the selection of a preview action.
     */
    suspend fun preview(routeId: String, request: ManagedRouteWriteRequest): ManagedRoutePreviewDto {
        return api.previewManagedRoute(
            routeId,
            ManagedRoutePlanningRequest(action = "preview", selection = request),
        )
    }

    /**
     * Places the arguments in the shared request fields: fullRegion in etcs, searchRadius in
     * weightTons, the nullable directionMeters in footfallWeightTons, the stop ids in stops and
     * mode in productFactor.
     */
    suspend fun calculateKapo(
        routeId: String,
        kapoNumbers: List<String>,
        mode: String,
        searchRadius: Int,
        fullRegion: Boolean,
        directionMeters: Int?,
        orderedStopIds: List<String>,
    ): ManagedRouteKapoCalculationDto {
        return api.calculateManagedRouteKapo(
            routeId,
            ManagedRoutePlanningRequest(
                action = "kapo_calculate",
                points = kapoNumbers,
                etcs = fullRegion,
                weightTons = searchRadius,
                footfallWeightTons = directionMeters,
                stops = orderedStopIds,
                productFactor = mode,
            ),
        )
    }
}
