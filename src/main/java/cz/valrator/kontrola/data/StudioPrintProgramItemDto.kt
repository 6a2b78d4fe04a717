/*
 * Holds one print program item as Gson decodes it, with several fields also accepting an alternate
 * JSON key.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

data class StudioPrintProgramItemDto(
    @SerializedName(value = "id", alternate = ["source_id"])
    val id: String = "",
    @SerializedName(value = "source_kind", alternate = ["source_type"])
    val sourceKind: String = "event",
    val title: String = "",
    @SerializedName(value = "description", alternate = ["short_description"])
    val description: String = "",
    @SerializedName("starts_at")
    val startsAt: String = "",
    @SerializedName("ends_at")
    val endsAt: String = "",
    @SerializedName("date_label")
    val dateLabel: String = "",
    val organizers: List<StudioPrintOrganizerDto> = emptyList(),
    val destination: StudioPrintDestinationDto? = null,
    val selected: Boolean = true,
    @SerializedName(value = "position", alternate = ["order"])
    val position: Int = 0,
    @SerializedName("group_id")
    val groupId: String? = null,
    @SerializedName("title_override")
    val titleOverride: String? = null,
    @SerializedName("description_override")
    val descriptionOverride: String? = null,
    @SerializedName("group_title")
    val groupTitle: String = ""
)
