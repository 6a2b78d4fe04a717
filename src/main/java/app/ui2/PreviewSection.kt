package app.ui2

import androidx.compose.runtime.Composable
import cz.valrator.kontrola.data.ManagedRecurringPreviewDto

/** The recurring-service preview summary in its own titled section. */
@Composable
fun PreviewSection(value: ManagedRecurringPreviewDto?) {
    RecurringSection("Náhled jízd") {
        recurringSectionContent(value)()
    }
}
