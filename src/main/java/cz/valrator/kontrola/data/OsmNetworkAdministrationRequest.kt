/*
 * One request shape serves every administration action: activate fills the dataset and expected
 * fields, configure fills configuration, and the rest stay null.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

data class OsmNetworkAdministrationRequest(
    val action: String,
    @SerializedName("network_id") val networkId: String,
    @SerializedName("dataset_id") val datasetId: String? = null,
    @SerializedName("expected_active_id") val expectedActiveId: String? = null,
    @SerializedName("expected_fingerprint") val expectedFingerprint: String? = null,
    val configuration: OsmNetworkConfigurationDto? = null,
)
