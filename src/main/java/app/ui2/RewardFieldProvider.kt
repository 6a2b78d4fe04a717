/*
 * Each field takes the reward's own property, or an empty text or fixed default when the reward or
 * that property is null, and the result is passed to w.
 */
package app.ui2

import cz.valrator.kontrola.data.FundraisingRewardDto
import java.time.LocalDate

// Supplies the initial state of one reward form field, chosen by fieldIndex.
private class RewardFieldProvider(
    private val reward: FundraisingRewardDto?,
    private val fieldIndex: Int
) : () -> Any? {
    override fun invoke(): Any? =
        when (fieldIndex) {
            // A reward that is null and one with a null name both start with an empty name.
            0 -> v0.b_2.w(reward?.name.orEmpty())
            1 -> v0.b_2.w(reward?.description.orEmpty())
            2 -> v0.b_2.w(reward?.rewardType ?: "experience")
            3 -> v0.b_2.w(reward?.minimumAmount ?: "500.00")
            // A null quantityLimit starts as empty text, while a present number is turned into its
            // decimal string.
            4 -> v0.b_2.w(reward?.quantityLimit?.toString().orEmpty())
            // The default due date is computed when the field is created: today plus 90 days, as
            // an ISO date string.
            5 -> v0.b_2.w(reward?.fulfilmentDueAt ?: LocalDate.now().plusDays(90).toString())
            // Any index other than 0 through 6, including negative ones, yields the active flag,
            // which defaults to true.
            6 -> v0.b_2.w(reward?.deliveryMethod.orEmpty())
            else -> v0.b_2.w(reward?.isActive ?: true)
        }
}
