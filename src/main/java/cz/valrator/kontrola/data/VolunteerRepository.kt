/*
 * Wraps the volunteer endpoints of the api client in suspend methods, most of which pass their
 * arguments through unchanged and return the decoded DTO. Methods without organization and
 * opportunity ids target the caller's own applications, coordination and profile, while overloads
 * taking those ids target the managed endpoints for one opportunity. The method with its own logic
 * is apply, which switches to a multipart upload when documents are given. It builds each part
 * through privateDocumentPart, which reads type, name and size from the content resolver and
 * enforces the limits kept in the companion object.
 */
package cz.valrator.kontrola.data

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import java.util.Locale
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

class VolunteerRepository(private val api: M131Api) {
    /**
     * Shares its name with the two-argument overload below: this form lists the caller's own
     * applications, while the other lists the managed applications of one opportunity.
     */
    suspend fun applications(): VolunteerApplicationListDto = api.volunteerApplications()

    suspend fun coordination(): VolunteerCoordinationListDto = api.volunteerCoordination()

    suspend fun applications(
        organizationId: String,
        opportunityId: String,
    ): VolunteerApplicationListDto = api.managedVolunteerApplications(organizationId, opportunityId)

    suspend fun coordination(
        organizationId: String,
        opportunityId: String,
    ): VolunteerCoordinationListDto = api.managedVolunteerCoordination(organizationId, opportunityId)

    /**
     * Converts an Android system document handle into a validated multipart document part.
     */
    private fun privateDocumentPart(context: Context, uri: Uri): MultipartBody.Part {
        val contentResolver = context.contentResolver
        // A null type from the resolver becomes an empty string, which fails the allow-list just
        // like any type other than PDF, JPEG or PNG; lowercasing lets a type such as IMAGE/PNG
        // pass.
        val contentType = contentResolver.getType(uri).orEmpty().lowercase(Locale.ROOT)
        if (contentType !in setOf("application/pdf", "image/jpeg", "image/png")) {
            throw IllegalArgumentException("Dokument musi byt PDF, JPEG nebo PNG.")
        }
        // These fallbacks stay in effect when the query gives no cursor, no row, a missing column
        // or a null value; -1 marks the size as unknown.
        var displayName = "kvalifikace-${System.currentTimeMillis()}"
        var sizeBytes = -1L
        contentResolver.query(
            uri,
            arrayOf(OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE),
            null,
            null,
            null,
        )?.use { cursor ->
            if (cursor.moveToFirst()) {
                // getColumnIndex returns -1 for a column the provider does not offer, so each read
                // is guarded before use.
                val nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                val sizeIndex = cursor.getColumnIndex(OpenableColumns.SIZE)
                if (nameIndex >= 0) {
                    displayName = cursor.getString(nameIndex) ?: displayName
                }
                if (sizeIndex >= 0 && !cursor.isNull(sizeIndex)) {
                    sizeBytes = cursor.getLong(sizeIndex)
                }
            }
        }
        // An unknown size of -1 skips the limit, so such a file passes this check; a known size of
        // 10,485,761 bytes is rejected.
        if (sizeBytes >= 0 && sizeBytes > MAX_DOCUMENT_BYTES) {
            throw IllegalArgumentException("Jeden dokument muze mit nejvyse 10 MiB.")
        }
        // Every character outside ASCII letters, digits, dot, underscore and hyphen becomes a
        // hyphen, so "Můj doklad.pdf" gives "M-j-doklad.pdf"; the result is cut to 180 characters,
        // and a blank result, as from an empty display name, falls back to a timestamped name.
        val safeName = java.util.regex.Pattern.compile("[^A-Za-z0-9._-]")
            .matcher(displayName)
            .replaceAll("-")
            .take(180)
            .ifBlank { "kvalifikace-${System.currentTimeMillis()}" }
        // Every part uses the form field name documents; the body receives the checked media type
        // and the size, which may still be -1.
        return MultipartBody.Part.createFormData(
            "documents",
            safeName,
            ContentUriRequestBody(context, uri, contentType.toMediaType(), sizeBytes),
        )
    }

    suspend fun acceptOffer(offerId: String): VolunteerApplicationActionDto = api.acceptVolunteerOffer(offerId)

    suspend fun apply(
        request: VolunteerApplicationRequest,
        context: Context? = null,
        documents: List<Uri> = emptyList(),
    ): VolunteerApplicationDto {
        // Without documents the request goes to the plain endpoint, and context may be null.
        if (documents.isEmpty()) {
            return api.createVolunteerApplication(request)
        }
        // Both checks throw IllegalArgumentException before any part is built or any request is
        // sent.
        val applicationContext = requireNotNull(context) {
            "Pro nahrani dokumentu chybi kontext aplikace."
        }
        require(documents.size <= MAX_QUALIFICATION_DOCUMENTS) {
            "Lze prilozit nejvyse pet dokumentu."
        }
        // Each text field becomes a text/plain part; the documents are mapped while the call's
        // arguments are evaluated, so one rejected file aborts the whole application before the
        // upload.
        val textMediaType = "text/plain".toMediaType()
        return api.createVolunteerApplicationWithDocuments(
            positionId = request.positionId.toRequestBody(textMediaType),
            motivation = request.motivation.toRequestBody(textMediaType),
            experience = request.experience.toRequestBody(textMediaType),
            qualifications = request.qualifications.toRequestBody(textMediaType),
            availability = request.availability.toRequestBody(textMediaType),
            documents = documents.map { uri -> privateDocumentPart(applicationContext, uri) },
        )
    }

