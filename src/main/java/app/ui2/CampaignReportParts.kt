package app.ui2

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import kotlinx.coroutines.CoroutineScope

/**
 * The recurring-services bar's title (CampaignReportContent kind 2): the built TextLabelComposable
 * ("Pravidelný spoj" in edit mode, else "Pravidelné spoje", over [text]) as the lambda class the
 * first commit builds.
 */
class RecurringTopBarTitle(private val editMode: Boolean, private val text: String) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = composeIn(composer) { TextLabelComposable(editMode, text) }
}

/**
 * The recurring-services bar's reload action (RouteDetailScreen kind 2, whose file is still out):
 * outside edit mode ([busy]) a refresh button, disabled while loading or saving, that reloads the
 * list through the built ReloadListFunction (what the first commit's TopBarActionLambdas kind 0 does).
 */
class RecurringReloadButton(
    private val busy: Boolean,
    private val loadingState: MutableState<*>,
    private val errorState: MutableState<*>,
    private val scope: CoroutineScope,
    private val application: M131Application,
    private val firstKey: String,
    private val secondKey: String,
    private val servicesState: MutableState<*>,
    private val savingState: MutableState<*>,
) : (Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) = composeIn(composer) {
        if (!busy) {
            IconButton(
                onClick = ReloadListFunction(
                    scope, loadingState as MutableState<Boolean>, errorState as MutableState<String?>, application,
                    firstKey, secondKey, servicesState as MutableState<Int>, 0,
                ),
                enabled = loadingState.value != true && savingState.value != true,
            ) { Icon(Icons.Filled.Refresh, contentDescription = "Obnovit") }
        }
    }
}
