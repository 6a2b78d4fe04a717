/*
 * Click callbacks for route management, each capturing the coroutine scope, application and
 * Compose states it needs. The two confirm handlers first hide their dialog. One then reloads
 * organization routes through RouteDetailContent.loadOrganizationRoutes; the other launches
 * ArchiveRouteJob. The selection handler reloads routes only when a selection exists, and
 * ManagedRouteActionHandler launches recalculateRouteTask. States held as MutableState<*> are
 * narrowed with typed() or passed through v0.V_2.of only at call time, so the receiving functions
 * fix their real types.
 */
package app.ui2

import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.ManagedRouteDetailDto
import cz.valrator.kontrola.data.OrganizationEntity
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Closes the confirmation dialog and runs the organization action.
 */
internal class OrganizationActionConfirmHandler(
    private val scope: CoroutineScope,
    private val app: M131Application,
    private val organization: OrganizationEntity?,
    private val confirmVisible: MutableState<Boolean>,
    private val inputState: MutableState<*>,
    private val statusState: MutableState<*>,
    private val listState: MutableState<*>,
    private val detailState: MutableState<*>,
    private val resultState: MutableState<*>,
) : () -> Unit {
    override fun invoke() {
        // The dialog closes even when organization is null, so confirming without an organization
        // only dismisses it.
        confirmVisible.value = false
        // States go in the order input, status, list, detail, result. SelectionSubmitHandler
        // passes selection, form, status, list, result to the same function, so position, not the
        // field name, decides which parameter each state fills.
        if (organization != null) RouteDetailContent.loadOrganizationRoutes(scope, app, organization, inputState.typed(), statusState.typed(), listState.typed(), detailState.typed(), resultState.typed())
    }
}

/**
 * Closes the confirmation dialog and toggles the archived flag of the loaded route.
 */
internal class RouteArchiveToggleHandler(
    private val scope: CoroutineScope,
    private val app: M131Application,
    private val organization: OrganizationEntity?,
    private val confirmVisible: MutableState<Boolean>,
    private val routeDetail: MutableState<ManagedRouteDetailDto?>,
    private val busy: MutableState<Boolean>,
    private val error: MutableState<String?>,
    private val listState: MutableState<*>,
    private val resultState: MutableState<*>,
) : () -> Unit {
    override fun invoke() {
        confirmVisible.value = false
        // The toggle starts only when organization, the loaded route and its isArchived flag are
        // all non-null; otherwise the click just closes the dialog.
        if (organization != null) {
            val route = routeDetail.value?.route
            if (route != null) {
                val archived = route.isArchived
                if (archived != null) {
                    // busy and error are set before launch so the UI shows progress and drops the
                    // old error at once. Both are also handed to the job, which runs after this
                    // handler returns.
                    busy.value = true
                    error.value = null
                    scope.launch {
                        ArchiveRouteJob(app, organization, route, archived, routeDetail, listState.typed(), resultState.typed(), error, busy).run()
                    }
                }
            }
        }
    }
}

/**
 * Submits the current selection, or reports that nothing is selected.
 */
private class SelectionSubmitHandler(
    private val selection: MutableState<String?>,
    private val feedbackState: MutableState<*>,
    private val organization: OrganizationEntity?,
    private val scope: CoroutineScope,
    private val formState: MutableState<*>,
    private val statusState: MutableState<*>,
    private val listState: MutableState<*>,
    private val app: M131Application,
    private val resultState: MutableState<*>,
) : () -> Unit {
    override fun invoke() {
        // With no selection only the feedback is reported; no load starts.
        if (selection.value == null) {
            reportMissingSelection(feedbackState)
        } else {
            // A selection with a null organization does nothing and gives no feedback.
            if (organization != null) RouteDetailContent.loadOrganizationRoutes(scope, app, organization, selection.typed(), formState.typed(), statusState.typed(), listState.typed(), resultState.typed())
        }
    }
}

/**
 * Starts the background job for the loaded route of the organization.
 */
internal class ManagedRouteActionHandler(
    private val routeDetail: MutableState<ManagedRouteDetailDto?>,
    private val organization: OrganizationEntity?,
    private val scope: CoroutineScope,
    private val busy: MutableState<Boolean>,
    private val error: MutableState<String?>,
    private val app: M131Application,
    private val routeState: MutableState<*>,
    private val listState: MutableState<*>,
    private val resultState: MutableState<*>,
) : () -> Unit {
    override fun invoke() {
        // routeDetail must hold a loaded detail here; a null value makes !! throw before busy or
        // error change.
        val route = routeDetail.value!!.route
        if (organization != null) {
            busy.value = true
            error.value = null
            scope.launch {
                // Only route.id is passed, read before launch, so the task works on the route that
                // was loaded at click time.
                recalculateRouteTask(app, organization, route.id, v0.V_2.of(routeState), v0.V_2.of(listState), v0.V_2.of(resultState), v0.V_2.of(error), v0.V_2.of(busy))
            }
        }
    }
}
