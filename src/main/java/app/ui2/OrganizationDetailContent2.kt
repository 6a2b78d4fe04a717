/*
 * Renders a public organization's detail screen as one lazily scrolling column of up to three
 * items: a hero header, an optional call button and a story section. The header stacks three
 * layers in a Box (gradient, optional background image, then a translucent scrim with the logo and
 * texts), so later children draw over earlier ones. The caller owns the data and the call action,
 * since this composable keeps no state and only reports taps through onCallClick.
 */
package app.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Phone
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import cz.valrator.kontrola.data.PublicOrganizationDetailDto
import coil.compose.AsyncImage as AppImage
import app.ui2.AppColors.accent as sectionColor

/**
 * Private, so only this file can call it; the modifier goes to the outer list and not to the inner
 * items.
 */
@Composable
        private fun OrganizationDetailContent2(
        organization: PublicOrganizationDetailDto,
        onCallClick: () -> Unit,
        modifier: Modifier = Modifier,
) {
    // The dark background fills the whole list, so gaps left by the 18 dp spacing between items
    // show that color.
    LazyColumn(
            modifier = modifier.fillMaxSize().background(AppColors.BackgroundDark),
            verticalArrangement = Arrangement.spacedBy(18.dp),
    ) {
        item {
            // Only the bottom corners of the header are rounded
            val heroShape = RoundedCornerShape(0.dp, 0.dp, 8.dp, 8.dp)
            // Height follows width at 16:9, e.g. a 360 dp wide screen gives about 202.5 dp. Clip
            // comes before border and background so the gradient is cut to the rounded shape, and
            // the gradient stays visible when no image is drawn.
            Box(
                    modifier =
                            Modifier.fillMaxWidth()
                                    .aspectRatio(16f / 9f)
                                    .clip(heroShape)
                                    .border(2.dp, AppColors.Outline, heroShape)
                                    .background(
                                            Brush.horizontalGradient(
                                                    listOf(
                                                            AppColors.HeroGradientEdge,
                                                            AppColors.HeroGradientCenter,
                                                            AppColors.HeroGradientEdge
                                                    )
                                            )
                                    )
            ) {
                // orEmpty turns a null URL into an empty string, so null, empty and blank URLs all
                // skip the image and leave only the gradient.
                if (organization.backgroundUrl.orEmpty().isNotBlank()) {
                    AppImage(
                            model = organization.backgroundUrl,
                            contentDescription = null,
                            modifier = Modifier.fillMaxSize(),
                            contentScale = ContentScale.Crop
                    )
                }
                // Declared after the image, so the 38% scrim is drawn over it and the light texts
                // stay readable on any photo.
                Column(
                        modifier =
                                Modifier.fillMaxSize()
                                        .background(AppColors.Scrim.copy(alpha = 0.38f))
                                        .padding(20.dp),
                        verticalArrangement = Arrangement.Center
                ) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // The logo and its spacer are skipped together, so without a logo the
                        // texts start right at the 20 dp padding.
                        if (organization.logoUrl.orEmpty().isNotBlank()) {
                            // Padding after clip and border insets the logo 5 dp inside the
                            // circle, and Fit keeps the whole logo visible.
                            AppImage(
                                    model = organization.logoUrl,
                                    contentDescription = "Logo ${organization.name}",
                                    modifier =
                                            Modifier.size(82.dp)
                                                    .clip(CircleShape)
                                                    .background(AppColors.LogoBackground)
                                                    .border(3.dp, AppColors.Outline, CircleShape)
                                                    .padding(5.dp),
                                    contentScale = ContentScale.Fit
                            )
                            Spacer(Modifier.width(14.dp))
                        }
                        // weight(1f) gives the texts the row's remaining width, so a long name
                        // wraps instead of pushing past the edge.
                        Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(6.dp)) {
                            // With foundedYear 1995 this reads "ŽELEZNIČNÍ SPOLEK · OD ROKU 1995".
                            // With null, let yields null and orEmpty leaves just the label.
                            Text(
                                    "ŽELEZNIČNÍ SPOLEK" + organization.foundedYear?.let { " · OD ROKU $it" }.orEmpty(),
                                    color = sectionColor,
                                    fontWeight = FontWeight.ExtraBold
                            )
                            Text(
                                    organization.name,
                                    color = AppColors.BackgroundLight,
                                    fontWeight = FontWeight.ExtraBold,
                                    style = MaterialTheme.typography.headlineMedium
                            )
                            // The short description wins. The summary is used only when it is
                            // blank, and nothing is shown when both are blank.
                            val summary = organization.shortDescription.ifBlank { organization.summary }
                            if (summary.isNotBlank()) {
                                Text(summary, color = AppColors.BackgroundLight)
                            }
                        }
                    }
                }
            }
        }
        // The item exists only for a non-blank phone. onCallClick gets no argument, so the caller
        // must already know which number to dial.
        if (organization.contactPhone.isNotBlank()) {
            item {
                OutlinedButton(onClick = onCallClick, modifier = Modifier.padding(horizontal = 16.dp)) {
                    Icon(Icons.Filled.Phone, contentDescription = null)
                    Spacer(Modifier.width(8.dp))
                    Text(organization.contactPhone)
                }
            }
        }
        // Always shown, even when the description is empty, leaving just the heading.
        item {
            Column(
                    modifier = Modifier.padding(horizontal = 16.dp),
                    verticalArrangement = Arrangement.spacedBy(6.dp)
            ) {
                Text("NÁŠ PŘÍBĚH", color = sectionColor, fontWeight = FontWeight.ExtraBold)
                Text(organization.description)
            }
        }
    }
}
