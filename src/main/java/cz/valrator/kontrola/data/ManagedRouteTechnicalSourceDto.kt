/*
 * Describes the RailML dataset behind a report; SerializedName binds snake_case JSON keys, and
 * only the validity and import times are nullable, all kept as unparsed strings.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

data class ManagedRouteTechnicalSourceDto(
    @SerializedName("dataset_id")
    val datasetId: String,
    val name: String,
    @SerializedName("railml_version")
    val railmlVersion: String,
    @SerializedName("source_sha256")
    val sourceSha256: String,
    @SerializedName("valid_from")
    val validFrom: String?,
    @SerializedName("valid_until")
    val validUntil: String?,
    @SerializedName("imported_at")
    val importedAt: String?,
    val notice: String
)
