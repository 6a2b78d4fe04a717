/*
 * Immutable UI state for a regular-line creation screen: review and fares data, the applied line
 * id, a fares-page switch, and progress, denial, error and notice flags.
 */
package app.ui2

import cz.valrator.kontrola.data.CreationRegularFaresDto
import cz.valrator.kontrola.data.CreationRegularReviewDto

data class CreationRegularState(
    val bundleId: String = "",
    val nodeId: String = "",
    val faresPage: Boolean = false,
    val review: CreationRegularReviewDto? = null,
    val fares: CreationRegularFaresDto? = null,
    val appliedLineId: String? = null,
    val busy: Boolean = false,
    val denied: Boolean = false,
    val error: String? = null,
    val notice: String? = null,
    val finished: Boolean = false,
    val reviewLoading: Boolean = false,
)
