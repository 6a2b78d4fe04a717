/*
 * Renders one of two parts of a regular line train editor from a shared RegularLineTrainRequest
 * state and a RegularLineChoicesDto: either the consist and crew pickers, or the number, name and
 * calendar fields. The two constructors take the same values in a different order and fix kind to
 * 0 or 1, and e switches on that value. Each picker reads its current selection from
 * requestState.value and gets a change callback built around requestState itself, so edits go back
 * into the same state that the next pass reads. disabled is used only through its negation,
 * enabled.
 */
package app.ui2

import cz.valrator.kontrola.data.RegularLineChoicesDto
import cz.valrator.kontrola.data.RegularLineTrainRequest
import java.util.ArrayList
import androidx.compose.foundation.layout.fillMaxWidth

internal class RegularLineChoicesSection : M5.f_2 {
    /**
     * Set to 0 or 1 only by which constructor was used; any value other than 0 takes the kind 1
     * branch.
     */
    private val kind: Int
    private val choices: RegularLineChoicesDto
    private val disabled: Boolean
    private val requestState: v0.V_2<RegularLineTrainRequest>

    /**
     * The parameter order choices, disabled, requestState selects kind 0.
     */
    constructor(
        choices: RegularLineChoicesDto,
        disabled: Boolean,
        requestState: v0.V_2<RegularLineTrainRequest>,
    ) {
        kind = 0
        this.choices = choices
        this.disabled = disabled
        this.requestState = requestState
    }

    /**
     * The parameter order requestState, choices, disabled selects kind 1.
     */
    constructor(
        requestState: v0.V_2<RegularLineTrainRequest>,
        choices: RegularLineChoicesDto,
        disabled: Boolean,
    ) {
        kind = 1
        this.requestState = requestState
        this.choices = choices
        this.disabled = disabled
    }

