/*
 * Describes one AI model offered to the app: its identifiers, display name, enablement, runtime
 * state, and which features it supports.
 */
package cz.valrator.kontrola.data

import Y4.b_2

data class AIModelDto(
    val id: String,
    @b_2("model_id") val modelId: String,
    @b_2("display_name") val displayName: String,
    @b_2("is_enabled") val isEnabled: Boolean,
    @b_2("is_runtime_default") val isRuntimeDefault: Boolean,
    @b_2("runtime_available") val runtimeAvailable: Boolean,
    @b_2("unavailable_reason") val unavailableReason: String? = null,
    @b_2("is_dedicated_image_model") val isDedicatedImageModel: Boolean,
    @b_2("supports_structured_output") val supportsStructuredOutput: Boolean,
    @b_2("supports_reasoning") val supportsReasoning: Boolean,
    @b_2("reasoning_efforts") val reasoningEfforts: List<String> = emptyList(),
    @b_2("supports_verbosity") val supportsVerbosity: Boolean,
    @b_2("supports_web_search") val supportsWebSearch: Boolean,
    @b_2("supports_image_generation") val supportsImageGeneration: Boolean,
)
