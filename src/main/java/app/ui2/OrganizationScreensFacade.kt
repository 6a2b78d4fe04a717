/*
 * Forwards calls made through the OrganizationScreens2 object to the package's top-level
 * composables of the same names, passing every argument on unchanged and in order.
 */
package app.ui2

import androidx.compose.runtime.Composable
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.PublicOrganizationSummaryDto

/** The public organization screens of OrganizationScreens2.kt under the object name their callers use. */
object OrganizationScreens2 {
    /**
     * The package-qualified call is needed because an unqualified one would resolve to this member
     * itself and recurse.
     */
    @Composable
    fun OrganizationSummaryItem(dto: PublicOrganizationSummaryDto, onClick: () -> Unit) =
        app.ui2.OrganizationSummaryItem(dto, onClick)

    /**
     * Uses the same forwarding, with the callbacks passed through without wrapping.
     */
    @Composable
    fun OrganizationScreen(
        application: M131Application,
        slug: String,
        onBack: () -> Unit,
        onOpenEvent: (String) -> Unit,
        onOpenGallery: (String, String?) -> Unit,
        onOpenFundraising: (String) -> Unit,
    ) = app.ui2.OrganizationScreen(application, slug, onBack, onOpenEvent, onOpenGallery, onOpenFundraising)
}
