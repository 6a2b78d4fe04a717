package app.ui2

import androidx.compose.runtime.Composable

/** A titled card section whose body is a composable content object (a `ColumnScope` content at run time). */
@Composable
fun LabeledSection(title: String, content: Any) {
    AiSettingsScreens.LabeledSection(title, s0.cast(content))
}
