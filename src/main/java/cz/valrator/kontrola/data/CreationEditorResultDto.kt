/*
 * Holds an editor result: optional draft id, required revision, an unchanged flag and pending
 * entries.
 */
package cz.valrator.kontrola.data

import Y4.b_2

data class CreationEditorResultDto(
    @b_2("draft_id") val draftId: String?,
    @b_2("draft_revision") val draftRevision: String,
    val unchanged: Boolean,
    val pending: List<CreationPendingDto>,
)
