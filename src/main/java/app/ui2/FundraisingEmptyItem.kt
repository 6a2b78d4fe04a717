package app.ui2

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** Shown when there are no fundraising entries. */
@Composable
fun FundraisingEmptyItem() {
    Text("Zatím tu nejsou žádné sbírky.")
}
