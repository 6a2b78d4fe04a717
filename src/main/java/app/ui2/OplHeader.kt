package app.ui2

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight

/** Heading of the list section of OPL requests. */
@Composable
fun OplHeader() {
    Text("Požadavky OPL", style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.SemiBold)
}
