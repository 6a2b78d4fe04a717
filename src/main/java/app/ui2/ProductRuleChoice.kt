/*
 * Bundles one ticket product with one of its revisions and one rule into a single immutable value.
 */
package app.ui2

import cz.valrator.kontrola.data.TicketProductDto
import cz.valrator.kontrola.data.TicketProductRevisionDto
import cz.valrator.kontrola.data.TicketProductRuleDto

data class ProductRuleChoice(val product: TicketProductDto, val revision: TicketProductRevisionDto, val rule: TicketProductRuleDto)
