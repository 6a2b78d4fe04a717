package app.ui2

import androidx.compose.runtime.MutableState

/**
 * The reward form's values (FundraisingRewardFormContent) under the keys the reward save reads
 * (Repository.saveFundraisingReward, as the built reward dialog hands them). Guess: the extra field is
 * the delivery note, the points field the contact.
 */
internal fun rewardFormFields(
    name: MutableState<String>,
    description: MutableState<String>,
    type: MutableState<String>,
    amount: MutableState<String>,
    stock: MutableState<String>,
    extra: MutableState<String>,
    points: MutableState<String>,
    occurrences: MutableState<Set<String>>,
    ticketTypes: MutableState<Set<Long>>,
    available: MutableState<Boolean>,
): Map<String, Any> = mapOf(
    "title" to name.value,
    "description" to description.value,
    "reward_type" to type.value,
    "minimum_amount" to amount.value,
    "stock" to stock.value,
    "delivery_note" to extra.value,
    "contact_info" to points.value,
    "eligible_occurrence_ids" to occurrences.value.toList(),
    "eligible_ticket_type_ids" to ticketTypes.value.toList(),
    "is_active" to available.value,
)
