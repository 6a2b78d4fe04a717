/*
 * Wraps M131Api so that each method passes the workshop id, plus an event id where needed,
 * straight through to exactly one API call. Reads and typed requests go through unchanged. Every
 * JsonObject table sent up is first wrapped by eventFareTableBody into a JSON request body. No
 * state is kept beyond the api reference, so the methods can be called in any order.
 */
package cz.valrator.kontrola.data

import com.google.gson.JsonObject

class FareWorkshopRepository(private val api: M131Api) {
    suspend fun load(workshopId: String): FareWorkshopDto = api.fareWorkshop(workshopId)
    suspend fun update(
        workshopId: String,
        request: FareWorkshopActionRequest,
    ): FareWorkshopDto = api.updateFareWorkshop(workshopId, request)
    /**
     * JsonObject tables travel as raw JSON bodies rather than typed DTOs.
     */
    suspend fun workspaceDefaults(workshopId: String): JsonObject =
        api.fareWorkspaceDefaults(workshopId)
    suspend fun updateWorkspaceDefaults(
        workshopId: String,
        table: JsonObject,
    ): JsonObject = api.updateFareWorkspaceDefaults(workshopId, eventFareTableBody(table))
    suspend fun event(workshopId: String, eventId: String): EventFareDraftDto =
        api.eventFareDraft(workshopId, eventId)
    suspend fun updateEvent(
        workshopId: String,
        eventId: String,
        request: EventFareDraftRequest,
    ): EventFareDraftDto = api.updateEventFareDraft(workshopId, eventId, request)
    /**
     * version is nullable and is handed on unchanged, so a null reaches the API call as is.
     */
    suspend fun workspace(workshopId: String, eventId: String, version: Long?): JsonObject =
        api.eventFareWorkspace(workshopId, eventId, version)
    suspend fun updateWorkspace(workshopId: String, eventId: String, table: JsonObject): JsonObject =
        api.updateEventFareWorkspace(workshopId, eventId, eventFareTableBody(table))
    suspend fun table(workshopId: String, eventId: String, version: Long?): JsonObject =
        api.eventFareTable(workshopId, eventId, version)
    suspend fun updateTable(
        workshopId: String,
        eventId: String,
        table: JsonObject,
    ): JsonObject = api.updateEventFareTable(workshopId, eventId, eventFareTableBody(table))
    /**
     * Takes only the workshop id, not an event id, and sends the table through the same JSON body
     * wrapper as the update calls.
     */
    suspend fun wizardPricing(workshopId: String, table: JsonObject): JsonObject =
        api.eventWizardPricing(workshopId, eventFareTableBody(table))
}
