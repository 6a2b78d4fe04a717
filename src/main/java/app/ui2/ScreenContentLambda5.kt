package app.ui2

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composable

/** Top bar navigation icon of the reservations screen: a back button that closes the open selection first. */
@Suppress("UNCHECKED_CAST")
class ScreenContentLambda5(
    val launcher: PublicGalleryJobLauncher,
    val onBack: M5.a_2,
    val selectionState: v0.V_2<*>,
    val flagState: v0.V_2<*>,
    val thirdState: v0.V_2<*>,
    val fourthState: v0.V_2<*>,
    val tabState: v0.V_2<*>,
    val kind: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        s0.callComposable(composer) { Content() }
    }

    @Composable
    private fun Content() {
        // As ActionContinuation3 branch 14: with a selection open, cancel pending gallery work,
        // clear the selection and return to the reservations tab; otherwise hand on to onBack.
        val onClick: () -> Unit = {
            if (selectionState.value != null) {
                launcher.cancelPending()
                (flagState as v0.V_2<Any?>).value = true
                (selectionState as v0.V_2<Any?>).value = null
                (thirdState as v0.V_2<Any?>).value = null
                (fourthState as v0.V_2<Any?>).value = null
                (tabState as v0.V_2<Any?>).value = ReservationTab.RESERVATIONS
            } else {
                onBack.a()
            }
        }
        IconButton(onClick = onClick) { Icon(Icons.AutoMirrored.Rounded.ArrowBack, "Zpět") }
    }
}
