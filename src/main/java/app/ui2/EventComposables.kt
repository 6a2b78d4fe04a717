package app.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.EventCollaborationDashboardDto
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** Pieces of the event collaboration screens. */
object EventComposables {
    /** ActionRunner mode 1: a task's editor sheet, written from that call: its four texts, 'Zavřít'. Guess: the title. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun TaskEditorSheet(application: cz.valrator.kontrola.M131Application, first: String?, second: String?, third: String?, fourth: String?, onClose: () -> Any?, composer: androidx.compose.runtime.Composer, changed: Int) =
        composeIn(composer) { PassedPanel("Úkol", listOf(first, second, third, fourth), "Zavřít" to onClose) }

    // Categories of coordination tasks (key to label); a task without one is "other".
    @JvmField
    val categories: List<Pair<String, String>> = listOf("other" to "Ostatní")

    val accentColor: Color = Color(0xFFDCA842)

    /**
     * Runs one collaboration change on [scope] with [loading] raised and the old error cleared,
     * then reloads the dashboard through EventCollaborationLoader (which clears [loading]). A
     * failed change shows its text in [error] and skips the reload; a cancelled one is rethrown. [selectedTab] is kept as it is.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun launchSubmit(
        job: suspend () -> Unit,
        scope: CoroutineScope,
        application: M131Application,
        eventId: String,
        loading: MutableState<*>,
        error: MutableState<*>,
        dashboard: MutableState<*>,
        filter: MutableState<*>,
        page: MutableState<*>,
        selectedTab: MutableState<*>,
    ): Job {
        val busy = loading as MutableState<Boolean>
        val failure = error as MutableState<String?>
        busy.value = true
        failure.value = null
        return scope.launch {
            runCatching { job() }
                .onSuccess {
                    EventCollaborationLoader(
                        application, eventId, filter as MutableState<String>, page as MutableState<Int>,
                        dashboard as MutableState<EventCollaborationDashboardDto?>, failure, busy,
                    ).load()
                }
                .onFailure {
                    busy.value = false
                    if (it is CancellationException) throw it
                    failure.value = extractErrorMessage("Změnu koordinace se nepodařilo uložit.", it)
                }
        }
    }

    /**
     * Reloads the coordination dashboard of [eventSlug] for the current [filter] and [page] on
     * [scope]: [busy] is raised and the old [failure] cleared, then EventCollaborationLoader fills
     * [dashboard] (or [failure]) and clears [busy]. The states are positional, as the callers pass
     * them (a filter change resets the page to 1 before calling).
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun launchUpdate(
        dashboard: MutableState<*>,
        scope: CoroutineScope,
        failure: MutableState<*>,
        filter: MutableState<*>,
        application: M131Application,
        eventSlug: String,
        page: MutableState<*>,
        busy: MutableState<*>,
    ): Job {
        val loading = busy as MutableState<Boolean>
        val error = failure as MutableState<String?>
        loading.value = true
        error.value = null
        return scope.launch {
            EventCollaborationLoader(
                application, eventSlug, filter as MutableState<String>, page as MutableState<Int>,
                dashboard as MutableState<EventCollaborationDashboardDto?>, error, loading,
            ).load()
        }
    }

    @JvmStatic
    fun readFlag(state: MutableState<*>): Boolean = state.value as Boolean

    @JvmStatic
    fun readBoolean(state: MutableState<*>): Boolean = state.value as Boolean

    /** A labelled drop-down over (key, label) options. */
    @Composable
    fun ChoiceDropdown(
        value: String,
        label: String,
        options: List<Pair<String, String>>,
        onValueChange: (String) -> Any?,
        enabled: Boolean = true,
    ) {
        ChoiceMenu(label, value, options, enabled) { onValueChange(it) }
    }

    /** A titled card section. */
    @Composable
    fun CollaborationSection(title: String, content: @Composable ColumnScope.() -> Unit) {
        Card(Modifier.fillMaxWidth()) {
            Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                Text(title, style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.SemiBold)
                content()
            }
        }
    }


    /** A section's title with its content below. */
    @JvmStatic
    fun SectionHeader(title: String, content: Any?, composer: androidx.compose.runtime.Composer, changed: Int) =
        composeIn(composer) { TitledSection(title, content) }

    /** The organizer pick: a drop-down of [options] under [label] showing [value] (see [OptionChoice]). */
    @JvmStatic
    fun OrganizerDropdown(changed: Int, onSelect: (Any?) -> Any?, label: String, value: String, options: List<*>?, composer: androidx.compose.runtime.Composer) =
        composeIn(composer) { OptionChoice(label, value, options, true, onSelect) }
    /** The [organizers] under [title] as a drop-down showing [selectedId]; a pick hands the organizer's id to [onSelected]. */
    @JvmStatic
    fun OrganizerField(organizers: List<*>, title: String, onSelected: (Any?) -> Any?, selectedId: String?, composer: androidx.compose.runtime.Composer, changed: Int, defaults: Int) =
        composeIn(composer) { OptionChoice(title, selectedId.orEmpty(), organizers, true, onSelected) }
}
