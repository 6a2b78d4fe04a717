/*
 * Holds the immutable state of the route creation editor, with the form values kept as Gson JSON
 * objects beside the baseline last saved. The derived properties compare the current values with
 * the saved baseline and with the values the last preview was built from. The editor card reads
 * them through the alias methods, and acceptResponse turns a saved form into the new baseline.
 */
package app.ui2

import com.google.gson.JsonObject
import cz.valrator.kontrola.data.CreationRouteFormDto
import cz.valrator.kontrola.data.CreationRouteReviewDto
import cz.valrator.kontrola.data.CreationStationPointDto
import cz.valrator.kontrola.data.CreationStationPreviewDto
import cz.valrator.kontrola.data.ManagedRoutePreviewDto

data class CreationRouteState(
    val bundleId: String = "",
    val nodeId: String = "",
    val page: StationType = StationType.REVIEW,
    val stationReturn: String? = null,
    val station: CreationStationPreviewDto? = null,
    val query: String = "",
    val selected: CreationStationPointDto? = null,
    val review: CreationRouteReviewDto? = null,
    val form: CreationRouteFormDto? = null,
    val networkId: String? = null,
    val values: JsonObject = JsonObject(),
    val baseline: JsonObject = JsonObject(),
    val revision: String = "",
    val preview: ManagedRoutePreviewDto? = null,
    val previewValues: JsonObject? = null,
    val step: Int = 0,
    val busy: Boolean = false,
    val denied: Boolean = false,
    val error: String? = null,
    val notice: String? = null,
) {
    // The editor's dataset must match the selected one; its network only when the editor has one.
    val matchesDataset: Boolean
        get() {
            // Without a loaded form or an editor dataset the check fails.
            val form = form ?: return false
            val datasetId = form.editor?.dataset?.id ?: return false
            if (datasetId != values.getStringOrEmpty("dataset_id")) {
                return false
            }
            // An editor with no network accepts any network_id in values.
            val editorNetworkId = form.editor?.network?.id ?: return true
            return editorNetworkId == values.getStringOrEmpty("network_id")
        }

    /**
     * Gson compares JSON objects by content, so undoing an edit makes this false again.
     */
    val hasChanges: Boolean get() = values != baseline
    /**
     * A missing form or a null canEdit counts as not editable.
     */
    val canSubmit: Boolean get() = !denied && form?.canEdit == true && !busy
    val hasRoutePoints: Boolean
        get() = hasRouteSelection(
            values.getLongOrNull("start_point_id"),
            values.getLongOrNull("end_point_id"),
            values.getListOrNull("waypoint_ids") ?: emptyList(),
            values.getListOrNull("stop_point_ids") ?: emptyList(),
            values.getListOrNull("required_segment_ids") ?: emptyList(),
        )
    /**
     * A preview is current only while values equal the ones it was made from; any later edit makes
     * it stale.
     */
    val isPreviewCurrent: Boolean get() = preview != null && previewValues == values

    // The forms the route editor card calls.
    val stepIndex: Int get() = step
    fun canEdit(): Boolean = canSubmit
    fun isDatasetCurrent(): Boolean = matchesDataset
    fun hasUnsavedChanges(): Boolean = hasChanges
    fun hasPreview(): Boolean = isPreviewCurrent

    /** The state after the server saved the form: its values become the new saved baseline. */
    fun acceptResponse(response: CreationRouteFormDto): CreationRouteState {
        // When the response carries no values, the current ones become the baseline; a missing
        // revision keeps the old one.
        val saved = response.values ?: values
        // Values and baseline get separate deep copies, so editing values in place cannot also
        // change the baseline and hide the edit from hasChanges.
        return copy(
            form = response, values = saved.deepCopy(), baseline = saved.deepCopy(),
            revision = response.revision ?: revision,
        )
    }
}
