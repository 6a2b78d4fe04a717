/*
 * Draws one row of a lazy list; the integer `variant` fixed at construction decides which DTO type
 * every element of `items` is taken to be. The instance itself is the item lambda: the lazy list
 * calls `invoke` with its scope and a row index. `invoke` casts `items[index]` to the matching
 * type and passes it to a card, surface, image or text composable. Variants 19 to 24 hand the
 * index to private helpers, which do the same cast. The index must be inside `items` and the
 * element must match the variant's type, or the cast throws.
 */
package app.ui2

import androidx.compose.foundation.BorderStroke
import androidx.compose.ui.layout.ContentScale
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.OutlinedCard
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import cz.valrator.kontrola.data.AIUsageRowDto
import cz.valrator.kontrola.data.BrakeVehicleCalculationDto
import cz.valrator.kontrola.data.BrakeWarningDto
import cz.valrator.kontrola.data.FleetConsistDto
import cz.valrator.kontrola.data.FleetVehicleDto
import cz.valrator.kontrola.data.FundraisingReportScheduleDto
import cz.valrator.kontrola.data.ManagedRailNetworkDto
import cz.valrator.kontrola.data.ManagedRouteAttentionDto
import cz.valrator.kontrola.data.ManagedRouteSegmentDto
import cz.valrator.kontrola.data.ManagedRouteStopDto
import cz.valrator.kontrola.data.OplAdminCommentDto
import cz.valrator.kontrola.data.OplCommentDto
import cz.valrator.kontrola.data.OrganizationSiteMediaOptionDto
import cz.valrator.kontrola.data.PublicGalleryPhotoDto
import cz.valrator.kontrola.data.PublicOplSummaryDto
import cz.valrator.kontrola.data.PublicOrganizationMemberDto
import cz.valrator.kontrola.data.ReservationReminderBatchDto
import cz.valrator.kontrola.data.ReservationRideSummaryDto
import cz.valrator.kontrola.data.ReservationTicketTypeTotalDto
import cz.valrator.kontrola.data.RideNoticeDto
import cz.valrator.kontrola.data.SeoDomainStatusDto
import cz.valrator.kontrola.data.SeoPerformanceImportDto
import cz.valrator.kontrola.data.SystemSuperuserDto

