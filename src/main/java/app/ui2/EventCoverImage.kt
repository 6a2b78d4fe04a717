/*
 * Shows an event's poster, loaded from a URL with Coil's AsyncImage, across the full width at a
 * 1.6:1 ratio, cropped to fill.
 */
package app.ui2

import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImage
import cz.valrator.kontrola.data.PublicCatalogEventDto

/** The event's poster or hero image across the full width. */
@Composable
fun EventCoverImage(url: String, event: PublicCatalogEventDto) {
    // Screen readers hear "Plakát" followed by the event's title.
    AsyncImage(
        model = url,
        contentDescription = "Plakát " + event.title,
        modifier = Modifier.fillMaxWidth().aspectRatio(1.6f),
        contentScale = ContentScale.Crop,
    )
}
