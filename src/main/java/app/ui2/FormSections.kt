package app.ui2

import androidx.compose.runtime.Composable

/** Pieces shared by the trainset and vehicle forms. */
object FormSections {
    /** A section heading inside a form list; drawn like the fleet screens' section titles. */
    @Composable
    fun sectionHeader(title: String) {
        FleetScreens.sectionTitle(title)
    }
}
