/*
 * Renders one of thirty UI fragments, from button labels to whole cards, and is itself the
 * composable function passed as content. The constructor fixes an integer selector and an untyped
 * payload. On each composition, invoke branches on the selector and casts the payload to the one
 * type that branch reads, so the caller must pair each kind with a matching payload. Some branches
 * build their rows and columns here. Others hand off to helpers on RegularLinesScreen,
 * ConfigValues, ReservationWidgets, ManagedRouteScreen and SeoScreen for colours, date formatting
 * or complete cards. Nothing is stored between calls: what is drawn depends only on kind and on
 * the current state of content.
 */
package app.ui2

import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Groups
import androidx.compose.material.icons.filled.SwapHoriz
import androidx.compose.material.icons.filled.Train
import androidx.compose.foundation.BorderStroke
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.layout.ContentScale
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Link
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import cz.valrator.kontrola.data.ManagedRailNetworkDto
import cz.valrator.kontrola.data.ManagedRecurringServiceDto
import cz.valrator.kontrola.data.ManagedRouteDatasetDto
import cz.valrator.kontrola.data.ManagedRouteDetailDto
import cz.valrator.kontrola.data.ManagedRoutePointDto
import cz.valrator.kontrola.data.ManagedRouteSegmentDto
import cz.valrator.kontrola.data.ManagedRouteTechnicalDto
import cz.valrator.kontrola.data.ManagedRouteTechnicalSummaryDto
import cz.valrator.kontrola.data.PublicOrganizationSummaryDto
import cz.valrator.kontrola.data.PublicSocialLinkDto
import cz.valrator.kontrola.data.RegularLineSummaryDto
import cz.valrator.kontrola.data.RegularLineTrainDto
import cz.valrator.kontrola.data.ReservationEventSummaryDto
import cz.valrator.kontrola.data.ReservationReminderBatchDto
import cz.valrator.kontrola.data.ReservationTicketTypeTotalDto
import cz.valrator.kontrola.data.RideNoticeKindChoiceDto
import cz.valrator.kontrola.data.RideNoticeOptionsDto
import cz.valrator.kontrola.data.SegmentBookingStatusDto
import cz.valrator.kontrola.data.SegmentInspectionLegChoice
import cz.valrator.kontrola.data.SegmentManagedInventoryDto
import cz.valrator.kontrola.data.SegmentManagementContextDto
import cz.valrator.kontrola.data.SeoDiagnosticRunDto
import cz.valrator.kontrola.data.SeoFindingDto
import cz.valrator.kontrola.data.SeoOverviewDto
import cz.valrator.kontrola.data.SeoRevisionDto
import cz.valrator.kontrola.data.SeoTargetDto
import cz.valrator.kontrola.data.SystemErrorListDto
import java.util.Locale

