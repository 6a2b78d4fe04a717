/*
 * Renders one of two unrelated pieces of UI, depending on which constructor built the object: kind
 * 0 is the card body of an event term row, and kind 1 is a full-width submit button for a
 * fundraising report. Each constructor fills only the fields its kind reads and sets the rest to
 * null. invoke switches on kind, casts the shared onChange back to the type that constructor
 * accepted, and unwraps the fields that kind needs. Click handlers are created inside remember, so
 * the same action object survives recompositions until one of its keys changes.
 */
package app.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import callbacks.FormValueCallback
import cz.valrator.kontrola.data.CreationFormRowDto
import cz.valrator.kontrola.data.EventWizardOptionsDto
import cz.valrator.kontrola.data.FundraisingReportSaveRequest
import cz.valrator.kontrola.data.ManagedEventRouteChoiceDto

class EventTermRowContent : @Composable (Any?) -> Unit {
    // 0: card body of one event term row, 1: full-width form button
    private val kind: Int
    /**
     * In kind 0, true marks the term for removal: it hides the route picker and the previous-day
     * button and appends a suffix to the heading.
     */
    private val removable: Boolean
    /**
     * Kind 0 passes this negated, so its picker and buttons accept input only while the flag is
     * false.
     */
    private val enabled: Boolean
    /**
     * Kind 0 hands this to resolveSelectedRoute, and kind 1 hands it to FormButtonAction.
     */
    private val selectedRoute: String?
    // kind 0: the term values' change, kind 1: the report's save
    private val onChange: Function1<*, Unit>
    /**
     * Kind 0 gives this to the route button action, and kind 1 passes it as the first of nine
     * states.
     */
    private val firstState: MutableState<*>
    /**
     * Kind 0 gives this to the previous-day action.
     */
    private val secondState: MutableState<*>
    /**
     * Non-null only in kind 0.
     */
    private val row: CreationFormRowDto?
    private val values: Map<String, List<String>>?
    private val options: EventWizardOptionsDto?
    private val routes: ArrayList<*>?
    private val legs: List<*>?
    private val dayMode: String?
    private val previousDay: String?
    private val thirdState: MutableState<*>?
    private val fourthState: MutableState<*>?
    private val fifthState: MutableState<*>?
    private val sixthState: MutableState<*>?
    private val seventhState: MutableState<*>?
    private val eighthState: MutableState<*>?
    private val ninthState: MutableState<*>?

    constructor(
        row: CreationFormRowDto,
        values: Map<String, List<String>>,
        removable: Boolean,
        options: EventWizardOptionsDto?,
        routes: ArrayList<*>,
        selectedRoute: String?,
        onChange: (Map<String, List<String>>) -> Unit,
        enabled: Boolean,
        legs: List<*>,
        dayMode: String,
        previousDay: String?,
        firstState: MutableState<*>,
        secondState: MutableState<*>,
    ) {
        // The first constructor leaves the third to ninth states null because kind 0 never reads
        // them.
        kind = 0
        this.row = row
        this.values = values
        this.removable = removable
        this.options = options
        this.routes = routes
        this.selectedRoute = selectedRoute
        this.onChange = onChange
        this.enabled = enabled
        this.legs = legs
        this.dayMode = dayMode
        this.previousDay = previousDay
        this.firstState = firstState
        this.secondState = secondState
        thirdState = null
        fourthState = null
        fifthState = null
        sixthState = null
        seventhState = null
        eighthState = null
        ninthState = null
    }

    constructor(
        locked: Boolean,
        ready: Boolean,
        targetId: String?,
        onChange: (FundraisingReportSaveRequest) -> Unit,
        firstState: MutableState<*>,
        secondState: MutableState<*>,
        thirdState: MutableState<*>,
        fourthState: MutableState<*>,
        fifthState: MutableState<*>,
        sixthState: MutableState<*>,
        seventhState: MutableState<*>,
        eighthState: MutableState<*>,
        ninthState: MutableState<*>,
    ) {
        // locked, ready and targetId are stored in removable, enabled and selectedRoute so kind 1
        // can reuse the kind 0 fields.
        kind = 1
        removable = locked
        enabled = ready
        selectedRoute = targetId
        this.onChange = onChange
        this.firstState = firstState
        this.secondState = secondState
        this.thirdState = thirdState
        this.fourthState = fourthState
        this.fifthState = fifthState
        this.sixthState = sixthState
        this.seventhState = seventhState
        this.eighthState = eighthState
        this.ninthState = ninthState
        // These stay null because kind 1's branch of invoke never reads them.
        row = null
        values = null
        options = null
        routes = null
        legs = null
        dayMode = null
        previousDay = null
    }

