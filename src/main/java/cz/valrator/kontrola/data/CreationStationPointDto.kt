/*
 * Gson-mapped station point whose coordinates and fingerprint are nullable, so records lacking
 * them still parse.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

data class CreationStationPointDto(
    val id: Long,
    val name: String,
    val code: String,
    @SerializedName("dataset_id") val datasetId: String,
    val latitude: Double?,
    val longitude: Double?,
    val fingerprint: String?,
)
