/*
 * Talks to the graphic studio's HTTP API through M131Api. Top-level helpers turn request objects
 * into JSON bodies, read file names and cookies out of responses, and check the studio base URL,
 * while CreativeStudioRepository keeps one studio session and builds every request from it. open()
 * must succeed first: it checks the base URL, exchanges the launch token and stores the session in
 * a volatile field; later calls without a session throw IllegalStateException, except releaseLock,
 * which returns null. Each call appends a relative path to the session's base URL and sends the
 * cookie string, and every call that changes state also sends the CSRF token.
 */
package cz.valrator.kontrola.data

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import okhttp3.Headers
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import retrofit2.HttpException
import retrofit2.Response
import java.io.File
import java.net.URLDecoder

/**
 * A missing member makes getAsJsonObject give null, which becomes IllegalArgumentException with
 * the studio's incomplete-data message.
 */
private fun JsonObject.objectValue(name: String): JsonObject =
    getAsJsonObject(name) ?: throw IllegalArgumentException("Grafické studio vrátilo neúplná data.")

/**
 * Both a missing member and an explicit JSON null give an empty string instead of throwing.
 */
private fun JsonObject.stringValue(name: String): String =
    get(name)?.takeUnless { it is JsonNull }?.asString.orEmpty()

/**
 * Takes the download name from Content-Disposition, preferring the RFC 5987 filename* form over
 * plain filename=, and returns fallback when neither matches or the cleaned name is blank.
 */
private fun Response<ResponseBody>.attachmentFileName(fallback: String): String {
    val disposition = raw().headers["Content-Disposition"].orEmpty()
    // Captures the percent-encoded value up to the next semicolon; for example,
    // filename*=UTF-8''a%20b.pdf gives a%20b.pdf.
    val encoded = "filename\\*=UTF-8''([^;]+)".toRegex(RegexOption.IGNORE_CASE)
        .find(disposition)?.groupValues?.getOrNull(1)
    // Skips an optional opening quote and stops at a semicolon or quote; for example,
    // filename="x.pdf" gives x.pdf.
    val plain = "filename=\\\"?([^;\\\"]+)".toRegex(RegexOption.IGNORE_CASE)
        .find(disposition)?.groupValues?.getOrNull(1)
    // URLDecoder turns + into a space, but a literal + is not a space in the RFC 5987 form, so it
    // is escaped to %2B first. a%20b.pdf decodes to a b.pdf.
    val raw = encoded?.let { URLDecoder.decode(it.replace("+", "%2B"), Charsets.UTF_8.name()) } ?: plain ?: return fallback
    // Keeps only the part after the last / or \ and cuts it to 200 characters, so ../dir/x.pdf
    // becomes x.pdf. A name ending in a separator leaves nothing and falls back.
    return raw
        .substringAfterLast('/')
        .substringAfterLast('\\')
        .take(200)
        .takeIf { it.isNotBlank() }
        .orEmpty()
        .ifEmpty { fallback }
}

/**
 * Keeps only the two studio cookies from all Set-Cookie headers. Attributes after the first ';'
 * are dropped, and the split is at the first '=' only, so m131_creative_session=abc=; Path=/
 * yields abc=. Blank values are skipped, and toMap keeps the last value when a name repeats.
 */
fun studioSessionCookies(headers: Headers): Map<String, String> =
    headers.values("Set-Cookie")
        .mapNotNull { header ->
            val pair = header.substringBefore(';').split('=', limit = 2)
            if (
                pair.size == 2 &&
                pair[0] in listOf("m131_creative_session", "m131_creative_csrf") &&
                pair[1].isNotBlank()
            ) pair[0] to pair[1] else null
        }
        .toMap()

