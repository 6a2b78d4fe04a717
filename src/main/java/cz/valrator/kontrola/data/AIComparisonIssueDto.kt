/*
 * One problem reported for a result, located by path and code.
 */
package cz.valrator.kontrola.data

data class AIComparisonIssueDto(
    val path: String,
    val code: String,
    val message: String,
)
