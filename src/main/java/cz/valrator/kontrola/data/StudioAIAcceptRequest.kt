/*
 * Request body for accepting an AI proposal; a null imageContentReviewed is omitted under Gson's
 * default settings.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

data class StudioAIAcceptRequest(
    @SerializedName("lock_token") val lockToken: String,
    @SerializedName("image_content_reviewed") val imageContentReviewed: Boolean? = null,
)