private fun validatePrintSelection(
    scope: String,
    format: String,
    sides: String,
    imposition: String,
) {
    // Each require throws IllegalArgumentException without a message when a value lies outside its
    // fixed set.
    require(scope in listOf("own", "all"))
    require(format in listOf("a4-poster", "a6-flyer"))
    require(sides in listOf("single", "duplex"))
    require(imposition in listOf("none", "four-up-a4"))
    // && binds tighter than ||, so an a4-poster must be single with no imposition, while an
    // a6-flyer takes any listed sides and imposition; a4-poster with duplex fails.
    require(format != "a4-poster" || sides == "single" && imposition == "none")
}

/**
 * Builds a partial update body. expected_version is always written, and each other top-level field
 * is written only when it is non-null. A given program or image is written whole, with its
 * nullable ids set explicitly to JSON null.
 */
fun studioPrintUpdatePayload(request: StudioPrintDocumentUpdateRequest): JsonObject =
    JsonObject().apply {
        addProperty("expected_version", request.expectedVersion)
        request.title?.let { addProperty("title", it) }
        request.scope?.let { addProperty("scope", it) }
        request.format?.let { addProperty("format", it) }
        request.sides?.let { addProperty("sides", it) }
        request.imposition?.let { addProperty("imposition", it) }
        request.resetManualPages?.let { addProperty("reset_manual_pages", it) }
        request.program?.let { program ->
            add(
                "program",
                JsonObject().apply {
                    add(
                        "items",
                        JsonArray().apply {
                            program.items.forEach { item ->
                                add(
                                    JsonObject().apply {
                                        // The item's id travels as source_id and its position as
                                        // order.
                                        addProperty("source_id", item.id)
                                        addProperty("selected", item.selected)
                                        addProperty("order", item.position)
                                        addProperty("title", item.title)
                                        addProperty("description", item.description)
                                        addNullableString("group_id", item.groupId)
                                        addProperty("group_title", item.groupTitle)
                                    },
                                )
                            }
                        },
                    )
                },
            )
        }
        request.image?.let { image ->
            add(
                "image",
                JsonObject().apply {
                    addProperty("mode", image.mode)
                    addNullableString("option_id", image.optionId)
                    addNullableString("asset_id", image.assetId)
                    // The crop object is always written with all three of x, y and scale.
                    add(
                        "crop",
                        JsonObject().apply {
                            addProperty("x", image.crop.x)
                            addProperty("y", image.crop.y)
                            addProperty("scale", image.crop.scale)
                        },
                    )
                    addProperty("prompt", image.prompt)
                    add(
                        "reference_asset_ids",
                        JsonArray().apply { image.referenceAssetIds.forEach { add(it) } },
                    )
                    addNullableString("target_object_id", image.targetObjectId)
                    addNullableString("accepted_proposal_id", image.acceptedProposalId)
                },
            )
        }
    }

/**
 * mode is fixed to codex. Each null optional field is left out, and accept and reject are written
 * only when true, so a request with both false carries neither key.
 */
fun studioPrintComposePayload(request: StudioPrintImageComposeRequest): JsonObject =
    JsonObject().apply {
        addProperty("expected_version", request.expectedVersion)
        addProperty("mode", "codex")
        request.optionId?.let { addProperty("option_id", it) }
        request.prompt?.let { addProperty("prompt", it) }
        request.referenceAssetIds?.let { assetIds ->
            add(
                "reference_asset_ids",
                JsonArray().apply { assetIds.forEach { add(it) } },
            )
        }
        request.targetObjectId?.let { addProperty("target_object_id", it) }
        request.proposalId?.let { addProperty("proposal_id", it) }
        if (request.accept) addProperty("accept", true)
        if (request.reject) addProperty("reject", true)
    }

/**
 * Writes every field on each call, including an empty selected_asset_ids array and a JSON-null
 * target_object_id.
 */
