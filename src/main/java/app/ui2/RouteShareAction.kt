/*
 * Starts a share job for either a brake calculation or a route briefing, depending on action. Both
 * branches return without doing anything when the organization or the needed state value is
 * missing. Only after those checks do they set the sharing flag, clear the previous error and
 * launch the work in scope.
 */
package app.ui2

import android.content.Context
import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.BrakeCalculationDto
import cz.valrator.kontrola.data.ManagedRouteDetailDto
import cz.valrator.kontrola.data.OrganizationEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Shares the brake calculation PDF (action 0) or the route's driver briefing (action 1). */
class RouteShareAction(
  val entity: OrganizationEntity?,
  val scope: CoroutineScope,
  val calculationState: MutableState<*>,
  val sharingFlag: MutableState<Boolean>,
  val shareError: MutableState<String?>,
  val application: M131Application,
  val context: Context,
  val shareResult: MutableState<String?>,
  val action: Int
) : () -> Unit {
  override fun invoke() {
    when (action) {
      0 -> {
        val organization = entity ?: return
        // calculationState is untyped, so here it must hold a BrakeCalculationDto or null,
        // otherwise the cast throws.
        val calculation = calculationState.value as BrakeCalculationDto? ?: return
        sharingFlag.value = true
        shareError.value = null
        scope.launch { BrakeProtocolShare(application, organization, calculation, context, shareResult, shareError, sharingFlag) }
      }
      else -> {
        val organization = entity ?: return
        // In this branch the same state must hold a ManagedRouteDetailDto or null.
        val detail = calculationState.value as ManagedRouteDetailDto? ?: return
        // A detail without a route also does nothing.
        val route = detail.route ?: return
        sharingFlag.value = true
        shareError.value = null
        scope.launch(block = SummaryPdfShareAction(application, organization, route, context, shareResult, shareError, sharingFlag))
      }
    }
  }
}
