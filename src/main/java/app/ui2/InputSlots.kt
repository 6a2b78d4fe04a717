package app.ui2

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** Label of the single text input item of SectionItemContent (kind 20). */
object InputSlots {
    val fieldLabel: @Composable () -> Unit = { Text("Hodnota") }
}
