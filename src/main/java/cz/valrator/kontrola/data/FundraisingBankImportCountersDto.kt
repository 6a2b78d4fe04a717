/*
 * Bank import tallies. Every parameter defaults to 0, so absent counts stay zero.
 */
package cz.valrator.kontrola.data

data class FundraisingBankImportCountersDto(
    val created: Int = 0,
    val matched: Int = 0,
    val duplicates: Int = 0,
)
