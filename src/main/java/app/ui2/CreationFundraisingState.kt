/*
 * Immutable UI state for reviewing and applying one fundraising node of a bundle, with busy,
 * denied and error flags.
 */
package app.ui2

import cz.valrator.kontrola.data.CreationFundraisingAppliedDto
import cz.valrator.kontrola.data.CreationFundraisingReviewDto

data class CreationFundraisingState(
    val bundleId: String = "",
    val nodeId: String = "",
    val preview: CreationFundraisingReviewDto? = null,
    val receipt: CreationFundraisingAppliedDto? = null,
    val busy: Boolean = false,
    val denied: Boolean = false,
    val error: String? = null
)
