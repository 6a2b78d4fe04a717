/*
 * Serializable snapshot of a route's deletion target, ride and ticket counts, and help text.
 */
package app.ui2

import java.io.Serializable

/**
 * Uses ArrayList because the List interface itself is not Serializable.
 */
data class RouteDeleteReview(val target: RouteDeleteTarget, val routeName: String, val archived: Boolean, val token: String, val ridesTotal: Int, val publishedRides: Int, val validTickets: Int, val retentionDays: Int, val help: String, val rideLines: ArrayList<String>, val remainingRides: Int) : Serializable
