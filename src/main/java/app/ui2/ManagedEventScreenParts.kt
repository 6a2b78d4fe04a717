package app.ui2

import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.ManagedEventDto
import cz.valrator.kontrola.data.ManagedEventUpdateRequest
import cz.valrator.kontrola.data.OrganizationEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** ManagedEventScreen2's filter changes (kind 3 the query typed, 1 the query searched, 2 the place): the value into [state]. */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
class FilterQueryHandler(
    private val state: MutableState<*>, dateFilter: MutableState<Any?>, subtitle: MutableState<String>, title: MutableState<String>, kind: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        (state as MutableState<Any?>).value = value
    }
}

/** ManagedEventScreen2's organisation filter: the picked organisation into [organizationFilter]; the place and secondary filters, which hang on it, are cleared. */
@Suppress("UNUSED_PARAMETER")
class OrganizationFilterHandler(
    organization: OrganizationEntity?, private val location: MutableState<Any?>, private val organizationFilter: MutableState<Any?>,
    private val secondary: MutableState<Any?>, kind: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        organizationFilter.value = value
        location.value = null
        secondary.value = null
    }
}

/** ManagedEventScreen2's two-value callbacks (the crew pick, the status and its search text): the values into [first] and [second]. */
@Suppress("UNUSED_PARAMETER")
class StatePairHandler(private val first: MutableState<Any?>, private val second: MutableState<Any?>, kind: Int) : M5.e {
    override fun invoke(a: Any?, b: Any?): Any {
        first.value = a
        second.value = b
        return Unit
    }
}

/** ManagedEventScreen2's pick of an event (kind 0), an edit target (1) or a crew target (2): the first value into [state]. */
@Suppress("UNUSED_PARAMETER")
class StateValueHandler(kind: Int, private val state: MutableState<Any?>) : M5.e {
    override fun invoke(a: Any?, b: Any?): Any {
        state.value = a
        return Unit
    }
}

/** ManagedEventScreen2's delete request: the event into [deleteTarget], where the confirmation reads it. */
@Suppress("UNUSED_PARAMETER")
class OrganizationEventHandler(organization: OrganizationEntity?, private val deleteTarget: MutableState<Any?>) : M5.e {
    override fun invoke(a: Any?, b: Any?): Any {
        deleteTarget.value = a
        return Unit
    }
}

/**
 * ManagedEventScreen2's two tasks. The save (kind 0): the event held in [pending] is updated with
 * the request handed in, the answer goes to [result] and [pending] is emptied; a failure shows in
 * [error]. The list load (kind 1): the organisation's events of [mode] (and the status view handed
 * in, "all" when none) go to [events], their count to [footer] and the organisation's name to [title].
 */
@Suppress("UNCHECKED_CAST")
class ManagedEventTask private constructor(
    private val kind: Int, private val organization: OrganizationEntity?, private val scope: CoroutineScope, private val application: M131Application,
    private val title: MutableState<String>, private val pending: MutableState<Any?>?, private val error: MutableState<Any?>?,
    private val result: MutableState<Any?>?, private val footer: MutableState<String>?, private val mode: ReservationStatus?,
    private val events: MutableState<List<*>>?,
) : (Any?) -> Unit {
    constructor(
        organization: OrganizationEntity?, scope: CoroutineScope, pending: MutableState<Any?>, error: MutableState<Any?>,
        result: MutableState<Any?>, title: MutableState<String>, application: M131Application, kind: Int,
    ) : this(kind, organization, scope, application, title, pending, error, result, null, null, null)

    constructor(
        organization: OrganizationEntity?, scope: CoroutineScope, footer: MutableState<String>, title: MutableState<String>,
        application: M131Application, mode: ReservationStatus, events: MutableState<List<*>>,
    ) : this(1, organization, scope, application, title, null, null, null, footer, mode, events)

    override fun invoke(value: Any?) {
        val organizationId = organization?.id ?: return
        scope.launch {
            if (kind == 1) {
                try {
                    val list = application.repository.managedEvents(organizationId, mode!!.wireName, value as? String ?: "all", null)
                    events!!.value = list.events
                    footer!!.value = "Akcí: ${list.events.size}"
                    title.value = list.organization.name
                } catch (e: kotlinx.coroutines.CancellationException) {
                    throw e
                } catch (e: Exception) {
                    footer!!.value = "${ErrorMessages.describe(e)}"
                }
                return@launch
            }
            val event = pending!!.value as ManagedEventDto? ?: return@launch
            try {
                result!!.value = application.repository.updateManagedEvent(organizationId, event.id, "event", value as ManagedEventUpdateRequest)
                pending.value = null
                error!!.value = null
            } catch (e: kotlinx.coroutines.CancellationException) {
                throw e
            } catch (e: Exception) {
                error!!.value = ErrorMessages.describe(e)
            }
        }
    }
}

/**
 * ManagedEventScreen2's preset entry: a button that hands the entity type and the organisation id
 * to [onDataReady], which opens the preset.
 */
@Suppress("UNUSED_PARAMETER")
fun showPresetEntry(
    application: M131Application, organizationId: String, entityType: String, onDataReady: (Any?, Any?) -> Unit,
    modifier: Modifier, composer: Composer, changed: Int, changed1: Int,
) = s0.callComposable(composer) {
    OutlinedButton(onClick = { onDataReady(entityType, organizationId) }, modifier = modifier) { Text("Použít předlohu") }
}

/** The column measure policy that ManagedEventScreen2's column node takes, read in [composer]. */
@Suppress("UNUSED_PARAMETER", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
internal fun columnMeasurePolicy(
    verticalArrangement: androidx.compose.foundation.layout.Arrangement.Vertical, horizontalAlignment: androidx.compose.ui.Alignment.Horizontal,
    composer: Composer, changed: Int,
): androidx.compose.ui.layout.MeasurePolicy {
    var policy: androidx.compose.ui.layout.MeasurePolicy? = null
    s0.callComposable(composer) { policy = androidx.compose.foundation.layout.columnMeasurePolicy(verticalArrangement, horizontalAlignment) }
    return policy!!
}
