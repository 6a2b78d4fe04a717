/*
 * Represents one page of saved event drafts with a total count and page numbers; every field has a
 * default.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

data class SavedEventDraftPageDto(
    val count: Int = 0,
    val page: Int = 1,
    @SerializedName("next_page") val nextPage: Int? = null,
    val drafts: List<SavedEventDraftDto> = emptyList(),
)
