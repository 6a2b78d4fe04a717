/*
 * Declares the calls the creation builder makes for one organization. They cover reading its
 * capabilities and schema, running AI generation tasks, and importing and editing drafts. Each
 * part of a draft (stations, regular fares, event form, route, fleet, poster, ticket, fundraising)
 * has a read call paired with a save or apply call keyed by the session and draft ids.
 * confirmStation and changeAsset hand back a CreationRevisionDto. Image and export calls return
 * raw bytes, and list calls take a page number.
 */
package cz.valrator.kontrola.data

import com.google.gson.JsonObject
import okhttp3.MultipartBody

interface CreationRemote {
    suspend fun capabilities(): CreationCapabilitiesDto
    suspend fun schema(): JsonObject
    /**
     * The default body throws UnsupportedOperationException, and reject and generate below do the
     * same. An implementation that overrides none of the three leaves AI generation unavailable.
     */
    suspend fun finalize(sessionId: String): CreationFinalizeDto = throw UnsupportedOperationException("AI generation is not available in this adapter")
    /**
     * Unlike the three generation calls, this one has no default body, so every implementation
     * must supply it.
     */
    suspend fun task(sessionId: String): CreationTaskDto
    suspend fun reject(sessionId: String): CreationTaskDto = throw UnsupportedOperationException("AI generation is not available in this adapter")
    suspend fun generate(sessionId: String): CreationTaskDto = throw UnsupportedOperationException("AI generation is not available in this adapter")

    suspend fun previewImport(request: CreationImportRequest): CreationImportPreviewDto
    suspend fun importDraft(request: CreationImportRequest): CreationDraftDto
    /**
     * The page number is passed through as given; its starting value and range are not fixed by
     * this interface.
     */
    suspend fun drafts(page: Int): CreationPageDto<CreationDraftDto>
    suspend fun draft(sessionId: String): CreationDraftDto
    suspend fun updateDraft(sessionId: String, request: CreationDraftUpdateRequest): CreationDraftDto
    /**
     * target defaults to null here, and Kotlin forbids overrides from restating a default. Callers
     * that omit it through this interface therefore always get null.
     */
    suspend fun station(sessionId: String, draftId: String, stationId: String, page: Int, target: String? = null): CreationStationPreviewDto
    suspend fun confirmStation(
        sessionId: String,
        draftId: String,
        request: CreationStationConfirmRequest,
        target: String? = null
    ): CreationRevisionDto

    suspend fun regularFares(sessionId: String, draftId: String): CreationRegularFaresDto
    suspend fun regularReview(sessionId: String, draftId: String): CreationRegularReviewDto

    suspend fun applyRegularFares(
        sessionId: String,
        draftId: String,
        request: CreationEditorApplyRequest
    ): CreationRegularFaresAppliedDto

    suspend fun eventForm(sessionId: String, draftId: String): CreationEventFormDto
    /**
     * The repository's implementation returns a validation reply from the error body instead of
     * throwing, so callers must check the reply's status code and not only catch exceptions.
     */
    suspend fun saveEventForm(
        sessionId: String,
        draftId: String,
        request: CreationEventFormRequest
    ): CreationEventFormReply
    /**
     * Returns the whole image as one byte array held in memory.
     */
    suspend fun eventFormImage(
        sessionId: String,
        draftId: String,
        imageId: String
    ): ByteArray
    suspend fun eventPreview(sessionId: String, draftId: String): CreationEditorPreviewDto
    suspend fun applyEvent(
        sessionId: String,
        draftId: String,
        request: CreationEditorApplyRequest
    ): CreationEditorResultDto
    suspend fun applyRegular(
        sessionId: String,
        draftId: String,
        request: CreationEditorApplyRequest
    ): CreationRegularAppliedDto
    suspend fun tasks(page: Int): CreationPageDto<CreationTaskDto>
    suspend fun createTask(request: CreationTaskRequest): CreationTaskDto

    suspend fun routeForm(
        sessionId: String,
        draftId: String,
        target: String? = null
    ): CreationRouteFormDto

    suspend fun saveRouteForm(
        sessionId: String,
        draftId: String,
        request: CreationRouteFormRequest
    ): CreationRouteFormDto

    suspend fun previewRoute(
        sessionId: String,
        draftId: String,
        request: CreationRoutePreviewRequest
    ): ManagedRoutePreviewDto

    suspend fun applyRoute(
        sessionId: String,
        draftId: String,
        request: CreationEditorApplyRequest,
        target: String? = null
    ): CreationRouteAppliedDto

    suspend fun fleetReview(sessionId: String, draftId: String): CreationFleetReviewDto

    suspend fun applyFleet(
        sessionId: String,
        draftId: String,
        request: CreationEditorApplyRequest
    ): CreationFleetAppliedDto

    suspend fun posterReview(sessionId: String, draftId: String): CreationPosterReviewDto

    suspend fun applyPoster(
        sessionId: String,
        draftId: String,
        request: CreationPosterApplyRequest
    ): CreationPosterAppliedDto

    suspend fun ticketReview(sessionId: String, draftId: String): CreationTicketReviewDto

    suspend fun applyTicket(
        sessionId: String,
        draftId: String,
        request: CreationTicketApplyRequest
    ): CreationTicketAppliedDto

    suspend fun fundraisingReview(sessionId: String, draftId: String): CreationFundraisingReviewDto

    suspend fun applyFundraising(
        sessionId: String,
        draftId: String,
        request: CreationEditorApplyRequest
    ): CreationFundraisingAppliedDto

    /**
     * The result is the exported file as raw bytes; only the session and draft ids go in.
     */
    suspend fun exportTask(sessionId: String, draftId: String): ByteArray

    suspend fun assets(sessionId: String): CreationAssetsDto

    suspend fun assetImage(sessionId: String, imageId: String): ByteArray

    /**
     * The revision is sent with the change, and the returned CreationRevisionDto carries the
     * revision after it; the credit and the file are left out when null, and removeCurrent drops
     * the stored image.
     */
    suspend fun changeAsset(
        draftId: String,
        assetId: String,
        revision: Int,
        editorialMetadata: String?,
        removeCurrent: Boolean,
        imageFile: MultipartBody.Part?
    ): CreationRevisionDto

    /**
     * As with station and routeForm, target may be left null.
     */
    suspend fun routeReview(
        sessionId: String,
        draftId: String,
        target: String? = null
    ): CreationRouteReviewDto

    /**
     * The catalogue is paged per draft; the page number is passed through unchanged.
     */
    suspend fun catalogue(sessionId: String, draftId: String, page: Int): CreationCatalogueDto
}
