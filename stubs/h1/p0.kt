// Stands for androidx.compose.ui.platform.CompositionLocalsKt (e = LocalClipboardManager; its value is copied to with setText).
package h1

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.platform.LocalClipboardManager

object p0 {
    @JvmField
    val e: ProvidableCompositionLocal<ClipboardManager> = LocalClipboardManager
}
