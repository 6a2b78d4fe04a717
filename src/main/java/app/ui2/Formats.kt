package app.ui2

import java.util.Locale

/** Number formats of the route and payment cards. */
object Formats {
    /** Metres as kilometres with one decimal, e.g. 12345 gives "12,3 km"; a missing value gives "neuvedeno". */
    fun formatDistance(meters: Int?): String =
        if (meters == null) "neuvedeno" else String.format(Locale("cs", "CZ"), "%.1f km", meters / 1000.0)

    /** A speed range "40–80 km/h"; one missing bound gives a question mark, both missing "neuvedeno". */
    fun formatSpeedRange(min: Int?, max: Int?): String =
        if (min == null && max == null) "neuvedeno" else "${min ?: "?"}–${max ?: "?"} km/h"

    /** An amount in Czech crowns (a Long counts hellers: the segment exchange's minor units). */
    fun formatAmount(amount: Any?): String =
        if (amount is Long) BookingScreenUtils.formatCzk(java.math.BigDecimal.valueOf(amount, 2)) else BookingScreenUtils.formatCzk(amount.toString())
}
