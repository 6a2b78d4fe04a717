/*
 * Describes one fare category by id, name, position, active flag and edit version, with the public
 * description defaulting to empty.
 */
package cz.valrator.kontrola.data

import Y4.b_2

data class FareCategoryDto(
    val id: String,
    val name: String,
    val position: Int,
    @b_2("public_description") val publicDescription: String = "",
    @b_2("is_active") val isActive: Boolean,
    @b_2("edit_version") val editVersion: Long,
)
