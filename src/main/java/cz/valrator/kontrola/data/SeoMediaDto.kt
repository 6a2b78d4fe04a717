/*
 * Describes one media item; id, url and altText are required, credit optional.
 */
package cz.valrator.kontrola.data

import Y4.b_2

data class SeoMediaDto(
    val id: String,
    val url: String,
    @b_2("alt_text") val altText: String,
    val credit: String = ""
)
