/*
 * Renders one of several list-row bodies, chosen by an integer kind, as a function of a Composer
 * and an Int so it can run where a composable lambda is expected. The item is untyped and is cast
 * to the DTO that matches the kind, so each kind must be paired with its type or the cast throws
 * ClassCastException. Kinds 6, 7 and 9 accept a null item and show a creation label in place of an
 * edit label or a name.
 */
package app.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import cz.valrator.kontrola.data.SeoTargetDto
import cz.valrator.kontrola.data.StationPickupDto
import cz.valrator.kontrola.data.StationServiceSummaryDto
import cz.valrator.kontrola.data.TicketInventoryItemDto
import cz.valrator.kontrola.data.TicketProductTemplateDto
import cz.valrator.kontrola.data.VehicleSeatLayoutDto
import cz.valrator.kontrola.data.VolunteerActiveBanDto
import cz.valrator.kontrola.data.VolunteerOrganizationDto
import cz.valrator.kontrola.data.VolunteerPositionDto

internal class ListItemContent2(
    private val kind: Int,
    private val item: Any?,
) : kotlin.jvm.functions.Function2<androidx.compose.runtime.Composer?, kotlin.Int, kotlin.Unit> {
    /**
     * A null Composer fails at the !! with NullPointerException before any content is emitted.
     */
    override fun invoke(p1: androidx.compose.runtime.Composer?, p2: kotlin.Int) = s0.callComposable(p1!!) {
        // Any kind outside 0 to 10, including negative values, falls to the else branch and is
        // cast to VolunteerOrganizationDto.
        when (kind) {
            0 -> Text((item as SeoTargetDto).label)
            1 -> {
                val pickup = item as StationPickupDto
                // The station name and the formatted pickupFrom time are joined by a middle-dot
                // separator, giving text of the form "name · time".
                Text("${pickup.stationName} · ${BoardingValidator.formatTime(pickup.pickupFrom)}")
            }
            2 -> {
                val station = item as StationServiceSummaryDto
                // Three parts are joined by the same separator: station name, formatted arrival
                // time, then the service name last.
                Text("${station.stationName} · ${BoardingValidator.formatTime(station.arrivalAt)} · ${station.name}")
            }
            3 -> Text(
                text = "Nouzový kód: ${(item as TicketInventoryItemDto).backupCode}",
                color = BrandingTheme.fallbackAccent,
                fontWeight = FontWeight.Bold,
            )
            4 -> Text((item as TicketProductTemplateDto).name)
            5 -> Text((item as ProductRuleChoice).rule.label)
            // Only whether the item is null matters here, and a non-null item's content is never
            // read.
            6 -> Text(
                if (item == null) {
                    "Nový typ jízdenky"
                } else {
                    "Upravit typ jízdenky"
                }
            )
            7 -> {
                // The cast is nullable, so a null item shows the creation label, but a non-null
                // item of another type still throws.
                val seatLayout = item as VehicleSeatLayoutDto?
                Text(seatLayout?.name ?: "+ Nový plánek")
            }
            8 -> Text((item as VolunteerPositionDto).title)
            9 -> Text(
                if (item == null) {
                    "Nová koordinace"
                } else {
                    "Upravit koordinaci"
                }
            )
            10 -> {
                val ban = item as VolunteerActiveBanDto
                Column(
                    modifier = Modifier.padding(14.dp),
                    verticalArrangement = Arrangement.spacedBy(4.dp),
                ) {
                    Text("Dočasné omezení přihlášek", fontWeight = FontWeight.Bold)
                    // The organization line appears only when the ban names an organization, while
                    // the end date line is always shown.
                    ban.organization?.let { organization ->
                        Text(
                            "Týká se spolku ${organization.name}."
                        )
                    }
                    Text(
                        "Platí do ${formatDateTime(ban.endsAt)}."
                    )
                }
            }
            else -> Text((item as VolunteerOrganizationDto).name)
        }
    }
}
