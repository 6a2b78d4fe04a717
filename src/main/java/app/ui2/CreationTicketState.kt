/*
 * Holds the state of one creation ticket: the bundle and node ids, the review preview and the
 * applied receipt, plus busy, denied and error fields.
 */
package app.ui2

import cz.valrator.kontrola.data.CreationTicketAppliedDto
import cz.valrator.kontrola.data.CreationTicketReviewDto

data class CreationTicketState(val bundleId: String = "", val nodeId: String = "", val preview: CreationTicketReviewDto? = null, val receipt: CreationTicketAppliedDto? = null, val busy: Boolean = false, val denied: Boolean = false, val error: String? = null)
