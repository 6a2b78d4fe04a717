/*
 * Autosave request body carrying the layout JSON with a lock token and base revision number and
 * checksum.
 */
package cz.valrator.kontrola.data

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

data class StudioAutosaveRequest(
    @SerializedName("lock_token")
    val lockToken: String,
    @SerializedName("base_revision_number")
    val baseRevisionNumber: Int,
    @SerializedName("base_layout_checksum")
    val baseLayoutChecksum: String,
    val layout: JsonObject
)
