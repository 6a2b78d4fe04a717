/*
 * Passes event-management calls through to the M131Api client, mostly unchanged, and builds
 * multipart bodies for the calls that upload images or wizard forms. Text form values become
 * plain-text request bodies using one shared media type. Images are streamed from content URIs
 * through imagePart, and the event's fixed fields come from eventFields. saveEventWizard merges
 * those event fields with crew, step, route-leg and pricing fields, adds one part per chosen term
 * value, and sends the result to either the draft or the final endpoint. The route-leg and
 * term-part builders are top-level functions, so they can be called without a repository instance.
 */
package cz.valrator.kontrola.data

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import com.google.gson.Gson
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import java.io.IOException

/**
 * Holds no state besides the api client, so each call is independent and callers need not call
 * methods in any order.
 */
class EventManagementRepository(
    private val api: M131Api
) {

    /**
     * The status filter defaults to "active" and is sent along with both ids; pass another value
     * to load an event outside that filter.
     */
    suspend fun managedEvent(
        organizationId: String,
        eventId: String,
        status: String = "active",
    ): ManagedEventDetailDto = api.managedEvent(organizationId, eventId, status)

    /**
     * A null query or page is forwarded unchanged; this method adds no defaulting or paging of its
     * own.
     */
    suspend fun managedEvents(
        organizationId: String,
        status: String = "active",
        query: String? = null,
        page: Int? = null,
    ): ManagedEventListDto = api.managedEvents(organizationId, status, query, page)

    suspend fun managedRecurringServices(
        organizationId: String,
        eventId: String,
    ): ManagedRecurringServiceListDto = api.managedRecurringServices(organizationId, eventId)

    suspend fun createManagedRecurringService(
        organizationId: String,
        eventId: String,
        request: ManagedRecurringServiceWriteRequest,
    ): ManagedRecurringServiceDto =
        api.createManagedRecurringService(organizationId, eventId, request)

    suspend fun managedRecurringService(
        organizationId: String,
        eventId: String,
        serviceId: String,
    ): ManagedRecurringServiceDto = api.managedRecurringService(organizationId, eventId, serviceId)

    suspend fun updateManagedRecurringService(
        organizationId: String,
        eventId: String,
        serviceId: String,
        request: ManagedRecurringServiceWriteRequest,
    ): ManagedRecurringServiceDto =
        api.updateManagedRecurringService(organizationId, eventId, serviceId, request)

    suspend fun deleteManagedRecurringService(
        organizationId: String,
        eventId: String,
        serviceId: String,
    ) {
        api.deleteManagedRecurringService(organizationId, eventId, serviceId)
    }

    /**
     * The flag is wrapped in a ManagedRecurringSyncRequest body and defaults to false, so a sync
     * sends no notification for published future occurrences unless the caller asks for one.
     */
    suspend fun syncManagedRecurringService(
        organizationId: String,
        eventId: String,
        serviceId: String,
        notifyPublishedFuture: Boolean = false,
    ): ManagedRecurringServiceDto = api.syncManagedRecurringService(
        organizationId = organizationId,
        eventId = eventId,
        serviceId = serviceId,
        request = ManagedRecurringSyncRequest(notifyPublishedFuture = notifyPublishedFuture),
    )

    suspend fun managedRecurringServiceExceptions(
        organizationId: String,
        eventId: String,
        serviceId: String,
    ): ManagedRecurringExceptionListDto =
        api.managedRecurringServiceExceptions(organizationId, eventId, serviceId)

    suspend fun createManagedRecurringServiceException(
        organizationId: String,
        eventId: String,
        serviceId: String,
        request: ManagedRecurringExceptionWriteRequest,
    ): ManagedRecurringExceptionDto =
        api.createManagedRecurringServiceException(organizationId, eventId, serviceId, request)

    /**
     * An exception is addressed by its integer occurrenceId nested under the service, not by an id
     * of its own.
     */
    suspend fun updateManagedRecurringServiceException(
        organizationId: String,
        eventId: String,
        serviceId: String,
        occurrenceId: Int,
        request: ManagedRecurringExceptionWriteRequest,
    ): ManagedRecurringExceptionDto = api.updateManagedRecurringServiceException(
        organizationId,
        eventId,
        serviceId,
        occurrenceId,
        request,
    )

    suspend fun deleteManagedRecurringServiceException(
        organizationId: String,
        eventId: String,
        serviceId: String,
        occurrenceId: Int,
    ) {
        api.deleteManagedRecurringServiceException(
            organizationId = organizationId,
            eventId = eventId,
            serviceId = serviceId,
            occurrenceId = occurrenceId,
        )
    }

    /**
     * The caller's state string is sent as the request's action field; the server, not this
     * method, decides which values are accepted.
     */
    suspend fun updateManagedRecurringServiceState(
        organizationId: String,
        eventId: String,
        serviceId: String,
        state: String,
    ): ManagedRecurringServiceDto = api.updateManagedRecurringServiceState(
        organizationId = organizationId,
        eventId = eventId,
        serviceId = serviceId,
        request = ManagedRecurringStateRequest(action = state),
    )

    suspend fun previewManagedRecurringService(
        organizationId: String,
        eventId: String,
        serviceId: String,
    ): ManagedRecurringPreviewResponseDto =
        api.previewManagedRecurringService(organizationId, eventId, serviceId)

    suspend fun eventWizardOptions(organizationId: String): EventWizardOptionsDto =
        api.eventWizardOptions(organizationId)

    suspend fun eventWizardText(
        organizationId: String,
        request: EventWizardTextRequest,
    ): EventWizardTextDto = api.eventWizardText(organizationId, request)

    suspend fun eventWizardTextResult(
        organizationId: String,
        resultId: String,
    ): EventWizardTextDto = api.eventWizardTextResult(organizationId, resultId)

    /**
     * IOException can come from imagePart while it reads the poster's metadata, before any request
     * is sent.
     */
    @Throws(IOException::class)
    suspend fun saveEventWizard(
        context: Context,
        organizationId: String,
        request: ManagedEventCreateRequest,
        posterUri: Uri?,
        wizard: EventWizardCrewRequest = EventWizardCrewRequest(),
        draft: Boolean = false,
    ): EventWizardSaveResponseDto {
        // With no poster URI the poster argument is null, so the save carries no image part.
        val poster = posterUri?.let { imagePart(context, it, "poster") }
        // Crew id lists are joined with commas, e.g. dispatchers ["7","9"] becomes "7,9". An empty
        // list still sends the field as an empty string. Route legs go as a JSON array built by
        // eventWizardRouteLegs. wizard_pricing is added only when it is non-null. Because these
        // maps are joined with +, a later key would replace an earlier one with the same name.
        val fields = eventFields(request) + mapOf(
            "wizard_dispatchers" to wizard.dispatchers.joinToString(",").toRequestBody(TEXT_MEDIA_TYPE),
            "wizard_inspectors" to wizard.inspectors.joinToString(",").toRequestBody(TEXT_MEDIA_TYPE),
            "wizard_drivers" to wizard.drivers.joinToString(",").toRequestBody(TEXT_MEDIA_TYPE),
            "_wizard_current_step" to wizard.step.toString().toRequestBody(TEXT_MEDIA_TYPE),
            "_wizard_step_key" to wizard.stepKey.toRequestBody(TEXT_MEDIA_TYPE),
            "wizard_route_legs" to Gson().toJson(
                eventWizardRouteLegs(
                    wizard.routeIds,
                    wizard.originalRouteLegs,
                ),
            ).toRequestBody(TEXT_MEDIA_TYPE),
            "wizard_route_repeat_ack" to wizard.routeRepeatAck.toRequestBody(TEXT_MEDIA_TYPE),
        ) + (wizard.wizardPricing?.let { pricing ->
            mapOf("wizard_pricing" to pricing.toRequestBody(TEXT_MEDIA_TYPE))
        } ?: emptyMap())
        // Term values travel as separate repeated parts rather than inside the fields map, because
        // one kind can carry several ids.
        val termParts = eventWizardTermParts(wizard.termValues)
        // The draft flag only chooses the endpoint; both endpoints receive the same poster, fields
        // and term parts.
        return if (draft) {
            api.saveEventWizardDraft(
                organizationId = organizationId,
                poster = poster,
                fields = fields,
                terms = termParts,
            )
        } else {
            api.saveEventWizard(
                organizationId = organizationId,
                poster = poster,
                fields = fields,
                terms = termParts,
            )
        }
    }

    suspend fun updateManagedEvent(
        organizationId: String,
        eventId: String,
        status: String,
        request: ManagedEventUpdateRequest,
    ): ManagedEventUpdateResponseDto = api.updateManagedEvent(
        organizationId = organizationId,
        eventId = eventId,
        status = status,
        request = request,
    )

    /**
     * Each image is optional and uploaded under its own part name. clearHeroImage is always sent,
     * as the text "true" or "false".
     */
    @Throws(IOException::class)
    suspend fun updateManagedEventMedia(
        context: Context,
        organizationId: String,
        eventId: String,
        posterUri: Uri?,
        heroImageUri: Uri?,
        clearHeroImage: Boolean,
    ): ManagedEventUpdateResponseDto = api.updateManagedEventMedia(
        organizationId = organizationId,
        eventId = eventId,
        poster = posterUri?.let { imagePart(context, it, "poster") },
        heroImage = heroImageUri?.let { imagePart(context, it, "hero_image") },
        clearHeroImage = clearHeroImage.toString().toRequestBody(TEXT_MEDIA_TYPE),
    )

    suspend fun deleteManagedEvent(
        organizationId: String,
        eventId: String,
    ): ManagedArchiveResponseDto = api.deleteManagedEvent(organizationId, eventId)

    suspend fun organizationVehicles(organizationId: String): List<VehicleDto> =
        api.vehicles(organizationId)

    suspend fun managedEventRides(
        organizationId: String,
        eventId: String,
        query: String,
        page: Int,
    ): ManagedEventRidePageDto = api.managedEventRides(
        organizationId = organizationId,
        eventId = eventId,
        query = query,
        page = page,
    )

    suspend fun managedEventTimetable(
        organizationId: String,
        eventId: String,
    ): ManagedEventTimetableDto = api.managedEventTimetable(organizationId, eventId)

    /**
     * Returns the raw OkHttp ResponseBody, so the caller must read it and close it.
     */
    suspend fun managedEventTimetablePdf(
        organizationId: String,
        eventId: String,
    ): ResponseBody = api.managedEventTimetablePdf(organizationId, eventId)

    suspend fun updateManagedEventTimetable(
        organizationId: String,
        eventId: String,
        request: ManagedTimetableWriteRequest,
    ): ManagedTimetableUpdateResponseDto = api.updateManagedEventTimetable(
        organizationId = organizationId,
        eventId = eventId,
        request = request,
    )

    /**
     * Unlike saveEventWizard, this path requires a poster URI and sends only the fixed event
     * fields, with no wizard or term parts.
     */
    @Throws(IOException::class)
    suspend fun createManagedEvent(
        context: Context,
        organizationId: String,
        request: ManagedEventCreateRequest,
        posterUri: Uri,
    ): ManagedEventUpdateResponseDto = api.createManagedEvent(
        organizationId = organizationId,
        poster = imagePart(context, posterUri, "poster"),
        fields = eventFields(request),
    )

    /**
     * updatedAt is passed to the api alongside the request, separate from the request body.
     */
    suspend fun updateManagedRide(
        organizationId: String,
        eventId: String,
        rideId: Long,
        updatedAt: String,
        request: ManagedRideUpdateRequest,
    ): ManagedRideUpdateResponseDto = api.updateManagedRide(
        organizationId = organizationId,
        eventId = eventId,
        rideId = rideId,
        updatedAt = updatedAt,
        request = request,
    )

    suspend fun createManagedRide(
        organizationId: String,
        eventId: String,
        request: ManagedRideUpdateRequest,
    ): ManagedRideUpdateResponseDto = api.createManagedRide(organizationId, eventId, request)

    suspend fun deleteManagedRide(
        organizationId: String,
        eventId: String,
        rideId: Long,
    ): ManagedArchiveResponseDto = api.deleteManagedRide(organizationId, eventId, rideId)

    suspend fun eventCollaboration(
        organizationId: String,
        eventId: String? = null,
        page: Int? = null,
    ): EventCollaborationDashboardDto = api.eventCollaboration(organizationId, eventId, page)

    suspend fun createEventOrganizer(
        organizationId: String,
        request: EventOrganizerCreateRequest,
    ): EventOrganizerMutationResponseDto = api.createEventOrganizer(organizationId, request)

    /**
     * The expected version is wrapped in an EventExpectedVersionRequest body, so removal carries
     * the version the caller last saw.
     */
    suspend fun removeEventOrganizer(
        organizationId: String,
        permissionId: String,
        expectedVersion: Int,
    ): EventOrganizerMutationResponseDto = api.removeEventOrganizer(
        organizationId = organizationId,
        permissionId = permissionId,
        request = EventExpectedVersionRequest(expectedVersion),
    )

    suspend fun createEventCoordinationTask(
        organizationId: String,
        request: EventCoordinationTaskCreateRequest,
    ): EventCoordinationTaskDto = api.createEventCoordinationTask(organizationId, request)

    suspend fun updateEventCoordinationTask(
        organizationId: String,
        taskId: String,
        request: EventCollaborationStatusRequest,
    ): EventCoordinationTaskDto = api.updateEventCoordinationTask(organizationId, taskId, request)

    suspend fun createEventChangeProposal(
        organizationId: String,
        request: EventChangeProposalCreateRequest,
    ): EventChangeProposalDto = api.createEventChangeProposal(organizationId, request)

    suspend fun reviewEventChangeProposal(
        organizationId: String,
        proposalId: String,
        request: EventCollaborationStatusRequest,
    ): EventChangeProposalDto = api.reviewEventChangeProposal(organizationId, proposalId, request)

    suspend fun sendEventCollaborationMessage(
        organizationId: String,
        request: EventCollaborationMessageCreateRequest,
    ): EventCollaborationMessageDto = api.sendEventCollaborationMessage(organizationId, request)

    suspend fun updatePartnerEventPublication(
        organizationId: String,
        listingId: String,
        request: PartnerEventPublicationRequest,
    ): EventOrganizerMutationResponseDto =
        api.updatePartnerEventPublication(organizationId, listingId, request)

    suspend fun updateEventMapColor(
        organizationId: String,
        request: EventMapColorRequest,
    ): EventOrganizerMutationResponseDto = api.updateEventMapColor(organizationId, request)

    suspend fun managedEventContentMedia(
        organizationId: String,
    ): List<OrganizationMediaDto> = api.managedEventContentMedia(organizationId)

    /**
     * Title, alt text and credit text are each sent as plain-text parts, even when empty, next to
     * an image part named "image".
     */
    @Throws(IOException::class)
    suspend fun uploadManagedEventContentMedia(
        context: Context,
        organizationId: String,
        imageUri: Uri,
        title: String,
        altText: String,
        creditText: String,
    ): OrganizationMediaDto = api.uploadManagedEventContentMedia(
        organizationId = organizationId,
        image = imagePart(context, imageUri, "image"),
        title = title.toRequestBody(TEXT_MEDIA_TYPE),
        altText = altText.toRequestBody(TEXT_MEDIA_TYPE),
        creditText = creditText.toRequestBody(TEXT_MEDIA_TYPE),
    )

    /**
     * The delete always sends ConfirmRequest(true); callers cannot send an unconfirmed request.
     */
    suspend fun deleteManagedEventContentMedia(
        organizationId: String,
        mediaId: String,
    ): BasicActionDto = api.deleteManagedEventContentMedia(
        organizationId = organizationId,
        mediaId = mediaId,
        request = ConfirmRequest(true),
    )

    /**
     * Builds a form-data part that streams the URI's content. It reads the display name and size
     * from the content provider when these are present, falls back to generated values, and cleans
     * the file name before sending.
     */
    @Throws(IOException::class)
    private fun imagePart(context: Context, uri: Uri, fieldName: String): MultipartBody.Part {
        val contentResolver = context.contentResolver
        val contentType = contentResolver.getType(uri) ?: "image/*"
        // Fallback name of the form "<fieldName>-<current millis>.img", used when the provider
        // gives no display name.
        var fileName = "${fieldName}-${System.currentTimeMillis()}.img"
        // -1 marks an unknown size and is passed on to ContentUriRequestBody if the query yields
        // nothing.
        var size = -1L
        // Prefer the provider's display name and size when they are available.
        contentResolver.query(
            uri,
            arrayOf(OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE),
            null,
            null,
            null,
        )?.use { cursor ->
            if (cursor.moveToFirst()) {
                // getColumnIndex returns -1 when the provider lacks a column, which the checks
                // below guard against.
                val nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                val sizeIndex = cursor.getColumnIndex(OpenableColumns.SIZE)
                if (nameIndex >= 0) {
                    // A null display name keeps the generated fallback.
                    cursor.getString(nameIndex)?.let { fileName = it }
                }
                // The isNull check keeps a null size at -1 rather than reading it as a number.
                if (sizeIndex >= 0 && !cursor.isNull(sizeIndex)) {
                    size = cursor.getLong(sizeIndex)
                }
            }
        }
        // Every character outside letters, digits, dot, underscore and hyphen becomes "-", e.g.
        // "my photo (1).jpg" becomes "my-photo--1-.jpg". The result is then cut to 180 characters.
        var uploadFileName = fileName
            .replace("[^A-Za-z0-9._-]".toRegex(), "-")
            .take(180)
        // Only an empty display name ends up blank here, since replacement keeps the length; it
        // gets a freshly generated name.
        if (uploadFileName.isBlank()) {
            uploadFileName = "${fieldName}-${System.currentTimeMillis()}.img"
        }

        // The part is named by fieldName, so the server tells poster, hero_image and image uploads
        // apart by that name.
        return MultipartBody.Part.createFormData(
            fieldName,
            uploadFileName,
            ContentUriRequestBody(
                context,
                uri,
                contentType.toMediaType(),
                size,
            ),
        )
    }

    /**
     * Maps the create request onto its form field names. Booleans are sent as "true"/"false", and
     * every value becomes a plain-text body, so each property used here must be a non-null string
     * once converted.
     */
    private fun eventFields(request: ManagedEventCreateRequest): Map<String, RequestBody> = mapOf(
        "title" to request.title,
        "slug" to request.slug,
        "summary" to request.summary,
        "description" to request.description,
        "experience_program" to request.experienceProgram,
        "practical_info" to request.practicalInfo,
        "family_friendly" to request.familyFriendly.toString(),
        "refreshments_available" to request.refreshmentsAvailable.toString(),
        "evening_ride" to request.eveningRide.toString(),
        "wheelchair_accessible" to request.wheelchairAccessible.toString(),
        "bicycle_allowed" to request.bicycleAllowed.toString(),
        "stroller_allowed" to request.strollerAllowed.toString(),
        "dog_allowed" to request.dogAllowed.toString(),
        "contact_email" to request.contactEmail,
        "contact_phone" to request.contactPhone,
        "marketing_sms_text" to request.marketingSmsText,
        "publish_from" to request.publishFrom,
        "publish_until" to request.publishUntil,
        "is_published" to request.isPublished.toString(),
        "show_in_past_events" to request.showInPastEvents.toString(),
    ).mapValues { (_, value) -> value.toRequestBody(TEXT_MEDIA_TYPE) }

    private companion object {
        /**
         * Shared media type for every text form part built in this class.
         */
        val TEXT_MEDIA_TYPE: MediaType = "text/plain".toMediaType()
    }
}

