/*
 * Holds an organization's id, name and three independent feature flags as one immutable value.
 */
package cz.valrator.kontrola.data

import Y4.b_2

/**
 * Equality, hashing and copy() in this data class cover all five properties.
 */
data class AIOrganizationDto(
    val id: String,
    val name: String,
    @b_2("creation_tools_enabled") val creationToolsEnabled: Boolean,
    @b_2("creation_codex_enabled") val creationCodexEnabled: Boolean,
    @b_2("creative_studio_ai_enabled") val creativeStudioAiEnabled: Boolean,
)
