// Stands for androidx.compose.material3.TextKt.Text(String, fontWeight = ...) as the label code calls it.
@file:JvmName("TextLabel")
package s0

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight

@Composable
fun Text(text: String, fontWeight: Any? = null) {
    Text(text, fontWeight = fontWeight as FontWeight?)
}
