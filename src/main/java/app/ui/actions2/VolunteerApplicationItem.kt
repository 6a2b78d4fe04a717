/*
 * Renders one row of a lazy list of volunteer applications. invoke takes the application at the
 * given index and shows it as a full-width ActionButton whose content is a ScreenBlock. That
 * ScreenBlock is built from the item, the detailItem text, the reviewAccepted flag and four
 * callbacks.
 */
package app.ui.actions2

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui2.ScreenBlock
import cz.valrator.kontrola.data.VolunteerApplicationDto
import widgets.ActionButton

class VolunteerApplicationItem(
    private val applications: List<VolunteerApplicationDto>,
    private val detailItem: String,
    private val rejectionReasons: ValueCallback2<VolunteerApplicationDto>,
    private val reviewAccepted: Boolean,
    private val acceptApplication: ValueCallback2<VolunteerApplicationDto>,
    private val openApplicantProfile: ValueCallback2<VolunteerApplicationDto>,
    private val activityItem: ValueCallback2<VolunteerApplicationDto>,
) : LazyItemContent {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // The index must lie in 0 until applications.size. For example, with three applications,
        // indices 0 to 2 work and 3 throws IndexOutOfBoundsException.
        val item = applications[index]
        // The flag and callbacks are passed unchanged for every row, so only the item differs from
        // one row to the next.
        ActionButton(
            modifier = Modifier.fillMaxWidth(),
            content = ScreenBlock(
                application = item,
                screen = detailItem,
                rankRule = rejectionReasons,
                currentRankRule = reviewAccepted,
                application1 = acceptApplication,
                targetRank = openApplicantProfile,
                previousRank = activityItem,
            ),
        )
    }
}
