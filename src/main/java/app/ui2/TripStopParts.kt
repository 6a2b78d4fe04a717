package app.ui2

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * The names TripStopCardContent and TimetableRouteContent (the event's timetable editor) use,
 * written from their calls. A leg is one ride of the event's timetable; its stops' times show
 * their own rows only while the leg's times are overridden (timeMode "override", else "inherit").
 */

/** A stop's time as its field shows it ("H:mm", blank for none); [original] is the ISO time it was loaded with. */
data class StopTime(val value: String, val original: String? = null)

/** One leg of the timetable: the ride [id], its [title], [timeMode], [stops] and the ride's date [baseDate] (yyyy-MM-dd). */
data class RouteLeg(val id: Long, val title: String, val timeMode: String, val stops: List<RouteStop>, val baseDate: String?)

@Suppress("UNCHECKED_CAST")
private fun v0.V_2<Any?>.setLeg(index: Int, leg: RouteLeg) {
    value = (value as List<RouteLeg>).toMutableList().also { if (index in it.indices) it[index] = leg }
}

/** The leg [stop]'s own-times switch (kind 0): on sets its timeMode to "override", off to "inherit". */
class LegUpdate(private val index: Int, private val kind: Int, private val legs: v0.V_2<Any?>, private val stop: RouteLeg) : M5.c_2 {
    override fun invoke(p1: Any?): Any? {
        legs.setLeg(index, stop.copy(timeMode = if (p1 as Boolean) "override" else "inherit"))
        return Unit
    }
}

/**
 * One field of the stop [stopIndex] of the leg [index]: [field] 0/2/4 switch the arrival's,
 * departure's or note's own value on or off; 1/3 set the arrival or departure, 5 the note, each
 * marking that field as the stop's own.
 */
class StopFieldUpdate(private val index: Int, private val stopIndex: Int, private val entry: RouteStop, private val legs: v0.V_2<Any?>, private val field: Int) : M5.c_2 {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        val key = listOf("arrival_at", "departure_at", "note")[field / 2]
        val marked = if (field % 2 == 1 || p1 as Boolean) entry.overriddenFields + key else entry.overriddenFields - key
        val updated = when (field) {
            1 -> entry.copy(arrival = p1 as StopTime, overriddenFields = marked)
            3 -> entry.copy(departure = p1 as StopTime, overriddenFields = marked)
            5 -> entry.copy(note = p1 as String, overriddenFields = marked)
            else -> entry.copy(overriddenFields = marked)
        }
        val leg = (legs.value as List<RouteLeg>).getOrNull(index) ?: return Unit
        legs.setLeg(index, leg.copy(stops = leg.stops.toMutableList().also { if (stopIndex in it.indices) it[stopIndex] = updated }))
        return Unit
    }
}

/** Opens the type menu of the stop [stopIndex] of the leg [index]: [menu] holds that pair. */
class OpenStopMenu(private val index: Int, private val menu: v0.V_2<Any?>, private val stopIndex: Int) : M5.a_2 {
    override fun a(): Any? {
        menu.value = Pair(index, stopIndex)
        return Unit
    }
}

/** The timetable's switches: a label beside a switch that hands its new state to [onToggle]. */
object OverrideControls {
    @JvmStatic
    fun sectionOverrideSwitch(changed: Int, onToggle: M5.c_2, label: String, composer: v0.n_2, checked: Boolean) =
        fieldOverrideSwitch(changed, onToggle, label, composer, checked)

    @JvmStatic
    fun fieldOverrideSwitch(changed: Int, onToggle: M5.c_2, label: String, composer: v0.n_2, checked: Boolean) = composeIn(composer) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Switch(checked, { onToggle(it) })
            Text(label)
        }
    }
}

/** A stop's time field ("H:mm"); while blank it shows [fallback], the last time before it, as its hint. */
object StopTimeFields {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun timeField(label: String, time: StopTime, baseDate: String?, fallback: StopTime?, editable: Boolean, enabled: Boolean, onChange: M5.c_2, composer: v0.n_2, changed: Int) =
        composeIn(composer) {
            OutlinedTextField(time.value, { onChange(time.copy(value = it)) }, Modifier.fillMaxWidth(), enabled = editable && enabled,
                label = { Text(label) }, placeholder = fallback?.let { { Text(it.value) } }, singleLine = true)
        }
}

/** The content of the stop's menu button (kind 14): the stop's type. */
class ComposableContent(private val kind: Int, private val value: Any?) : M5.f_2 {
    override fun e(p1: Any?, p2: Any?, p3: Any?): Any? {
        composeIn(p2 as androidx.compose.runtime.Composer) { Text(stopTypeLabel((value as RouteStop).serviceType)) }
        return Unit
    }
}

/** The stop's type menu: each type sets the stop's own type and closes the menu ([menu] cleared); none while [readOnly]. */
class StopMenuContent(
    private val readOnly: Boolean, private val legs: v0.V_2<Any?>, private val index: Int, private val stopIndex: Int,
    private val entry: RouteStop, private val menu: v0.V_2<Any?>,
) : M5.f_2 {
    @Suppress("UNCHECKED_CAST")
    override fun e(p1: Any?, p2: Any?, p3: Any?): Any? {
        composeIn(p2 as androidx.compose.runtime.Composer) {
            for (type in listOf("stop", "request", "pass", "origin", "terminal")) {
                DropdownMenuItem({ Text(stopTypeLabel(type)) }, enabled = !readOnly, onClick = {
                    val leg = (legs.value as List<RouteLeg>)[index]
                    val stop = entry.copy(serviceType = type, overriddenFields = entry.overriddenFields + "service_type")
                    legs.setLeg(index, leg.copy(stops = leg.stops.toMutableList().also { it[stopIndex] = stop }))
                    menu.value = null
                })
            }
        }
        return Unit
    }
}

/** The labels of the timetable's fields. */
object TripStopLabels {
    @JvmField
    val noteLabel: @Composable () -> Unit = { Text("Poznámka") }
}

/** The timetable's notice: the failure or message of its last save, else its default text. */
@Composable
fun ContactSection(text: String) {
    Text(text)
}
