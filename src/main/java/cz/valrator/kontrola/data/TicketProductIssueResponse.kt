/*
 * Wraps the ticket package returned by an issue request.
 */
package cz.valrator.kontrola.data

/**
 * Backticks are needed because package is a Kotlin keyword.
 */
data class TicketProductIssueResponse(
    val `package`: TicketProductPackageDto,
)
