/*
 * Holds media limits, defaulting to 20 and 200 megabytes and 10 minutes.
 */
package cz.valrator.kontrola.data

import Y4.b_2

data class PublicGalleryLimitsDto(
    @b_2("photo_max_mb") val photoMaxMb: Int = 20,
    @b_2("video_max_mb") val videoMaxMb: Int = 200,
    @b_2("video_max_minutes") val videoMaxMinutes: Int = 10
)