/** Renders one row of a lazy list; [variant] selects which kind of item [items] holds. */
class LazyItemRenderer2(
    private val variant: Int,
    private val items: List<Any?>
) : @Composable (LazyItemScope, Int) -> Unit {
    /**
     * Called once per visible row. Each row only reads from `items`, so the order in which rows
     * are composed does not matter.
     */
    @Composable
    override fun invoke(
        scope: LazyItemScope,
        index: Int
    ) {
        // Any variant outside 0 to 24 reaches the final branch, which treats the element as a
        // `SeoDomainStatusDto`.
        when (variant) {
            0 -> { val dto = items[index] as AIUsageRowDto; LabeledSection(dto.organizationName, ListItemContent7(0, dto)) }
            // Only a severity equal to "error" picks the error tone; every other value gets the
            // warning tone. The chosen tone fills the surface at 0.12 alpha, draws the border at
            // 0.65 alpha, and is also handed to the content.
            1 -> { val dto = items[index] as BrakeWarningDto; (if (dto.severity == "error") AppColors.error else AppColors.warning).let { tone -> Surface(color = tone.copy(alpha = 0.12f), border = BorderStroke(1.dp, tone.copy(alpha = 0.65f)), content = s0.cast(ComposableRenderer(0, tone, dto))) } }
            2 -> { val dto = items[index] as BrakeVehicleCalculationDto; OutlinedCard(modifier = Modifier.fillMaxWidth(), border = BorderStroke(1.dp, AppColors.accent.copy(alpha = 0.45f)), content = s0.cast(ListItemContent7(4, dto))) }
            // Here the element is a plain String title rather than a DTO. It is shown on a
            // warning-toned surface with a 0.55 alpha border.
            3 -> { val title = items[index] as String; AppColors.warning.let { c -> Surface(color = c.copy(alpha = 0.12f), border = BorderStroke(1.dp, c.copy(alpha = 0.55f)), content = s0.cast(ScreenContentLambda9(title, 4))) } }
            // Builds "deadline · status" and colors the text by status. For example, deadline D
            // with status "sent" renders "D · sent" in the normal color. Status "missing" swaps in
            // a fixed label and the alert color.
            4 -> { val dto = items[index] as FundraisingReportScheduleDto; Text(text = listOf(dto.deadline, " · ", if (dto.status == "missing") "chybí" else dto.status).joinToString(""), color = if (dto.status == "missing") AttachmentUtils.alert else AttachmentUtils.normal) }
            // Severity "critical" selects the first container color; any other severity selects
            // the second. The color is passed through `CardDefaults.cardColors`.
            5 -> { val dto = items[index] as RideNoticeDto; (if (dto.severity == "critical") Color(0xFF571515) else Color(0xFF16354B)).let { tone -> CardDefaults.cardColors(containerColor = tone).let { colors -> Card(modifier = Modifier.fillMaxWidth(), colors = colors, content = CardContentLambda(3, dto)) } } }
            6 -> { val stop = items[index] as StopLabel; Text(text = stop.text, modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp)) }
            7 -> { val dto = items[index] as FleetConsistDto; Card(modifier = Modifier.fillMaxWidth(), content = FleetConsistCard(dto, 1)) }
            8 -> { val dto = items[index] as FleetVehicleDto; FleetVehicleCard(dto) }
            // Internal admin comments get the accent color at 0.14 alpha. Other comments take the
            // color built from the value read through `s0`. The shape always comes from the value
            // read through `s0.q2`.
            9 -> { val dto = items[index] as OplAdminCommentDto; (if (dto.isInternal) EmptyState.accent.copy(alpha = 0.14f) else Color(s0.l0_2.a.current.r.toULong())).let { color -> s0.q2.a.current.b.let { shape -> Surface(modifier = Modifier.fillMaxWidth(), shape = shape, color = color, content = CommentContentLambda(19, dto)) } } }
            10 -> { val dto = items[index] as OplCommentDto; Card(modifier = Modifier.fillMaxWidth(), content = CardContentLambda(9, dto)) }
            // The thumbnail is a fixed 92dp square, cropped to fill it whatever the source aspect.
            11 -> { val dto = items[index] as OrganizationSiteMediaOptionDto; AsyncImage(model = dto.thumbnailUrl, contentDescription = dto.label, modifier = Modifier.size(92.dp), contentScale = ContentScale.Crop) }
            12 -> { val dto = items[index] as SystemSuperuserDto; TitleSubtitleRow(dto.displayName, listOf(dto.username, " · ", dto.email).joinToString("")) }
            13 -> { val dto = items[index] as PublicOplSummaryDto; RoundedCornerShape(8.dp).let { shape -> Card(modifier = Modifier.fillMaxWidth(), shape = shape, content = CardContentLambda(19, dto)) } }
            // Padding is applied before the width fill, so the image spans the row minus 32dp with
            // a 4:3 ratio. For example, a 392dp row gives a 360dp wide, 270dp tall image. Variant
            // 15 below draws a photo the same way.
            14 -> { val dto = items[index] as PublicGalleryPhotoDto; AsyncImage(model = dto.imageUrl, contentDescription = dto.caption, modifier = Modifier.padding(horizontal = 16.dp).fillMaxWidth().aspectRatio(4f / 3f), contentScale = ContentScale.Crop) }
            15 -> { val dto = items[index] as PublicGalleryPhotoDto; AsyncImage(model = dto.imageUrl, contentDescription = dto.caption, modifier = Modifier.padding(horizontal = 16.dp).fillMaxWidth().aspectRatio(4f / 3f), contentScale = ContentScale.Crop) }
            16 -> { val dto = items[index] as PublicOrganizationMemberDto; Card(modifier = Modifier.padding(horizontal = 16.dp).fillMaxWidth(), content = CardContentLambda(28, dto)) }
            17 -> { val dto = items[index] as ReservationReminderBatchDto; showReminderBatch(dto) }
            18 -> { val dto = items[index] as ReservationTicketTypeTotalDto; Card(modifier = Modifier.fillMaxWidth(), content = CardContentLambda(10, dto)) }
            19 -> renderRideSummary(index)
            20 -> { val dto = items[index] as ManagedRouteSegmentDto; segmentStatusBadge(dto) }
            21 -> renderRouteAttention(index)
            22 -> renderRouteStop(index)
            23 -> renderRailNetwork(index)
            24 -> renderSeoPerformance(index)
            else -> { val dto = items[index] as SeoDomainStatusDto; InfoLine(dto.hostname, "Google ${if (dto.google) "ověřen" else "bez kódu"} · Seznam ${if (dto.seznam) "ověřen" else "bez kódu"}") }
        }
    }

    /**
     * Like the other helpers below, this re-reads `items[index]` with its own cast, so the bounds
     * and type rules of `invoke` apply here too.
     */
    @Composable
    private fun renderRideSummary(index: Int) {
        val dto = items[index] as ReservationRideSummaryDto
        Card(modifier = Modifier.fillMaxWidth(), content = s0.cast(DtoContentLambda(dto, 5)))
    }

    @Composable
    private fun renderRouteAttention(index: Int) {
        val dto = items[index] as ManagedRouteAttentionDto
        attentionBadge(dto)
    }

    @Composable
    private fun renderRouteStop(index: Int) {
        val dto = items[index] as ManagedRouteStopDto
        routeStopRow(dto)
    }

    @Composable
    private fun renderRailNetwork(index: Int) {
        val dto = items[index] as ManagedRailNetworkDto
        networkStatusChip(dto)
    }

    /**
     * Renders one line per import, using the hostname as the title and a date range with three
     * click and impression counts as the detail.
     */
    @Composable
    private fun renderSeoPerformance(index: Int) {
        val dto = items[index] as SeoPerformanceImportDto
        val hostname = dto.hostname
        val startsOn = dto.startsOn
        val endsOn = dto.endsOn
        // The three nested `let` blocks only name the counts that `summaryInt` reads from
        // `summary` under fixed keys. How a missing key is handled depends on `summaryInt`.
        summaryInt(dto.summary, "clicks").let { clicks ->
            summaryInt(dto.summary, "impressions").let { impr ->
                summaryInt(dto.summary, "nonbrand_clicks").let { nonbrandClicks ->
                    val summaryText = buildString {
                        append(startsOn)
                        append("–")
                        append(endsOn)
                        append(" · ")
                        append(clicks)
                        append(" kliknutí / ")
                        append(impr)
                        append(" zobrazení · bez značky ")
                        append(nonbrandClicks)
                        append(" kliknutí")
                    }
                    // `InfoLine` is the same two-part line used for domain status rows, so both
                    // SEO variants share one layout.
                    InfoLine(hostname, summaryText)
                }
            }
        }
    }
}