fun studioAIProposalPayload(request: StudioAIProposalRequest): JsonObject =
    JsonObject().apply {
        addProperty("base_revision_id", request.baseRevisionId)
        addProperty("prompt", request.prompt)
        addProperty("allow_web_search", request.allowWebSearch)
        addProperty("allow_image_generation", request.allowImageGeneration)
        add(
            "selected_asset_ids",
            JsonArray().apply { request.selectedAssetIds.forEach { add(it) } },
        )
        addProperty("workflow_mode", request.workflowMode)
        addNullableString("target_object_id", request.targetObjectId)
    }

/**
 * Stores either the string or JsonNull.INSTANCE, so the key is set on the object even when value
 * is null.
 */
private fun JsonObject.addNullableString(name: String, value: String?) {
    add(name, value?.let { JsonPrimitive(it) } ?: JsonNull.INSTANCE)
}

fun validatedStudioApiBaseUrl(candidate: String, trustedWebBaseUrl: String): HttpUrl {
    val apiUrl = candidate.toHttpUrl()
    val trustedUrl = trustedWebBaseUrl.toHttpUrl()
    require(
        apiUrl.scheme == trustedUrl.scheme &&
            apiUrl.host == trustedUrl.host &&
            apiUrl.port == trustedUrl.port &&
            apiUrl.username.isEmpty() &&
            apiUrl.password.isEmpty() &&
            apiUrl.encodedPath == STUDIO_API_PATH &&
            apiUrl.query == null &&
            apiUrl.fragment == null,
    ) { "Server vrátil neplatnou adresu Grafického studia." }
    return apiUrl
}

private fun printArtifact(
    call: Response<ResponseBody>,
    fallbackName: String,
    defaultMediaType: String,
): StudioPrintArtifact {
    // A non-2xx status becomes HttpException, and a missing body becomes IllegalArgumentException.
    if (!call.isSuccessful) throw HttpException(call)
    val body = call.body() ?: throw IllegalArgumentException("Grafické studio nevrátilo soubor.")
    // Parameters are cut off, so application/pdf; charset=binary gives application/pdf; a body
    // with no content type gets defaultMediaType.
    val mediaType = body.contentType()
        ?.toString()
        ?.substringBefore(';')
        ?.takeIf(String::isNotBlank)
        ?: defaultMediaType
    // The body is handed on unread and unclosed inside the artifact.
    return StudioPrintArtifact(body, call.attachmentFileName(fallbackName), mediaType)
}

/**
 * Ends with / because url() and open() append relative paths such as projects/ directly to the
 * base URL.
 */
private const val STUDIO_API_PATH = "/graficke-studio/api/v1/"
private const val STUDIO_CSRF_COOKIE = "m131_creative_csrf"
private const val STUDIO_SESSION_COOKIE = "m131_creative_session"

/**
 * Client of the creative studio. open() trades the organization's launch token for a studio
 * session (its cookies and CSRF token); every later call goes to the studio API under the base URL
 * the server named, which must lie on the trusted web host. close() forgets the session.
 */
