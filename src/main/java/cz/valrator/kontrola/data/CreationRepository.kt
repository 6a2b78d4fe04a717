/*
 * Maps each creation call onto M131Api for a fixed organization. CreationRepository hands out
 * remotes: OrganizationCreationRemote forwards every call with its organization id first, building
 * text parts for the event form and asset changes. SavedEventCreationRemote swaps only the event
 * form and its images for the saved event drafts. The shared creationEventFormReply turns a
 * save-form response into a reply and keeps a rejected form when the error body holds one. Byte
 * downloads are read fully and their bodies closed before returning.
 */
package cz.valrator.kontrola.data

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import okhttp3.MultipartBody
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody.Companion.toResponseBody
import retrofit2.HttpException
import retrofit2.Response

/**
 * Success yields the status and the body, and requireNotNull throws if the body is null. On
 * failure the error body is parsed as a form, and only a form whose schema field equals the
 * expected name is returned with the error status kept. For example, a 422 carrying such a form
 * becomes CreationEventFormReply(422, form). Anything else, including empty or non-JSON text, ends
 * in an HttpException.
 */
fun creationEventFormReply(response: Response<CreationEventFormDto>): CreationEventFormReply {
    val statusCode = response.code()
    if (response.isSuccessful) return CreationEventFormReply(statusCode, requireNotNull(response.body()))
    // string() consumes the error body, so it can be read only once; the text is kept for both the
    // parse and the rethrown error.
    val text = response.errorBody()?.string().orEmpty()
    // runCatching turns a parse failure into null, so the code falls through to the throw instead
    // of surfacing a Gson exception.
    val form = runCatching {
        Gson().fromJson(text, CreationEventFormDto::class.java)
    }.getOrNull()
    if (form?.schema == "M131CreationEventFormV1") return CreationEventFormReply(statusCode, form)
    // A fresh error Response is built from the saved text and the raw response. This way anyone
    // reading the HttpException's error body still gets the text already consumed above.
    throw HttpException(
        Response.error<CreationEventFormDto>(
            text.toResponseBody(),
            response.raw()
        )
    )
}

/**
 * Entry to the creation builder: each remote is bound to one organization, and every call goes to
 * that organization's creation endpoints.
 */
class CreationRepository(private val api: M131Api) {
    /**
     * Builds a new remote on each call; nothing is cached, and the organization id stays fixed for
     * that remote.
     */
    fun forOrganization(organizationId: String): CreationRemote = OrganizationCreationRemote(api, organizationId)

    /**
     * Same remote, except that the event form and its images are read from the organization's saved
     * event drafts.
     */
    fun savedEventEditor(organizationId: String): CreationRemote = SavedEventCreationRemote(api, organizationId)

    /**
     * Not bound through a remote, so the organization id is given on every call.
     */
    suspend fun savedEventDrafts(organizationId: String, page: Int): SavedEventDraftPageDto =
        api.savedEventDrafts(organizationId, page)

    /**
     * Checks a ride's composition: the ride fields travel as the request's JSON fields, with the
     * ride id added when the ride already exists.
     */
    suspend fun rideComposition(
        organizationId: String,
        eventId: String,
        rideId: Long?,
        request: ManagedRideUpdateRequest,
    ): CreationEventFormDto {
        // The request is written to JSON and read back as a map so the ride id can sit as one more
        // top-level field. By default Gson leaves out null fields, and numbers read into a Map of
        // Any come back as Double.
        val gson = Gson()
        val body: MutableMap<String, Any> = gson.fromJson(gson.toJson(request), object : TypeToken<MutableMap<String, Any>>() {}.type)
        // With a null rideId no ride_id key is sent; rideId 42 adds ride_id 42 next to the
        // request's own fields.
        if (rideId != null) body["ride_id"] = rideId
        val response = api.managedRideCompositionForm(organizationId, eventId, body)
        // Any non-success status throws with the response itself; unlike creationEventFormReply,
        // no form is recovered from the error body.
        if (!response.isSuccessful) throw HttpException(response)
        return requireNotNull(response.body())
    }
}

/**
 * The class is open with protected fields so SavedEventCreationRemote can replace single calls and
 * reuse the rest. It overrides every interface member, including the three generation calls whose
 * defaults throw.
 */
