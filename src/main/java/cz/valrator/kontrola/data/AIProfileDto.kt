/*
 * Describes one revision of an AI profile: the task and models it uses, its permissions and
 * numeric limits, and its own list of history entries. Only the organization fields, image model,
 * reasoning effort, verbosity, supported efforts, the verbosity flag and history have defaults, so
 * every other property must be given.
 */
package cz.valrator.kontrola.data

import Y4.b_2

/**
 * The organizationId and organizationName defaults are separate, so passing an id alone still
 * leaves the fixed default name in place.
 */
data class AIProfileDto(
    val id: String,
    @b_2("profile_id") val profileId: String,
    @b_2("profile_key") val profileKey: String,
    val revision: Int,
    @b_2("organization_id") val organizationId: String? = null,
    @b_2("organization_name") val organizationName: String = "Globální",
    @b_2("task_type") val taskType: String,
    val label: String,
    @b_2("model_catalog_id") val modelCatalogId: String,
    @b_2("image_model_catalog_id") val imageModelCatalogId: String? = null,
    @b_2("reasoning_effort") val reasoningEffort: String? = null,
    val verbosity: String? = null,
    @b_2("allow_web_search") val allowWebSearch: Boolean,
    @b_2("allow_image_generation") val allowImageGeneration: Boolean,
    @b_2("max_context_tokens") val maxContextTokens: Int,
    @b_2("max_output_tokens") val maxOutputTokens: Int,
    @b_2("max_reference_images") val maxReferenceImages: Int,
    @b_2("retry_limit") val retryLimit: Int,
    @b_2("timeout_seconds") val timeoutSeconds: Int,
    @b_2("supported_reasoning_efforts") val supportedReasoningEfforts: List<String> = emptyList(),
    @b_2("supports_verbosity") val supportsVerbosity: Boolean = true,
    val history: List<AIProfileHistoryDto> = emptyList(),
)
