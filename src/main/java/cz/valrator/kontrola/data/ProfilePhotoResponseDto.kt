/*
 * Reply to a profile photo call: a success flag and a photo URL that is empty by default.
 */
package cz.valrator.kontrola.data

import Y4.b_2

data class ProfilePhotoResponseDto(
    val ok: Boolean,
    @field:b_2("photo_url") val photoUrl: String = "",
)
