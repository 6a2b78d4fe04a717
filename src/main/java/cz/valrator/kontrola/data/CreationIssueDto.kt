/*
 * An issue message whose path and code default to empty strings.
 */
package cz.valrator.kontrola.data

data class CreationIssueDto(
    val path: String = "",
    val message: String,
    val code: String = "",
)
