package app.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import cz.valrator.kontrola.data.PublicGalleryPhotoDto

/** The photo detail's title-row icon (PhotoDetailContent's close button). */
object PhotoDetailLambdas {
    val iconButtonContent: @Composable () -> Unit = { Icon(Icons.Default.Close, contentDescription = "Zavřít") }
}

/** The body of the photo detail (PhotoDetailContent kind 0): the photo, its caption and what the flags show. */
object PhotoDetailCaption {
    /**
     * The photo and its caption, author and organisation; [showStatus] adds its status, [showConsist]
     * its vehicle and consist with the consist's action, [canEdit] 'Upravit', [canReport] 'Nahlásit',
     * [canDelete] 'Smazat'.
     */
    @JvmStatic
    fun photoDetailBody(
        photo: PublicGalleryPhotoDto,
        showStatus: Boolean,
        showConsist: Boolean,
        canEdit: Boolean,
        onEdit: M5.a_2,
        onConsist: M5.a_2,
        canReport: Boolean,
        canDelete: Boolean,
        onReport: M5.a_2,
        onDelete: M5.a_2,
        composer: Composer,
        changed: Int,
    ) = composeIn(composer) {
        Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
            Row { PhotoThumbnail(this, photo, Modifier.fillMaxWidth().height(220.dp)) }
            Text(photo.caption.ifBlank { "Bez popisku" }, style = MaterialTheme.typography.titleMedium)
            Text("Autor: " + photo.authorName)
            Text(photo.organization.name)
            if (showStatus) Text(photo.statusLabel)
            if (showConsist) {
                photo.vehicle?.let { Text("Vozidlo: " + it.name) }
                photo.consist?.let { Text("Souprava: " + it.name) }
                TextButton(onClick = { onConsist.a() }) { Text("Souprava") }
            }
            Row {
                if (canEdit) TextButton(onClick = { onEdit.a() }) { Text("Upravit") }
                if (canReport) TextButton(onClick = { onReport.a() }) { Text("Nahlásit") }
                if (canDelete) TextButton(onClick = { onDelete.a() }) { Text("Smazat") }
            }
        }
    }
}
