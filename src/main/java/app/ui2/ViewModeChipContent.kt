package app.ui2

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.List
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material.icons.filled.Place
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer

/** A view-mode chip's label (kind 0) or leading icon (other kinds). */
class ViewModeChipContent(private val mode: ViewMode, private val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = s0.callComposable(composer) {
        if (kind == 0) {
            Text(mode.label)
        } else {
            Icon(
                when (mode) {
                    ViewMode.LIST -> Icons.AutoMirrored.Filled.List
                    ViewMode.CALENDAR -> Icons.Filled.DateRange
                    ViewMode.MAP -> Icons.Filled.Place
                },
                contentDescription = null,
            )
        }
    }
}
