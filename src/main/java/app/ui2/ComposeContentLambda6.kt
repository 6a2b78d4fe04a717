/*
 * Renders one of 30 small pieces of UI as a composable lambda, picking the branch from the integer
 * arity fixed at construction and reading its data from a single captured value typed as Any?.
 * Each branch of invoke casts captured to the one type that branch expects, then reads text or
 * flags from it. So arity and the type of captured must be paired by whoever builds the object,
 * and a mismatched pair fails with ClassCastException during composition. Most branches emit a
 * single Text, and a few build an Icon, a Box, a Row or a Column around shared helpers.
 */
package app.ui2

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccountCircle
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.Timeline
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import cz.valrator.kontrola.data.FareValidationTargetEntity
import cz.valrator.kontrola.data.ManagedReservationItemDto
import cz.valrator.kontrola.data.ManagedRouteConsistChoiceDto
import cz.valrator.kontrola.data.ManagedRouteDatasetDto
import cz.valrator.kontrola.data.ManagedRouteFilterTabDto
import cz.valrator.kontrola.data.ManagedRouteKapoProductDto
import cz.valrator.kontrola.data.ManagedRouteSegmentChoiceDto
import cz.valrator.kontrola.data.ManagedRouteTechnicalDto
import cz.valrator.kontrola.data.PublicCatalogEventDto
import cz.valrator.kontrola.data.PublicCatalogNoticeDto
import cz.valrator.kontrola.data.PublicInterestSummaryDto
import cz.valrator.kontrola.data.RegularLineExceptionRequest
import cz.valrator.kontrola.data.ReservationTotalsDto
import cz.valrator.kontrola.data.RideNoticeKindChoiceDto
import cz.valrator.kontrola.data.RideNoticeRailmlStopChoiceDto
import cz.valrator.kontrola.data.SeatPlanReassignmentChoiceDto
import cz.valrator.kontrola.data.SegmentSeatCategoryDto
import cz.valrator.kontrola.data.SeoChoiceDto
import cz.valrator.kontrola.data.StudioPrintDocumentDto

/**
 * Renders one of several small composable contents, chosen by [arity], from the [captured] value.
 */
