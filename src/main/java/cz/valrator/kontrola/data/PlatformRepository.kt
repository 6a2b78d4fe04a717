/*
 * Wraps the M131Api client in suspend functions for system-level endpoints; most are one-line
 * pass-throughs, and the rest reshape input first by turning blank filters into null, trimming
 * text or wrapping an action in a request object. When an image or file is attached, a call
 * switches to a multipart variant. There, imagePart or filePart reads the content Uri through the
 * ContentResolver for its type, display name and size, and the text fields go along as text/plain
 * bodies. The repository keeps no state besides the api, so its calls can run in any order.
 */
package cz.valrator.kontrola.data

import android.content.Context
import android.net.Uri
import android.os.Build
import android.provider.OpenableColumns
import com.google.gson.JsonObject
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody

/**
 * All network work is delegated to api; each method suspends for as long as that call takes, and
 * any exception it throws reaches the caller unchanged.
 */
class PlatformRepository(private val api: M131Api) {
    suspend fun superusers(): SystemSuperuserListDto = api.systemSuperusers()
    suspend fun createSuperuser(request: SuperuserCreateRequest): SystemSuperuserDto = api.createSystemSuperuser(request)
    suspend fun organizations(): SystemOrganizationListDto = api.systemOrganizations()
    suspend fun organization(id: String): JsonObject = api.systemOrganization(id)
    suspend fun createOrganization(request: SystemOrganizationWriteRequest): SystemOrganizationDto =
        api.createSystemOrganization(request)
    /**
     * A null logo uses the plain JSON endpoint. Otherwise the same request is sent as multipart: a
     * "logo" image part, one "sandbox_locked_features" part per list entry (none when the list is
     * empty), and the text fields from organizationFormFields.
     */
    suspend fun createOrganization(context: Context, request: SystemOrganizationWriteRequest, logo: Uri?): SystemOrganizationDto =
        if (logo == null) api.createSystemOrganization(request)
        else api.createSystemOrganizationWithLogo(
            logo = imagePart(context, "logo", logo),
            documents = request.sandboxLockedFeatures.map { MultipartBody.Part.createFormData("sandbox_locked_features", it) },
            fields = organizationFormFields(request)
        )
    suspend fun updateOrganization(id: String, request: SystemOrganizationWriteRequest): SystemOrganizationDto =
        api.updateSystemOrganization(id, request)
    /**
     * Same split as createOrganization: without a logo the request goes as JSON, otherwise as
     * multipart with the logo, one part per locked feature and the form fields.
     */
    suspend fun updateOrganization(context: Context, id: String, request: SystemOrganizationWriteRequest, logo: Uri?): SystemOrganizationDto =
        if (logo == null) api.updateSystemOrganization(id, request)
        else api.updateSystemOrganizationWithLogo(
            organizationId = id,
            logo = imagePart(context, "logo", logo),
            custom_logos = request.sandboxLockedFeatures.map { MultipartBody.Part.createFormData("sandbox_locked_features", it) },
            fields = organizationFormFields(request)
        )
    /**
     * ConfirmRequest() is sent with its defaults as the confirmation body.
     */
    suspend fun archiveOrganization(id: String): PlatformStatusDto = api.archiveSystemOrganization(id, ConfirmRequest())
    suspend fun integrations(): SystemIntegrationListDto = api.systemIntegrations()
    suspend fun integrationClient(id: String): SystemIntegrationClientDto = api.systemIntegrationClient(id)
    suspend fun createAggregator(settings: Map<String, Any?>): SystemIntegrationClientDto = api.createSystemAggregator(settings)
    suspend fun updateIntegrationPlatform(settings: Map<String, Any?>): SystemIntegrationPlatformDto = api.updateSystemIntegrationPlatform(settings)
    suspend fun updateIntegrationClient(id: String, settings: Map<String, Any?>): SystemIntegrationClientDto =
        api.updateSystemIntegrationClient(id, settings)
    suspend fun issueIntegrationKey(id: String, settings: Map<String, Any?>): IntegrationTokenResultDto =
        api.issueSystemIntegrationKey(id, settings)
    suspend fun rotateIntegrationKey(id: String, keyId: String, settings: Map<String, Any?>): IntegrationTokenResultDto =
        api.rotateSystemIntegrationKey(id, keyId, settings)
    suspend fun revokeIntegrationKey(id: String, keyId: String, settings: Map<String, Any?>): SystemIntegrationKeyDto =
        api.revokeSystemIntegrationKey(id, keyId, settings)
    /**
     * Blank search becomes null; errorType is trimmed and then nulled if empty, so "  " is dropped
     * but " x " is sent as "x". Category and code pass through unchanged, and a null is sent as
     * null.
     */
    suspend fun systemErrors(category: String?, search: String?, code: Int?, errorType: String?, page: Int): SystemErrorListDto =
        api.systemErrors(source = category, state = search?.takeIf(String::isNotBlank), status = code, query = errorType?.trim()?.takeIf(String::isNotBlank), page = page)
    /**
     * Unwraps the error from the response envelope, so callers get the detail object directly.
     */
    suspend fun systemError(id: String): SystemErrorDetailDto = api.systemError(id).error
    suspend fun deleteSystemError(id: String): SystemErrorDeleteResponseDto = api.deleteSystemError(id)
    /**
     * The request body is SystemErrorDeleteAllRequest() with its defaults.
     */
    suspend fun deleteAllSystemErrors(): SystemErrorDeleteResponseDto = api.deleteAllSystemErrors(SystemErrorDeleteAllRequest())
    suspend fun siteSettings(): JsonObject = api.systemSiteSettings()
    suspend fun updateSiteSettings(settings: Map<String, Any?>): JsonObject =
        api.updateSystemSiteSettings(settings)
    /**
     * Any non-null Uri switches the call to multipart. Each image becomes its own named part, and
     * a null Uri yields a null part.
     */
    suspend fun updateSiteSettings(context: Context, settings: Map<String, Any?>, headerLogo: Uri?, background: Uri?, trainsHeaderLogo: Uri?, trainsBackground: Uri?, qrLogo: Uri?): JsonObject {
        // Without any attached image the settings go as a plain update instead of multipart.
        if (listOf(headerLogo, background, trainsHeaderLogo, trainsBackground, qrLogo).none { it != null }) return api.updateSystemSiteSettings(settings)
        // Each imagePart call can throw when its Uri is not an image, which aborts the whole
        // update before the request is made.
        val logo = headerLogo?.let { imagePart(context, "header_logo", it) }
        val backgroundPart = background?.let { imagePart(context, "background", it) }
        val trainsLogoPart = trainsHeaderLogo?.let { imagePart(context, "trains_header_logo", it) }
        val trainsBackgroundPart = trainsBackground?.let { imagePart(context, "trains_background", it) }
        val qrLogoPart = qrLogo?.let { imagePart(context, "qr_logo", it) }
        return api.updateSystemSiteSettingsWithMedia(
            common = logo,
            custom = backgroundPart,
            realm = trainsLogoPart,
            favicon = trainsBackgroundPart,
            appIcon = qrLogoPart,
            fields = settings
                .mapNotNull { (name, value) -> value?.let { name to it.toString() } }
                .toMap()
                .mapValues { (_, value) -> value.toRequestBody(TEXT_MEDIA_TYPE) }
        )
    }
    /**
     * The client's release string is passed as a fixed literal, the same one createOplRequest
     * sends.
     */
    suspend fun appReleaseConfig(): AppReleaseConfigDto = api.appReleaseConfig("2.61.66")
    suspend fun publicAccounts(query: String? = null, type: String? = null): SystemPublicAccountListDto =
        api.systemPublicAccounts(query, type)
    suspend fun updatePublicAccount(id: String, action: String): SystemPublicAccountDto =
        api.systemPublicAccountAction(id, PlatformActionRequest(action = action, confirmDelete = if (action == "delete") true else null))
    /**
     * By default the first page of "active" conversations is listed, and a blank query is sent as
     * null.
     */
    suspend fun mailboxConversations(query: String? = null, status: String = "active", page: Int = 1): SystemMailboxConversationListDto =
        api.systemMailboxConversations(query?.takeIf(String::isNotBlank), status, page)
    suspend fun mailboxConversation(id: String): SystemMailboxConversationDetailDto =
        api.systemMailboxConversation(id)
    suspend fun setMailboxConversationState(id: String, state: String): SystemMailboxStateDto =
        api.setSystemMailboxConversationState(id, SystemMailboxStateRequest(state = state))
    suspend fun unmatchedMailboxMessages(query: String? = null, page: Int = 1): SystemMailboxUnmatchedListDto =
        api.systemMailboxUnmatchedMessages(query?.takeIf(String::isNotBlank), page)
    /**
     * Unlike the list call, this query is trimmed before the blank check.
     */
    suspend fun unmatchedMailboxMessage(id: String, query: String? = null): SystemMailboxUnmatchedDetailDto =
        api.systemMailboxUnmatchedMessage(id, query?.trim()?.takeIf(String::isNotBlank))
    suspend fun assignUnmatchedMailboxMessage(id: String, conversationId: String? = null, subject: String? = null): SystemMailboxUnmatchedAssignResponseDto =
        api.assignSystemMailboxUnmatchedMessage(id, SystemMailboxUnmatchedAssignRequest(conversationId = conversationId?.takeIf(String::isNotBlank), target = subject?.takeIf(String::isNotBlank)))
    suspend fun replyMailboxConversation(id: String, subject: String, body: String, contactSessionId: String): SystemMailboxReplyResponseDto =
        api.replySystemMailboxConversation(id, SystemMailboxReplyRequest(subject = subject.trim(), body = body.trim(), recipient = contactSessionId.trim()))
    suspend fun mailSettings(): SystemMailSettingsDto = api.systemMailSettings()
    suspend fun updateMailProfile(id: String, settings: Map<String, Any?>): JsonObject =
        api.updateSystemMailProfile(id, settings)
    suspend fun mailAction(id: String, action: String): JsonObject =
        api.systemMailProfileAction(id, PlatformActionRequest(action = action))
    suspend fun smsSettings(): JsonObject = api.systemSmsSettings()
    suspend fun updateSmsSettings(settings: Map<String, Any?>): JsonObject = api.updateSystemSmsSettings(settings)
    suspend fun smsAction(id: String, phone: String? = null, ping: String? = null, type: String = "sms", code: String? = null, text: String? = null): JsonObject =
        api.systemSmsAction(PlatformActionRequest(action = id, messageId = phone, voiceGatewayUrl = ping, messageChannel = type, voiceKey = code, text = text))
    suspend fun ai(): AIAdministrationDto = api.systemAI()
    suspend fun aiAction(settings: Map<String, Any?>): AIAdministrationDto = api.systemAIAction(settings)
    suspend fun grapp(): GrappSettingsDto = api.systemGrapp()
    suspend fun updateGrapp(request: GrappWriteRequest): GrappSettingsDto = api.updateSystemGrapp(request)
    suspend fun grappAction(action: String): JsonObject = api.systemGrappAction(PlatformActionRequest(action = action))
    suspend fun oplRequests(): List<OplRequestDto> = api.oplRequests()
    suspend fun oplRequest(id: String): OplRequestDto = api.oplRequest(id)
    /**
     * Along with the four user fields, the request carries the fixed release string and
     * Build.MODEL, the device model reported by Android.
     */
    suspend fun createOplRequest(subject: String, description: String, category: String, priority: String): OplRequestDto =
        api.createOplRequest(OplCreateRequest(subject, description, category, priority, "2.61.66", Build.MODEL))
    suspend fun oplAdminEntries(query: String?, category: String?, status: String?, assignee: String?, page: Int): OplAdminListDto =
        api.oplAdminEntries(query, category?.takeIf(String::isNotBlank), status?.takeIf(String::isNotBlank), assignee?.trim()?.takeIf(String::isNotBlank), page)
    suspend fun oplAdminEntry(id: String): OplAdminDetailDto = api.oplAdminEntry(id)
    suspend fun updateOplAdminEntry(id: String, subject: String, description: String, priority: Long?, category: String, status: String, assignee: String): OplAdminDetailDto =
        api.updateOplAdminEntry(id, OplAdminUpdateRequest(subject, description, priority, priority == null, category, status, assignee))
    suspend fun addOplAdminComment(id: String, body: String, isInternal: Boolean): OplAdminDetailDto =
        api.addOplAdminComment(id, OplAdminCommentRequest(body, isInternal))
    suspend fun deleteOplAdminEntry(id: String): OplAdminDeleteDto =
        api.deleteOplAdminEntry(id)
    suspend fun addOplComment(id: String, body: String): OplRequestDto =
        api.addOplComment(id, OplCommentRequest(body))
    suspend fun seo(): SeoOverviewDto = api.systemSeo()
    suspend fun runSeoDiagnostics(): SeoDiagnosticRunDto = api.runSystemSeoDiagnostics()
    /**
     * The CSV goes through filePart with "text/csv" as the fallback type, and the four strings
     * become text/plain parts.
     */
    suspend fun importSeoPerformance(
        context: Context,
        uri: Uri,
        siteUrl: String,
        startDate: String,
        endDate: String,
        searchType: String
    ): SeoPerformanceImportDto = api.importSystemSeoPerformance(
        file = filePart(context, "csv_file", uri, "text/csv"),
        hostname = siteUrl.toRequestBody(TEXT_MEDIA_TYPE),
        startsOn = startDate.toRequestBody(TEXT_MEDIA_TYPE),
        endsOn = endDate.toRequestBody(TEXT_MEDIA_TYPE),
        acquiredOn = searchType.toRequestBody(TEXT_MEDIA_TYPE)
    )
    suspend fun seoTarget(id: String): SeoTargetDto = api.systemSeoTarget(id)
    /**
     * imageId defaults to null, so actions that don't involve an image can leave it out.
     */
    suspend fun seoTargetAction(id: String, action: String, seconds: Int, imageId: String? = null): SeoTargetActionResponse =
        api.systemSeoTargetAction(id, SeoTargetActionRequest(action, seconds, imageId))
    suspend fun uploadSeoMedia(context: Context, uri: Uri, altText: String, attribution: String): SeoMediaDto =
        api.uploadSystemSeoMedia(imagePart(context, "image", uri), altText.toRequestBody(TEXT_MEDIA_TYPE), attribution.toRequestBody(TEXT_MEDIA_TYPE))
    suspend fun createSeoTarget(request: SeoTargetCreateRequest): SeoTargetDto = api.createSystemSeoTarget(request)
    suspend fun updateSeoTarget(id: String, delaySeconds: Int, settings: JsonObject): SeoTargetDto =
        api.updateSystemSeoTarget(id, SeoTargetUpdateRequest(delaySeconds, settings))
    /**
     * A null type is passed through as null.
     */
    suspend fun trash(type: String? = null): SystemTrashListDto = api.systemTrash(type)
    suspend fun restoreTrashItem(id: String): PlatformStatusDto = api.restoreSystemTrashItem(id)
    suspend fun emptyTrash(): JsonObject = api.emptySystemTrash(ConfirmRequest())
    suspend fun railAtlas(): RailAtlasDto = api.systemRailAtlas()
    suspend fun publicRouteMapPayload(departureId: String): JsonObject = api.publicRouteMapPayload(departureId)
    /**
     * Returns the raw ResponseBody, which the caller has to read and close.
     */
    suspend fun authenticatedArtifact(url: String): ResponseBody = api.authenticatedArtifact(url)

