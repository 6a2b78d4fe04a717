package app.ui2

import java.util.Locale

/** Number texts of the route screens. */
object Formatting {
    /** A distance in metres as "850 m" or, from one kilometre, "12,3 km". */
    fun formatDistance(meters: Int): String =
        if (meters < 1000) "$meters m" else String.format(Locale.forLanguageTag("cs"), "%.1f km", meters / 1000.0)
}
