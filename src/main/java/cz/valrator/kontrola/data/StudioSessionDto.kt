/*
 * Pairs the session identity with the CSRF token that arrives alongside it.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

data class StudioSessionDto(
    val session: StudioIdentityDto,
    @SerializedName("csrf_token") val csrfToken: String,
)
