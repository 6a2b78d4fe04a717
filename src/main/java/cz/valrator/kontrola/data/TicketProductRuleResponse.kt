/*
 * Wraps a single TicketProductRuleDto as the object's only field, rule.
 */
package cz.valrator.kontrola.data

data class TicketProductRuleResponse(
    val rule: TicketProductRuleDto,
)
