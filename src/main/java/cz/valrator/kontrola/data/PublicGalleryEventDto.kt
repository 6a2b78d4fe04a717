/*
 * Holds a public gallery event's id, title, optional slug and unparsed start string.
 */
package cz.valrator.kontrola.data

import Y4.b_2

data class PublicGalleryEventDto(
    val id: String,
    val title: String,
    val slug: String? = null,
    @b_2("starts_at") val startsAt: String? = null
)
