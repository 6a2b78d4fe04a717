/*
 * Holds the state of a creation-fleet flow: bundle and node identifiers, an optional review result
 * and applied result, and busy, denied and error flags.
 */
package app.ui2

import cz.valrator.kontrola.data.CreationFleetAppliedDto
import cz.valrator.kontrola.data.CreationFleetReviewDto

data class CreationFleetState(
    val bundleId: String = "",
    val nodeId: String = "",
    val preview: CreationFleetReviewDto? = null,
    val receipt: CreationFleetAppliedDto? = null,
    val busy: Boolean = false,
    val denied: Boolean = false,
    val error: String? = null,
)
