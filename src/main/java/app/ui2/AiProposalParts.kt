package app.ui2

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import cz.valrator.kontrola.data.StudioAIProposalDto

private fun JsonObject.text(name: String): String = get(name)?.takeIf { it.isJsonPrimitive }?.asString.orEmpty()

private fun JsonObject.list(name: String): List<Any?> =
    (get(name) as? JsonArray)?.map { if (it.isJsonPrimitive) it.asString else it }.orEmpty()

/** The proposal result's `generated_image` (asset id, kind, intended use, alt text, size; no preview yet), or null when it made none. */
fun StudioAIProposalDto.extractGeneratedImage(): StudioGeneratedImageReview? =
    (result?.get("generated_image") as? JsonObject)?.takeIf { it.text("asset_id").isNotEmpty() }?.let {
        StudioGeneratedImageReview(
            it.text("asset_id"), it.text("kind"), it.text("intended_use"), it.text("alt_text"),
            runCatching { it.get("width")?.asInt }.getOrNull() ?: 0, runCatching { it.get("height")?.asInt }.getOrNull() ?: 0, null,
        )
    }

/** The proposal for review (AiProposalLoader): its result's message, counts of layout changes and new assets, warnings and sources. */
fun StudioAIProposalDto.toProposalState(image: StudioGeneratedImageReview?): StudioAIProposalReview {
    val result = result ?: JsonObject()
    return StudioAIProposalReview(
        this, result.text("message"), result.list("layout_changes").size, result.list("new_assets").size,
        result.list("warnings"), result.list("sources"), image,
    )
}
