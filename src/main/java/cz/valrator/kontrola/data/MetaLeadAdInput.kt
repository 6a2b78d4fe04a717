/*
 * Holds every lead-ad form value as raw text, and MetaLeadAdRepository.save sends each one
 * unchanged as a plain-text multipart field.
 */
package cz.valrator.kontrola.data

data class MetaLeadAdInput(
    val name: String,
    val primaryText: String,
    val headline: String,
    val description: String,
    val dsaBeneficiary: String,
    val dsaPayor: String,
    val dailyBudgetCzk: String,
    val totalCapCzk: String,
    val startsAt: String,
    val endsAt: String,
    val targetCountries: String,
    val ageMin: String,
    val ageMax: String,
)
