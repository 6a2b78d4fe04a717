package app.ui2

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.launch.ActivityLauncher
import app.moderation.internal.ComposeDropdown
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.CreativeStudioRepository
import cz.valrator.kontrola.data.OrganizationEntity
import kotlinx.coroutines.CoroutineScope
import java.util.ArrayList

@Suppress("UNCHECKED_CAST")
class StudioOrganizationScreenContent(
    val function: Function2<*, *, *>,
    val viewModel: CoroutineScope,
    val context: Context,
    val application: M131Application,
    val repository: CreativeStudioRepository,
    val entity: OrganizationEntity,
    val launcher1: ActivityLauncher,
    val launcher2: ActivityLauncher,
    val screenSubtitle: String,
    val query: String,
    val items: ArrayList<*>,
    val queryName: MutableState<*>,
    val filterState: MutableState<*>,
    val shape: MutableState<*>,
    val border: MutableState<*>,
    val selectedTab: MutableState<*>,
    val dividerState: MutableState<*>,
    val selectionState: MutableState<*>,
    val sheetState: MutableState<*>,
    val searchState: MutableState<*>,
    val visibleState: MutableState<*>,
    val scrollState: MutableState<*>,
    val dialogState: MutableState<*>,
    val focusState: MutableState<*>,
    val isLoading: Boolean,
) : Function3<PaddingValues, Composer, Int, Unit> {
    override fun invoke(padding: PaddingValues, composer: Composer, changed: Int) {
        var dirty = changed
        // When the caller left padding's change bits unset (0x6 clear), compare it here: 0x4 means
        // changed, 0x2 means same.
        if ((changed and 0x6) == 0) dirty = changed or (if (composer.changed(padding)) 0x4 else 0x2)

        // 0x12 means padding unchanged plus no other change flagged; only then, and only if the
        // composer allows skipping, is the body skipped.
        if ((dirty and 0x13) == 0x12 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val modifier = Modifier.padding(padding).fillMaxSize().padding(horizontal = 18.dp)
            val arrangement = Arrangement.spacedBy(12.dp)
            composer.startReplaceGroup(-1224400529)
            // Every captured value that is not a MutableState is checked, plus several states; a
            // change in any rebuilds the list content lambda.
            val invalid = composer.changedInstance(items) or
                composer.changed(entity) or
                composer.changed(queryName) or
                composer.changed(filterState) or
                composer.changed(function) or
                composer.changedInstance(application) or
                composer.changed(screenSubtitle) or
                composer.changed(query) or
                composer.changed(shape) or
                composer.changedInstance(launcher1) or
                composer.changedInstance(launcher2) or
                composer.changed(isLoading) or
                composer.changed(border) or
                composer.changedInstance(viewModel) or
                composer.changedInstance(repository) or
                composer.changedInstance(context)
            var value1 = composer.rememberedValue()
            if (invalid || value1 === Composer.Empty) {
                // The argument order differs from this class's fields: launcher2 is passed before
                // launcher1.
                value1 = OrganizationListContent(
                    function as CoroutineFunction2<OrganizationEntity, Any?, Unit>, viewModel, context, application, repository, entity,
                    launcher2, launcher1, screenSubtitle, query, items as ArrayList<Any?>,
                    queryName.typed(), selectedTab.typed(), dividerState.typed(), filterState.typed(), shape.typed(),
                    selectionState.typed(), sheetState.typed(), searchState.typed(), visibleState.typed(),
                    scrollState.typed(), border.typed(), dialogState.typed(), focusState.typed(), isLoading
                )
                composer.updateRememberedValue(value1)
            }
            composer.endReplaceGroup()
            ComposeDropdown(
                modifier, null, null, arrangement, null, null, false, null,
                value1 as Function1<*, *>, composer, 24576, 494
            )
        }
    }
}
