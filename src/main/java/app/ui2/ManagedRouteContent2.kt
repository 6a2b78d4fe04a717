/*
 * Draws the managed route screen as a padded, full-size column: a message banner on top, then one
 * of three bodies chosen from selectedRouteId and routeDetail. With no selected route it shows an
 * optional filter row, an optional management action bar and the route list. With a selected route
 * whose detail is loaded it shows the detail view. With a selected route whose detail is still
 * null it shows a centered box holding a progress indicator while isLoading is true. All screen
 * state sits in the v0.V_2 holders passed in; this class reads them and hands them to action
 * objects that change them.
 */
package app.ui2

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.ManagedRouteDetailDto
import cz.valrator.kontrola.data.ManagedRouteFilterDto
import cz.valrator.kontrola.data.ManagedRouteListDto
import cz.valrator.kontrola.data.OrganizationEntity
import java.util.ArrayList
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope

/**
 * Body of the managed route screen. Shows the route list when no route is selected,
 * the route detail once it is loaded, and a loading box otherwise.
 */
class ManagedRouteContent2(
    val onManage: ((Any?, Any?) -> Unit)?,
    val organization: OrganizationEntity?,
    val application: M131Application,
    val routes: ArrayList<*>,
    val selectedRouteId: v0.V_2<Any?>,
    val selectedSegmentId: v0.V_2<Any?>,
    val segmentSelection: v0.V_2<Any?>,
    val scope: CoroutineScope,
    val context: Context,
    val editDialogVisible: v0.V_2<Any?>,
    val editDialogValue: v0.V_2<Any?>,
    val noteDialogVisible: v0.V_2<Any?>,
    val noteDialogValue: v0.V_2<Any?>,
    val noteDialogSegment: v0.V_2<Any?>,
    val statusDialogVisible: v0.V_2<Any?>,
    val statusDialogValue: v0.V_2<Any?>,
    val errorMessage: v0.V_2<Any?>,
    val statusMessage: v0.V_2<Any?>,
    val routeList: v0.V_2<Any?>,
    val filterState: v0.V_2<Any?>,
    val isSaving: v0.V_2<Any?>,
    val isLoading: v0.V_2<Any?>,
    val routeDetail: v0.V_2<Any?>,
    val listFilter: v0.V_2<Any?>,
    val listQuery: v0.V_2<Any?>,
    val listPage: v0.V_2<Any?>,
    val recalculateDialogVisible: v0.V_2<Any?>,
    val confirmDialogVisible: v0.V_2<Any?>,
    val pendingAction: v0.V_2<Any?>,
) : (androidx.compose.foundation.layout.PaddingValues, v0.n_2, Int) -> Unit {

    /**
     * Gets the padding from the enclosing layout and builds the column under it; the changed bits
     * say which inputs may differ from the last call.
     */
    override fun invoke(padding: androidx.compose.foundation.layout.PaddingValues, composer: v0.n_2, changed: Int) {
        // When neither bit of 6 is set in changed, the padding is checked through composer.h and 4
        // or 2 is ORed in. For example, changed = 0 with h false gives dirty = 2.
        val dirty = if ((changed and 6) == 0) changed or (if (composer.h(padding)) 4 else 2) else changed
        // The body is skipped only when dirty masked with 0x13 equals 18 and composer.C() is true.
        // For example, dirty = 18 gives 18 and 19 = 18, but dirty = 2 gives 2, so the column is
        // built.
        if ((dirty and 0x13) == 18 && composer.C()) {
            composer.T()
        } else {
            val modifier = androidx.compose.ui.Modifier
            val paddedModifier = modifier.padding(padding)
            val fillMaxSize = androidx.compose.ui.Modifier.fillMaxSize()
            // The padding is applied before fillMaxSize, so the column fills only the area left
            // inside the padding.
            val columnModifier = paddedModifier.then(fillMaxSize)
            val columnPolicy = c0.v_2.a(Arrangement.Top, androidx.compose.ui.Alignment.Start, composer, 0)
            val columnKeyHash = composer.P
            val columnLocals = composer.n()
            val columnMaterialized = H0.a_2.c(columnModifier, composer)
            val constructor = g1.k_2.b
            // The node for the column is created through m(constructor) or reused through n0(),
            // depending on composer.O; the measure policy, locals, key hash and modifier are set
            // on it afterwards, in that order.
            composer.d0()
            if (composer.O) {
                composer.m(constructor)
            } else {
                composer.n0()
            }
            val setMeasurePolicy = g1.k_2.f
            v0.b_2.A(setMeasurePolicy, columnPolicy, composer)
            val setLocals = g1.k_2.e
            v0.b_2.A(setLocals, columnLocals, composer)
            val setKeyHash = g1.k_2.g
            // The key hash is written only on the O path or when the value read back differs from
            // columnKeyHash.
            if (composer.O || composer.N() != columnKeyHash) {
                A.e.s(columnKeyHash, composer, columnKeyHash, setKeyHash)
            }
            val setModifier = g1.k_2.d
            v0.b_2.A(setModifier, columnMaterialized, composer)
            // The banner gets both the error and the status text, so it shows above every one of
            // the three bodies.
            val errorText = errorMessage.value as String?
            ManagedRouteViews.messageBanner(errorText, statusMessage.value as String?, composer, 0)
            val routeId = selectedRouteId.value as String?
            val empty = v0.k_2.a
            val org = organization
            // A null route id always selects the list, whatever routeDetail holds; detail is shown
            // only for a non-null id with a non-null routeDetail.
            if (routeId == null) {
                // No route selected: filter row, management bar and the route list
                composer.Z(596575267)
                val listValue = routeList.value as ManagedRouteListDto?
                val filter: ManagedRouteFilterDto? = listValue?.filter
                composer.Z(-396397752)
                if (filter != null) {
                    // The row spans the full width with 12 dp side padding and 8 dp gaps; its
                    // content is MenuContentLambda over the filter and the filterState, isSaving
                    // and isLoading holders.
                    c0.c_2.b(
                        modifier.fillMaxWidth(1.0f).padding(horizontal = 12f.dp),
                        Arrangement.spacedBy(8.dp), null, null, 0, 0,
                        D0.o_2.d(-1474693497, MenuContentLambda(filter, filterState.typed(), isSaving.typed(), isLoading.typed(), 0), composer),
                        composer, 1572918, 60
                    )
                }
                composer.q(false)
                composer.Z(-396377605)
                val manage = onManage
                // The action bar needs onManage, an organization and a loaded list whose canManage
                // is true; if any of them is missing, nothing is drawn here.
                if (manage != null && org != null) {
                    val manageList = routeList.value as ManagedRouteListDto?
                    if (manageList != null && manageList.canManage) {
                        EntityActionViews.actionBar(
                            application, org.id, "route", manage,
                            modifier.fillMaxWidth(1.0f).padding(16f.dp, 4f.dp),
                            composer, 24960, 0
                        )
                    }
                }
                composer.q(false)
                val contentList = routeList.value as ManagedRouteListDto?
                val loading = isLoading.value as Boolean
                val saving = isSaving.value as Boolean
                composer.Z(-1224400529)
                // The select action is rebuilt when h reports a change in any of the three
                // selection holders, or when the value read back is the marker empty.
                val selectChanged = composer.h(selectedRouteId) or composer.h(selectedSegmentId) or composer.h(segmentSelection)
                var onSelect = composer.N()
                if (selectChanged || onSelect === empty) {
                    onSelect = RouteSelectAction(
                        4, selectedRouteId, selectedSegmentId, routeDetail, segmentSelection, errorMessage, statusMessage
                    )
                    composer.k0(onSelect)
                }
                // The clear check ORs the s3.c_2.B result for selectedSegmentId with an h check on
                // selectedRouteId; RouteClearAction captures only these two holders.
                val clearChanged = s3.c_2.B(composer, false, -1633490746, selectedSegmentId) or composer.h(selectedRouteId)
                var onClear = composer.N()
                if (clearChanged || onClear === empty) {
                    onClear = RouteClearAction(selectedSegmentId, selectedRouteId, 15)
                    composer.k0(onClear)
                }
                // The list reload is keyed on the organization, scope and application, and
                // captures the list filter, query and page holders, so it reloads with the current
                // list settings.
                val reloadChanged = s3.c_2.A(composer, false, -1224400529, org) or composer.j(scope) or composer.j(application)
                var onReload = composer.N()
                if (reloadChanged || onReload === empty) {
                    onReload = RouteListReloadAction(
                        org, scope, isSaving, errorMessage, application, listFilter, listQuery, listPage
                    )
                    composer.k0(onReload)
                }
                composer.q(false)
                // Each action is held as the untyped value read from the composer and is cast to a
                // function type only here. Each action class must implement the matching type, or
                // the call fails at run time.
                @Suppress("UNCHECKED_CAST")
                ManagedRouteViews.managedRouteList(
                    routes, org, contentList, loading, saving,
                    onSelect as (Any?) -> Unit, onClear as (Any?) -> Unit, onReload as () -> Unit,
                    composer, 0
                )
                composer.q(false)
            } else if (routeDetail.value as ManagedRouteDetailDto? != null) {
                // Selected route with its detail loaded
                composer.Z(598481054)
                // The branch condition already found routeDetail non-null; each later !! reads the
                // same holder again within this call.
                val detail = (routeDetail.value as ManagedRouteDetailDto?)!!
                val saving = isSaving.value as Boolean
                // Recalculation is offered only to an organization whose isManager is true. A null
                // organization or a non-manager gives false, whatever the detail says.
                val canRecalculate = if (org != null && org.isManager) {
                    (routeDetail.value as ManagedRouteDetailDto?)!!.canRecalculate
                } else {
                    false
                }
                val canManageValue: Boolean? = (routeDetail.value as ManagedRouteDetailDto?)!!.canManage
                // When the detail's canManage is null, it falls back to the detail's own
                // canRecalculate, not to the manager-gated value. For example, canManage null,
                // canRecalculate true and a non-manager organization give canRecalculate = false
                // but canManage = true.
                val canManage = canManageValue ?: (routeDetail.value as ManagedRouteDetailDto?)!!.canRecalculate
                composer.Z(-1224400529)
                val recalculateChanged = composer.h(org) or composer.j(scope) or composer.j(application) or composer.j(context)
                var onRecalculate = composer.N()
                if (recalculateChanged || onRecalculate === empty) {
                    onRecalculate = RouteRecalculateAction(
                        org, scope, routeDetail, isSaving, errorMessage, application, context, statusMessage, 1
                    )
                    composer.k0(onRecalculate)
                }
                composer.q(false)
                composer.Z(5004770)
                var onRecalculateDialog = composer.N()
                // This dialog toggle has no change check, so it is built once, when the value read
                // back is the marker, and is then reused for the rest of the screen's life.
                if (onRecalculateDialog === empty) {
                    onRecalculateDialog = StateFlagAction(6, recalculateDialogVisible)
                    composer.k0(onRecalculateDialog)
                }
                val reloadChanged = s3.c_2.A(composer, false, -1224400529, org) or composer.j(scope) or composer.j(application)
                var onReload = composer.N()
                if (reloadChanged || onReload === empty) {
                    // Unlike the list reload, the detail reload also captures routeDetail, along
                    // with the same filter, query and page holders.
                    onReload = RouteDetailReloadAction(
                        routeDetail, org, scope, isSaving, errorMessage, application, listFilter, listQuery, listPage
                    )
                    composer.k0(onReload)
                }
                composer.q(false)
                composer.Z(-1746271574)
                val editChanged = composer.h(editDialogVisible) or composer.h(editDialogValue)
                var onEdit = composer.N()
                if (editChanged || onEdit === empty) {
                    // The edit and status callbacks share RouteDialogAction. They differ only in
                    // the visible and value holders passed in and in the last argument, 19 here
                    // and 20 for status.
                    onEdit = RouteDialogAction(routeDetail, editDialogVisible, editDialogValue, 19)
                    composer.k0(onEdit)
                }
                composer.q(false)
                composer.Z(-1224400529)
                val noteChanged = composer.h(noteDialogVisible) or composer.h(noteDialogValue) or composer.h(noteDialogSegment)
                var onNote = composer.N()
                if (noteChanged || onNote === empty) {
                    onNote = RouteSegmentDialogAction(noteDialogVisible, noteDialogValue, routeDetail, noteDialogSegment, 7)
                    composer.k0(onNote)
                }
                // The confirm toggle follows the same build-once pattern as the recalculate dialog
                // toggle, reading its stored value through s3.c_2.i.
                var onConfirmDialog = s3.c_2.i(5004770, composer, false)
                if (onConfirmDialog === empty) {
                    onConfirmDialog = StateFlagAction(7, confirmDialogVisible)
                    composer.k0(onConfirmDialog)
                }
                composer.q(false)
                composer.Z(-1746271574)
                val statusChanged = composer.h(statusDialogVisible) or composer.h(statusDialogValue)
                var onStatus = composer.N()
                if (statusChanged || onStatus === empty) {
                    onStatus = RouteDialogAction(routeDetail, statusDialogVisible, statusDialogValue, 20)
                    composer.k0(onStatus)
                }
                // The detail action is rebuilt when the scope, application, selected route or
                // organization changes; it also captures pendingAction and both message holders.
                val detailActionChanged = s3.c_2.z(composer, false, -1224400529, scope) or composer.j(application) or
                    composer.h(selectedRouteId) or composer.h(org)
                var onDetailAction = composer.N()
                if (detailActionChanged || onDetailAction === empty) {
                    onDetailAction = RouteDetailAction(
                        scope, routeDetail, isSaving, application, org, selectedRouteId, statusMessage, pendingAction,
                        errorMessage
                    )
                    composer.k0(onDetailAction)
                }
                composer.q(false)
                // The detail view takes the loaded detail, the saving flag, both permission flags
                // and the eight callbacks, in this fixed positional order.
                @Suppress("UNCHECKED_CAST")
                ManagedRouteViews.managedRouteDetail(
                    detail, saving, canRecalculate, canManage,
                    onRecalculate as () -> Unit, onRecalculateDialog as () -> Unit, onReload as () -> Unit,
                    onEdit as () -> Unit, onNote as () -> Unit, onConfirmDialog as () -> Unit, onStatus as () -> Unit,
                    onDetailAction as () -> Unit,
                    composer, 805502976
                )
                composer.q(false)
            } else {
                // Route selected but its detail is not loaded yet
                composer.Z(599573618)
                // The box centers its content; its modifier is fillMaxSize alone, because the
                // column around it already carries the padding.
                val boxPolicy = c0.p_2.d(androidx.compose.ui.Alignment.Center, false)
                val boxKeyHash = composer.P
                val boxLocals = composer.n()
                val boxMaterialized = H0.a_2.c(fillMaxSize, composer)
                composer.d0()
                if (composer.O) {
                    composer.m(constructor)
                } else {
                    composer.n0()
                }
                v0.b_2.A(setMeasurePolicy, boxPolicy, composer)
                v0.b_2.A(setLocals, boxLocals, composer)
                if (composer.O || composer.N() != boxKeyHash) {
                    A.e.s(boxKeyHash, composer, boxKeyHash, setKeyHash)
                }
                v0.b_2.A(setModifier, boxMaterialized, composer)
                composer.Z(1173944925)
                // The indicator appears only while isLoading is true; otherwise the box stays
                // empty until a detail arrives or the selection is cleared.
                if (isLoading.value as Boolean) {
                    s0.M1.a(null, 0L, 0.0f, 0L, 0, composer, 0, 31)
                }
                U.E_2.A(composer, false, true, false)
            }
            // q(true) ends the column opened above, after whichever of the three branches ran.
            composer.q(true)
        }
    }
}
