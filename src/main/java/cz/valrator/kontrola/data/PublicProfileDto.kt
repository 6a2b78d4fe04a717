/*
 * Account profile as read from JSON under snake_case keys; verifiedAt and deletionRequest are
 * nullable, while counts and canModerateGallery take defaults when a Kotlin caller omits them.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

data class PublicProfileDto(
    val id: String,
    @SerializedName("display_name")
    val displayName: String,
    val email: String,
    val phone: String,
    @SerializedName("is_verified")
    val isVerified: Boolean,
    @SerializedName("verified_at")
    val verifiedAt: String?,
    @SerializedName("created_at")
    val createdAt: String,
    val counts: PublicAccountCountsDto = PublicAccountCountsDto(),
    @SerializedName("deletion_request")
    val deletionRequest: PublicDeletionRequestDto?,
    @SerializedName("can_moderate_gallery")
    val canModerateGallery: Boolean = false,
)
