/*
 * One issue tied to a node id, naming a field and a message.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

data class CreationRegularIssueDto(
    @SerializedName("node_id") val nodeId: String,
    val field: String,
    val message: String,
)
