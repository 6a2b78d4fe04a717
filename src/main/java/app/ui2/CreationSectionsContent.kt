/*
 * Describes, as a function value over a LazyListScope, which items a creation screen's lazy list
 * shows and in what order. Each call to invoke appends items to the given scope. The primary
 * content comes first. Optional sections follow, each appearing only when its lambda is non-null
 * or its flag is set. Two items close the list and are always added. The stored states are only
 * handed on to the item composables; this class never reads or writes them itself.
 */
package app.ui2

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import kotlinx.coroutines.CoroutineScope

/**
 * One instance can be passed wherever a LazyListScope builder lambda is expected. banner,
 * secondarySection, tertiarySection and footerSection each add an item only when non-null, while
 * hasDetails switches the details item and hasWarning switches two items.
 */
class CreationSectionsContent(
    private val detailsKey: Int,
    private val banner: (() -> Unit)?,
    private val secondarySection: (() -> Unit)?,
    private val tertiarySection: (() -> Unit)?,
    private val footerSection: (() -> Unit)?,
    private val detailsContent: (() -> Unit)?,
    private val rideSection: (() -> Unit)?,
    private val packageSection: (() -> Unit)?,
    private val primary: @Composable () -> Unit,
    private val sharedState: CoroutineScope,
    private val application: M131Application,
    private val draftId: String,
    private val formHost: ThemeConfig,
    private val viewModel: androidx.compose.runtime.MutableState<CreationListState2?>,
    private val reviewState: androidx.compose.runtime.MutableState<TicketImportReviewStore?>,
    private val issuesState: androidx.compose.runtime.MutableState<WarehouseIssuesStore?>,
    private val fleetState: androidx.compose.runtime.MutableState<Any?>,
    private val vehicleState: androidx.compose.runtime.MutableState<VehicleReviewStore?>,
    private val loanState: androidx.compose.runtime.MutableState<LoanRequestStore?>,
    private val issuanceState: androidx.compose.runtime.MutableState<VehicleLoanOpsStore?>,
    private val routeState: androidx.compose.runtime.MutableState<RideFunding?>,
    private val ticketState: androidx.compose.runtime.MutableState<CorrectionDraftStore?>,
    private val preparationState: androidx.compose.runtime.MutableState<ExpenseBatchStore?>,
    private val hasDetails: Boolean,
    private val hasWarning: Boolean,
) : (LazyListScope) -> Unit {
    // Items appear in call order, so moving a line here moves that item on screen; with every
    // optional lambda null and both flags false, the list holds just three items: primary, the
    // organization filter and the catalog.
    override fun invoke(scope: LazyListScope) {
        scope.item { ScreenContent4(0, primary, viewModel) }
        banner?.let { scope.item { LazyItemLambda(it, viewModel, 3) } }
        if (hasDetails) scope.item { FareCategoryContent(detailsContent, viewModel, draftId, detailsKey) }
        secondarySection?.let { scope.item { LazyItemLambda(it, viewModel, 4) } }
        tertiarySection?.let { scope.item { LazyItemLambda(it, viewModel, 5) } }
        // hasWarning gates two items, this one and the ContactSection below, with the footer
        // section placed between them.
        if (hasWarning) scope.item { MainScreenContent(27, reviewState)(null) }
        footerSection?.let { scope.item { LazyItemLambda(it, viewModel, 6) } }
        if (hasWarning) scope.item { ContactSection(issuesState, viewModel, 24) }
        scope.item {
            OrganizationFilterContent(
                sharedState,
                hasWarning,
                application,
                fleetState,
                vehicleState,
                loanState,
                issuanceState,
                routeState,
                ticketState,
                viewModel,
            )
        }
        scope.item {
            CatalogComposeLambda(
                formHost,
                rideSection,
                reviewState,
                packageSection,
                preparationState,
                viewModel,
                7,
            )
        }
    }
}
