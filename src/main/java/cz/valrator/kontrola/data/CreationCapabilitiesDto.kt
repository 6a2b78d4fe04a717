/*
 * Creation feature flags and catalogues for one organization, read by Gson from snake_case keys.
 * Every parameter has a default, so Kotlin generates a no-argument constructor, and a key missing
 * from the JSON keeps its default: switched-off flags, an empty ID, and empty kinds and presets.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

data class CreationCapabilitiesDto(
    @SerializedName("organization_id")
    val organizationId: String = "",
    @SerializedName("creation_tools_enabled")
    val toolsEnabled: Boolean = false,
    @SerializedName("creation_codex_enabled")
    val codexEnabled: Boolean = false,
    @SerializedName("creative_studio_ai_enabled")
    val studioAiEnabled: Boolean = false,
    @SerializedName("can_generate_content")
    val canGenerateContent: Boolean = false,
    @SerializedName("catalogue_kinds")
    val catalogueKinds: Map<String, String> = emptyMap(),
    @SerializedName("entry_presets")
    val entryPresets: List<CreationEntryPresetDto> = emptyList(),
)
