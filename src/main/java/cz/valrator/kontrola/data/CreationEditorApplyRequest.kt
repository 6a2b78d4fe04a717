/*
 * Apply request; the revision property serializes under the JSON key expected_revision.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

data class CreationEditorApplyRequest(
    @SerializedName("expected_revision") val revision: Int,
    val fingerprint: String,
)
