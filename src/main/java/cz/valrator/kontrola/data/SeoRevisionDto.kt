/*
 * Records one published configuration revision: its number, the full configuration as JSON, which
 * fields changed, and when it was published.
 */
package cz.valrator.kontrola.data

import Y4.b_2
import com.google.gson.JsonObject

/**
 * Only changedFields and publishedBy have defaults; id, revisionNumber, configuration and
 * publishedAt must be passed.
 */
data class SeoRevisionDto(
    val id: String,
    @b_2("revision_number") val revisionNumber: Int,
    val configuration: JsonObject,
    @b_2("changed_fields") val changedFields: List<String> = emptyList(),
    @b_2("published_at") val publishedAt: String,
    @b_2("published_by") val publishedBy: String = "",
)
