package app.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.material3.AssistChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import cz.valrator.kontrola.data.PublicCatalogEventDto

/** Colours, price format and badges of the public catalog cards (colours as packed longs for the flattened calls). */
object CatalogUi {
    val posterBackgroundColor: Long = defaultPrimary.value.toLong()
    val accentColor: Long = defaultAccent.value.toLong()

    /** Green while seats are available, red when sold out or cancelled, amber otherwise. */
    fun availabilityColor(availability: String): Long = when (availability) {
        "available", "last-seats" -> Color(0xFF8FE0B0)
        "sold-out", "cancelled" -> Color(0xFFFF9B91)
        else -> defaultAccent
    }.value.toLong()

    /** A price in crowns, e.g. "150.00" gives "150 Kč". */
    fun formatPrice(value: String): String = JsonValues.formatPrice(value) + " Kč"

    /** One chip per feature the event offers (family friendly, refreshments, ...); nothing when it offers none. */
    @OptIn(ExperimentalLayoutApi::class)
    fun EventBadges(event: PublicCatalogEventDto, modifier: Any?, composer: Composer, changed: Int, default: Int) {
        val flags = event.flags
        val labels = listOfNotNull(
            "Pro rodiny".takeIf { flags.familyFriendly },
            "Občerstvení".takeIf { flags.refreshmentsAvailable },
            "Večerní jízda".takeIf { flags.eveningRide },
            "Bezbariérové".takeIf { flags.wheelchairAccessible },
            "Jízdní kola".takeIf { flags.bicycleAllowed },
            "Kočárky".takeIf { flags.strollerAllowed },
            "Psi".takeIf { flags.dogAllowed },
        )
        if (labels.isEmpty()) return
        s0.callComposable(composer) {
            FlowRow((modifier as Modifier?) ?: Modifier, horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                labels.forEach { label -> AssistChip(onClick = {}, label = { Text(label) }) }
            }
        }
    }
}
