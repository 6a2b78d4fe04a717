/*
 * Describes one SEO target: its scope, address fields, owning organization, published and draft
 * configurations, a preview and a revision history. Its editVersion is the value that
 * SeoTargetUpdateRequest sends back with a new configuration.
 */
package cz.valrator.kontrola.data

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

/**
 * Configurations and preview stay raw Gson JsonObject trees, so their layout is not checked here;
 * schemaVersion and publishedRevision sit beside them, and publishedRevision stays null when the
 * payload omits it.
 */
data class SeoTargetDto(
    val id: String,
    val scope: String,
    @SerializedName("scope_label") val scopeLabel: String,
    val label: String,
    val hostname: String,
    @SerializedName("page_type") val pageType: String,
    val path: String,
    @SerializedName("organization_id") val organizationId: String? = null,
    @SerializedName("organization_name") val organizationName: String = "",
    @SerializedName("edit_version") val editVersion: Int,
    @SerializedName("schema_version") val schemaVersion: Int,
    @SerializedName("published_revision") val publishedRevision: Int? = null,
    @SerializedName("published_configuration") val publishedConfiguration: JsonObject? = null,
    @SerializedName("draft_configuration") val draftConfiguration: JsonObject? = null,
    val preview: JsonObject? = null,
    val history: List<SeoRevisionDto> = emptyList(),
    @SerializedName("updated_at") val updatedAt: String,
    @SerializedName("updated_by") val updatedBy: String = "",
    @SerializedName("source_changed") val sourceChanged: Boolean = false,
)
