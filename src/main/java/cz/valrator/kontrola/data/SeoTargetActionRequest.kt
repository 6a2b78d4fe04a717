/*
 * Carries a named action on an SEO target, paired with an edit version.
 */
package cz.valrator.kontrola.data

import Y4.b_2

/**
 * Only revisionId may be omitted, defaulting to null.
 */
data class SeoTargetActionRequest(
    val action: String,
    @b_2("edit_version") val editVersion: Int,
    @b_2("revision_id") val revisionId: String? = null,
)
