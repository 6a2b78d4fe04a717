package app.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.dp
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.MileageFareRevisionDto
import cz.valrator.kontrola.data.RouteFareRevisionDto
import kotlinx.coroutines.CoroutineScope

/**
 * One fare revision in the fare workshop's revision list (FareRevisionItems): kind 4 a mileage
 * revision, any other kind a route revision. Shows its name, revision number and status; a draft
 * offers editing (the revision goes to [draftState]) and publishing, any other status a new
 * version (clone). Publish and clone are the workshop actions MileageRevisionAction and
 * RouteRevisionAction send for the organization [token], with [savingState] as their busy flag
 * and [errorState] / [successState] as their result states. A stale route revision offers no
 * action but editing.
 */
class FareRevisionRow(
    private val revision: Any,
    private val scope: CoroutineScope,
    private val application: M131Application,
    private val token: String,
    private val draftState: MutableState<*>,
    private val noteState: MutableState<*>,
    private val savingState: MutableState<*>,
    private val errorState: MutableState<*>,
    private val successState: MutableState<*>,
    private val kind: Int,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        val busy = savingState.value == true
        val draft: Boolean
        val stale: Boolean
        val publish: () -> Any?
        val clone: () -> Any?
        if (kind == 4) {
            val mileage = revision as MileageFareRevisionDto
            Text("${mileage.name} · revize ${mileage.revision}", style = MaterialTheme.typography.titleMedium)
            Text(if (mileage.status == "published") "Publikováno" else "Koncept")
            mileage.rates.forEach { rate -> Text("${rate.categoryName}: ${rate.pricePerKm} Kč/km · min. ${rate.minimumFare} Kč") }
            draft = mileage.status == "draft"
            stale = false
            publish = { MileageRevisionAction(mileage, scope, savingState, errorState, application, token, successState, 0).invoke() }
            clone = { MileageRevisionAction(mileage, scope, savingState, errorState, application, token, successState, 1).invoke() }
        } else {
            val route = revision as RouteFareRevisionDto
            Text("${route.routeName} · revize ${route.revision}", style = MaterialTheme.typography.titleMedium)
            Text(route.kind + " · " + (if (route.status == "published") "publikováno" else "koncept") + (if (route.isStale) " · trasa změněna" else ""))
            draft = route.status == "draft"
            stale = route.isStale
            publish = { RouteRevisionAction(route, scope, v0.V_2.of<Any?>(savingState), v0.V_2.of<Any?>(errorState), application, token, v0.V_2.of<Any?>(successState), 0).invoke() }
            clone = { RouteRevisionAction(route, scope, v0.V_2.of<Any?>(savingState), v0.V_2.of<Any?>(errorState), application, token, v0.V_2.of<Any?>(successState), 1).invoke() }
        }
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            if (draft) {
                @Suppress("UNCHECKED_CAST")
                OutlinedButton(onClick = { (draftState as MutableState<Any?>).value = revision }, enabled = !busy) { Text("Upravit") }
                Button(onClick = { publish() }, enabled = !busy && !stale) { Text("Publikovat") }
            } else {
                Button(onClick = { clone() }, enabled = !busy && !stale) { Text("Nová verze") }
            }
        }
    }
}