internal class ComposeContentLambda6(val arity: Int, val captured: Any?) :
    @Composable () -> Unit {
    /**
     * Any arity outside 0 to 28, negatives included, falls through to the else branch and casts
     * captured to SeoChoiceDto.
     */
    @Composable
    override fun invoke() { when (arity) { 0 -> Text(
        text = (captured as ListState<*>).label
    )
1 -> Text(
        text = (captured as StudioPrintDocumentDto).title
    )
// Joins number and title with a period and a space, so number 3 with title Intro shows "3. Intro".
2 -> { val item = captured as app.ui.details.StudioDraftFields; Text(
        text = "${item.number}. ${item.title}"
    ) }
// captured is compared by equality with ThemeConfig.LOGIN rather than cast, so any other value,
// null included, shows the account icon instead of the person icon.
3 -> if (captured == ThemeConfig.LOGIN) { Icon(
        Icons.Filled.Person,
        "Přihlásit"
    ) } else { Icon(
        Icons.Filled.AccountCircle,
        "Můj účet"
    ) }
4 -> Text(
        text = (captured as PublicInterestSummaryDto).eventTitle
    )
// Keeps long event titles to one line, cutting the overflow with an ellipsis.
5 -> Text(
        text = (captured as PublicCatalogEventDto).title,
        maxLines = 1,
        overflow = TextOverflow.Ellipsis
    )
6 -> Text(
        text = (captured as PublicCatalogNoticeDto).message,
        modifier = Modifier.fillMaxWidth().padding(10.dp),
        color = MaterialTheme.colorScheme.onErrorContainer
    )
7 -> Text(
        text = (captured as ArchiveFilter).label
    )
// Only OwnerKind.PHOTO selects the photo label, and every other kind gets the video label.
8 -> Text(
        text = "${if ((captured as PublicGalleryOwnerTarget).kind == OwnerKind.PHOTO) "Upravit fotografii" else "Upravit video"}"
    )
9 -> Text(
        text = (captured as OrganizationContactIntent).title
    )
// The nullable cast lets a null capture through without failing; null picks the add label and a
// non-null request picks the edit label.
10 -> Text(
        text = "${if ((captured as RegularLineExceptionRequest?) == null) "Přidat výjimku" else "Upravit výjimku"}"
    )
11 -> Text(
        text = (captured as TextOption).text
    )
// Builds a quantity caption from name and unit price, so name Lunch with unitPriceCzk 120 shows
// "Počet · Lunch · 120 Kč / kus".
12 -> { val item = captured as ManagedReservationItemDto; Text(
        text = "Počet · ${item.name} · ${item.unitPriceCzk} Kč / kus"
    ) }
// Wraps the shared totals summary in a full-width padded box anchored to the top start corner.
13 -> Box(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp),
        contentAlignment = Alignment.TopStart
    ) { BoardingValidator.ReservationTotalsSummary(captured as ReservationTotalsDto, true) }
// A null scheduledAt picks the send-now question, and any set time picks the schedule question.
14 -> Text(
        text = "${if ((captured as PendingReminder).scheduledAt == null) "Odeslat připomenutí?" else "Naplánovat připomenutí?"}"
    )
15 -> Text(
        text = (captured as SeatPlanReassignmentChoiceDto).label
    )
// Replaces T with a space and keeps at most 16 characters, which for a value shaped
// yyyy-MM-ddTHH:mm:ss leaves the date with hours and minutes; shorter strings are kept whole.
16 -> { val item = captured as RideNoticeRideView; Text(
        text = item.startsAt.replace("T", " ").take(16) + " · " + item.eventTitle
    ) }
17 -> Text(
        text = (captured as RideNoticeKindChoiceDto).label
    )
18 -> Text(
        text = (captured as RideNoticeRailmlStopChoiceDto).label
    )
19 -> Text(
        text = (captured as ManagedRouteConsistChoiceDto).name
    )
20 -> { val item = captured as ManagedRouteKapoProductDto; Text(
        text = "${item.value} · ${item.label}"
    ) }
// captured is cast inside the Row's content lambda, and that RowScope is what makes weight
// available to the Column below.
21 -> Row(
        modifier = Modifier.fillMaxWidth().padding(14.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) { val item = captured as ManagedRouteDatasetDto; Icon(
        Icons.Filled.Timeline,
        null,
        tint = RouteDetailContent.accentColor
    )
// weight(1f) gives the text column all width left over after the icon and the 12 dp spacing.
Column(
        modifier = Modifier.weight(1f),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = "${item.sourceName} · ${RouteDetailContent.datasetLabel(item)}",
            fontWeight = FontWeight.SemiBold
        )
        Text(
            text = RouteDetailContent.datasetDetails(item),
            color = RouteDetailContent.neutralColor,
            style = MaterialTheme.typography.bodySmall
        )
    } }
22 -> Text(
        text = (captured as ManagedRouteTechnicalDto).notice,
        modifier = Modifier.padding(14.dp),
        color = RouteDetailContent.warningColor
    )
23 -> Text(
        text = (captured as LabeledOption).label
    )
// Appends the count in parentheses, so label Active with count 4 shows "Active (4)".
24 -> { val item = captured as ManagedRouteFilterTabDto; Text(
        text = "${item.label} (${item.count})"
    ) }
25 -> { val item = captured as ManagedRouteSegmentChoiceDto; Column { Text(
        text = item.name
    )
Text(
        text = "${item.fromName} → ${item.toName}",
        color = MaterialTheme.colorScheme.onSurfaceVariant
    ) } }
26 -> Text(
        text = (captured as FareValidationTargetEntity).label
    )
// Only whether pending is null matters here, and its value is never read.
27 -> Text(
        text = if ((captured as BookingSession).pending != null) "Výsledek požadavku není známý. Nejdříve ho ověřte opakováním stejného požadavku." else "Držená místa se nejprve uvolní na serveru. Pokud spojení selže, zůstane možnost ověřit stejný požadavek."
    )
28 -> Text(
        text = "Příplatek ${(captured as SegmentSeatCategoryDto).name} Kč"
    )
else -> Text(
        text = (captured as SeoChoiceDto).label
    )
} }
}
