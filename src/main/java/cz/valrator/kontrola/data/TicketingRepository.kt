/*
 * Forwards ticketing calls (workshop, templates, types, packages, products, inventory) to M131Api,
 * passing the token as the organization id or first argument. Most methods pass their arguments
 * through unchanged, and a few add fixed values such as an empty confirmation body or preview
 * sheet settings. Template create and update build a multipart request: ticketTemplateFields turns
 * the request into text parts, and ticketTemplateBackground turns a content URI into the file
 * part. The class holds no state beyond the api reference.
 */
package cz.valrator.kontrola.data

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class TicketingRepository(private val api: M131Api) {
    /**
     * A null query is sent as an empty string, so the api call always gets a non-null value.
     */
    suspend fun ticketWorkshop(token: String, status: String = "active", query: String? = null) =
        api.ticketWorkshop(token, status, query.orEmpty())

    /**
     * version controls all three sheet parameters. When it is null, sheet, sheetColumns and
     * sheetLandscape are all null. For example, version = 2 with includeBackground = true sends
     * sheet "a4", sheetColumns 2 and sheetLandscape 1, and with includeBackground = false it sends
     * sheetLandscape 0.
     */
    suspend fun ticketTemplatePreviewPdf(
        token: String,
        identifier: Long,
        version: Int? = null,
        includeBackground: Boolean = false,
    ) = api.ticketTemplatePreviewPdf(
        organizationId = token,
        templateId = identifier,
        sheet = version?.let { "a4" },
        sheetColumns = version,
        sheetLandscape = version?.let { if (includeBackground) 1 else 0 },
    )

    /**
     * Uses the same update endpoint as updateTicketTemplate, but with no file and a single
     * is_default text part.
     */
    suspend fun setDefaultTicketTemplate(token: String, identifier: Long): TicketTemplateWriteResponseDto =
        api.updateTicketTemplate(
            organizationId = token,
            templateId = identifier,
            file = null,
            fields = mapOf("is_default" to "true".toRequestBody("text/plain".toMediaType())),
        )

    suspend fun createTicketPackage(token: String, idempotencyKey: String, request: TicketPackageCreateRequest) =
        api.createTicketPackage(token, idempotencyKey, request)

    suspend fun ticketPackageArchive(token: String, identifier: String) =
        api.ticketPackageArchive(token, identifier)

    suspend fun ticketPackagePrintSheet(token: String, identifier: String) =
        api.ticketPackagePrintSheet(token, identifier)

    suspend fun ticketProducts(token: String) = api.ticketProducts(token)

    suspend fun createTicketProduct(token: String, request: TicketProductCreateRequest) =
        api.createTicketProduct(token, request)

    suspend fun createTicketProductRevision(token: String, productId: String, request: TicketProductRevisionCreateRequest) =
        api.createTicketProductRevision(token, productId, request)

    suspend fun createTicketProductRule(token: String, revisionId: String, request: TicketProductRuleCreateRequest) =
        api.createTicketProductRule(token, revisionId, request)

    /**
     * The expected catalog version is wrapped in a TicketProductPublishRequest body.
     */
    suspend fun publishTicketProductRevision(token: String, revisionId: String, expectedCatalogVersion: Int) =
        api.publishTicketProductRevision(token, revisionId, TicketProductPublishRequest(expectedCatalogVersion))

    suspend fun issueTicketProduct(token: String, idempotencyKey: String, request: TicketProductIssueRequest) =
        api.issueTicketProduct(token, idempotencyKey, request)

    suspend fun individualTicketPdf(token: String, packageId: String, ticketId: String) =
        api.individualTicketPdf(token, packageId, ticketId)

    /**
     * The defaults send an empty query and cursor and request page 1.
     */
    suspend fun ticketInventory(
        token: String,
        status: String,
        query: String = "",
        cursor: String = "",
        page: Int = 1,
    ) = api.ticketInventory(token, status, query, cursor, page)

    /**
     * The body is a default-constructed TicketWorkshopConfirmRequest, which deactivateTicketType
     * and deactivateTicketTemplate also send.
     */
    suspend fun revokeIndividualTicket(token: String, packageId: String, ticketId: String) =
        api.revokeIndividualTicket(token, packageId, ticketId, TicketWorkshopConfirmRequest())

    private fun ticketTemplateBackground(context: Context, uri: Uri): MultipartBody.Part {
        val mimeType = context.contentResolver.getType(uri) ?: "image/*"
        // The result is a name/size pair. A null cursor, an empty cursor, a missing column or a
        // null size gives a null name and/or -1, and here -1 marks a size the provider did not
        // report.
        val originalName = context.contentResolver.query(
            uri,
            arrayOf(OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE),
            null,
            null,
            null,
        )?.use { cursor ->
            if (cursor.moveToFirst()) {
                val nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                val sizeIndex = cursor.getColumnIndex(OpenableColumns.SIZE)
                val name = if (nameIndex >= 0) cursor.getString(nameIndex) else null
                val size = if (sizeIndex >= 0 && !cursor.isNull(sizeIndex)) cursor.getLong(sizeIndex) else -1L
                name to size
            } else {
                null to -1L
            }
        } ?: (null to -1L)
        // A missing name becomes "sablona-<millis>.img". Sanitizing turns a name like "my ticket
        // (1).png" into "my-ticket--1-.png", because each character outside the allowed set
        // becomes '-'.
        val rawName = originalName.first ?: "sablona-${System.currentTimeMillis()}.img"
        // Multipart file name: only safe characters, at most 180 of them
        val safeName = rawName.replace(Regex("[^A-Za-z0-9._-]"), "-").take(180)
            .ifBlank { "sablona-${System.currentTimeMillis()}.img" }
        // The body is built from the URI together with the resolved media type and the reported
        // size (or -1).
        val body = ContentUriRequestBody(
            context = context,
            uri = uri,
            mediaType = mimeType.toMediaType(),
            sizeBytes = originalName.second,
        )
        // Both create and update send this part under the form field name "background".
        return MultipartBody.Part.createFormData("background", safeName, body)
    }

    /**
     * Each field is sent as a text/plain part. Booleans and numbers go through toString, so
     * reusable = true is sent as "true" and qrX = 12 as "12".
     */
    private fun ticketTemplateFields(request: TicketTemplateWriteRequest): Map<String, RequestBody> {
        // The nullable event, ride and regular-service ids become empty strings, so these keys are
        // always sent even when unset.
        val textFields = mutableMapOf(
            "name" to request.name,
            "for_event" to (request.forEventId ?: ""),
            "for_ride" to (request.forRideId?.toString() ?: ""),
            "for_regular_service" to (request.forRegularServiceId ?: ""),
            "reusable" to request.reusable.toString(),
            "print_ticket_type" to request.printTicketType.toString(),
            "print_backup_code" to request.printBackupCode.toString(),
            "print_validity" to request.printValidity.toString(),
            "print_ride_date" to request.printRideDate.toString(),
            "date_safety_confirmed" to request.dateSafetyConfirmed.toString(),
            "print_event_title" to request.printEventTitle.toString(),
            "print_timetable" to request.printTimetable.toString(),
            "text_color" to request.textColor,
            "qr_x" to request.qrX.toString(),
            "qr_y" to request.qrY.toString(),
            "qr_size" to request.qrSize.toString(),
            "text_x" to request.textX.toString(),
            "text_y" to request.textY.toString(),
            "text_width" to request.textWidth.toString(),
            "code_x" to request.codeX.toString(),
            "code_y" to request.codeY.toString(),
            "code_width" to request.codeWidth.toString(),
            "validity_x" to request.validityX.toString(),
            "validity_y" to request.validityY.toString(),
            "validity_width" to request.validityWidth.toString(),
            "date_x" to request.dateX.toString(),
            "date_y" to request.dateY.toString(),
            "date_width" to request.dateWidth.toString(),
            "event_title_x" to request.eventTitleX.toString(),
            "event_title_y" to request.eventTitleY.toString(),
            "event_title_width" to request.eventTitleWidth.toString(),
            "timetable_x" to request.timetableX.toString(),
            "timetable_y" to request.timetableY.toString(),
            "timetable_width" to request.timetableWidth.toString(),
            "timetable_height" to request.timetableHeight.toString(),
        )
        // Unlike the ids above, workspace_event_id is only added when it is non-null.
        request.workspaceEventId?.let { textFields["workspace_event_id"] = it }
        val textPlain = "text/plain".toMediaType()
        return textFields.mapValues { (_, value) -> value.toRequestBody(textPlain) }
    }

    /**
     * Creating a template requires a background image, while updateTicketTemplate makes it
     * optional.
     */
    suspend fun createTicketTemplate(
        context: Context,
        token: String,
        request: TicketTemplateWriteRequest,
        backgroundUri: Uri,
    ): TicketTemplateWriteResponseDto {
        // The background is resolved before the api call, so the content provider is queried
        // before any network request is made.
        val background = ticketTemplateBackground(context, backgroundUri)
        return api.createTicketTemplate(
            organizationId = token,
            template = background,
            fields = ticketTemplateFields(request),
        )
    }

    /**
     * A null backgroundUri sends no file part, so only the text fields are updated.
     */
    suspend fun updateTicketTemplate(
        context: Context,
        token: String,
        identifier: Long,
        request: TicketTemplateWriteRequest,
        backgroundUri: Uri?,
    ): TicketTemplateWriteResponseDto = api.updateTicketTemplate(
        organizationId = token,
        templateId = identifier,
        file = backgroundUri?.let { ticketTemplateBackground(context, it) },
        fields = ticketTemplateFields(request),
    )

    suspend fun createTicketType(token: String, idempotencyKey: String, request: TicketTypeWriteRequest) =
        api.createTicketType(token, idempotencyKey, request)

    suspend fun updateTicketType(token: String, idempotencyKey: String, identifier: Long, request: TicketTypeWriteRequest) =
        api.updateTicketType(token, idempotencyKey, identifier, request)

    suspend fun deactivateTicketType(token: String, idempotencyKey: String, identifier: Long) =
        api.deactivateTicketType(token, idempotencyKey, identifier, TicketWorkshopConfirmRequest())

    suspend fun deactivateTicketTemplate(token: String, identifier: Long) =
        api.deactivateTicketTemplate(token, identifier, TicketWorkshopConfirmRequest())

    /**
     * Both the event id and the ride id are optional and are wrapped together in a
     * TicketTemplatePrepareRequest.
     */
    suspend fun createStudioTicketTemplate(token: String, eventId: String? = null, rideId: Long? = null) =
        api.createStudioTicketTemplate(token, TicketTemplatePrepareRequest(eventId, rideId))
}
