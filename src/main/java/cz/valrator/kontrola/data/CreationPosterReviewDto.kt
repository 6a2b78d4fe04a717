/*
 * Holds one poster review as immutable data: a node's title, notice, layers, bindings, images and
 * issues, plus a fingerprint and an optional transfer.
 */
package cz.valrator.kontrola.data

import com.google.gson.JsonObject
import Y4.b_2

/**
 * Layout stays an untyped Gson JsonObject that may be null, and transfer is null when a Kotlin
 * caller omits it.
 */
data class CreationPosterReviewDto(
    val schema: String,
    @b_2("bundle_revision") val revision: Int,
    @b_2("node_id") val nodeId: String,
    val title: String,
    val notice: String,
    val layout: JsonObject?,
    val layers: List<CreationPosterLayerDto>,
    val bindings: List<CreationPosterBindingDto>,
    val images: List<CreationPosterImageDto>,
    val issues: List<CreationRegularIssueDto>,
    @b_2("proposal_fingerprint") val fingerprint: String,
    val transfer: CreationPosterTransferDto? = null,
)