/**
 * Builds one row per route id, in the order of ids, reusing any extra keys from matching original
 * rows and filling route_id, label, train_designation and is_destination with defaults where they
 * are missing.
 */
fun eventWizardRouteLegs(ids: List<String>, original: List<Map<String, Any?>> = emptyList()): List<Map<String, Any?>> {
    // Works on a copy so the caller's list is not changed. Each matched row is removed from the
    // copy, so a repeated id takes the next unused row with that id.
    val remaining = original.toMutableList()
    // Example: ids ["A","A"] with originals [{route_id:A,label:x},{route_id:A,label:y}] gives
    // labels x then y; an id with no match gets an empty row.
    val rows = ids.map { id ->
        val row = remaining.indexOfFirst { it["route_id"] == id }
            .takeIf { it >= 0 }
            ?.let(remaining::removeAt)
            .orEmpty()
        // The overlay keeps any existing label, train_designation and is_destination values and
        // adds "", "" and false when they are absent; route_id is always set to the requested id.
        row + mapOf(
            "route_id" to id,
            "label" to (row["label"] ?: ""),
            "train_designation" to (row["train_designation"] ?: ""),
            "is_destination" to (row["is_destination"] ?: false),
        )
    }
    // Without an explicit destination, the last leg becomes the destination.
    if (rows.isEmpty() || rows.none { it["is_destination"] == true }) {
        // Only a value equal to Boolean true counts as a destination. When none exists, the last
        // row is marked true and all others false, e.g. three rows give false, false, true; an
        // empty list stays empty.
        return rows.mapIndexed { index, row ->
            row + ("is_destination" to (index == rows.lastIndex))
        }
    }
    // When at least one row is already a destination, the rows return unchanged, so more than one
    // row may be marked.
    return rows
}

/**
 * Flattens kind-to-ids into parts, following the map's iteration order and then list order.
 * {"zone":["1","2"]} yields two parts both named "zone"; a kind with an empty list adds nothing.
 */
fun eventWizardTermParts(values: Map<String, List<String>>) = values.flatMap { (kind, ids) ->
    ids.map { termPart(kind, it) }
}

// One multipart part per chosen term value: the part is named by the term kind and carries the id.
internal fun termPart(kind: String, id: String): MultipartBody.Part = MultipartBody.Part.createFormData(kind, id)