    @Composable
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?) {
        when (kind) {
            0 -> {
                // Only the first constructor sets kind 0, and it always assigns row and values, so
                // these unwraps hold.
                val row = row!!
                val values = values!!
                // The unchecked cast matches the parameter type of the first constructor.
                val onChange = onChange as (Map<String, List<String>>) -> Unit
                Column(
                    modifier = Modifier.fillMaxWidth().padding(12.dp),
                    verticalArrangement = Arrangement.spacedBy(6.dp),
                ) {
                    run {
                        val label = row.label
                        // Value keys are built from the row prefix, so prefix "t1" reads
                        // "t1-starts_at".
                        val startsKey = row.prefix + "-starts_at"
                        // ifBlank covers an empty or blank first value, and the elvis covers a
                        // missing key or an empty list; both show the same placeholder.
                        val startsAt = values[startsKey]?.firstOrNull()?.ifBlank { "Datum a čas nejsou vyplněné" }
                            ?: "Datum a čas nejsou vyplněné"
                        val removeLabel = if (removable) " · k odebrání" else ""
                        Text("${label}: ${startsAt}${removeLabel}")
                    }

                    if (!removable) {
                        // Only the first value under the route legs key is parsed, and a missing
                        // value parses as an empty string.
                        val routeLegsKey = row.prefix + "-route_legs"
                        val routeLegsValue = values[routeLegsKey]?.firstOrNull() ?: ""
                        val currentLegs = routeLegsValue.parseRouteLegs()
                        val usedRouteIds = currentLegs.legs
                            .mapNotNull { leg -> leg["route_id"] as? String }
                        val displayRoutes: List<ManagedEventRouteChoiceDto> = options?.routes ?: emptyList()
                        // Candidates combine the row's stored values with the constructor's routes
                        // and selectedRoute.
                        val candidateRoutes = resolveSelectedRoute(values, row.prefix, routes, selectedRoute)

                        RouteLegsPicker(
                            remember(onChange, values, row) {
                                FormValueCallback(onChange, values, row, 13)
                            },
                            candidateRoutes,
                            usedRouteIds,
                            displayRoutes,
                            !enabled,
                        )
                    }

                    // A saved term shows a notice in place of the route button, so its routes
                    // cannot be reset from this row.
                    if (isSavedTerm(row.prefix, values)) {
                        Text("Uložený provozní termín zůstává zachovaný. Jeho změny patří do běžné správy termínu.")
                    } else {
                        OutlinedButton(
                            onClick = remember(onChange, values, row, legs) {
                                TermRowAction(5, onChange, values, row, legs, firstState)
                            },
                            enabled = !enabled,
                            content = TermRowButtonContents.routeButtonLabel,
                        )
                    }

                    // previousDay is compared with row prefixes, so with prefixes "d1" and "d2"
                    // and previousDay "d1", only row "d2" can show the button.
                    if (dayMode == "multiple_days" && previousDay != null && row.prefix != previousDay) {
                        // The button is also hidden for rows marked for removal, saved terms, and
                        // rows already linked to the previous day.
                        if (!removable && !isSavedTerm(row.prefix, values)) {
                            if (!isLinkedToPreviousDay(row.prefix, values)) {
                                OutlinedButton(
                                    onClick = remember(values, previousDay, row, onChange) {
                                        TermRowAction(6, onChange, values, previousDay, row, secondState)
                                    },
                                    enabled = !enabled && hasStartTime(previousDay, values),
                                    content = TermRowButtonContents.previousDayButtonLabel,
                                )
                            }
                        }
                    }
                }
            }
            else -> {
                // In kind 1, removable holds the locked flag, enabled holds ready and
                // selectedRoute holds the remaining amount, so the button is clickable only when
                // not locked, ready, and a remaining amount exists.
                val buttonEnabled = !removable && enabled && selectedRoute != null
                // Every value the action captures is a key, so a change to any of the nine states
                // or to selectedRoute creates a new action.
                Button(
                    onClick = remember(
                        onChange,
                        firstState,
                        secondState,
                        thirdState,
                        fourthState,
                        fifthState,
                        sixthState,
                        seventhState,
                        selectedRoute,
                        eighthState,
                        ninthState,
                    ) {
                        // selectedRoute is passed through as the target id given to the second
                        // constructor.
                        FormButtonAction(
                            onChange as (FundraisingReportSaveRequest) -> Unit,
                            selectedRoute,
                            firstState,
                            secondState,
                            thirdState,
                            fourthState,
                            fifthState,
                            sixthState,
                            seventhState,
                            eighthState,
                            ninthState,
                        )
                    },
                    modifier = Modifier.fillMaxWidth(),
                    enabled = buttonEnabled,
                    content = FormButtonContents.submitLabel,
                )
            }
        }
    }
}
