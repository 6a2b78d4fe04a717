package app.ui2

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** The fundraising review's reload button label (LazyItemContent7 kind 0): it tells while a call runs. */
@Composable
fun AccessContent(state: FundraisingViewState) = Text(if (state.busy) "Načítám…" else "Načíst znovu")
