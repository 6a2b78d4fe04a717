/*
 * Request body; Gson writes internalNote as "internal_note", empty by default.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

data class VolunteerReviewRequest(
    val decision: String,
    @SerializedName("internal_note")
    val internalNote: String = "",
)
