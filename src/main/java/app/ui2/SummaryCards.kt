/*
 * Turns each data object into one card with a bold title and small body lines, all through the
 * private summaryCard helper, which receives the caller's Composer. Each public function builds
 * its lines from its DTO and gives null for any line that should not appear, because summaryCard
 * drops null and blank lines. Optional details therefore disappear without extra branches in the
 * callers. FleetVehicleCard is the exception: it hands off to the one-argument card of that name.
 */
package app.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import cz.valrator.kontrola.data.CapacityQueueSummary
import cz.valrator.kontrola.data.EventPromotionPreviewDto
import cz.valrator.kontrola.data.FleetVehicleDto
import cz.valrator.kontrola.data.ManagedRailNetworkDto
import cz.valrator.kontrola.data.ManagedRecurringPreviewDto
import cz.valrator.kontrola.data.ManagedRouteAttentionDto
import cz.valrator.kontrola.data.ManagedRouteDatasetDto
import cz.valrator.kontrola.data.ManagedRoutePreviewDto
import cz.valrator.kontrola.data.ManagedRouteSegmentDto
import cz.valrator.kontrola.data.ManagedRouteStopDto
import cz.valrator.kontrola.data.ManagedRouteTechnicalSummaryDto
import cz.valrator.kontrola.data.OplAdminMetricsDto
import cz.valrator.kontrola.data.OrganizationSitePreviewDto
import cz.valrator.kontrola.data.PublicRegularLineDto
import cz.valrator.kontrola.data.ReservationReminderBatchDto
import cz.valrator.kontrola.data.ReservationTicketTypeTotalDto
import cz.valrator.kontrola.data.SegmentQueueOfferDto
import cz.valrator.kontrola.data.SystemErrorListDto

/**
 * The summary cards that FleetVehicleUpdateBlock's card kinds draw, each with the caller's composer:
 * a title and the lines of its DTO.
 */

/** A previewed item of a list (FleetVehicleUpdateBlock kind 9): its title and lines. */
data class PreviewItem(val title: String, val lines: List<String>)

/** A card of [title] and the non-blank [lines]. */
private fun summaryCard(composer: Composer, title: String, vararg lines: String?) = s0.callComposable(composer) {
    Card(Modifier.fillMaxWidth()) {
        Column(Modifier.padding(12.dp), verticalArrangement = Arrangement.spacedBy(2.dp)) {
            Text(title, fontWeight = FontWeight.Bold)
            // Null and blank entries are filtered out before drawing, so the lines ("a", null, "
            // ") show only "a"; every entry that is left is non-null, which is why !! holds.
            lines.filterNot { it.isNullOrBlank() }.forEach { Text(it!!, style = MaterialTheme.typography.bodySmall) }
        }
    }
}

/**
 * The JVM name keeps this composer-taking entry apart from the one-argument FleetVehicleCard that
 * it calls inside.
 */
@Suppress("UNUSED_PARAMETER")
@JvmName("fleetVehicleCardIn")
fun FleetVehicleCard(vehicle: FleetVehicleDto, composer: Composer, changed: Int) = s0.callComposable(composer) { FleetVehicleCard(vehicle) }

/**
 * Every null counter prints as 0, so waiting = null with waitingPlaces = 3 reads "čeká 0 (3
 * míst)".
 */
@Suppress("UNUSED_PARAMETER")
fun CapacityQueueSummaryCard(summary: CapacityQueueSummary, composer: Composer, changed: Int) = summaryCard(
    composer, "Fronta na kapacitu", "Celkem ${summary.total ?: 0} · čeká ${summary.waiting ?: 0} (${summary.waitingPlaces ?: 0} míst)",
    "Nabídnuto ${summary.offered ?: 0} (${summary.offeredPlaces ?: 0} míst) · přijato ${summary.accepted ?: 0} · dokončeno ${summary.completed ?: 0}",
    "Propadlo ${summary.expired ?: 0} · zrušeno ${summary.cancelled ?: 0}",
)

/**
 * The SMS text and its error are passed through as they are; either one is left out when it is
 * null or blank.
 */
