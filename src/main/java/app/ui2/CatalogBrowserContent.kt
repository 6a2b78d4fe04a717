/*
 * Draws a rounded card that fills most of its parent. The card has a one-line title with a close
 * button, an optional 16:9 cropped photo, and a scrolling body that holds the caller's content.
 * CatalogBrowserContent lays out the frame and hands the photo to showPhotoTile. When the uri is
 * null, showPhotoTile draws nothing, so the body moves up directly under the title row.
 */
package app.ui2

import android.net.Uri
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

@Composable
fun CatalogBrowserContent(
    imageUri: Uri?,
    content: @Composable ColumnScope.() -> Unit,
    title: String,
    onClick: () -> Unit,
) {
    // The fractions apply to the parent's constraints, so the card leaves a small margin on every
    // side inside whatever hosts it.
    Surface(
        modifier = Modifier.fillMaxWidth(0.94f).fillMaxHeight(0.92f),
        shape = RoundedCornerShape(12.dp),
        color = MaterialTheme.colorScheme.surface,
    ) {
        Column {
            // Title row with a close button
            Row(
                modifier = Modifier.fillMaxWidth().padding(start = 16.dp, end = 6.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // weight(1f) gives the title all width the close button does not use, so a long
                // title ends in an ellipsis on one line instead of pushing the button out of the
                // row.
                Text(
                    title,
                    modifier = Modifier.weight(1f),
                    fontWeight = FontWeight.SemiBold,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    style = MaterialTheme.typography.titleMedium,
                )
                // onClick is wired only to this button, so what closing does is left entirely to
                // the caller.
                IconButton(onClick = onClick) {
                    Icon(Icons.Filled.Close, contentDescription = null)
                }
            }
            // Height follows width at 16:9, e.g. a 360 dp wide card gets a 202.5 dp tall photo.
            // With a null uri the tile emits nothing and takes no height.
            showPhotoTile(imageUri, modifier = Modifier.fillMaxWidth().aspectRatio(16f / 9f))
            // Scrollable body filling the remaining height
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .verticalScroll(rememberScrollState())
                    .padding(12.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // content runs in the body's ColumnScope, so its children stack with 8 dp gaps
                // inside the height left after the title row and photo. They scroll when they are
                // taller than that.
                content()
            }
        }
    }
}

/** The photo at [imageUri] filling [modifier], cropped to it; nothing is drawn without a photo. */
@Composable
internal fun showPhotoTile(imageUri: Uri?, modifier: Modifier) {
    if (imageUri != null) {
        coil.compose.AsyncImage(model = imageUri, contentDescription = null, modifier = modifier, contentScale = androidx.compose.ui.layout.ContentScale.Crop)
    }
}
