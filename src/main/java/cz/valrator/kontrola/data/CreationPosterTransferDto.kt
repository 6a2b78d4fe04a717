/*
 * Describes a transfer with an apply flag, sources, issues and a notice; project id and editor URL
 * may be null.
 */
package cz.valrator.kontrola.data

import Y4.b_2

data class CreationPosterTransferDto(
    val fingerprint: String,
    @b_2("can_apply") val canApply: Boolean,
    val sources: List<CreationPosterSourceDto>,
    val issues: List<CreationRegularIssueDto>,
    val notice: String,
    @b_2("project_id") val projectId: String?,
    @b_2("editor_url") val editorUrl: String?,
)
