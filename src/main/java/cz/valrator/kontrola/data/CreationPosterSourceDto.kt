/*
 * Pairs a field and its value with node and object ids.
 */
package cz.valrator.kontrola.data

import Y4.b_2

data class CreationPosterSourceDto(
    val field: String,
    val value: String,
    @b_2("node_id") val nodeId: String,
    @b_2("object_id") val objectId: String,
)
