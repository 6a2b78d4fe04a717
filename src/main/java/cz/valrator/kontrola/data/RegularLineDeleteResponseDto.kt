/*
 * A delete result holding the ok and trashed flags plus the trash_id and line_id values.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

data class RegularLineDeleteResponseDto(
    val ok: Boolean,
    val trashed: Boolean,
    @SerializedName("trash_id") val trashId: String,
    @SerializedName("line_id") val lineId: String,
)
