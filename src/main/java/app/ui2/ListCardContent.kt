package app.ui2

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

/**
 * The body of ActionButtonContent7's card item (index 13). Its content is not known: written from
 * the one caller, it draws nothing inside the card.
 */
object ListCardContent {
    val body: @Composable ColumnScope.() -> Unit = {}
}
