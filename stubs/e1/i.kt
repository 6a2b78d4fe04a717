// Stands for androidx.compose.ui.layout.ContentScale.Companion (a = Crop, b = Fit, in declaration order).
package e1

import androidx.compose.ui.layout.ContentScale

object i {
    @JvmField val a: ContentScale = ContentScale.Crop
    @JvmField val b: ContentScale = ContentScale.Fit
}
