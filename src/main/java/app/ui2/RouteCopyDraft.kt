/*
 * Serializable state of a route copy: the source route, the new name, the edit version and two
 * flags.
 */
package app.ui2

import java.io.Serializable

data class RouteCopyDraft(
    val organizationId: String,
    val sourceId: String,
    val sourceName: String,
    val name: String,
    val editVersion: Int,
    val clientToken: String,
    val needsRecalculation: Boolean,
    val shared: Boolean
) : Serializable