@Suppress("UNUSED_PARAMETER")
fun EventPromotionPreviewCard(preview: EventPromotionPreviewDto, composer: Composer, changed: Int) = summaryCard(
    composer, "Náhled propagace", "E-mail ${preview.audience.email} · SMS ${preview.audience.sms} · kontaktů ${preview.audience.contacts}",
    preview.sms.text, "SMS: ${preview.sms.length}/${preview.sms.maxLength} znaků, ${preview.sms.parts}/${preview.sms.maxParts} částí", preview.sms.error,
)

@Suppress("UNUSED_PARAMETER")
fun OplAdminMetricsCard(metrics: OplAdminMetricsDto, composer: Composer, changed: Int) =
    summaryCard(composer, "Hlášení", "Celkem ${metrics.total} · nová ${metrics.new} · kritická ${metrics.critical}")

/**
 * When the ok flag is true, the last line is null, so the warning appears only for a failed
 * preview.
 */
@Suppress("UNUSED_PARAMETER")
fun OrganizationSitePreviewCard(preview: OrganizationSitePreviewDto, composer: Composer, changed: Int) =
    summaryCard(composer, preview.pageLabel, "${preview.page} · ${preview.breakpoint}", "Bloků: ${preview.blocks.size}", if (preview.ok) null else "Náhled není v pořádku.")

/**
 * The route is the title; a null or blank holiday label drops only that line.
 */
@Suppress("UNUSED_PARAMETER")
fun PublicRegularLineCard(line: PublicRegularLineDto, composer: Composer, changed: Int) =
    summaryCard(composer, line.route, line.calendar.label, line.calendar.holidayLabel, "Vlaků: ${line.trains.size}")

/**
 * The list is spread into the vararg, so each string becomes its own line and an empty list gives
 * a card with only a title.
 */
@Suppress("UNUSED_PARAMETER")
fun PreviewItemCard(item: PreviewItem, composer: Composer, changed: Int) = summaryCard(composer, item.title, *item.lines.toTypedArray())

/**
 * With both dates the line reads "first – last", with one date only that date, and with none the
 * empty string is dropped as blank. The holiday line appears only when the count is above 0, and
 * each error follows as its own "date: message" line.
 */
@Suppress("UNUSED_PARAMETER")
fun ManagedRecurringPreviewCard(preview: ManagedRecurringPreviewDto, composer: Composer, changed: Int) = summaryCard(
    composer, "Termínů: ${preview.count}", listOfNotNull(preview.firstDate, preview.lastDate).joinToString(" – "),
    if (preview.excludedHolidayCount > 0) "Vynecháno svátků: ${preview.excludedHolidayCount}" else null,
    *preview.errors.map { "${it.date}: ${it.message}" }.toTypedArray(),
)

/**
 * The second line is scheduledAt, or createdAt when scheduledAt is null.
 */
@Suppress("UNUSED_PARAMETER")
fun ReservationReminderBatchCard(batch: ReservationReminderBatchDto, composer: Composer, changed: Int) = summaryCard(
    composer, batch.statusLabel, batch.scheduledAt ?: batch.createdAt,
    "E-mail ${batch.emailSentCount}/${batch.emailRecipientCount} · SMS ${batch.smsQueuedCount}/${batch.smsRecipientCount} · chyb ${batch.failedCount}",
    batch.errorSummary,
)

/**
 * Drawn as a full card like the others; the amount prints exactly as the DTO holds it, with no
 * number formatting.
 */
@Suppress("UNUSED_PARAMETER")
fun ReservationTicketTypeTotalRow(total: ReservationTicketTypeTotalDto, composer: Composer, changed: Int) = summaryCard(
    composer, total.name, total.startsAt, "${total.quantity} ks · ${total.reservationCount} rezervací · ${total.totalAmountCzk} Kč",
)

/**
 * The distance is metres divided by 1000.0, so 12500 shows as 12.5 km and 800 as 0.8 km.
 */
@Suppress("UNUSED_PARAMETER")
fun ManagedRoutePreviewCard(preview: ManagedRoutePreviewDto, composer: Composer, changed: Int) = summaryCard(
    composer, preview.message, "${preview.distanceM / 1000.0} km · zastávek ${preview.stops.size}", preview.dataset.versionLabel,
)

/**
 * A missing count becomes 0, a missing coverage 0.0, and a missing speed or climb a question mark,
 * so the lines keep their shape with partial data.
 */
