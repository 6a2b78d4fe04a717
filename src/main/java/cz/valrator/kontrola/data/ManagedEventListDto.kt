/*
 * Carries an organization's managed events, along with optional collaboration events, a filter and
 * a page of saved work drafts, all filled from JSON by Gson.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

data class ManagedEventListDto(
    val organization: ManagedEventOrganizationDto,
    val events: List<ManagedEventDto> = emptyList(),
    @SerializedName("collaboration_events") private val collaborationEventItems: List<ManagedCollaborationEventDto>? = null,
    val filter: ManagedEventFilterDto? = null,
    @SerializedName("work_drafts") val workDrafts: SavedEventDraftPageDto? = null,
) {
    /**
     * Gives callers an empty list when collaboration_events is absent or null.
     */
    val collaborationEvents: List<ManagedCollaborationEventDto> get() = collaborationEventItems.orEmpty()
}
