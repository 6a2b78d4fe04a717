/*
 * Draws a preview card for one organization site page: a header row in the site's background
 * colour with an optional logo, the site name and the page label, then the page's content blocks
 * in order, or a placeholder sentence when it has none. All colours come from the caller; each
 * block goes to OrganizationSitePreviewBlock with the accent, text and title colours.
 */
package app.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import cz.valrator.kontrola.data.OrganizationSitePreviewDto

/**
 * The ColumnScope receiver only restricts where the card can be called; the body lays itself out
 * in its own inner Column with 8dp between children.
 */
@Composable
internal fun ColumnScope.SitePreviewCard(
    preview: OrganizationSitePreviewDto,
    backgroundColor: Color,
    accentColor: Color,
    textColor: Color,
    titleColor: Color,
) {
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        // Header with Site-Specific Background
        Row(
            modifier = Modifier.fillMaxWidth().background(backgroundColor).padding(12.dp),
            horizontalArrangement = Arrangement.spacedBy(9.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            val logo = preview.logo
            // With no logo nothing is drawn and no 36dp slot is reserved, so the name column
            // starts at the header's left padding.
            if (logo != null) {
                AsyncImage(
                    model = logo.thumbnailUrl,
                    contentDescription = logo.label,
                    modifier = Modifier.size(36.dp),
                    contentScale = ContentScale.Fit,
                )
            }
            Column {
                // identity is an untyped map, so the name is used only when stored as a String; a
                // missing key or a non-string value such as 42 gives an empty title.
                val name = preview.identity["name"] as? String ?: ""
                Text(text = name, color = titleColor, fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.titleLarge)
                // The page label is always grey, whatever text colour is supplied.
                Text(text = preview.pageLabel, color = Color.Gray)
            }
        }

        // The placeholder takes the place of blocks; the loop below then draws nothing.
        if (preview.blocks.isEmpty()) {
            Text(
                "Tato str\u00e1nka nem\u00e1 \u017e\u00e1dn\u00fd viditeln\u00fd blok.",
                modifier = Modifier.padding(14.dp),
                color = textColor,
            )
        }
        preview.blocks.forEach { block ->
            OrganizationSitePreviewBlock(
                block = block,
                accentColor = accentColor,
                textColor = textColor,
                titleColor = titleColor,
            )
        }
        Spacer(modifier = Modifier.height(4.dp)) // Spacing at bottom
    }
}

/** One block of a site preview in the site's colours, handed on to AdPreviewKt's (SitePreviewAction's) form of it. */
@Composable
internal fun OrganizationSitePreviewBlock(
    block: cz.valrator.kontrola.data.OrganizationSitePreviewBlockDto,
    accentColor: Color,
    textColor: Color,
    titleColor: Color,
) = AdPreviewKt.OrganizationSitePreviewBlock(
    block, accentColor.value.toLong(), textColor.value.toLong(), titleColor.value.toLong(), currentComposer, 0,
)
