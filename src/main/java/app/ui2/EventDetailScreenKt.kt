package app.ui2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import cz.valrator.kontrola.data.PublicGalleryVideoDto

/** The event detail's gallery pieces as the Java lambdas call them, with the composer passed in. */
object EventDetailScreenKt {
    /**
     * One gallery video: its poster (a tap plays it), caption, author, state and length, then its
     * buttons. Edit, delete and retry are offered where the video allows them; with [showControls]
     * off only playing is offered. A running action shows a progress indicator instead of the buttons.
     */
    @JvmStatic
    fun showVideoTile(
        video: PublicGalleryVideoDto,
        isSelected: Boolean,
        onPlay: () -> Any?,
        showControls: Boolean,
        autoPlay: Boolean,
        onClose: () -> Any?,
        onRemove: () -> Any?,
        onShare: () -> Any?,
        isLoading: Boolean,
        isVisible: Boolean,
        onRetry: () -> Any?,
        onEdit: () -> Any?,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) = composeIn(composer) {
        Card(modifier = Modifier.fillMaxWidth()) {
            Column(modifier = Modifier.padding(12.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
                val poster = video.posterUrl
                if (poster != null) {
                    coil.compose.AsyncImage(
                        model = poster,
                        contentDescription = video.caption.ifBlank { "Náhled videa" },
                        modifier = Modifier.fillMaxWidth().aspectRatio(16f / 9f).clickable { onPlay() },
                        contentScale = ContentScale.Crop,
                    )
                }
                if (video.caption.isNotBlank()) Text(video.caption, fontWeight = if (isSelected) FontWeight.Bold else FontWeight.Normal)
                Text(
                    listOf(video.authorName, video.statusLabel, video.duration).filter { it.isNotBlank() }.joinToString(" · "),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                )
                if (isLoading) {
                    CircularProgressIndicator()
                } else {
                    Row {
                        TextButton(onClick = { onPlay() }) { Text("Přehrát") }
                        if (showControls) {
                            if (video.canEdit) TextButton(onClick = { onEdit() }) { Text("Upravit") }
                            if (video.canDelete) TextButton(onClick = { onRemove() }) { Text("Smazat") }
                            if (video.canRetry) TextButton(onClick = { onRetry() }) { Text("Zkusit znovu") }
                            TextButton(onClick = { onShare() }) { Text("Sdílet") }
                            TextButton(onClick = { onClose() }) { Text("Zavřít") }
                        }
                    }
                }
            }
        }
    }
}
