package app.ui2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.background
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException

/** Pieces and state helpers of the managed event screens. */
object ManagedEventComposables {
    /** A managed event's ride (ReservationFormAction kind 0): the built card, a click to [onClick], a long press to [onLongClick]. */
    @JvmStatic
    fun RideCard(ride: cz.valrator.kontrola.data.ManagedEventRideDto, busy: Boolean, hideActions: Boolean, onClick: () -> Any?, onLongClick: () -> Any?, composer: Composer, changed: Int) =
        composeIn(composer) { app.ui2.RideCard(ride, busy, hideActions, { onClick() }, { onLongClick() }) }

    /** The built [PersonList] for a caller that hands in its composer (ScreenActionLambda2 kind 1). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun PersonList(title: String, emptyText: String, options: List<*>, selected: Set<*>, onChange: (Any?) -> Any?, composer: Composer, changed: Int) =
        composeIn(composer) { app.ui2.PersonList(title, emptyText, options as List<String>, selected as Set<String>) { onChange(it) } }

    // Changed flags the callers pass on unchanged.
    @JvmField
    val NO_FLAGS: Int = 0

    @JvmField
    val flags: Int = 0

    private val dateTimeFormat: DateTimeFormatter = DateTimeFormatter.ofPattern("d. M. yyyy H:mm")

    /** Raises a counter state by one, telling its observers that something completed. */
    @JvmStatic
    fun incrementCounter(counter: MutableState<Int>) {
        counter.value = counter.value + 1
    }

    /** Reloads the screen behind a reload counter state. */
    @JvmStatic
    fun refresh(counter: MutableState<Any?>) {
        counter.value = (counter.value as Int) + 1
    }

    @JvmStatic
    fun getIntValue(state: MutableState<*>): Int = state.value as Int

    @JvmStatic
    fun readCount(state: MutableState<*>): Int = state.value as Int

    @JvmStatic
    fun readChecked(state: MutableState<*>): Boolean = state.value as Boolean

    @JvmStatic
    fun readDirty(state: MutableState<*>): Boolean = state.value as Boolean

    /** The failure's text for the user, with the fallback when the server gives none. */
    @JvmStatic
    fun wrapError(fallback: String, error: Throwable): String = ErrorMessages.describe(error, fallback, null)

    /** Comma separated values without blanks: "a, b,,c" gives [a, b, c]. */
    @JvmStatic
    fun parseCommaList(text: String): List<String> = text.split(',').map { it.trim() }.filter { it.isNotEmpty() }

    /**
     * EventDispatcher kind 0: the event's editor ([EventEditorForm]) with the composer passed in: the
     * passed text (guess: the last error) above it, [saving] as its busy flag; [onClose] closes it and
     * [onSubmit] gets the checked request.
     */
    @JvmStatic
    fun ManagedEventForm(
        application: cz.valrator.kontrola.M131Application, event: cz.valrator.kontrola.data.ManagedEventDto, saving: Boolean, error: String?,
        onClose: () -> Any?, onSubmit: (Any?) -> Any?, composer: Composer, changed: Int,
    ) = composeIn(composer) {
        error?.takeIf { it.isNotBlank() }?.let { androidx.compose.material3.Text(it, color = androidx.compose.ui.graphics.Color(0xFFB3261E)) }
        EventEditorForm(application, event, androidx.compose.runtime.remember(saving) { androidx.compose.runtime.mutableStateOf(saving) }, { onClose() }) { onSubmit(it) }
    }

    @Composable
    @JvmName("sectionTitleContent")
    fun SectionTitle(text: String) {
        Text(text, style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.Bold)
    }

    @JvmStatic
    fun SectionTitle(changed: Int, text: String, composer: Composer) {
        callWith(composer) { SectionTitle(text) }
    }

    @Composable
    @JvmName("titleSubtitleContent")
    fun TitleSubtitle(title: String, subtitle: String) {
        Column {
            Text(title, fontWeight = FontWeight.SemiBold)
            if (subtitle.isNotBlank()) {
                Text(subtitle, color = secondaryTextColor)
            }
        }
    }

    @JvmStatic
    fun TitleSubtitle(title: String, subtitle: String, composer: Composer, changed: Int) {
        callWith(composer) { TitleSubtitle(title, subtitle) }
    }

    /** A small rounded status label; [tone] "success", "warning" or "danger" picks its colour. */
    @Composable
    @JvmName("statusBadgeContent")
    fun StatusBadge(label: String, tone: String) {
        val background = when (tone) {
            "success" -> androidx.compose.ui.graphics.Color(0xFFD1FAE5)
            "warning" -> androidx.compose.ui.graphics.Color(0xFFFEF3C7)
            "danger" -> androidx.compose.ui.graphics.Color(0xFFFEE2E2)
            else -> PremiumColors.SurfaceSoft
        }
        Text(
            label,
            modifier = Modifier.background(background, RoundedCornerShape(999.dp)).padding(horizontal = 10.dp, vertical = 4.dp),
            style = MaterialTheme.typography.labelMedium,
        )
    }

    @JvmStatic
    fun StatusBadge(label: String, tone: String, composer: Composer, changed: Int) {
        callWith(composer) { StatusBadge(label, tone) }
    }

