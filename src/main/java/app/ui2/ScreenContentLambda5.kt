package app.ui2

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composable
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.OrganizationEntity

/**
 * Top bar content by [kind]: 5 is the organization overview's top bar (the organization's name),
 * any other kind the reservations screen's navigation icon, a back button that closes the open
 * selection first.
 */
@Suppress("UNCHECKED_CAST")
class ScreenContentLambda5 private constructor(
    val launcher: PublicGalleryJobLauncher?,
    val onBack: M5.a_2?,
    val selectionState: v0.V_2<*>?,
    val flagState: v0.V_2<*>?,
    val thirdState: v0.V_2<*>?,
    val fourthState: v0.V_2<*>?,
    val tabState: v0.V_2<*>?,
    val kind: Int,
    val entity: OrganizationEntity?,
    val application: M131Application?,
    val expandedState: v0.V_2<Any?>?,
) : Function2<Composer, Int, Unit> {
    constructor(
        launcher: PublicGalleryJobLauncher,
        onBack: M5.a_2,
        selectionState: v0.V_2<*>,
        flagState: v0.V_2<*>,
        thirdState: v0.V_2<*>,
        fourthState: v0.V_2<*>,
        tabState: v0.V_2<*>,
        kind: Int,
    ) : this(launcher, onBack, selectionState, flagState, thirdState, fourthState, tabState, kind, null, null, null)

    /** Kind 5: the top bar of [entity]'s overview. */
    constructor(kind: Int, entity: OrganizationEntity, application: M131Application, expandedState: v0.V_2<Any?>) :
        this(null, null, null, null, null, null, null, kind, entity, application, expandedState)

    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        s0.callComposable(composer) { if (kind == 5) OrganizationTopBar(entity!!) else Content() }
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    private fun OrganizationTopBar(entity: OrganizationEntity) {
        TopAppBar(title = { Text(entity.name) })
    }

    @Composable
    private fun Content() {
        // As ActionContinuation3 branch 14: with a selection open, cancel pending gallery work,
        // clear the selection and return to the reservations tab; otherwise hand on to onBack.
        val onClick: () -> Unit = {
            if (selectionState!!.value != null) {
                launcher!!.cancelPending()
                (flagState as v0.V_2<Any?>).value = true
                (selectionState as v0.V_2<Any?>).value = null
                (thirdState as v0.V_2<Any?>).value = null
                (fourthState as v0.V_2<Any?>).value = null
                (tabState as v0.V_2<Any?>).value = ReservationTab.RESERVATIONS
            } else {
                onBack!!.a()
            }
        }
        IconButton(onClick = onClick) { Icon(Icons.AutoMirrored.Rounded.ArrowBack, "Zpět") }
    }
}
