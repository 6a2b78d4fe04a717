/*
 * One line of a fundraising report, with its amount kept as text.
 */
package cz.valrator.kontrola.data

/**
 * Id, note and position have defaults, so callers may omit them.
 */
data class FundraisingReportLineDto(
    val id: Long? = null,
    val label: String,
    val amount: String,
    val note: String = "",
    val position: Int = 0,
)
