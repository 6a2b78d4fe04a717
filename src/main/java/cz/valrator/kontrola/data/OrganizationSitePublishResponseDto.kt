/*
 * Holds an ok flag, a revision id, the revision number and the publish time as text.
 */
package cz.valrator.kontrola.data

import Y4.b_2

data class OrganizationSitePublishResponseDto(
    val ok: Boolean,
    @b_2("revision_id") val revisionId: String,
    val revision: Int,
    @b_2("published_at") val publishedAt: String
)
