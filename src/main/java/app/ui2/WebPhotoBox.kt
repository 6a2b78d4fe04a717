package app.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImage

/** A web image in a box; with no address the box stays an empty placeholder. */
@Composable
fun WebPhotoBox(
    url: String?,
    description: String?,
    modifier: Modifier = Modifier,
    contentScale: ContentScale = ContentScale.Crop,
) {
    if (url.isNullOrBlank()) {
        Box(modifier.background(AppColors.muted.copy(alpha = 0.12f)))
    } else {
        AsyncImage(model = url, contentDescription = description, modifier = modifier, contentScale = contentScale)
    }
}