// Shared composable content for cards and buttons; `kind` selects which one is rendered for `content`.
class DetailScreenContent(
    val kind: Int,
    val content: Any?
) : @Composable (Any?) -> Unit {
    /**
     * The scope argument is never read, so the same instance renders the same branch wherever it
     * is placed. The output changes only if the fields of the payload object change.
     */
    @Composable
    override fun invoke(scope: Any?) {
        // Kinds 0 to 28 are matched explicitly. Every other value, including negatives, falls to
        // the last branch, which casts content to SystemErrorListDto. Non-null casts throw
        // ClassCastException when the payload has another type, and NullPointerException when it
        // is null.
        when (kind) {
            // Kinds 0, 3 and 16 emit an icon, spacer and text as siblings with no Row of their
            // own. The layout scope of the caller decides how they line up, for example in a
            // horizontal button content slot.
            0 -> {
                val link = content as PublicSocialLinkDto
                Icon(Icons.Filled.Link, contentDescription = null)
                Spacer(Modifier.width(8.dp))
                Text(link.label)
            }
            1 -> {
                val organization = content as PublicOrganizationSummaryDto
                // The card background is a linear gradient from Colors.highlightColor to a colour
                // built with Color(ULong), which treats s0.l0_2.a.current.r as a packed colour
                // value.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(Brush.linearGradient(listOf(Colors.highlightColor, Color(s0.l0_2.a.current.r.toULong()))))
                        .padding(14.dp),
                    horizontalArrangement = Arrangement.spacedBy(14.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The fixed 82 dp square with 5 dp rounded corners keeps the text column
                    // aligned whether a logo or the fallback icon is drawn.
                    Box(
                        modifier = Modifier
                            .size(82.dp)
                            .clip(RoundedCornerShape(5.dp))
                            .background(Colors.highlightColor),
                        contentAlignment = Alignment.Center
                    ) {
                        // A URL that is empty or only whitespace counts as absent and shows the
                        // Groups icon. Otherwise the URL, a description built from the
                        // organization name, a padded fill modifier and ContentScale.Fit are
                        // passed to a3.q_2.c.
                        if (!organization.logoUrl.isBlank()) {
                            a3.q_2.c(
                                organization.logoUrl,
                                "Logo ${organization.name}",
                                Modifier.fillMaxSize().padding(4.dp),
                                ContentScale.Fit
                            )
                        } else {
                            Icon(
                                Icons.Filled.Groups,
                                contentDescription = null,
                                modifier = Modifier.size(38.dp),
                                tint = Colors.accentColor
                            )
                        }
                    }
                    // weight(1f) gives the column whatever width remains after the 82 dp box and
                    // the 14 dp gap, so long names wrap instead of pushing the box out.
                    Column(Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(5.dp)) {
                        Text(organization.name, color = Colors.titleColor, style = s0.P3_2.a.current.g)
                        val summary = organization.summary
                        // summary wins unless it is blank. For example, summary "  " with
                        // shortDescription "Železniční spolek" shows the latter. If both are
                        // blank, no description line is emitted at all.
                        val text = if (summary.isBlank()) organization.shortDescription else summary
                        if (!text.isBlank()) Text(text, overflow = TextOverflow.Ellipsis, maxLines = 3)
                        // This line is styled like a link but has no click handler of its own.
                        Text(
                            "Otevřít profil spolku →",
                            color = Colors.accentColor,
                            style = s0.P3_2.a.current.m
                        )
                    }
                }
            }
            2 -> {
                val service = content as ManagedRecurringServiceDto
                // The label names the action that would flip generationEnabled. An enabled service
                // offers pausing, and a disabled one offers activation.
                Text(if (service.generationEnabled) "Pozastavit spoj" else "Aktivovat spoj")
            }
            3 -> {
                Icon(Icons.Filled.Add, contentDescription = null)
                Spacer(Modifier.width(8.dp))
                // Only emptiness of the list matters here, not its elements. The payload must be a
                // java.util.ArrayList instance, because another List implementation fails the
                // cast.
                val routes = content as ArrayList<*>
                Text(if (routes.isEmpty()) "Spolek nemá aktivní trasu" else "Přidat úsek trasy")
            }
            // Equality with SyncActionIcon selects the force-sync label. Every other ActionIcon
            // value gets the remove label.
            4 -> Text(if ((content as ActionIcon) == SyncActionIcon) "Vynutit synchronizaci" else "Odebrat")
            5 -> {
                val line = content as RegularLineSummaryDto
                Row(
                    Modifier.fillMaxWidth().padding(14.dp),
                    horizontalArrangement = Arrangement.spacedBy(12.dp)
                ) {
                    // A non-blank poster URL is drawn at a fixed 72 by 96 dp. Otherwise a Train
                    // icon tinted with the inactive colour takes its place.
                    if (!line.posterUrl.isBlank()) {
                        a3.q_2.c(line.posterUrl, "Plakát ${line.title}", Modifier.width(72.dp).height(96.dp))
                    } else {
                        Icon(Icons.Filled.Train, contentDescription = null, tint = RegularLinesScreen.inactiveColor)
                    }
                    Column(Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(4.dp)) {
                        Text(line.title, fontWeight = FontWeight.Bold)
                        Text(line.routeSummary, color = RegularLinesScreen.mutedColor)
                        // The calendar name and both validity bounds are interpolated as they are,
                        // with no date formatting.
                        Text("${line.calendarName} · ${line.calendarValidFrom} až ${line.calendarValidUntil}")
                        // For example, statusLabel "Aktivní" with 3 of 5 published trains reads
                        // "Aktivní · 3/5 zveřejněných spojů". The line is green only when
                        // isPublished is true, regardless of the counts.
                        Text(
                            line.statusLabel + " · " + line.publishedTrainCount + "/" + line.trainCount + " zveřejněných spojů",
                            color = if (line.isPublished) RegularLinesScreen.successColor else RegularLinesScreen.inactiveColor,
                            style = s0.P3_2.a.current.l
                        )
                    }
                }
            }
            6 -> {
                val train = content as RegularLineTrainDto
                Column(Modifier.padding(10.dp), verticalArrangement = Arrangement.spacedBy(3.dp)) {
                    Text(RegularLinesScreen.trainLabel(train), fontWeight = FontWeight.Bold)
                    Text(train.effectiveCalendarName, color = RegularLinesScreen.mutedColor)
                    // An empty stops list makes both ends show a dash. The origin prefers
                    // departureTime over arrivalTime, and the destination prefers arrivalTime over
                    // departureTime. A one-stop train shows that stop on both sides of the arrow.
                    val first = train.stops.firstOrNull()
                    val last = train.stops.lastOrNull()
                    Text(
                        "${first?.stopName ?: "—"} ${first?.departureTime ?: first?.arrivalTime ?: "—"} " +
                            "→ ${last?.stopName ?: "—"} ${last?.arrivalTime ?: last?.departureTime ?: "—"}"
                    )
                    // Publication state is shown as text and colour. The unpublished case uses the
                    // muted colour, not the inactive one used on line cards.
                    Text(
                        if (train.isPublished) "Spoj je zveřejněný" else "Spoj není zveřejněný",
                        color = if (train.isPublished) RegularLinesScreen.successColor else RegularLinesScreen.mutedColor
                    )
                }
            }
            7 -> {
                val batch = content as ReservationReminderBatchDto
                Column(Modifier.padding(12.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
                    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                        // createdAt and statusLabel sit at opposite ends of one row through
                        // SpaceBetween.
                        Text(ConfigValues.formatDateTime(batch.createdAt))
                        Text(
                            batch.statusLabel,
                            fontWeight = FontWeight.Bold,
                            color = if (batch.failedCount > 0) ConfigValues.errorColor else ConfigValues.successColor
                        )
                    }
                    // The scheduled line appears only when scheduledAt is non-null. It is
                    // formatted by ConfigValues.formatDateTime and always suffixed with the Prague
                    // zone name.
                    batch.scheduledAt?.let {
                        Text("Odeslání ${ConfigValues.formatDateTime(it)} · Praha", fontWeight = FontWeight.Bold)
                    }
                    // A null or blank errorSummary produces no line.
                    batch.errorSummary?.takeIf { it.isNotBlank() }?.let {
                        Text(it, color = ConfigValues.errorColor)
                    }
                    // Each enabled channel adds a segment: e-mail shows sent against recipients,
                    // and SMS shows queued against recipients. Email with 12 of 15 and SMS with 4
                    // of 4 gives "e-mail 12/15 · SMS 4/4". With neither flag set, an empty Text is
                    // still emitted.
                    val channels = mutableListOf<String>()
                    if (batch.sendEmail) channels += "e-mail ${batch.emailSentCount}/${batch.emailRecipientCount}"
                    if (batch.sendSms) channels += "SMS ${batch.smsQueuedCount}/${batch.smsRecipientCount}"
                    Text(channels.joinToString(" · "), color = ConfigValues.mutedColor)
                    // The skipped-contacts warning appears only for a positive count.
                    if (batch.skippedContactCount > 0) {
                        Text(
                            "${batch.skippedContactCount} neplatných kontaktů přeskočeno",
                            color = ConfigValues.pendingColor
                        )
                    }
                }
            }
            8 -> {
                val event = content as ReservationEventSummaryDto
                Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    Text(event.title, style = s0.P3_2.a.current.g)
                    // The match count appears only when searchMatchCount is non-null.
                    event.searchMatchCount?.let { Text("Shodných rezervací: $it") }
                    val stats = event.summary
                    // With a summary, the full stats widget is used with true as its second
                    // argument. Without one, the card falls back to the plain reservation count
                    // and shows the unpaid count only when it is above zero.
                    if (stats != null) {
                        ReservationWidgets.ReservationEventStats(stats, true)
                    } else {
                        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                            Text("${event.reservationCount} rezervací")
                            if (event.unpaidCount > 0) {
                                Text(
                                    "${event.unpaidCount} čeká na platbu",
                                    color = ConfigValues.pendingColor,
                                    fontWeight = FontWeight.Bold
                                )
                            }
                        }
                    }
                    // At most the first three rides are listed. Each is preceded by a divider, so
                    // the first divider separates the rides from the statistics above.
                    event.rides.take(3).forEach { ride ->
                        HorizontalDivider(color = Color(s0.l0_2.a.current.B.toULong()))
                        Row(
                            Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Text(ConfigValues.formatDateTime(ride.startsAt), fontWeight = FontWeight.Bold)
                            Text(
                                ride.statusLabel,
                                color = when (ride.status) {
                                    "available", "last-seats" -> ConfigValues.successColor
                                    "sold-out", "cancelled" -> ConfigValues.errorColor
                                    else -> ConfigValues.pendingColor
                                },
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1
                            )
                        }
                    }
                }
            }
            // An unscheduled reminder offers queueing. One with scheduledAt set offers the
            // scheduling label instead.
            9 -> Text(if ((content as PendingReminder).scheduledAt == null) "Zařadit rozesílku" else "Naplánovat")
            10 -> {
                val ticketType = content as ReservationTicketTypeTotalDto
                Column(Modifier.padding(14.dp), verticalArrangement = Arrangement.spacedBy(5.dp)) {
                    Text(ticketType.name, style = s0.P3_2.a.current.h)
                    Text(ConfigValues.formatDateTime(ticketType.startsAt), color = ConfigValues.pendingColor)
                    // The name and start time are drawn here. The counts and totals of the ticket
                    // type are left to ReservationWidgets.ReservationTicketTypeRow.
                    ReservationWidgets.ReservationTicketTypeRow(ticketType)
                }
            }
            // The options object only supplies validUntilEmptyLabel. No other field is consulted.
            11 -> Text((content as RideNoticeOptionsDto).validUntilEmptyLabel)
            // This is a nullable cast, so a null payload or a null label renders an empty Text
            // instead of failing.
            12 -> Text((content as RideNoticeKindChoiceDto?)?.label.orEmpty())
            13 -> {
                // Null means nothing is chosen and shows the prompt. Otherwise the text is "source
                // name → network name", capped at two lines with an ellipsis.
                val network = content as ManagedRailNetworkDto?
                Text(
                    if (network == null) "Vyberte železniční síť" else
                        "${network.source.name} → ${network.name}",
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2
                )
            }
            14 -> {
                // The code is appended after " · " only when it is non-blank. For example, name
                // "Beroun" with code "BE" gives "Beroun · BE", and with a blank code gives just
                // "Beroun".
                val point = content as ManagedRoutePointDto?
                Text(
                    if (point == null) "Vybrat bod" else
                        "${point.name}${point.code.takeIf { it.isNotBlank() }?.let { " · $it" }.orEmpty()}",
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
            // The technical payload is rendered by RouteCardContent with kind 22. It is wrapped in
            // a full-width Surface tinted with warningColor at 12 % alpha and a 1 dp border of the
            // same colour at 50 % alpha.
            15 -> Surface(
                modifier = Modifier.fillMaxWidth(),
                color = ManagedRouteScreen.warningColor.copy(alpha = 0.12f),
                border = BorderStroke(1.dp, ManagedRouteScreen.warningColor.copy(alpha = 0.5f)),
                content = RouteCardContent(22, content as ManagedRouteTechnicalDto)
            )
            16 -> {
                // A null reverseAction falls back to the default return label.
                val reverse = (content as ManagedRouteDetailDto).reverseAction
                Icon(Icons.Filled.SwapHoriz, contentDescription = null)
                Spacer(Modifier.width(6.dp))
                Text(reverse?.label ?: "Zpáteční")
            }
            // Kinds 17 and 18 delegate the whole card to ManagedRouteScreen, with no wrapper added
            // here.
            17 -> ManagedRouteScreen.TechnicalSummaryCard(content as ManagedRouteTechnicalSummaryDto)
            18 -> ManagedRouteScreen.DatasetCard(content as ManagedRouteDatasetDto)
            19 -> {
                val segment = content as ManagedRouteSegmentDto
                Column(Modifier.padding(14.dp), verticalArrangement = Arrangement.spacedBy(5.dp)) {
                    // The header prefixes the segment name with its position, for example "3.
                    // Beroun – Zdice".
                    Text("${segment.position}. ${segment.name}", fontWeight = FontWeight.Bold)
                    Text("km ${segment.startKm}–${segment.endKm}", color = ManagedRouteScreen.mutedColor)
                    Text("Rychlost ${segment.speedLabel} · ${segment.trackLabel}")
                    // A present maxClimbPermille is formatted with one decimal under the Czech
                    // locale, so 12.34 becomes "12,3 ‰". A non-directional gradient also gets the
                    // note to verify direction. A null value gives the not-stated text, with an
                    // extra note when gradientZeroUnverified says a RailML zero was not taken as
                    // flat track.
                    val gradient = segment.maxClimbPermille?.let {
                        val direction = if (segment.gradientIsDirectional) "" else " · směr ověřit"
                        "%.1f ‰%s".format(Locale("cs", "CZ"), it, direction)
                    } ?: if (segment.gradientZeroUnverified) {
                        "neuvedeno · nula z RailML není ověřením roviny"
                    } else {
                        "neuvedeno"
                    }
                    // A missing climb value turns the line to the warning colour. Known values use
                    // the colour derived from s0.l0_2.a.current.q.
                    Text(
                        "Stoupání $gradient",
                        color = if (segment.maxClimbPermille == null) ManagedRouteScreen.warningColor else Color(s0.l0_2.a.current.q.toULong())
                    )
                    // A null braking distance shows the not-stated word. Otherwise the value is
                    // printed in metres, for example "800 m".
                    Text(
                        segment.modeOfOperationLabel + " · zábrzdná vzdálenost " +
                            (segment.signalledBrakingDistanceM?.let { "$it m" } ?: "neuvedena")
                    )
                    Text(
                        segment.electrificationLabel + " · rozchod " + segment.gaugeLabel,
                        color = ManagedRouteScreen.mutedColor
                    )
                    // The list of missing fields is shown comma-separated in warning colour, and
                    // only when it is non-empty.
                    if (segment.missingFields.isNotEmpty()) {
                        Text(
                            "Chybí: ${segment.missingFields.joinToString(", ")}",
                            color = ManagedRouteScreen.warningColor,
                            fontWeight = FontWeight.SemiBold
                        )
                    }
                }
            }
            20 -> {
                val leg = content as SegmentInspectionLegChoice
                // Only the exact string "return" selects the return label. Any other direction
                // value, including unexpected ones, shows the outbound label.
                Text(if (leg.direction == "return") "Cesta zpět" else "Cesta tam")
            }
            21 -> {
                // A null booking or any state other than "held" offers holding seats for 10
                // minutes. A held booking offers changing the held seats.
                val booking = content as SegmentBookingStatusDto?
                Text(
                    if (booking?.state == "held") "Změnit držená místa" else
                        "Držet vybraná místa na 10 minut"
                )
            }
            22 -> {
                // With no inventory, the button offers to activate segment mode with closed sales.
                // With inventory, it offers to use the published revision.
                val inventory = content as SegmentManagedInventoryDto?
                Text(
                    if (inventory == null) "Aktivovat úsekový režim s uzavřeným prodejem" else
                        "Použít zveřejněnou revizi pro další nákupy"
                )
            }
            23 -> {
                // A missing draft offers creating a new concept. An existing draft offers
                // preparing it again from the source data.
                val draft = (content as SegmentManagementContextDto).draft
                Text(if (draft == null) "Připravit nový koncept" else "Přepřipravit koncept z podkladů")
            }
            24 -> {
                val target = content as SeoTargetDto
                Column(Modifier.padding(14.dp), verticalArrangement = Arrangement.spacedBy(3.dp)) {
                    Text(target.label, fontWeight = FontWeight.Bold)
                    Text(target.scopeLabel + " · " + target.hostname + target.path)
                    // A null publishedRevision reads as not published. Otherwise the number is
                    // embedded, for example "publikována revize 4".
                    val publication = target.publishedRevision?.let { "publikována revize $it" }
                        ?: "nepublikováno"
                    // editVersion is prefixed with "v", so version 7 reads "Koncept v7".
                    Text("Koncept v${target.editVersion} · $publication", style = s0.P3_2.a.current.l)
                }
            }
            25 -> {
                val diagnostic = content as SeoDiagnosticRunDto
                // Status and summary are shown raw, joined by a middle dot, with no mapping to
                // labels or colours.
                SeoScreen.SummaryRow(
                    title = "Poslední diagnostika",
                    metadata = "${diagnostic.status} · ${diagnostic.summary}"
                )
            }
            26 -> {
                val overview = content as SeoOverviewDto
                // All three business metrics come from overview.businessMetrics and are joined
                // into one metadata string under the 30-day title.
                SeoScreen.SummaryRow(
                    title = "Výsledky za 30 dnů",
                    metadata = "${overview.businessMetrics.reservations} rezervací · " +
                        "${overview.businessMetrics.interestRequests} poptávek · " +
                        "${overview.businessMetrics.organizations} nových aktivních spolků"
                )
            }
            27 -> {
                val finding = content as SeoFindingDto
                Column(Modifier.padding(12.dp)) {
                    Text("${finding.severityLabel} · ${finding.message}", fontWeight = FontWeight.Bold)
                    // Hostname and path are concatenated directly, with no separator added.
                    Text(finding.hostname + finding.path)
                }
            }
            28 -> {
                val revision = content as SeoRevisionDto
                // revisionNumber and publishedAt are interpolated as they are, so publishedAt
                // appears unformatted.
                Text("Obnovit revizi ${revision.revisionNumber} · ${revision.publishedAt}")
            }
            else -> metricsSummary(content as SystemErrorListDto)
        }
    }
}
