package app.util

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Send
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.PhotoCamera
import androidx.compose.material.icons.filled.PhotoLibrary
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.Replay
import androidx.compose.material.icons.filled.Videocam
import androidx.compose.ui.graphics.vector.ImageVector

/** The material icons of the media and message controls, each read through [Icon.imageVector]. */
object AppIcons {
    class Icon(val imageVector: ImageVector)

    val CloseIcon: Icon get() = Icon(Icons.Filled.Close)
    val ReplayIcon: Icon get() = Icon(Icons.Filled.Replay)
    val SendIconCache: Icon get() = Icon(Icons.AutoMirrored.Filled.Send)
    val PlayIcon: Icon get() = Icon(Icons.Filled.PlayArrow)
    val VideoIcon: Icon get() = Icon(Icons.Filled.Videocam)
    val EmptyIcon: Icon get() = Icon(Icons.Filled.PhotoLibrary)
    val CameraIcon: Icon get() = Icon(Icons.Filled.PhotoCamera)
}
