package cz.valrator.kontrola.data

import com.google.gson.JsonArray
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import okhttp3.Headers
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.ResponseBody
import retrofit2.HttpException
import retrofit2.Response
import java.net.URLDecoder

private fun JsonObject.objectValue(name: String): JsonObject =
    getAsJsonObject(name) ?: throw IllegalArgumentException("Grafické studio vrátilo neúplná data.")

private fun JsonObject.stringValue(name: String): String =
    get(name)?.takeUnless { it is JsonNull }?.asString.orEmpty()

/**
 * The RFC 5987 encoded filename wins over the plain one; path parts are stripped and the result is
 * capped at 200 characters.
 */
private fun Response<ResponseBody>.attachmentFileName(fallback: String): String {
    val disposition = raw().headers["Content-Disposition"].orEmpty()
    val encoded = "filename\\*=UTF-8''([^;]+)".toRegex(RegexOption.IGNORE_CASE)
        .find(disposition)?.groupValues?.getOrNull(1)
    val plain = "filename=\\\"?([^;\\\"]+)".toRegex(RegexOption.IGNORE_CASE)
        .find(disposition)?.groupValues?.getOrNull(1)
    // Without any filename in Content-Disposition the caller's fallback is used unchanged.
    val raw = encoded ?: plain ?: return fallback
    // Splitting on both slash kinds after decoding keeps only the last segment, so "a%2Fb.pdf"
    // becomes "b.pdf".
    return URLDecoder.decode(raw, Charsets.UTF_8.name())
        .substringAfterLast('/')
        .substringAfterLast('\\')
        .take(200)
        .takeIf { it.isNotBlank() }
        .orEmpty()
        .ifEmpty { fallback }
}

/**
 * Only the two studio cookies are kept, taking the name=value part before the first semicolon;
 * blank values are dropped and a later duplicate overwrites an earlier one.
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
    // Each check throws IllegalArgumentException on a value outside its fixed list.
    require(scope in listOf("own", "all"))
    require(format in listOf("a4-poster", "a6-flyer"))
    require(sides in listOf("single", "duplex"))
    require(imposition in listOf("none", "four-up-a4"))
    // An A4 poster is allowed only single-sided with no imposition; A6 flyers accept any
    // combination.
    require(format != "a4-poster" || sides == "single" && imposition == "none")
}

/**
 * Only expected_version is always sent; other top-level fields are omitted when null, so the
 * server leaves them unchanged.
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
                                        addProperty("source_id", item.id)
                                        addProperty("selected", item.selected)
                                        addProperty("order", item.position)
                                        addProperty("title", item.title)
                                        addProperty("description", item.description)
                                        // Inside program items and image, null ids are written as
                                        // explicit JSON null rather than omitted.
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
 * Mode is always "codex"; accept and reject are added only when true, never as false.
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
 * Writes JSON null for a null value so the key is present either way.
 */
private fun JsonObject.addNullableString(name: String, value: String?) {
    add(name, value?.let { JsonPrimitive(it) } ?: JsonNull.INSTANCE)
}

/**
 * The API URL must share scheme, host and port with the web base URL, carry no credentials, query
 * or fragment, and have exactly the studio API path, trailing slash included.
 */
fun validatedStudioApiBaseUrl(candidate: String, trustedWebBaseUrl: String): HttpUrl {
    // toHttpUrl throws IllegalArgumentException for a string that is not an http or https URL.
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
    // Non-2xx responses surface as HttpException before the body is read.
    if (!call.isSuccessful) throw HttpException(call)
    val body = call.body() ?: throw IllegalArgumentException("Grafické studio nevrátilo soubor.")
    // Parameters such as charset are cut off, so "application/pdf; charset=x" becomes
    // "application/pdf".
    val mediaType = body.contentType()
        ?.toString()
        ?.substringBefore(';')
        ?.takeIf(String::isNotBlank)
        ?: defaultMediaType
    return StudioPrintArtifact(body, call.attachmentFileName(fallbackName), mediaType)
}

private const val STUDIO_API_PATH = "/graficke-studio/api/v1/"
private const val STUDIO_CSRF_COOKIE = "m131_creative_csrf"
private const val STUDIO_SESSION_COOKIE = "m131_creative_session"