@Suppress("UNUSED_PARAMETER")
fun ManagedRouteTechnicalSummaryCard(summary: ManagedRouteTechnicalSummaryDto, composer: Composer, changed: Int) = summaryCard(
    composer, "Technické údaje", "Úseků ${summary.loadedSegmentCount ?: 0}/${summary.segmentCount ?: 0} · pokrytí ${summary.technicalCoveragePercent ?: 0.0} %",
    "Rychlost ${summary.infrastructureMinKmh ?: "?"}–${summary.infrastructureMaxKmh ?: "?"} km/h · stoupání ${summary.maxClimbPermille ?: "?"} ‰",
    "Upozornění: ${summary.attentionCount ?: 0}",
)

/**
 * A null gauge gives a null line, which is dropped; availability always gives one of two fixed
 * words.
 */
@Suppress("UNUSED_PARAMETER")
fun ManagedRailNetworkCard(network: ManagedRailNetworkDto, composer: Composer, changed: Int) = summaryCard(
    composer, network.name, network.gaugeMm?.let { "Rozchod $it mm" }, if (network.available) "Dostupná" else "Nedostupná",
)

/**
 * The kilometre line joins the non-null ends: both ends give "km start – end" and one end gives
 * only that value. With neither end, the empty string becomes null through ifEmpty, so no line
 * shows.
 */
@Suppress("UNUSED_PARAMETER")
fun ManagedRouteAttentionCard(attention: ManagedRouteAttentionDto, composer: Composer, changed: Int) = summaryCard(
    composer, attention.title, attention.detail, listOfNotNull(attention.startKm, attention.endKm).joinToString(" – ").ifEmpty { null }?.let { "km $it" },
)

/**
 * Status and validity share one line; a blank source name is left out.
 */
@Suppress("UNUSED_PARAMETER")
fun ManagedRouteDatasetCard(dataset: ManagedRouteDatasetDto, composer: Composer, changed: Int) = summaryCard(
    composer, dataset.versionLabel, "${dataset.statusLabel} · ${dataset.validityLabel}", dataset.sourceName,
)

/**
 * The three labels are always joined, so blank labels still leave their separators. The
 * missing-fields line appears only for a non-empty list; for example, [a, b] gives "Chybí: a, b".
 */
@Suppress("UNUSED_PARAMETER")
fun ManagedRouteSegmentRow(segment: ManagedRouteSegmentDto, composer: Composer, changed: Int) = summaryCard(
    composer, "${segment.position}. ${segment.name}", "km ${segment.startKm} – ${segment.endKm} · ${segment.speedLabel}",
    listOf(segment.trackLabel, segment.electrificationLabel, segment.gaugeLabel).joinToString(" · "),
    if (segment.missingFields.isEmpty()) null else "Chybí: ${segment.missingFields.joinToString(", ")}",
)

/**
 * isStop picks one of two fixed words for the last line; a blank stop code drops its line.
 */
@Suppress("UNUSED_PARAMETER")
fun ManagedRouteStopRow(stop: ManagedRouteStopDto, composer: Composer, changed: Int) =
    summaryCard(composer, "${stop.position}. ${stop.name}", stop.code, if (stop.isStop) "Zastávka" else "Průjezd")

/**
 * The payment-review line is added only while awaitingPaymentReview is true.
 */
@Suppress("UNUSED_PARAMETER")
fun SegmentQueueOfferCard(offer: SegmentQueueOfferDto, composer: Composer, changed: Int) = summaryCard(
    composer, "Nabídka ${offer.offerId}", "${offer.status} · platí do ${offer.expiresAt}", if (offer.awaitingPaymentReview) "Čeká na kontrolu platby" else null,
)

/**
 * Draws one card for the whole list: the count as title, the unread, server and API metrics, then
 * the page out of the total pages.
 */
@Suppress("UNUSED_PARAMETER")
fun SystemErrorListContent(list: SystemErrorListDto, composer: Composer, changed: Int) = summaryCard(
    composer, "Chyby: ${list.count}", "Nepřečtené ${list.metrics.unread} · server ${list.metrics.server} · API ${list.metrics.api}", "Strana ${list.page}/${list.pages}",
)
