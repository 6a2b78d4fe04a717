/*
 * Gson model of one project page that records which revision it shows, which document version it
 * was generated for, and flags for manual edits and pending wizard changes.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

/**
 * Because every field has a default, a missing key reads as side front, position 0, document
 * version 1 and both flags false, while revision ids and the latest revision stay null.
 */
data class StudioPrintPageDto(
    val id: String = "",
    val side: String = "front",
    val position: Int = 0,
    @SerializedName("project_id") val projectId: String = "",
    @SerializedName("revision_id") val revisionId: String? = null,
    @SerializedName("generated_revision_id") val generatedRevisionId: String? = null,
    @SerializedName("generated_for_document_version") val generatedForDocumentVersion: Int = 1,
    @SerializedName("manual_edits") val manualEdits: Boolean = false,
    @SerializedName("wizard_changes_pending") val wizardChangesPending: Boolean = false,
    @SerializedName("latest_revision") val latestRevision: StudioRevisionDto? = null,
)