private open class OrganizationCreationRemote(
    protected val api: M131Api,
    protected val organizationId: String,
) : CreationRemote {
    override suspend fun capabilities(): CreationCapabilitiesDto = api.creationCapabilities(organizationId)
    override suspend fun schema(): JsonObject = api.creationSchema(organizationId)
    /**
     * Finalize, reject and generate post an empty map as the body, so the request carries nothing
     * beyond the ids.
     */
    override suspend fun finalize(sessionId: String): CreationFinalizeDto = api.creationFinalize(organizationId, sessionId, emptyMap())
    override suspend fun task(sessionId: String): CreationTaskDto = api.creationTask(organizationId, sessionId)
    override suspend fun reject(sessionId: String): CreationTaskDto = api.creationReject(organizationId, sessionId, emptyMap())
    override suspend fun generate(sessionId: String): CreationTaskDto = api.creationGenerate(organizationId, sessionId, emptyMap())

    override suspend fun previewImport(request: CreationImportRequest): CreationImportPreviewDto = api.creationImportPreview(organizationId, request)
    override suspend fun importDraft(request: CreationImportRequest): CreationDraftDto = api.creationImport(organizationId, request)
    override suspend fun drafts(page: Int): CreationPageDto<CreationDraftDto> = api.creationDrafts(organizationId, page)
    override suspend fun draft(sessionId: String): CreationDraftDto = api.creationDraft(organizationId, sessionId)
    override suspend fun updateDraft(sessionId: String, request: CreationDraftUpdateRequest): CreationDraftDto =
        api.creationUpdateDraft(organizationId, sessionId, request)
    override suspend fun station(sessionId: String, draftId: String, stationId: String, page: Int, target: String?): CreationStationPreviewDto =
        api.creationStation(organizationId, sessionId, draftId, stationId, page, target)
    override suspend fun confirmStation(sessionId: String, draftId: String, request: CreationStationConfirmRequest, target: String?): CreationRevisionDto =
        api.creationConfirmStation(organizationId, sessionId, draftId, request, target)

    override suspend fun regularFares(sessionId: String, draftId: String): CreationRegularFaresDto = api.creationRegularFares(organizationId, sessionId, draftId)
    override suspend fun regularReview(sessionId: String, draftId: String): CreationRegularReviewDto = api.creationRegularReview(organizationId, sessionId, draftId)
    override suspend fun applyRegularFares(sessionId: String, draftId: String, request: CreationEditorApplyRequest): CreationRegularFaresAppliedDto =
        api.creationApplyRegularFares(organizationId, sessionId, draftId, request)

    override suspend fun eventForm(sessionId: String, draftId: String): CreationEventFormDto = api.creationEventForm(organizationId, sessionId, draftId)

    /**
     * Each form value goes as its own text part (a list as comma-joined text), and the first two
     * uploads as the two image parts; a validation reply in the error body is returned, not thrown.
     */
    override suspend fun saveEventForm(sessionId: String, draftId: String, request: CreationEventFormRequest): CreationEventFormReply {
        // Every text field shares the text/plain media type.
        val text = "text/plain".toMediaType()
        // Each list is joined with commas: ["a", "b"] becomes "a,b", and an empty list an empty
        // part. The fixed fields are added last with +, so if values has a key action, revision or
        // confirmed, the fixed field replaces it.
        val fields: Map<String, RequestBody> = request.values.mapValues { (_, values) -> values.joinToString(",").toRequestBody(text) } + mapOf(
            "action" to request.action.toRequestBody(text),
            "revision" to request.revision.toRequestBody(text),
            "confirmed" to (if (request.confirmed) "1" else "0").toRequestBody(text),
        )
        // Upload order follows the files map's iteration order. With fewer than two files,
        // getOrNull leaves the missing image parts null.
        val uploads = request.files.values.toList()
        return creationEventFormReply(
            api.creationSaveEventForm(organizationId, sessionId, draftId, fields, uploads.getOrNull(0)?.part, uploads.getOrNull(1)?.part)
        )
    }

    /**
     * use closes the response body after bytes() reads it in full, also when reading throws.
     */
    override suspend fun eventFormImage(sessionId: String, draftId: String, imageId: String): ByteArray =
        api.creationEventFormImage(organizationId, sessionId, draftId, imageId).use { it.bytes() }
    override suspend fun eventPreview(sessionId: String, draftId: String): CreationEditorPreviewDto = api.creationEventPreview(organizationId, sessionId, draftId)
    override suspend fun applyEvent(sessionId: String, draftId: String, request: CreationEditorApplyRequest): CreationEditorResultDto =
        api.creationEventApply(organizationId, sessionId, draftId, request)
    override suspend fun applyRegular(sessionId: String, draftId: String, request: CreationEditorApplyRequest): CreationRegularAppliedDto =
        api.creationApplyRegular(organizationId, sessionId, draftId, request)
    override suspend fun tasks(page: Int): CreationPageDto<CreationTaskDto> = api.creationTasks(organizationId, page)
    override suspend fun createTask(request: CreationTaskRequest): CreationTaskDto = api.creationCreateTask(organizationId, request)

    override suspend fun routeForm(sessionId: String, draftId: String, target: String?): CreationRouteFormDto =
        api.creationRouteForm(organizationId, sessionId, draftId, target)
    override suspend fun saveRouteForm(sessionId: String, draftId: String, request: CreationRouteFormRequest): CreationRouteFormDto =
        api.creationSaveRouteForm(organizationId, sessionId, draftId, request)
    override suspend fun previewRoute(sessionId: String, draftId: String, request: CreationRoutePreviewRequest): ManagedRoutePreviewDto =
        api.creationPreviewRoute(organizationId, sessionId, draftId, request)
    override suspend fun applyRoute(sessionId: String, draftId: String, request: CreationEditorApplyRequest, target: String?): CreationRouteAppliedDto =
        api.creationApplyRoute(organizationId, sessionId, draftId, request, target)

    override suspend fun fleetReview(sessionId: String, draftId: String): CreationFleetReviewDto = api.creationFleetReview(organizationId, sessionId, draftId)
    override suspend fun applyFleet(sessionId: String, draftId: String, request: CreationEditorApplyRequest): CreationFleetAppliedDto =
        api.creationApplyFleet(organizationId, sessionId, draftId, request)
    override suspend fun posterReview(sessionId: String, draftId: String): CreationPosterReviewDto = api.creationPosterReview(organizationId, sessionId, draftId)
    override suspend fun applyPoster(sessionId: String, draftId: String, request: CreationPosterApplyRequest): CreationPosterAppliedDto =
        api.creationApplyPoster(organizationId, sessionId, draftId, request)
    override suspend fun ticketReview(sessionId: String, draftId: String): CreationTicketReviewDto = api.creationTicketReview(organizationId, sessionId, draftId)
    override suspend fun applyTicket(sessionId: String, draftId: String, request: CreationTicketApplyRequest): CreationTicketAppliedDto =
        api.creationApplyTicket(organizationId, sessionId, draftId, request)
    override suspend fun fundraisingReview(sessionId: String, draftId: String): CreationFundraisingReviewDto =
        api.creationFundraisingReview(organizationId, sessionId, draftId)
    override suspend fun applyFundraising(sessionId: String, draftId: String, request: CreationEditorApplyRequest): CreationFundraisingAppliedDto =
        api.creationApplyFundraising(organizationId, sessionId, draftId, request)

    // The second argument is the fingerprint the user confirmed for the export.
    override suspend fun exportTask(sessionId: String, draftId: String): ByteArray =
        api.creationExportTask(organizationId, sessionId, CreationExportRequest(draftId)).use { it.bytes() }
    override suspend fun assets(sessionId: String): CreationAssetsDto = api.creationAssets(organizationId, sessionId)
    override suspend fun assetImage(sessionId: String, imageId: String): ByteArray =
        api.creationAssetImage(organizationId, sessionId, imageId).use { it.bytes() }
    /**
     * Worked case: revision 7, null metadata and removeCurrent true send revision "7" and remove
     * "1" with no credit part.
     */
    override suspend fun changeAsset(draftId: String, assetId: String, revision: Int, editorialMetadata: String?, removeCurrent: Boolean, imageFile: MultipartBody.Part?): CreationRevisionDto {
        val text = "text/plain".toMediaType()
        // listOfNotNull drops the credit pair when metadata is null, and toMap turns the remaining
        // pairs into named parts.
        val fields = listOfNotNull(
            "revision" to revision.toString().toRequestBody(text),
            editorialMetadata?.let { "credit" to it.toRequestBody(text) },
            "remove" to (if (removeCurrent) "1" else "0").toRequestBody(text),
        ).toMap()
        // Unlike the other calls, this one is addressed by draft and asset id alone, with no
        // session id.
        return api.creationChangeAsset(organizationId, draftId, assetId, fields, imageFile)
    }
    override suspend fun routeReview(sessionId: String, draftId: String, target: String?): CreationRouteReviewDto =
        api.creationRouteReview(organizationId, sessionId, draftId, target)
    override suspend fun catalogue(sessionId: String, draftId: String, page: Int): CreationCatalogueDto =
        api.creationCatalogue(organizationId, sessionId, draftId, page)
}

/**
 * Only the event form and its images change; every other call, saveEventForm included, still goes
 * to the creation endpoints.
 */
private class SavedEventCreationRemote(api: M131Api, organizationId: String) : OrganizationCreationRemote(api, organizationId) {
    /**
     * sessionId alone selects the saved draft here, and draftId is ignored.
     */
    override suspend fun eventForm(sessionId: String, draftId: String): CreationEventFormDto = api.savedEventDraft(organizationId, sessionId)
    /**
     * draftId is ignored here too, and use closes the body after its bytes are read.
     */
    override suspend fun eventFormImage(sessionId: String, draftId: String, imageId: String): ByteArray =
        api.savedEventDraftImage(organizationId, sessionId, imageId).use { it.bytes() }
}