    @Composable
    @JvmName("labeledSwitchContent")
    fun LabeledSwitch(onChange: (Boolean) -> Unit, text: String, checked: Boolean) {
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Text(text, Modifier.weight(1f))
            Switch(checked = checked, onCheckedChange = onChange)
        }
    }

    @JvmStatic
    fun LabeledSwitch(changed: Int, onChange: (Any?) -> Any?, text: String, composer: Composer, checked: Boolean) {
        callWith(composer) { LabeledSwitch({ onChange(it) }, text, checked) }
    }

    /**
     * A date and time typed as "d. M. yyyy H:mm" in the value's zone; the value changes only when
     * the text parses.
     */
    @Composable
    @JvmName("dateTimeFieldContent")
    fun DateTimeField(label: String, value: ZonedDateTime, onChange: (ZonedDateTime) -> Unit) {
        val text = androidx.compose.runtime.remember(value) { androidx.compose.runtime.mutableStateOf(value.format(dateTimeFormat)) }
        OutlinedTextField(
            value = text.value,
            onValueChange = { typed ->
                text.value = typed
                try {
                    val parsed = java.time.LocalDateTime.parse(typed.trim(), dateTimeFormat)
                    onChange(parsed.atZone(value.zone))
                } catch (e: DateTimeParseException) {
                    // Incomplete text keeps the last valid value.
                }
            },
            modifier = Modifier.fillMaxWidth(),
            label = { Text(label) },
            singleLine = true,
        )
    }

    @JvmStatic
    fun DateTimeField(label: String, value: ZonedDateTime, onChange: (Any?) -> Any?, composer: Composer, changed: Int) {
        callWith(composer) { DateTimeField(label, value) { onChange(it) } }
    }

    /** A ride's editor dialog as EventActionLambda calls it (see the top-level [app.ui2.ManagedRideEditorDialog]). */
    @JvmStatic
    fun ManagedRideEditorDialog(
        application: cz.valrator.kontrola.M131Application, organizationId: String, eventId: String, ride: cz.valrator.kontrola.data.ManagedEventRideDto?,
        routes: List<*>, consists: List<*>, dispatchers: List<*>, inspectors: List<*>, drivers: List<*>, busy: Boolean, error: String?,
        onDismiss: () -> Any?, onSave: (Any?) -> Any?, composer: Composer, changed: Int,
    ) = callWith(composer) {
        app.ui2.ManagedRideEditorDialog(application, organizationId, eventId, ride, routes, consists, dispatchers, inspectors, drivers, busy, error, onDismiss, onSave)
    }

    /**
     * The managed events below ManagedEventScreen2's title, written from its call there (RideEditorSectionContent
     * restarts it with the same arguments): "Nová akce" hands no value to the parent callback [onCreate] (the
     * screen opens a new event's builder for the organisation), "Průvodce akcí" makes the organisation the action
     * target ([onActionTarget]; the screen opens its wizard), the [footer]'s lines (the screen's messages), the saved
     * [drafts] (a click makes one the edit target, [onEditTarget], which the screen reopens in the wizard) and the
     * [events], a bar while [loading] (a click picks one, [onSelectEvent], which the screen opens). The filter, crew,
     * selection, sort, status, save, delete and load handlers are handed in for parts nothing here shows.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    fun RideEditorSection(
        items: java.util.ArrayList<*>, organization: cz.valrator.kontrola.data.OrganizationEntity?, events: List<*>?, crew: List<*>?,
        filter: cz.valrator.kontrola.data.ManagedEventFilterDto?, query: String?, drafts: cz.valrator.kontrola.data.SavedEventDraftPageDto?,
        mode: ReservationStatus?, loading: Boolean, showDetail: Boolean, readOnly: Boolean, onQueryChange: Any?, onQuerySearch: Any?,
        onDateFilter: Any?, onLocationFilter: Any?, onSelectionReset: Any?, onOrganizationFilter: Any?, onSelectStart: Any?,
        onSelectEnd: Any?, onSelectAll: Any?, onFilterClick: Any?, onSortClick: Any?, onCrewSelection: Any?, onCrew: M5.e?,
        onStatusSearch: M5.e?, managerOrSuperuser: Boolean, onActionTarget: Any?, onEdit: Any?, onEditTarget: M5.e?, onCrewTarget: M5.e?,
        onSave: Any?, onSelectEvent: M5.e?, onDelete: M5.e?, onCreate: Any?, footer: String?, onLoad: Any?,
        composer: Composer, changed: Int,
    ) = composeIn(composer) {
        Column(verticalArrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(8.dp)) {
            Row {
                androidx.compose.material3.OutlinedButton(onClick = { (onCreate as ((Any?) -> Any?)?)?.invoke(null) }) { Text("Nová akce") }
                androidx.compose.material3.OutlinedButton(onClick = { organization?.let { (onActionTarget as (Any?) -> Any?)(it.id) } }) { Text("Průvodce akcí") }
            }
            footer?.lineSequence()?.filter { it.isNotBlank() }?.forEach { Text(it) }
            drafts?.drafts?.forEach { draft -> draftItem(draft) { onEditTarget?.invoke(draft, null) } }
            LoadedList(if (loading) Loaded.Loading else Loaded.Done(events), "Žádné akce.", onItem = { onSelectEvent?.invoke(it, null) })
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun callWith(composer: Composer, content: @Composable () -> Unit) {
        (content as (Composer, Int) -> Unit).invoke(composer, 1)
    }
}