    suspend fun mailboxMessages(id: String, folder: String, page: Int): MailMessageListDto =
        api.mailboxMessages(id, folder, page)
    suspend fun mailboxMessage(id: String): MailMessageDetailDto = api.mailboxMessage(id)
    suspend fun markMailboxMessageRead(id: String): MailMessageReadResponseDto = api.markMailboxMessageRead(id)
    suspend fun replyMailboxMessage(id: String, request: ManualMailSendRequest): ManualMailSendResponse = api.replyMailboxMessage(id, request)
    suspend fun mailboxRequest(id: String): ManualMailSendResponse = api.mailboxRequest(id)

    /**
     * Builds the multipart text fields for organization create and update. Every string field is
     * always present, manager is added only when non-null and stringified, and the two booleans
     * are sent as "true" or "false".
     */
    private fun organizationFormFields(request: SystemOrganizationWriteRequest): Map<String, RequestBody> =
        buildMap {
            put("name", request.name.toRequestBody(TEXT_MEDIA_TYPE))
            put("slug", request.slug.toRequestBody(TEXT_MEDIA_TYPE))
            put("legal_name", request.legalName.toRequestBody(TEXT_MEDIA_TYPE))
            put("registration_number", request.registrationNumber.toRequestBody(TEXT_MEDIA_TYPE))
            put("registered_office", request.registeredOffice.toRequestBody(TEXT_MEDIA_TYPE))
            put("contact_email", request.contactEmail.toRequestBody(TEXT_MEDIA_TYPE))
            put("contact_phone", request.contactPhone.toRequestBody(TEXT_MEDIA_TYPE))
            request.manager?.let { put("manager", it.toString().toRequestBody(TEXT_MEDIA_TYPE)) }
            put("creative_studio_ai_enabled", request.creativeStudioAiEnabled.toString().toRequestBody(TEXT_MEDIA_TYPE))
            put("is_sandbox", request.isSandbox.toString().toRequestBody(TEXT_MEDIA_TYPE))
        }

