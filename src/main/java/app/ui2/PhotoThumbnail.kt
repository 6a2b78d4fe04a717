/*
 * Shows a gallery photo as a square thumbnail with rounded corners, which Coil loads
 * asynchronously from the photo's address.
 */
package app.ui2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import cz.valrator.kontrola.data.PublicGalleryPhotoDto

/** A square thumbnail of a gallery photo in a row of thumbnails. */
@Composable
fun PhotoThumbnail(scope: RowScope, photo: PublicGalleryPhotoDto, modifier: Modifier = Modifier) {
    // When thumbnailUrl is null the full imageUrl is loaded, and Crop fills the square by trimming
    // the photo's longer side.
    AsyncImage(
        model = photo.thumbnailUrl ?: photo.imageUrl,
        contentDescription = photo.caption,
        modifier = modifier.aspectRatio(1f).clip(RoundedCornerShape(6.dp)),
        contentScale = ContentScale.Crop,
    )
}
