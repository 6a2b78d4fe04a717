package app.ui2

import androidx.compose.runtime.Composable

/** A section heading of a list screen. */
@Composable
fun SectionTitle(text: String) {
    ManagedEventComposables.SectionTitle(text)
}