    // Kind 0 shows the consist and crew pickers, kind 1 the train number, name and calendar fields.
    override fun e(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = p2 as v0.n_2
                val changed = (p3 as Number).toInt()
                // When the masked bits equal 16 and composer.C() is true, nothing is emitted and
                // composer.T() is called instead. For example, changed = 16 can take that branch,
                // while 17 or 0 always emits.
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.T()
                } else {
                    val requestState = requestState
                    val consistId = requestState.value.consistId
                    // A null consistId falls back to "", the same id given with the "Nevybraná"
                    // label at the head of the options, so an unset consist selects that first
                    // entry.
                    val selectedConsistId = consistId ?: ""
                    val emptyItem = s3.c_2.p("", "Nevybraná")
                    val choices = choices
                    val consists = choices.consists
                    val consistItems = ArrayList<Any?>(z5.n_2.p(consists, 10))
                    // Each consist's id and name are passed with consistItems to s3.c_2.u in list
                    // order; consistOptions then puts emptyItem ahead of that list.
                    for (consist in consists) {
                        s3.c_2.u(consist.id, consist.name, consistItems)
                    }
                    val consistOptions = emptyItem + consistItems
                    val enabled = !disabled
                    // Each update callback is remembered until the request state changes.
                    composer.Z(5004770)
                    val stateChanged = composer.h(requestState)
                    var consistUpdater = composer.N()
                    val emptyValue = v0.k_2.a
                    // A new updater is built and handed to composer.k0 only when the check on
                    // requestState returns true or the value read by N() is v0.k_2.a; otherwise
                    // the earlier one is reused.
                    if (stateChanged || consistUpdater === emptyValue) {
                        // The first argument is 1 here and 2, 3 and 4 for the dispatcher,
                        // inspector and driver pickers; that is the only difference between the
                        // four updaters.
                        consistUpdater = RegularLineTrainFieldUpdater(1, (requestState as androidx.compose.runtime.MutableState<Any?>))
                        composer.k0(consistUpdater)
                    }
                    val onConsistChange = consistUpdater as M5.c_2
                    composer.q(false)
                    RegularLineEditor.trainDropdown(6, onConsistChange, "Souprava", selectedConsistId, consistOptions, composer, enabled)
                    // The member lists are filtered independently, so a member flagged both as
                    // dispatcher and as driver appears in both pickers, and a member with no flag
                    // appears in none.
                    val dispatchers = choices.members.filter { it.isDispatcher }
                    val dispatcherIds = requestState.value.dispatcherIds
                    // The same build-or-reuse step as for the consist picker, repeated for each
                    // member list in a fixed order.
                    composer.Z(5004770)
                    val stateChanged2 = composer.h(requestState)
                    var dispatcherUpdater = composer.N()
                    if (stateChanged2 || dispatcherUpdater === emptyValue) {
                        dispatcherUpdater = RegularLineTrainFieldUpdater(2, (requestState as androidx.compose.runtime.MutableState<Any?>))
                        composer.k0(dispatcherUpdater)
                    }
                    val onDispatchersChange = dispatcherUpdater as M5.c_2
                    composer.q(false)
                    RegularLineEditor.memberList(6, onDispatchersChange, "Odpovědní dispečeři", dispatchers, dispatcherIds, composer, enabled)
                    val inspectors = choices.members.filter {
                        it.isInspector
                    }
                    val inspectorIds = requestState.value.inspectorIds
                    composer.Z(5004770)
                    val stateChanged3 = composer.h(requestState)
                    var inspectorUpdater = composer.N()
                    if (stateChanged3 || inspectorUpdater === emptyValue) {
                        inspectorUpdater = RegularLineTrainFieldUpdater(3, (requestState as androidx.compose.runtime.MutableState<Any?>))
                        composer.k0(inspectorUpdater)
                    }
                    val onInspectorsChange = inspectorUpdater as M5.c_2
                    composer.q(false)
                    RegularLineEditor.memberList(6, onInspectorsChange, "Průvodčí", inspectors, inspectorIds, composer, enabled)
                    val drivers = choices.members.filter {
                        it.isDriver
                    }
                    val driverIds = requestState.value.driverIds
                    composer.Z(5004770)
                    val stateChanged4 = composer.h(requestState)
                    var driverUpdater = composer.N()
                    if (stateChanged4 || driverUpdater === emptyValue) {
                        driverUpdater = RegularLineTrainFieldUpdater(4, (requestState as androidx.compose.runtime.MutableState<Any?>))
                        composer.k0(driverUpdater)
                    }
                    val onDriversChange = driverUpdater as M5.c_2
                    composer.q(false)
                    RegularLineEditor.memberList(6, onDriversChange, "Strojvedoucí", drivers, driverIds, composer, enabled)
                }
                return Unit
            }
            else -> {
                val composer = p2 as v0.n_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.T()
                } else {
                    val requestState = requestState
                    // Kind 1 uses RegularLineFieldSetter with codes 4, 5 and 6 for number, name
                    // and calendar, built under the same condition as the kind 0 updaters.
                    val trainNumber = requestState.value.trainNumber
                    val modifier = androidx.compose.ui.Modifier
                    val trainNumberModifier = modifier.fillMaxWidth(1.0f)
                    composer.Z(5004770)
                    val stateChanged = composer.h(requestState)
                    var trainNumberSetter = composer.N()
                    val emptyValue = v0.k_2.a
                    if (stateChanged || trainNumberSetter === emptyValue) {
                        trainNumberSetter = RegularLineFieldSetter(4, requestState as v0.V_2<Any?>)
                        composer.k0(trainNumberSetter)
                    }
                    val onTrainNumberChange = trainNumberSetter as M5.c_2
                    composer.q(false)
                    // The train number and name fields differ only in value, setter and
                    // StudioFieldKeys key; only the calendar dropdown below receives enabled.
                    s0.A1_2.a(trainNumber, onTrainNumberChange, trainNumberModifier, false, false, null, StudioFieldKeys.studioKey47, null, null, null, false, null, null, null, false, 0, 0, null, null, composer, 1573248, 0, 8388536)
                    val name = requestState.value.name
                    val nameModifier = modifier.fillMaxWidth(1.0f)
                    composer.Z(5004770)
                    val stateChanged2 = composer.h(requestState)
                    var nameSetter = composer.N()
                    if (stateChanged2 || nameSetter === emptyValue) {
                        nameSetter = RegularLineFieldSetter(5, requestState as v0.V_2<Any?>)
                        composer.k0(nameSetter)
                    }
                    val onNameChange = nameSetter as M5.c_2
                    composer.q(false)
                    s0.A1_2.a(name, onNameChange, nameModifier, false, false, null, StudioFieldKeys.studioKey48, null, null, null, false, null, null, null, false, 0, 0, null, null, composer, 1573248, 0, 8388536)
                    val calendarOverrideId = requestState.value.calendarOverrideId
                    // A null calendarOverrideId becomes "", which pairs with the "Výchozí kalendář
                    // linky" entry placed first, so having no override selects that option.
                    val selectedCalendarId = calendarOverrideId ?: ""
                    val defaultCalendarItem = s3.c_2.p("", "Výchozí kalendář linky")
                    val calendars = choices.calendars
                    val calendarItems = ArrayList<Any?>(z5.n_2.p(calendars, 10))
                    for (calendar in calendars) {
                        s3.c_2.u(calendar.id, calendar.name, calendarItems)
                    }
                    val calendarOptions = defaultCalendarItem + calendarItems
                    val enabled = !disabled
                    composer.Z(5004770)
                    val stateChanged3 = composer.h(requestState)
                    var calendarSetter = composer.N()
                    if (stateChanged3 || calendarSetter === emptyValue) {
                        calendarSetter = RegularLineFieldSetter(6, requestState as v0.V_2<Any?>)
                        composer.k0(calendarSetter)
                    }
                    val onCalendarChange = calendarSetter as M5.c_2
                    composer.q(false)
                    RegularLineEditor.trainDropdown(6, onCalendarChange, "Vlastní kalendář spoje (nepovinné)", selectedCalendarId, calendarOptions, composer, enabled)
                }
                return Unit
            }
        }
    }
}
