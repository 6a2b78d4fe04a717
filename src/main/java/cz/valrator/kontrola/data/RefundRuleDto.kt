/*
 * Pairs a day count with a percent, both non-null integers.
 */
package cz.valrator.kontrola.data

data class RefundRuleDto(
    val days: Int,
    val percent: Int,
)
