/*
 * Describes one revision; publishedBy defaults to an empty string when not supplied.
 */
package cz.valrator.kontrola.data

import Y4.b_2

data class OrganizationSiteRevisionDto(
    val id: String,
    @b_2("revision_number") val revisionNumber: Int,
    @b_2("published_at") val publishedAt: String,
    @b_2("published_by") val publishedBy: String = ""
)
