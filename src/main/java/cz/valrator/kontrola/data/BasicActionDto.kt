/*
 * Action result that defaults to ok, not trashed, with no object id or label.
 */
package cz.valrator.kontrola.data

import Y4.b_2

data class BasicActionDto(
    val ok: Boolean = true,
    val trashed: Boolean = false,
    @b_2("object_id") val objectId: String? = null,
    @b_2("object_label") val objectLabel: String? = null
)
