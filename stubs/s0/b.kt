// Stands for androidx.compose.material3.TextKt.Text(String) as R8 left it for button labels: b(text) shows the text with every other Text parameter at its default.
@file:JvmName("BLabel")
package s0

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Composable
fun b(text: String) {
    Text(text)
}
