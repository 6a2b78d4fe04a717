package app.ui2

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** Shown when the regular fares list is empty. */
@Composable
fun RegularFaresEmptyItem() {
    Text("Zatím tu nejsou žádné tarify.")
}