    /**
     * Builds a multipart file part from a content Uri. Only the MIME type, display name and size
     * are read here; the content itself is handed to ContentUriRequestBody.
     */
    private fun filePart(context: Context, partName: String, uri: Uri, fallbackMimeType: String): MultipartBody.Part {
        val resolver = context.contentResolver
        // A null or blank resolver type falls back to fallbackMimeType, for example "text/csv" for
        // the SEO import.
        val mimeType = resolver.getType(uri).orEmpty().ifBlank { fallbackMimeType }
        // The generated name and a size of -1 remain whenever the query returns no cursor, no row
        // or no matching column.
        var fileName = "$partName-${System.currentTimeMillis()}"
        var size = -1L
        resolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE), null, null, null)?.use { cursor ->
            if (cursor.moveToFirst()) {
                val nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                val sizeIndex = cursor.getColumnIndex(OpenableColumns.SIZE)
                if (nameIndex >= 0) fileName = cursor.getString(nameIndex) ?: fileName
                // A null SIZE column leaves size at -1, so a missing size is never read as 0.
                if (sizeIndex >= 0 && !cursor.isNull(sizeIndex)) size = cursor.getLong(sizeIndex)
            }
        }
        // Keep only filename-safe characters and cap the length.
        val safeName = fileName.replace(Regex("[^A-Za-z0-9._-]"), "-").take(180).ifBlank { "$partName-${System.currentTimeMillis()}" }
        return MultipartBody.Part.createFormData(partName, safeName, ContentUriRequestBody(context, uri, mimeType.toMediaType(), size))
    }

    /**
     * Same as filePart, except it has no fallback type: the resolver's type must start with
     * "image/", or the method throws.
     */
    private fun imagePart(context: Context, partName: String, uri: Uri): MultipartBody.Part {
        val resolver = context.contentResolver
        // The type is lowercased, so "IMAGE/PNG" passes; a null type becomes empty and fails the
        // require below.
        val mimeType = resolver.getType(uri).orEmpty().lowercase()
        // require throws IllegalArgumentException with this message. Callers run it before their
        // API request, so a rejected file sends nothing.
        require(mimeType.startsWith("image/")) { "Vybraný soubor musí být obrázek." }
        var fileName = "$partName-${System.currentTimeMillis()}"
        var size = -1L
        resolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE), null, null, null)?.use { cursor ->
            if (cursor.moveToFirst()) {
                val nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                val sizeIndex = cursor.getColumnIndex(OpenableColumns.SIZE)
                if (nameIndex >= 0) fileName = cursor.getString(nameIndex) ?: fileName
                if (sizeIndex >= 0 && !cursor.isNull(sizeIndex)) size = cursor.getLong(sizeIndex)
            }
        }
        // Sanitized exactly as in filePart, with the same 180-character cap.
        val safeName = fileName.replace(Regex("[^A-Za-z0-9._-]"), "-").take(180).ifBlank { "$partName-${System.currentTimeMillis()}" }
        return MultipartBody.Part.createFormData(partName, safeName, ContentUriRequestBody(context, uri, mimeType.toMediaType(), size))
    }

    private fun textBody(value: String): RequestBody = value.toRequestBody(TEXT_MEDIA_TYPE)

    private companion object {
        // The single text/plain media type shared by every text form field built in this class.
        val TEXT_MEDIA_TYPE = "text/plain".toMediaType()
    }
}
