/*
 * Pairs a gallery consist's id with its name as plain data.
 */
package cz.valrator.kontrola.data

data class PublicGalleryConsistDto(
    val id: String,
    val name: String,
)
