/*
 * Builds a task-collaboration section for one event in Jetpack Compose. With variant 0 it lists
 * the dashboard's tasks, sorted by a TargetIdComparator built from selectedTaskId, then shows
 * title and description text fields and a region dropdown. When the dashboard grants
 * canManageAllTasks it also shows an organizer field and a "Blokuje zveřejnění" row, and it ends
 * with a submit control. Each editor reads one of the passed state holders and writes back through
 * a setter object that is kept in the composer and rebuilt only when its inputs are flagged as
 * changed. Any other variant wraps a copy of this class with variant 0 in a
 * CollaborationSectionCard, so the content is drawn when the card invokes that copy.
 */
package app.ui2

import androidx.compose.foundation.layout.Arrangement
import app.compose.RememberHelpers
import app.util.SlotUtils
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.EventCollaborationDashboardDto
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope

// variant 0 draws the section content, any other value wraps it as the "Úkoly" list item
class CollaborationSection(
    private val dashboard: EventCollaborationDashboardDto,
    private val titleState: v0.V_2<String>,
    private val descriptionState: v0.V_2<String>,
    private val regionState: v0.V_2<String>,
    private val organizersState: v0.V_2<String>,
    private val doneState: v0.V_2<Boolean>,
    private val statusState: v0.V_2<String>,
    private val taskLauncher: CoroutineScope,
    private val visibilityState: v0.V_2<String>,
    private val application: M131Application,
    private val eventId: String,
    private val assigneeState: v0.V_2<String>,
    private val deadlineState: v0.V_2<String>,
    private val priorityState: v0.V_2<String>,
    private val blockedState: v0.V_2<Boolean>,
    private val selectedTaskId: String,
    private val variant: Int,
) : (Any?, Any?, Any?) -> Any? {

    /**
     * composerArg is converted through v0.n_2.of, and changedArg must be a Number or the cast
     * throws ClassCastException; scope is never read.
     */
    override operator fun invoke(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val composer = v0.n_2.of(composerArg)
        val changed = (changedArg as Number).toInt()
        if (variant == 0) {
            // The content is skipped only when changed masked with 17 equals 16 and C() also
            // returns true; for example changed = 16 gives 16 and can skip, while changed = 17
            // gives 17 and always draws.
            if (((changed and 17) != 16 || !composer.C())) {
                composer.Z(494267753)
                // sortedWith returns a new list on each pass, so dashboard.tasks itself keeps its
                // order.
                val comparator = TargetIdComparator(selectedTaskId, 1)
                for (item in dashboard.tasks.sortedWith(comparator)) {

                    // done is read from the single doneState inside the loop, so every task row
                    // gets the same value on a given pass.
                    val done = EventComposables.readBoolean(doneState)
                    // A row is selected only on an exact id match, so when no task carries
                    // selectedTaskId no row is selected.
                    val selected = item.id == selectedTaskId
                    composer.Z(-1224400529)
                    // Kotlin's infix or does not short-circuit, so every h and j check runs on
                    // each pass even after an earlier one has returned true; switching to || would
                    // skip the later calls.
                    val changed2 =
                        composer.h(doneState) or composer.h(statusState) or composer.j(taskLauncher) or composer.h(
                            visibilityState
                        ) or composer.j(application) or composer.h(
                            eventId
                        ) or composer.h(assigneeState) or composer.h(deadlineState) or composer.h(
                            priorityState
                        ) or composer.h(item)
                    var nextValue = composer.N()
                    // The cached handler from N() is reused unless an input was flagged or N()
                    // returns v0.k_2.a, and only then is a new one built and handed to k0.
                    if (changed2 || nextValue == v0.k_2.a) {
                        // The handler takes the task item itself, so a changed item also forces a
                        // new handler for that row.
                        nextValue = ActionHandler4(
                            application,
                            eventId,
                            item,
                            taskLauncher,
                            (doneState as androidx.compose.runtime.MutableState<Any?>),
                            (statusState as androidx.compose.runtime.MutableState<Any?>),
                            (visibilityState as androidx.compose.runtime.MutableState<Any?>),
                            assigneeState,
                            deadlineState,
                            priorityState,
                            1
                        )
                        composer.k0(nextValue)
                    }

                    composer.q(false)
                    // The cached value is cast to a one-argument function before it is passed on,
                    // so a cached object of any other shape fails at this cast.
                    CoordinationTaskItem(item, done, selected, nextValue as (Any?) -> Unit, composer, 0)
                }
                composer.q(false)

                val value = titleState.value
                val nextTitle = androidx.compose.ui.Modifier.fillMaxWidth(1.0f)
                composer.Z(5004770)
                var changed2 = composer.h(titleState)
                var nextValue = composer.N()
                if (changed2 || nextValue == v0.k_2.a) {
                    // Each text field gets its own setter, bound to its own state holder and built
                    // with its own first argument: 27 here, 28 for the description and 29 for the
                    // region.
                    nextValue = StateSetterLambda3(27, (titleState as androidx.compose.runtime.MutableState<Any?>))
                    composer.k0(nextValue)
                }

                composer.q(false)
                s0.A1_2.a(
                    value,
                    nextValue as (String) -> Unit,
                    nextTitle,
                    false,
                    false,
                    null,
                    PrimaryTokens.tertiaryContainer,
                    null,
                    null,
                    null,
                    false,
                    null,
                    null,
                    null,
                    false,
                    0,
                    0,
                    null,
                    null,
                    composer,
                    1573248,
                    0,
                    8388536
                )

                val value1 = descriptionState.value
                val nextDescription = androidx.compose.ui.Modifier.fillMaxWidth(1.0f)
                composer.Z(5004770)
                changed2 = composer.h(descriptionState)
                nextValue = composer.N()
                if (changed2 || nextValue == v0.k_2.a) {
                    nextValue = StateSetterLambda3(28, (descriptionState as androidx.compose.runtime.MutableState<Any?>))
                    composer.k0(nextValue)
                }

                composer.q(false)
                // This call differs from the title field only in the colour token, the seventeenth
                // argument (2 instead of 0) and the last three integers.
                s0.A1_2.a(
                    value1,
                    nextValue as (String) -> Unit,
                    nextDescription,
                    false,
                    false,
                    null,
                    PrimaryTokens.onTertiaryContainer,
                    null,
                    null,
                    null,
                    false,
                    null,
                    null,
                    null,
                    false,
                    0,
                    2,
                    null,
                    null,
                    composer,
                    1573248,
                    805306368,
                    7864248
                )

                val value2 = regionState.value
                composer.Z(5004770)
                changed2 = composer.h(regionState)
                nextValue = composer.N()
                if (changed2 || nextValue == v0.k_2.a) {
                    nextValue = StateSetterLambda3(29, (regionState as androidx.compose.runtime.MutableState<Any?>))
                    composer.k0(nextValue)
                }

                composer.q(false)
                // The region dropdown offers EventComposables.categories, shows regionState's
                // current value and writes through the setter built with 29.
                EventComposables.OrganizerDropdown(
                    6,
                    nextValue as (Any?) -> Any?,
                    "Oblast",
                    value2,
                    EventComposables.categories,
                    composer
                )


                composer.Z(494343862)
                // Both the organizer field and the row below are drawn only when canManageAllTasks
                // is true; otherwise the form goes straight to the submit control.
                if (dashboard.access.canManageAllTasks) {


                    val organizers = dashboard.organizers
                    val value3 = organizersState.value
                    composer.Z(5004770)
                    changed2 = composer.h(organizersState)
                    nextValue = composer.N()
                    if (changed2 || nextValue == v0.k_2.a) {
                        nextValue = StateSetterFunction3(0, (organizersState as androidx.compose.runtime.MutableState<Any?>))
                        composer.k0(nextValue)
                    }

                    composer.q(false)
                    EventComposables.OrganizerField(
                        organizers,
                        "Vedoucí spolek akce",
                        nextValue as (Any?) -> Any?,
                        value3,
                        composer,
                        3072,
                        0
                    )


                    // row holding the "blocks publishing" checkbox and its label
                    val vPlacement = c0.o0_2.a(
                        Arrangement.Start,
                        androidx.compose.ui.Alignment.Top,
                        composer,
                        0
                    )
                    val hash = composer.P
                    val n = composer.n()
                    val modifier = H0.a_2.c(androidx.compose.ui.Modifier, composer)

                    val nodeFactory = g1.k_2.b
                    composer.d0()
                    if (composer.O) composer.m(nodeFactory)
                    else composer.n0()


                    v0.b_2.A(g1.k_2.f, vPlacement, composer)
                    v0.b_2.A(g1.k_2.e, n, composer)

                    val nodeSetter = g1.k_2.g
                    // The setter at g1.k_2.g is applied only when O is true or N() no longer
                    // returns the hash read when this row started.
                    if (composer.O || composer.N() != hash) {
                        SlotUtils.StringHelpers.configureWithIndex(hash, composer, hash, nodeSetter)
                    }
                    v0.b_2.A(g1.k_2.d, modifier, composer)

                    val booleanValue = blockedState.value
                    composer.Z(5004770)
                    changed2 = composer.h(blockedState)
                    nextValue = composer.N()
                    if (changed2 || nextValue == v0.k_2.a) {
                        nextValue = StateSetterFunction3(1, (blockedState as androidx.compose.runtime.MutableState<Any?>))
                        composer.k0(nextValue)
                    }

                    composer.q(false)
                    // blockedState's value and its setter go to s0.T_2.a, and the label that
                    // follows in the same row is offset 12 dp from the top.
                    s0.T_2.a(booleanValue, nextValue as (Boolean) -> Unit, null, false, null, composer, 0, 60)
                    s0.H3_2.b(
                        "Blokuje zveřejnění",
                        androidx.compose.ui.Modifier.padding(top = 12.dp),
                        0L,
                        0L,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        composer,
                        54,
                        0,
                        131068
                    )
                    composer.q(true)
                }

                // The runner is rebuilt when any of fifteen inputs is flagged, titleState through
                // blockedState and dashboard included; selectedTaskId is not among them, so
                // changing only that keeps the cached runner.
                changed2 =
                    RememberHelpers.changedInNewGroup(
                        composer,
                        false,
                        -1224400529,
                        titleState
                    ) or composer.h(doneState) or composer.h(statusState) or composer.j(taskLauncher) or composer.h(
                        visibilityState
                    ) or composer.j(application) or composer.h(eventId) or composer.h(assigneeState) or composer.h(
                        deadlineState
                    ) or composer.h(priorityState) or composer.j(dashboard) or composer.h(organizersState) or composer.h(
                        regionState
                    ) or composer.h(descriptionState) or composer.h(blockedState)
                nextValue = composer.N()
                if (changed2 || nextValue == v0.k_2.a) {
                    // The runner receives every form state together with the dashboard, eventId
                    // and application, and submit invokes it with no arguments.
                    nextValue = CoordinationTaskRunner(
                        titleState,
                        application,
                        eventId,
                        dashboard,
                        organizersState,
                        regionState,
                        descriptionState,
                        blockedState,
                        taskLauncher,
                        (doneState as androidx.compose.runtime.MutableState<String>),
                        statusState,
                        visibilityState,
                        assigneeState,
                        deadlineState,
                        priorityState
                    )
                    composer.k0(nextValue)
                }

                composer.q(false)

                // Submit is enabled only while done is false and the title passes the check in
                // isBlank.
                s0.Q1.b(
                    nextValue as () -> Unit,
                    null,
                    !EventComposables.readBoolean(doneState) && !titleState.value.isBlank(),
                    null,
                    null,
                    null,
                    null,
                    null,
                    PrimaryTokens.surface,
                    composer,
                    805306368,
                    506
                )


                return Unit
            }
            composer.T()
            return Unit
        }
        // This uses the same skip test as the content branch, so the card is not redrawn when the
        // masked value is 16 and C() returns true.
        if ((changed and 17) == 16 && composer.C()) {
            composer.T()
        } else {
            // The card gets a new CollaborationSection carrying the same states and variant 0,
            // wrapped by D0.o_2.d under a fixed key, so drawing the card runs the content branch
            // above.
            CollaborationSectionCard(
                "Úkoly",
                D0.o_2.d(
                    -777138445,
                    CollaborationSection(
                        dashboard,
                        titleState,
                        descriptionState,
                        regionState,
                        organizersState,
                        doneState,
                        statusState,
                        taskLauncher,
                        visibilityState,
                        application,
                        eventId,
                        assigneeState,
                        deadlineState,
                        priorityState,
                        blockedState,
                        selectedTaskId,
                        0
                    ),
                    composer
                ),
                composer,
                54
            )
        }
        return Unit
    }
}
