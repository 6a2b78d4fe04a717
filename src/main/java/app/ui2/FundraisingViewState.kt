package app.ui2

import cz.valrator.kontrola.data.CreationFundraisingReviewDto

/**
 * State of the fundraising review of a creation draft: the draft's bundle and node, the loaded
 * [review], whether a call runs, the last error and whether access was denied (401/403).
 */
data class FundraisingViewState(
    val bundleId: String = "",
    val nodeId: String = "",
    val review: CreationFundraisingReviewDto? = null,
    val busy: Boolean = false,
    val error: String? = null,
    val denied: Boolean = false,
)
