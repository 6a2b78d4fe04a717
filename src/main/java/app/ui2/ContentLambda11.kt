/*
 * Draws one small piece of Compose UI picked by the integer kind, after casting the stored payload
 * to the type that kind expects. An instance pairs a kind with its payload and is then called like
 * a composable lambda, so each recomposition runs the when again and reads the payload's current
 * fields. Most kinds show one Text built from a single field, while a few build a header, a padded
 * column or a full comment card. Any kind outside 0 to 28 goes to the last branch, which expects a
 * PlatformChoiceDto.
 */
package app.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import cz.valrator.kontrola.data.AppReleaseConfigDto
import cz.valrator.kontrola.data.FundraisingOccurrenceOptionDto
import cz.valrator.kontrola.data.FundraisingTicketTypeOptionDto
import cz.valrator.kontrola.data.GalleryModerationVideoDto
import cz.valrator.kontrola.data.GalleryModeratorUserDto
import cz.valrator.kontrola.data.GalleryPhotoDto
import cz.valrator.kontrola.data.GovernanceMemberDto
import cz.valrator.kontrola.data.MessageChannelOptionDto
import cz.valrator.kontrola.data.OperationalDocumentsDto
import cz.valrator.kontrola.data.OplAdminChoiceDto
import cz.valrator.kontrola.data.OplAdminCommentDto
import cz.valrator.kontrola.data.OplAdminUserDto
import cz.valrator.kontrola.data.OrganizationSiteBlockFieldDto
import cz.valrator.kontrola.data.OrganizationSiteBlockTypeDto
import cz.valrator.kontrola.data.OrganizationSiteDomainDto
import cz.valrator.kontrola.data.OrganizationSiteEditorChoiceDto
import cz.valrator.kontrola.data.OsmConfigurationStopDto
import cz.valrator.kontrola.data.OsmConfigurationTrackDto
import cz.valrator.kontrola.data.OsmNetworkAdministrationDto
import cz.valrator.kontrola.data.PaidMessageRideDto
import cz.valrator.kontrola.data.PlatformChoiceDto
import cz.valrator.kontrola.data.PublicGalleryConsistDto
import cz.valrator.kontrola.data.RideEntity

/**
 * Shared content for small composable slots (dropdown items, headers, comment cards);
 * [kind] selects which content is drawn for [payload].
 */
