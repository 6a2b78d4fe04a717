package app.ui2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** Button contents of the fundraising campaign page. */
object FundraisingSlots {
    val primaryButtonContent: @Composable RowScope.() -> Unit = { Text("Podpořit sbírku") }

    val secondaryButtonContent: @Composable RowScope.() -> Unit = { Text("Zavřít") }
}
