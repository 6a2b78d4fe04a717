package app.ui2

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight

/** A bold title with a muted line under it. */
@Composable
fun TitleSubtitleSection(title: String, subtitle: String) {
    Column {
        Text(title, fontWeight = FontWeight.SemiBold)
        Text(subtitle, color = secondaryTextColor)
    }
}
