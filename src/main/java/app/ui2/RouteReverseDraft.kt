package app.ui2

import cz.valrator.kontrola.data.ManagedRouteReverseRequest
import java.io.Serializable

/**
 * Parameters of a pending route reversal.
 */
data class RouteReverseDraft(
    val organizationId: String,
    val sourceId: String,
    val editVersion: Int,
    val targetId: String?,
    val title: String?,
    val description: String,
) : Serializable {
    /** Builds the request that performs the reversal. */
    fun toRequest(): ManagedRouteReverseRequest = ManagedRouteReverseRequest(editVersion, targetId)
}
