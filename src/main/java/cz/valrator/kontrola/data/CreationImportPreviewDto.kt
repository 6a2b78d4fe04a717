/*
 * Holds the server's preview of an imported bundle: its issues, whether a draft can be stored, and
 * a confirmation fingerprint.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName
import com.google.gson.JsonObject

data class CreationImportPreviewDto(val bundle: JsonObject?, val issues: List<CreationIssueDto> = emptyList(), @SerializedName("can_store_draft")
val canStoreDraft: Boolean, @SerializedName("confirmation_fingerprint")
val fingerprint: String)
