package app.ui2

import cz.valrator.kontrola.data.EventCoordinationTaskDto
import cz.valrator.kontrola.data.MarketingCampaignDto

/**
 * Puts the item whose id is [targetId] before all others and keeps the rest as they are. [kind]
 * says what is sorted: 1 coordination tasks, any other value marketing campaigns.
 */
class TargetIdComparator(private val targetId: String?, private val kind: Int) : Comparator<Any?> {
    private fun idOf(item: Any?): String? = when (kind) {
        1 -> (item as EventCoordinationTaskDto).id
        else -> (item as MarketingCampaignDto).id
    }

    override fun compare(left: Any?, right: Any?): Int {
        val leftFirst = idOf(left) == targetId
        val rightFirst = idOf(right) == targetId
        return when {
            leftFirst == rightFirst -> 0
            leftFirst -> -1
            else -> 1
        }
    }
}