    suspend fun cancel(applicationId: String): VolunteerApplicationActionDto = api.cancelVolunteerApplication(applicationId)

    suspend fun createCoordination(
        organizationId: String,
        opportunityId: String,
        request: VolunteerCoordinationSaveRequest,
    ): VolunteerCoordinationDto =
        api.createManagedVolunteerCoordination(organizationId, opportunityId, request)

    suspend fun createOpportunity(organizationId: String, request: VolunteerOpportunitySaveRequest): VolunteerOpportunityDto =
        api.createManagedVolunteerOpportunity(organizationId, request)

    /**
     * Returns Unit, so any result of the delete call is discarded.
     */
    suspend fun deleteOpportunity(organizationId: String, opportunityId: String) {
        api.deleteManagedVolunteerOpportunity(organizationId, opportunityId)
    }

    suspend fun liftBan(
        organizationId: String,
        opportunityId: String,
        request: VolunteerReasonRequest,
    ): VolunteerBanLiftResponseDto =
        api.liftManagedVolunteerBan(organizationId, opportunityId, request)

    suspend fun managedOpportunities(organizationId: String): VolunteerOpportunityListDto =
        api.managedVolunteerOpportunities(organizationId)

    suspend fun managementOrganizations(): VolunteerManagementOrganizationListDto =
        api.volunteerManagementOrganizations()

    suspend fun markNoShow(
        organizationId: String,
        opportunityId: String,
        request: VolunteerReasonRequest,
    ): VolunteerNoShowResponseDto =
        api.markManagedVolunteerNoShow(organizationId, opportunityId, request)

    suspend fun moderation(organizationId: String, opportunityId: String): VolunteerModerationDto =
        api.managedVolunteerModeration(organizationId, opportunityId)

    /**
     * Blank filters become null; search is sent as municipality and position as kind.
     */
    suspend fun opportunities(
        search: String = "",
        region: String = "",
        position: String = "",
    ): VolunteerOpportunityListDto =
        api.volunteerOpportunities(
            municipality = search.takeUnless { it.isBlank() },
            kind = position.takeUnless { it.isBlank() },
            region = region.takeUnless { it.isBlank() },
        )

    suspend fun opportunity(opportunityId: String): VolunteerOpportunityDto =
        api.volunteerOpportunity(opportunityId)

    /**
     * The return type is whatever the api declares for the private file request.
     */
    suspend fun privateFile(fileId: String) = api.volunteerPrivateFile(fileId)

    suspend fun profile(): VolunteerProfileResponseDto = api.volunteerProfile()

    suspend fun reportMessage(messageId: String, request: VolunteerReasonRequest): VolunteerReportResponseDto =
        api.reportVolunteerMessage(messageId, request)

    suspend fun resolveReport(
        organizationId: String,
        opportunityId: String,
        reportId: String,
        request: VolunteerReportResolutionRequest,
    ): VolunteerReportResponseDto =
        api.resolveManagedVolunteerReport(organizationId, opportunityId, reportId, request)

    suspend fun review(
        organizationId: String,
        applicationId: String,
        request: VolunteerReviewRequest,
    ): VolunteerApplicationDto =
        api.reviewVolunteerApplication(organizationId, applicationId, request)

    /**
     * The update flag picks between the update and create endpoints for the same request body.
     */
    suspend fun saveProfile(request: VolunteerProfileSaveRequest, update: Boolean): VolunteerProfileSaveResponseDto =
        if (update) api.updateVolunteerProfile(request) else api.createVolunteerProfile(request)

    suspend fun setAttachmentVisibility(
        organizationId: String,
        opportunityId: String,
        attachmentId: Long,
        request: VolunteerVisibilityRequest,
    ): VolunteerVisibilityResponseDto =
        api.setManagedVolunteerAttachmentVisibility(organizationId, opportunityId, attachmentId, request)

    suspend fun setMessageVisibility(
        organizationId: String,
        opportunityId: String,
        messageId: String,
        request: VolunteerVisibilityRequest,
    ): VolunteerVisibilityResponseDto =
        api.setManagedVolunteerMessageVisibility(organizationId, opportunityId, messageId, request)

    suspend fun updateCoordination(
        organizationId: String,
        opportunityId: String,
        threadId: String,
        request: VolunteerCoordinationSaveRequest,
    ): VolunteerCoordinationDto =
        api.updateManagedVolunteerCoordination(organizationId, opportunityId, threadId, request)

    suspend fun updateModeration(
        organizationId: String,
        opportunityId: String,
        request: VolunteerChatModerationSaveRequest,
    ): VolunteerModerationDto =
        api.updateManagedVolunteerModeration(organizationId, opportunityId, request)

    suspend fun updateOpportunity(
        organizationId: String,
        opportunityId: String,
        request: VolunteerOpportunitySaveRequest,
    ): VolunteerOpportunityDto =
        api.updateManagedVolunteerOpportunity(organizationId, opportunityId, request)

    private companion object {
        // Caps applications at five documents and each document at 10 MiB, which is 10,485,760
        // bytes; the Int limit is compared against the Long size.
        const val MAX_QUALIFICATION_DOCUMENTS = 5
        const val MAX_DOCUMENT_BYTES = 10 * 1024 * 1024
    }
}