class ContentLambda11(
    @JvmField val kind: Int,
    @JvmField val payload: Any,
) {
    /**
     * The invoke operator lets an instance be passed and called where a no-argument composable
     * content lambda is expected.
     */
    @Composable
    operator fun invoke() {
        // Each branch casts the payload to one fixed type without checking it first, so a kind
        // paired with a payload of another type throws ClassCastException during composition.
        when (kind) {
            0 -> Text(text = (payload as FundraisingOccurrenceOptionDto).label)
            1 -> Text(text = (payload as FundraisingTicketTypeOptionDto).label)
            2 -> Text(text = (payload as PublicGalleryConsistDto).name)
            3 -> Text(text = (payload as TextOption).label)
            4 -> {
                // The caption is read once into a local so the blank check and the shown text use
                // the same value.
                val caption = (payload as GalleryModerationVideoDto).caption
                // isBlank is true both for an empty caption and for one made only of whitespace,
                // and either case shows the fixed fallback text instead.
                Text(text = if (caption.isBlank()) "Video bez popisku" else caption)
            }
            5 -> Text(text = (payload as GalleryModeratorUserDto).displayName)
            6 -> Text(
                text = (payload as GalleryPhotoDto).statusLabel,
                modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp),
                fontWeight = FontWeight.SemiBold,
                style = MaterialTheme.typography.labelMedium,
            )
            7 -> Text(
                text = (payload as MessageState).message,
                modifier = Modifier.fillMaxWidth().padding(12.dp),
            )
            // The fixed prefix and the member name are joined with plain string concatenation, so
            // the shown text is the prefix followed directly by the name.
            8 -> Text(text = "SMS pro " + (payload as GovernanceMemberDto).name)
            // The title sits inside a Box with centre alignment, which places it in the middle of
            // whatever space the Box is given.
            9 -> Box(contentAlignment = Alignment.Center) {
                Text(text = (payload as SectionTitle).text, fontWeight = FontWeight.SemiBold)
            }
            10 -> Text(text = (payload as LabelOption).label)
            // The updateRequired flag chooses between two fixed headings, and the release config
            // itself is not printed.
            11 -> Text(
                text = if ((payload as AppReleaseConfigDto).updateRequired) "Je nutná aktualizace"
                else "Nová verze aplikace",
            )
            12 -> Text(text = (payload as MessageChannelOptionDto).label)
            13 -> Text(text = (payload as RideEntity).eventTitle)
            // The type is written with its full package name because it is not imported at the top
            // of the file.
            14 -> Text(text = (payload as studio.design.ViewMode).label)
            15 -> Column(modifier = Modifier.padding(12.dp)) {
                val dto = payload as OperationalDocumentsDto
                // The assignedOnly flag chooses between two fixed headings, and scopeNotice is
                // always shown below whichever heading is picked.
                Text(
                    text = if (dto.assignedOnly) "Přidělený strojvedoucí" else "Provoz spolku",
                    fontWeight = FontWeight.SemiBold,
                )
                Text(text = dto.scopeNotice)
            }
            16 -> Text(text = (payload as TitledItem).title)
            17 -> Text(text = (payload as OplAdminUserDto).name)
            18 -> Text(text = (payload as OplAdminChoiceDto).label)
            19 -> Column(
                modifier = Modifier.padding(13.dp),
                verticalArrangement = Arrangement.spacedBy(5.dp),
            ) {
                val dto = payload as OplAdminCommentDto
                // SpaceBetween pushes the author name to the start of the row and the timestamp to
                // the end.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                ) {
                    // A null author falls back to a fixed label. Weight 1f gives the name all
                    // width left after the spacer and the date, so a long name wraps and is cut
                    // with an ellipsis after two lines while the date keeps its full width.
                    Text(
                        text = dto.author?.name ?: "Systém",
                        modifier = Modifier.weight(1f),
                        color = PremiumColors.TextPrimary,
                        fontWeight = FontWeight.SemiBold,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                    )
                    Spacer(modifier = Modifier.width(10.dp))
                    Text(
                        text = formatDateTime(dto.createdAt),
                        color = secondaryTextColor,
                        style = MaterialTheme.typography.bodySmall,
                    )
                }
                // The internal label appears between the header row and the body only when
                // isInternal is true, and it is absent from the layout otherwise.
                if (dto.isInternal) {
                    Text(
                        text = "Pouze interně",
                        color = defaultColor,
                        fontWeight = FontWeight.SemiBold,
                        style = MaterialTheme.typography.labelMedium,
                    )
                }
                Text(text = dto.body)
            }
            20 -> Text(text = (payload as OplAdminScope).label)
            21 -> Text(text = (payload as OrganizationSiteDomainDto).label)
            22 -> Text(text = (payload as OrganizationSiteBlockTypeDto).label)
            23 -> Text(text = (payload as OrganizationSiteBlockFieldDto).label)
            24 -> Text(text = (payload as OrganizationSiteEditorChoiceDto).label)
            25 -> Text(
                text = (payload as OsmNetworkAdministrationDto).name,
                style = MaterialTheme.typography.titleLarge,
            )
            26 -> {
                val dto = payload as OsmConfigurationTrackDto
                // The label and the OSM id are joined with a middle dot, so a label "A" with osmId
                // 5 shows "A · 5".
                Text(text = "${dto.label} · ${dto.osmId}")
            }
            27 -> {
                val dto = payload as OsmConfigurationStopDto
                Text(text = "${dto.name} · ${dto.key}")
            }
            28 -> Text(text = (payload as PaidMessageRideDto).label)
            else -> {
                val dto = payload as PlatformChoiceDto
                // A null username leaves empty brackets, so a label "Foo" with no username shows
                // "Foo ()".
                Text(text = "${dto.label} (${dto.username ?: ""})")
            }
        }
    }
}
