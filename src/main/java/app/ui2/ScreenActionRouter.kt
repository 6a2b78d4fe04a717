/*
 * Starts one of three route actions from a screen, and the mode depends on which constructor built
 * the object. Each secondary constructor fixes the mode and stores its typed Compose states as
 * MutableState<Any?>. run() reads them back with casts and passes the same state objects to a
 * delete task, a copy task or a screen loader, often under other type arguments. These casts are
 * unchecked, so a type mismatch only shows up as a ClassCastException when a value is read. Both
 * delete and copy set the busy flag before launching their coroutine.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.launch

import cz.valrator.kontrola.M131Application

/** Mode 0 deletes the reviewed route, mode 1 submits the route copy, any other mode loads the screen data. */
@Suppress("UNCHECKED_CAST")
private class ScreenActionRouter(
    private val mode: Int,
    private val scope: kotlinx.coroutines.CoroutineScope,
    private val selectedState: MutableState<Any?>,
    private val busyFlag: MutableState<Any?>,
    private val doneFlag: MutableState<Any?>,
    private val targetState: MutableState<Any?>,
    private val errorState: MutableState<Any?>,
    private val app: M131Application,
    private val sourceState: MutableState<Any?>,
    private val itemsState: MutableState<Any?>,
    private val listState: MutableState<Any?>,
    private val dialogState: MutableState<Any?>,
) {
    /**
     * Builds the delete router (mode 0). The overloads are told apart by parameter types and
     * order; this one takes a RouteDeleteReview state and a Boolean done flag.
     */
    constructor(
        scope: kotlinx.coroutines.CoroutineScope,
        selectedState: MutableState<RouteDeleteReview?>,
        busyFlag: MutableState<Boolean>,
        doneFlag: MutableState<Boolean>,
        targetState: MutableState<RouteDeleteTarget?>,
        errorState: MutableState<String?>,
        app: M131Application,
        sourceState: MutableState<String?>,
        itemsState: MutableState<List<RouteDeleteOption>>,
        listState: MutableState<List<RouteCopySource>>,
        dialogState: MutableState<Boolean>,
    ) : this(
        0,
        scope,
        selectedState as MutableState<Any?>,
        busyFlag as MutableState<Any?>,
        doneFlag as MutableState<Any?>,
        targetState as MutableState<Any?>,
        errorState as MutableState<Any?>,
        app,
        sourceState as MutableState<Any?>,
        itemsState as MutableState<Any?>,
        listState as MutableState<Any?>,
        dialogState as MutableState<Any?>,
    )

    /**
     * Builds the copy router (mode 1), with a RouteCopyDraft state, a String? done flag, and app
     * placed before the target state.
     */
    constructor(
        scope: kotlinx.coroutines.CoroutineScope,
        selectedState: MutableState<RouteCopyDraft?>,
        busyFlag: MutableState<Boolean>,
        doneFlag: MutableState<String?>,
        app: M131Application,
        targetState: MutableState<RouteDeleteTarget?>,
        errorState: MutableState<String?>,
        sourceState: MutableState<String?>,
        itemsState: MutableState<List<RouteDeleteOption>>,
        listState: MutableState<List<RouteCopySource>>,
        dialogState: MutableState<Boolean>,
    ) : this(
        1,
        scope,
        selectedState as MutableState<Any?>,
        busyFlag as MutableState<Any?>,
        doneFlag as MutableState<Any?>,
        targetState as MutableState<Any?>,
        errorState as MutableState<Any?>,
        app,
        sourceState as MutableState<Any?>,
        itemsState as MutableState<Any?>,
        listState as MutableState<Any?>,
        dialogState as MutableState<Any?>,
    )

    /**
     * Builds the loader router (mode 2), with a RouteCopySource state and app placed just before
     * the dialog state.
     */
    constructor(
        scope: kotlinx.coroutines.CoroutineScope,
        selectedState: MutableState<RouteCopySource?>,
        busyFlag: MutableState<Boolean>,
        doneFlag: MutableState<Boolean>,
        targetState: MutableState<RouteDeleteTarget?>,
        errorState: MutableState<String?>,
        sourceState: MutableState<String?>,
        itemsState: MutableState<List<RouteDeleteOption>>,
        listState: MutableState<List<RouteCopySource>>,
        app: M131Application,
        dialogState: MutableState<Boolean>,
    ) : this(
        2,
        scope,
        selectedState as MutableState<Any?>,
        busyFlag as MutableState<Any?>,
        doneFlag as MutableState<Any?>,
        targetState as MutableState<Any?>,
        errorState as MutableState<Any?>,
        app,
        sourceState as MutableState<Any?>,
        itemsState as MutableState<Any?>,
        listState as MutableState<Any?>,
        dialogState as MutableState<Any?>,
    )

    fun run() {
        // The mode comes only from the chosen constructor; mode 2 falls to loadScreenActions,
        // which gets the states untyped.
        when (mode) {
            0 -> {
                val review = selectedState.value as RouteDeleteReview? ?: return
                // Skips while a delete runs, once doneFlag is set, or when the current target no
                // longer matches the review's target, so a review starts at most one delete.
                if (busyFlag.value as Boolean || doneFlag.value as Boolean || targetState.value != review.target) {
                    return
                }
                // Both flags are set before launching, so a second tap before the coroutine runs
                // hits the guard above; errorState is cleared to drop an earlier message.
                busyFlag.value = true
                doneFlag.value = true
                errorState.value = null
                scope.launch {
                    // The task gets the same state objects under other type arguments, for example
                    // selectedState as a route detail state and dialogState as an Int state.
                    DeleteManagedRouteTask(
                        app,
                        review,
                        targetState,
                        selectedState as MutableState<cz.valrator.kontrola.data.ManagedRouteDetailDto?>,
                        sourceState,
                        itemsState,
                        listState as MutableState<String?>,
                        dialogState as MutableState<Int>,
                        errorState as MutableState<String?>,
                        busyFlag as MutableState<Boolean>,
                    ).run()
                }
            }
            1 -> {
                val draft = selectedState.value as RouteCopyDraft? ?: return
                // Unlike delete, only busyFlag guards a copy; there is no done or target check.
                if (busyFlag.value as Boolean) {
                    return
                }
                busyFlag.value = true
                // Clears the String? done state before the new copy starts.
                doneFlag.value = null
                scope.launch {
                    copyRouteTask(
                        draft,
                        app,
                        selectedState as MutableState<String?>,
                        targetState as MutableState<Boolean>,
                        errorState as MutableState<String>,
                        sourceState as MutableState<String>,
                        itemsState as MutableState<cz.valrator.kontrola.data.ManagedRouteDetailDto?>,
                        listState as MutableState<String>,
                        dialogState as MutableState<Int>,
                        doneFlag as MutableState<String?>,
                        busyFlag as MutableState<Boolean>,
                    )
                }
            }
            else -> loadScreenActions(
                scope,
                selectedState,
                busyFlag,
                doneFlag,
                app,
                targetState,
                errorState,
                sourceState,
                itemsState,
                listState,
                dialogState,
            )
        }
    }
}
