/*
 * Holds a single upload flag, false unless a value is supplied.
 */
package cz.valrator.kontrola.data

import Y4.b_2

data class PublicGalleryPermissionsDto(
    @b_2("can_upload") val canUpload: Boolean = false
)
