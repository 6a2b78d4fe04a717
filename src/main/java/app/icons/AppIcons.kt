/*
 * Exposes Material icon vectors through getters and one function, each reading from the Icons
 * library's filled or auto-mirrored sets, so buttons and hint rows name their icons through one
 * object.
 */
package app.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Send
import androidx.compose.material.icons.filled.ConfirmationNumber
import androidx.compose.material.icons.filled.Description
import androidx.compose.material.icons.filled.Download
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Lightbulb
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material.icons.filled.Photo
import androidx.compose.material.icons.filled.Restore
import androidx.compose.material.icons.filled.Save
import androidx.compose.material.icons.filled.Stop
import androidx.compose.ui.graphics.vector.ImageVector

/** The material icons the app's buttons and hint rows show. */
object AppIcons {
    /**
     * Each getter reads the Icons set on every access instead of storing the vector in a field.
     */
    val PhotoIcon: ImageVector get() = Icons.Filled.Photo
    /**
     * The auto-mirrored Send arrow flips direction under right-to-left layouts.
     */
    val SendIcon: ImageVector get() = Icons.AutoMirrored.Filled.Send
    val NoIcon: ImageVector get() = Icons.AutoMirrored.Filled.Send
    val NotificationIcon: ImageVector get() = Icons.Filled.Notifications
    val DownloadIcons: ImageVector get() = Icons.Filled.Download
    val BookingIcon: ImageVector get() = Icons.Filled.ConfirmationNumber
    val RestoreIcon: ImageVector get() = Icons.Filled.Restore
    val EditIconCache: ImageVector get() = Icons.Filled.Edit
    val EndIcon: ImageVector get() = Icons.Filled.Stop
    val DocumentsIcon: ImageVector get() = Icons.Filled.Description
    val IconSave: ImageVector get() = Icons.Filled.Save

    /**
     * Unlike the other icons here, this is a function, so callers must invoke it with parentheses.
     */
    fun hintIcon(): ImageVector = Icons.Filled.Lightbulb
}