class CreativeStudioRepository(
    private val api: M131Api,
    private val trustedWebBaseUrl: String,
) {
    /**
     * A snapshot of one open studio. open() replaces it whole, so a method that captured it sees
     * one consistent base URL, cookie string and token.
     */
    private class StudioSession(
        val apiBaseUrl: HttpUrl,
        val cookies: Map<String, String>,
        val csrfToken: String,
        val identity: StudioIdentityDto,
    ) {
        /**
         * Built once per session in the map's iteration order, for example
         * m131_creative_session=a; m131_creative_csrf=b.
         */
        val cookie: String = cookies.entries.joinToString("; ") { "${it.key}=${it.value}" }
    }

    /**
     * Volatile, so a session set or cleared by open() or close() on one thread is seen by calls
     * running on others.
     */
    @Volatile
    private var current: StudioSession? = null

    /**
     * Throws when open() has not succeeded yet or close() has run since.
     */
    private fun session(): StudioSession = current ?: throw IllegalStateException("Grafické studio není otevřené.")

    /**
     * Plain concatenation: path must be relative and may carry its own query, and ids or values
     * inside it are inserted verbatim.
     */
    private fun url(path: String): String = session().apiBaseUrl.toString() + path

    internal suspend fun open(organizationId: String): StudioIdentityDto {
        // Clearing the session first means that any failure below leaves the repository closed,
        // not still holding the previous studio.
        current = null
        val launch = api.creativeStudioLaunch(organizationId)
        // A launch that is unavailable or has a blank token fails with the server's detail, or
        // with a default message when detail is blank.
        require(launch.available && launch.launchToken.isNotBlank()) {
            launch.detail.ifBlank { "Grafické studio není pro tento spolek dostupné." }
        }
        // The base URL is checked before the launch token is sent, so the exchange only goes to
        // the host of trustedWebBaseUrl.
        val apiBaseUrl = validatedStudioApiBaseUrl(launch.apiBaseUrl, trustedWebBaseUrl)
        val response = api.studioExchangeLaunch(apiBaseUrl.toString() + "session/launch/", StudioLaunchExchangeRequest(launch.launchToken))
        // A non-2xx status becomes HttpException, and a missing body becomes
        // IllegalArgumentException.
        if (!response.isSuccessful) throw HttpException(response)
        val body = response.body() ?: throw IllegalArgumentException("Grafické studio vrátilo neúplná data.")
        val cookies = studioSessionCookies(response.headers())
        // The session cookie is required; the CSRF cookie is optional.
        require(cookies.containsKey(STUDIO_SESSION_COOKIE)) { "Grafické studio nevytvořilo relaci." }
        // The body's token takes precedence; a blank one falls back to the CSRF cookie, and with
        // neither the token stays empty.
        val csrfToken = body.csrfToken.ifBlank { cookies[STUDIO_CSRF_COOKIE].orEmpty() }
        // The session is published only after every check has passed.
        current = StudioSession(apiBaseUrl, cookies, csrfToken, body.session)
        return body.session
    }

    fun close() {
        // Only drops the local session and sends nothing, so any lock still held is not released
        // by this.
        current = null
    }

    /**
     * Read-only call: only the cookie string is sent, and state goes into the query verbatim.
     */
    suspend fun projects(state: String): List<StudioProjectDto> =
        api.studioProjects(url("projects/?state=$state"), session().cookie).projects

    suspend fun createProject(title: String, layout: JsonObject): StudioProjectDto = session().let {
        api.createStudioProject(url("projects/"), it.cookie, it.csrfToken, StudioProjectCreateRequest(title, layout)).project
    }

    suspend fun deleteProject(projectId: String): JsonObject = session().let {
        api.deleteStudioProject(url("projects/$projectId/"), it.cookie, it.csrfToken)
    }

    // action is "archive" or "restore".
    suspend fun setProjectState(projectId: String, action: String): StudioProjectDto = session().let {
        api.updateStudioProjectState(url("projects/$projectId/"), it.cookie, it.csrfToken, StudioProjectActionRequest(action)).project
    }

    /** The project's lock for this session's editor (`StudioLockResponseDto`, as the heartbeat answers); its token is what the heartbeat, autosave, acceptance and release send. */
    internal suspend fun acquireLock(projectId: String): StudioLockDto = session().let {
        // The returned lock's token is what heartbeatLock, autosave, acceptAIProposal and
        // releaseLock expect.
        api.acquireStudioProjectLock(url("projects/$projectId/lock/"), it.cookie, it.csrfToken).lock
    }

    internal suspend fun heartbeatLock(projectId: String, lockToken: String): StudioLockDto = session().let {
        // Uses the same lock URL as acquireLock but sends the held token in the body.
        api.heartbeatStudioProjectLock(url("projects/$projectId/lock/"), it.cookie, it.csrfToken, StudioProjectLockRequest(lockToken)).lock
    }

    // Without an open session there is no lock left to release on this side.
    /** Saves [layout] as the project's next revision over [base] (its number and checksum), under the held lock's token. */
    suspend fun autosave(projectId: String, lockToken: String, base: StudioRevisionDto, layout: JsonObject): StudioAutosaveResponseDto = session().let {
        // The base revision's number and layoutChecksum travel with the layout and the lock token.
        api.autosaveStudioProject(url("projects/$projectId/autosave/"), it.cookie, it.csrfToken, StudioAutosaveRequest(lockToken, base.number, base.layoutChecksum, layout))
    }

    internal suspend fun releaseLock(projectId: String, lockToken: String): StudioBasicStatusDto? {
        // Reads current directly instead of session(), so with no open session this returns null
        // without a request instead of throwing.
        val session = current ?: return null
        return api.releaseStudioProjectLock(session.apiBaseUrl.toString() + "projects/$projectId/lock/", session.cookie, session.csrfToken, StudioProjectLockRequest(lockToken))
    }

    suspend fun render(revisionId: String, output: String): ByteArray = session().let {
        // use closes the response body after reading it fully into memory; output is sent as
        // given.
        api.renderStudioRevision(url("revisions/$revisionId/render/"), it.cookie, it.csrfToken, StudioRenderRequest(output)).use { body -> body.bytes() }
    }

    internal suspend fun docxExportPlan(revisionId: String): StudioDocxExportPlanDto =
        api.studioDocxExportPlan(url("revisions/$revisionId/docx-export-plan/"), session().cookie)

    suspend fun exportProjectBundle(projectId: String): StudioProjectBundleArtifact {
        // The raw Response is needed here so the headers can be read as well as the body.
        val call = api.studioProjectBundle(url("projects/$projectId/bundle/"), session().cookie)
        if (!call.isSuccessful) throw HttpException(call)
        val body = call.body() ?: throw IllegalArgumentException("Grafické studio nevrátilo soubor.")
        val headers = call.headers()
        // Name falls back to projekt.m131studio. A missing digest header gives an empty string,
        // and a missing or non-numeric asset count gives 0. The body is passed on unread.
        return StudioProjectBundleArtifact(
            body,
            call.attachmentFileName("projekt.m131studio"),
            headers["X-Studio-Bundle-Sha256"].orEmpty(),
            headers["X-Studio-Asset-Count"]?.toIntOrNull() ?: 0,
        )
    }

    // The bundle's fonts are confirmed as licensed by the user before the import is started.
    suspend fun importProjectBundle(bundle: File, clientMutationId: String, replace: Boolean): StudioProjectBundleImportDto = session().let {
        // The file is streamed as application/zip under the part name bundle, keeping the file's
        // own name.
        val part = MultipartBody.Part.createFormData("bundle", bundle.name, bundle.asRequestBody("application/zip".toMediaType()))
        // clientMutationId goes into the query verbatim, replace is sent as 1 or 0, and the last
        // argument is a fixed text part holding 1.
        api.importStudioProjectBundle(
            url("projects/import/?client_mutation_id=$clientMutationId&replace=${if (replace) 1 else 0}"),
            it.cookie,
            it.csrfToken,
            part,
            "1".toRequestBody("text/plain".toMediaType()),
        )
    }

    suspend fun assets(projectId: String): List<StudioAssetDto> =
        api.studioProjectAssets(url("projects/$projectId/assets/"), session().cookie).assets

    suspend fun asset(assetId: String): StudioAssetDto =
        api.studioAsset(url("assets/$assetId/"), session().cookie).asset

    suspend fun assetContent(assetId: String): ByteArray =
        api.studioAssetContent(url("assets/$assetId/content/"), session().cookie).use { it.bytes() }

    // The upload itself confirms that the user holds the licence for the file.
    suspend fun uploadAsset(projectId: String, name: String, mediaType: String, bytes: ByteArray, kind: String, normalizeFont: Boolean): StudioAssetDto = session().let {
        val text = "text/plain".toMediaType()
        // The bytes carry the caller's mediaType; toMediaType throws IllegalArgumentException for
        // a malformed type such as text with no subtype.
        val part = MultipartBody.Part.createFormData("file", name, bytes.toRequestBody(mediaType.toMediaType()))
        // normalize_font is sent as 1 or 0 in the query, and kind and a fixed 1 follow as text
        // parts.
        api.uploadStudioAsset(
            url("projects/$projectId/assets/?normalize_font=${if (normalizeFont) 1 else 0}"),
            it.cookie,
            it.csrfToken,
            part,
            kind.toRequestBody(text),
            "1".toRequestBody(text),
        ).asset
    }

    suspend fun aiProposals(projectId: String): List<StudioAIProposalDto> =
        api.studioAIProposals(url("projects/$projectId/ai-proposals/"), session().cookie).proposals

    suspend fun aiProposal(proposalId: String): StudioAIProposalDto =
        api.studioAIProposal(url("ai-proposals/$proposalId/"), session().cookie).proposal

    suspend fun createAIProposal(
        projectId: String,
        baseRevisionId: String,
        prompt: String,
        allowWebSearch: Boolean,
        allowImageGeneration: Boolean,
        selectedAssetIds: List<String>,
        workflowMode: String,
        targetObjectId: String?,
    ): StudioAIProposalDto = session().let {
        val request = StudioAIProposalRequest(baseRevisionId, prompt, allowWebSearch, allowImageGeneration, selectedAssetIds, workflowMode, targetObjectId)
        // The body comes from studioAIProposalPayload, so every field is sent, even when
        // targetObjectId is null.
        api.createStudioAIProposal(url("projects/$projectId/ai-proposals/"), it.cookie, it.csrfToken, studioAIProposalPayload(request)).proposal
    }

    suspend fun acceptAIProposal(id: String, lockToken: String, applyFullLayoutUpdate: Boolean): StudioAIAcceptResponseDto = session().let {
        // full_layout is sent as 1 or 0, and the body carries the lock token obtained from
        // acquireLock.
        api.acceptStudioAIProposal(
            url("ai-proposals/$id/accept/?full_layout=${if (applyFullLayoutUpdate) 1 else 0}"),
            it.cookie,
            it.csrfToken,
            StudioAIAcceptRequest(lockToken),
        )
    }

    suspend fun rejectAIProposal(id: String): StudioAIProposalDto = session().let {
        // The rejection sends an empty JSON object as its body.
        api.rejectStudioAIProposal(url("ai-proposals/$id/reject/"), it.cookie, it.csrfToken, JsonObject()).proposal
    }

    internal suspend fun createDocxImport(file: File, name: String): StudioDocxImportDto = session().let {
        val mediaType = "application/vnd.openxmlformats-officedocument.wordprocessingml.document".toMediaType()
        // The part's file name is name, not file.name, and the content is streamed with the DOCX
        // media type.
        val part = MultipartBody.Part.createFormData("file", name, file.asRequestBody(mediaType))
        api.createStudioDocxImport(url("docx-imports/"), it.cookie, it.csrfToken, part).imported
    }

    internal suspend fun docxImport(importId: String): StudioDocxImportDto =
        api.studioDocxImport(url("docx-imports/$importId/"), session().cookie).imported

    suspend fun docxOriginalPreview(importId: String): ByteArray =
        api.studioDocxOriginalPreview(url("docx-imports/$importId/original-preview/"), session().cookie).use { it.bytes() }

    // A blank title leaves the name the import already carries.
    internal suspend fun commitDocxImport(importId: String, checksum: String, title: String?): StudioDocxCommitDto = session().let {
        // checksum is always sent; title is added only when it is non-blank.
        val body = JsonObject().apply {
            addProperty("checksum", checksum)
            title?.takeIf(String::isNotBlank)?.let { value -> addProperty("title", value) }
        }
        api.commitStudioDocxImport(url("docx-imports/$importId/commit/"), it.cookie, it.csrfToken, body)
    }

    suspend fun publishedData(): StudioPublishedDataDto {
        val response = api.studioPublishedData(url("published-data/"), session().cookie)
        // The answer is a JsonObject whose published_data member is mapped by a fresh Gson; if
        // that member is missing, objectValue throws.
        return Gson().fromJson(response.objectValue("published_data"), StudioPublishedDataDto::class.java)
    }

    internal suspend fun handoffPoster(revisionId: String, eventId: String): StudioPosterHandoffDto = session().let {
        val response = api.handoffStudioPoster(url("revisions/$revisionId/poster-handoff/"), it.cookie, it.csrfToken, StudioPosterHandoffRequest(eventId))
        // Only the handoff member of the answer is mapped, and a missing member throws through
        // objectValue.
        Gson().fromJson(response.objectValue("handoff"), StudioPosterHandoffDto::class.java)
    }

    suspend fun prepareTicketTemplate(templateId: Long): StudioProjectDto = session().let {
        // The numeric template id travels in the body, and the answer's project is returned.
        api.prepareStudioTicketTemplate(url("ticket-templates/prepare/"), it.cookie, it.csrfToken, StudioTicketTemplateRequest(templateId)).project
    }

    suspend fun handoffTicketTemplate(revisionId: String, templateId: Long): StudioTicketTemplateHandoffResponseDto = session().let {
        api.handoffStudioTicketTemplate(url("revisions/$revisionId/ticket-template-handoff/"), it.cookie, it.csrfToken, StudioTicketTemplateRequest(templateId))
    }

    // The document starts with the request's default selection, checked here before it is sent.
    suspend fun createPrintDocument(eventId: String): StudioPrintDocumentDto = session().let {
        // Only the title is set, to blank; scope, format, sides and imposition keep the request's
        // defaults. If those defaults fall outside the allowed sets, validatePrintSelection throws
        // before anything is sent.
        val request = StudioPrintDocumentCreateRequest(title = "")
        validatePrintSelection(request.scope, request.format, request.sides, request.imposition)
        api.createStudioPrintDocument(url("events/$eventId/print-documents/"), it.cookie, it.csrfToken, request).document
    }

    suspend fun printDocument(documentId: String): StudioPrintDocumentDto =
        api.studioPrintDocument(url("print-documents/$documentId/"), session().cookie).document

    suspend fun updatePrintDocument(id: String, request: StudioPrintDocumentUpdateRequest): StudioPrintDocumentDto = session().let {
        // The body is built by studioPrintUpdatePayload, so null fields of request are left out.
        api.updateStudioPrintDocument(url("print-documents/$id/"), it.cookie, it.csrfToken, studioPrintUpdatePayload(request)).document
    }

    suspend fun regeneratePrintDocument(id: String, expectedVersion: Int, scope: String? = null): StudioPrintDocumentDto = session().let {
        // scope defaults to null when the caller leaves it out.
        api.regenerateStudioPrintDocument(url("print-documents/$id/regenerate/"), it.cookie, it.csrfToken, StudioPrintRegenerateRequest(expectedVersion, scope)).document
    }

    suspend fun validatePrintDocumentSource(id: String, expectedVersion: Int): StudioPrintDocumentDto = session().let {
        api.validateStudioPrintDocumentSource(url("print-documents/$id/validate-source/"), it.cookie, it.csrfToken, StudioPrintVersionRequest(expectedVersion)).document
    }

    internal suspend fun printDocumentPreview(documentId: String, side: String): StudioPrintArtifact =
        printArtifact(api.studioPrintDocumentPreview(url("print-documents/$documentId/preview/?side=$side"), session().cookie), "nahled-$side.png", "image/png")

    internal suspend fun exportPrintDocument(id: String, output: String, expectedVersion: Int): StudioPrintArtifact = session().let {
        // The fallback name takes output as its extension, so pdf gives tiskovina.pdf; the default
        // media type stays application/pdf whatever output is.
        printArtifact(
            api.exportStudioPrintDocument(url("print-documents/$id/export/"), it.cookie, it.csrfToken, StudioPrintExportRequest(output, expectedVersion)),
            "tiskovina.$output",
            "application/pdf",
        )
    }

    suspend fun composePrintDocumentImage(
        id: String,
        expectedVersion: Int,
        prompt: String?,
        referenceAssetIds: List<String>,
        targetObjectId: String?,
    ): StudioPrintDocumentDto = session().let {
        // Uses the same image/ endpoint as reviewPrintDocumentImage but sets prompt, references
        // and target instead of a proposal id; an empty referenceAssetIds list is still sent as an
        // empty array.
        val request = StudioPrintImageComposeRequest(expectedVersion, prompt = prompt, referenceAssetIds = referenceAssetIds, targetObjectId = targetObjectId)
        api.importStudioPrintDocumentImage(url("print-documents/$id/image/"), it.cookie, it.csrfToken, studioPrintComposePayload(request)).document
    }

    /**
     * Accepts or rejects a generated image. Callers name the document version either expectedVersion
     * or version; a note travels as the prompt.
     */
    suspend fun reviewPrintDocumentImage(
        documentId: String,
        expectedVersion: Int? = null,
        version: Int? = null,
        generationId: String? = null,
        note: String? = null,
        accepted: Boolean,
    ): StudioPrintDocumentDto = session().let {
        // expectedVersion takes precedence over version. With both null, requireNotNull throws
        // IllegalArgumentException before any request; with version 3 alone, expected_version is
        // 3. Exactly one of accept and reject is true, so only that flag is written.
        val request = StudioPrintImageComposeRequest(
            requireNotNull(expectedVersion ?: version),
            prompt = note,
            proposalId = generationId,
            accept = accepted,
            reject = !accepted,
        )
        api.importStudioPrintDocumentImage(url("print-documents/$documentId/image/"), it.cookie, it.csrfToken, studioPrintComposePayload(request)).document
    }

    suspend fun uploadPrintDocumentImage(
        id: String,
        expectedVersion: Int,
        name: String,
        mediaType: String,
        bytes: ByteArray,
        mode: String?,
    ): StudioPrintDocumentDto = session().let {
        val text = "text/plain".toMediaType()
        // The version goes as a decimal text part, a null mode is sent as an empty part, and a
        // last empty text part follows.
        api.uploadStudioPrintDocumentImage(
            url("print-documents/$id/image/upload/"),
            it.cookie,
            it.csrfToken,
            MultipartBody.Part.createFormData("file", name, bytes.toRequestBody(mediaType.toMediaType())),
            expectedVersion.toString().toRequestBody(text),
            mode.orEmpty().toRequestBody(text),
            "".toRequestBody(text),
        ).document
    }

    suspend fun printPendingImageContent(printPendingImageId: String): ByteArray =
        api.studioAssetContent(url("print-documents/pending-images/$printPendingImageId/content/"), session().cookie).use { it.bytes() }

    /** The print documents of the studio session (the list endpoint beside print-documents/{id}/). */
    suspend fun printDocuments(): List<StudioPrintDocumentDto> =
        api.studioPrintDocuments(url("print-documents/"), session().cookie).documents

    /**
     * lookup reads current directly, so it never throws; it also returns null when the open
     * session lacks that cookie, for example the CSRF cookie when open() took the token from the
     * body.
     */
    companion object {
        // Value of one of the studio session's cookies, or null while no studio is open.
        fun lookup(repository: CreativeStudioRepository, key: String): String? = repository.current?.cookies?.get(key)
    }
}
