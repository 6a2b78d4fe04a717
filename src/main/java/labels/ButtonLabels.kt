package labels

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** Button labels (AdminDetailContent's volunteer organisation picker; the words are a guess). */
object ButtonLabels {
    val volunteerSubmit: @Composable RowScope.() -> Unit = { Text("Otevřít správu dobrovolníků") }
}
