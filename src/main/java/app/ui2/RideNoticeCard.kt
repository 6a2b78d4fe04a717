/*
 * Renders one ride notice as a column of text lines, tinting the kind label and the delay with the
 * given colour. Optional lines appear only when their field is non-null or non-blank. Timestamps
 * are shown by swapping "T" for a space and keeping the first 16 characters. Ended notices get a
 * resolution line, and a manual end button appears only when a callback is given.
 */
package app.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import cz.valrator.kontrola.data.RideNoticeDto
import java.util.Locale

/**
 * A null onClick hides the end button, and compact keeps it visible but disabled.
 */
@Composable
internal fun RideNoticeCard(
    notice: RideNoticeDto,
    contentColor: Color,
    onClick: (() -> Unit)?,
    compact: Boolean,
) {
    Column(
        Modifier
            .fillMaxWidth()
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(7.dp),
    ) {
        // Locale.ROOT keeps the uppercasing the same on every device locale, for example avoiding
        // the Turkish dotted capital I.
        Text(
            text = notice.kindLabel.uppercase(Locale.ROOT),
            color = contentColor,
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.labelMedium,
        )
        Text(
            text = notice.message,
            fontWeight = FontWeight.Medium,
            style = MaterialTheme.typography.bodyLarge,
        )
        if (notice.stationName.isNotBlank()) Text("Místo: ${notice.stationName}")
        // With route label "A-B" and stop position 3 this reads "Úsek RailML: A-B · 3. zastávka";
        // without a position only the label is shown.
        notice.occurrenceRouteLabel?.takeIf(String::isNotBlank)?.let { routeLabel ->
            Text(
                "Úsek RailML: $routeLabel${notice.railmlStopPosition?.let { " · $it. zastávka" }.orEmpty()}",
            )
        }
        if (notice.platform.isNotBlank()) Text("Nástupiště / kolej: ${notice.platform}")
        notice.delayMinutes?.let { delay -> Text("Zpoždění: $delay min", color = contentColor) }
        // A string shaped like "YYYY-MM-DDThh:mm:ss+02:00" becomes "YYYY-MM-DD hh:mm", dropping
        // the seconds and the offset.
        notice.validUntil?.let { validUntil ->
            Text(
                "Platí do ${validUntil.replace("T", " ").take(16)}",
                style = MaterialTheme.typography.bodySmall,
            )
        }
        if (notice.autoResolveOnPassage) {
            Text(
                "Ukončí se po serverem potvrzeném projetí zastávky.",
                style = MaterialTheme.typography.bodySmall,
            )
        }
        Text(
            "Zadal ${notice.createdByName} · ${notice.updatedAt.replace("T", " ").take(16)}",
            color = Color(0xFFB8C6D5),
            style = MaterialTheme.typography.bodySmall,
        )
        // The resolution line joins the non-blank reason, the resolution time and "provedl" plus
        // the resolver's name with " · ". When none of these is present it falls back to
        // "Ukončeno".
        if (!notice.isActive) {
            Text(
                buildList {
                    notice.resolutionReasonLabel.takeIf(String::isNotBlank)
                        ?.let { add(it) }
                    notice.resolvedAt
                        ?.let { add(it.replace("T", " ").take(16)) }
                    notice.resolvedByName?.takeIf(String::isNotBlank)
                        ?.let { add("provedl $it") }
                }.joinToString(" · ").ifBlank { "Ukončeno" },
                color = Color(0xFFB8C6D5),
                style = MaterialTheme.typography.bodySmall,
            )
        }
        // The button is placed at the end edge of the column and fires the given callback
        // unchanged.
        onClick?.let { callback ->
            Button(
                onClick = callback,
                Modifier.align(Alignment.End),
                enabled = !compact,
            ) { Text("Ukončit ručně") }
        }
    }
}
