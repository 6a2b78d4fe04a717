/*
 * Release settings: the released and minimum version strings, the update-required flag, the APK
 * address and the notes are required, while branding and updateAvailable are optional and default
 * to null.
 */
package cz.valrator.kontrola.data

import Y4.b_2

data class AppReleaseConfigDto(
    @b_2("released_version") val releasedVersion: String,
    @b_2("minimum_version") val minimumVersion: String,
    @b_2("update_required") val updateRequired: Boolean,
    @b_2("apk_url") val apkUrl: String,
    @b_2("release_notes") val releaseNotes: String,
    val branding: AppBrandingDto? = null,
    @b_2("update_available") val updateAvailable: Boolean? = null
)
