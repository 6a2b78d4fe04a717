package app.ui2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** Labels of the two file buttons of the event promotion (QR code first, then the image). */
object PromotionShareContent {
    val firstShareButton: @Composable RowScope.() -> Unit = { Text("Sd\u00edlet QR k\u00f3d") }
    val secondShareButton: @Composable RowScope.() -> Unit = { Text("Sd\u00edlet obr\u00e1zek") }
}
