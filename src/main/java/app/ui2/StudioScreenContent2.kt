/*
 * Top-level body of the studio screen, in two kinds. Each kind casts the generic fields back to
 * the types its constructor stored, remembers a ListScreenContent built from them and shows it
 * through ComposeDropdown with 12 dp spacing. Kind 0 works from a coroutine scope, an application,
 * two subtitles and two project lists. Kind 1 works from an activity launcher, two ticket layout
 * view models and three more mutable states. All six shared state holders are passed on to the
 * list content, so it reads and writes them directly.
 */
package app.ui2

import android.content.Context

import cz.valrator.kontrola.M131Application

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.launch.ActivityLauncher
import app.moderation.internal.ComposeDropdown
import kotlinx.coroutines.CoroutineScope

// kind 0 keeps the two titles and the two project lists in effects, handlers, launcher and
// archivedProjects; kind 1 keeps the effect source, handlers, launcher and extra states there.
class StudioScreenContent2 private constructor(
    val kind: Int,
    val context: Context,
    val selectedState: MutableState<Any?>,
    val searchState: MutableState<Any?>,
    val filterState: MutableState<Any?>,
    val sortState: MutableState<Any?>,
    val refreshState: MutableState<Any?>,
    val pageState: MutableState<Any?>,
    val effects: Any?,
    val handlers: Any?,
    val launcher: Any?,
    val archivedProjects: Any?,
    val scope: Any?,
    val application: Any?,
) : @Composable (Any) -> Unit {

    /**
     * Kind 0 overload, told apart from the other by its CoroutineScope first parameter; here scope
     * and application keep their own meaning.
     */
    constructor(
        scope: CoroutineScope,
        context: Context,
        application: M131Application,
        subtitle: String,
        subtitle2: String,
        projects: List<*>,
        archivedCount: List<*>,
        selectedState: MutableState<Any?>,
        searchState: MutableState<Any?>,
        filterState: MutableState<Any?>,
        sortState: MutableState<Any?>,
        refreshState: MutableState<Any?>,
        pageState: MutableState<Any?>,
    ) : this(
        0, context, selectedState, searchState, filterState, sortState, refreshState, pageState,
        subtitle, subtitle2, projects, archivedCount, scope, application,
    )

    /**
     * Kind 1 overload; here archivedProjects, scope and application hold MutableState objects
     * rather than a list, a scope and an application.
     */
    internal constructor(
        context: Context,
        launcher: ActivityLauncher,
        effects: TicketLayoutViewModel,
        handlers: TicketLayoutViewModel2,
        selectedState: MutableState<Any?>,
        searchState: MutableState<Any?>,
        filterState: MutableState<Any?>,
        sortState: MutableState<Any?>,
        refreshState: MutableState<Any?>,
        pageState: MutableState<Any?>,
        archivedProjects: MutableState<Any?>,
        scope: MutableState<Any?>,
        application: MutableState<Any?>,
    ) : this(
        1, context, selectedState, searchState, filterState, sortState, refreshState, pageState,
        effects, handlers, launcher, archivedProjects, scope, application,
    )

    @Composable
    override fun invoke(receiver: Any) {
        when (kind) {
            0 -> {
                // Every cast must match what the kind 0 constructor put in that field; a mismatch
                // fails with ClassCastException during composition.
                val padding = receiver as PaddingValues
                val subtitle = effects as String
                val projects = launcher as List<*>
                val archivedCount = archivedProjects as List<*>
                val subtitle2 = handlers as String
                val coroutineScope = scope as CoroutineScope
                val app = application as M131Application
                // Keys cover the unpacked values, context and selectedState but not the other five
                // states, so swapping one of those for a new object keeps the old
                // ListScreenContent.
                val rememberedHandler = remember(
                    selectedState, subtitle, projects, archivedCount, subtitle2, coroutineScope, app, context,
                ) {
                    ListScreenContent(
                        coroutineScope, context, app, subtitle, subtitle2, archivedCount, projects,
                        searchState, selectedState, filterState, sortState, refreshState, pageState,
                    )
                }
                // Kind 0 pads with the receiver before filling and passes PaddingValues(16.dp) as
                // the third argument, where kind 1 passes null and pads only horizontally on the
                // modifier.
                ComposeDropdown.show(
                    Modifier.padding(padding).fillMaxSize(),
                    null,
                    PaddingValues(16.dp),
                    Arrangement.spacedBy(12.dp),
                    null,
                    null,
                    false,
                    null,
                    rememberedHandler,
                )
            }
            else -> {
                val padding = receiver as PaddingValues
                val effectSource = effects as TicketLayoutViewModel
                val handlerRegistry = handlers as TicketLayoutViewModel2
                val activityLauncher = launcher as ActivityLauncher
                // All six shared states are keys here, but archivedProjects, scope and application
                // are not, so a new object in those fields keeps the earlier handler.
                val rememberedHandler = remember(
                    selectedState, effectSource, searchState, handlerRegistry, filterState, sortState,
                    refreshState, activityLauncher, pageState, context,
                ) {
                    // The three extra fields are cast to MutableState<*>, which holds because the
                    // kind 1 constructor accepts only MutableState for them.
                    ListScreenContent(
                        context, activityLauncher, effectSource, handlerRegistry, selectedState,
                        archivedProjects as MutableState<*>, searchState, filterState, sortState,
                        refreshState, pageState, scope as MutableState<*>, application as MutableState<*>,
                    )
                }
                ComposeDropdown.show(
                    Modifier.fillMaxSize().padding(padding).padding(horizontal = 16.dp),
                    null,
                    null,
                    Arrangement.spacedBy(12.dp),
                    null,
                    null,
                    false,
                    null,
                    rememberedHandler,
                )
            }
        }
    }
}
