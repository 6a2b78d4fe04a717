package app.ui2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import cz.valrator.kontrola.data.BrakeCalculationDto
import cz.valrator.kontrola.data.ManagedRouteDto
import cz.valrator.kontrola.data.OplAdminEntryDto
import cz.valrator.kontrola.data.RegularLineSummaryDto
import cz.valrator.kontrola.data.ReservationEventSummaryDto
import cz.valrator.kontrola.data.SeoFindingDto
import cz.valrator.kontrola.data.SeoTargetDto
import cz.valrator.kontrola.data.VolunteerManagedBanDto

/*
 * The list rows of LazyListItemContent2, written from its calls: each shows what it is passed and
 * hands its item to the row's action. Guess: the labels of the buttons.
 */

/** A card's body for a brake calculation (kind 5), a managed route (kind 6) or an OPL entry's head (kind 7), with "Otevřít" (for an OPL entry "Upravit zpracování") while not busy. */
internal class BrakeItemContent(
    private val item: Any?,
    private val onAction: (Any?) -> Unit,
    private val isBusy: Boolean,
    private val kind: Int,
) : Function3<Any?, Any?, Any?, Unit> {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?) = composeIn(composer as Composer) {
        Column(Modifier.padding(12.dp)) {
            if (kind == 7) {
                val entry = item as OplAdminEntryDto
                Text(entry.title, fontWeight = FontWeight.SemiBold)
                Text("${entry.statusLabel} · ${entry.priorityLabel} · ${entry.categoryLabel}", style = MaterialTheme.typography.bodySmall)
            } else if (kind == 5) {
                val calculation = item as BrakeCalculationDto
                Text("${calculation.protocolNumber} · ${calculation.consistName}", fontWeight = FontWeight.SemiBold)
                Text(calculation.routeName)
                Text(
                    "${calculation.resultStatusLabel} · ${calculation.actualBrakePercentage?.let { "$it %" } ?: "-"} · varování ${calculation.warningCount}",
                    style = MaterialTheme.typography.bodySmall,
                )
            } else {
                val route = item as ManagedRouteDto
                Text(route.name, fontWeight = FontWeight.SemiBold)
                Text("${route.startName} → ${route.endName}")
                Text("${route.distanceM / 1000.0} km · zastávky ${route.stopCount}", style = MaterialTheme.typography.bodySmall)
            }
            // An OPL entry's button is the "Upravit zpracování" (ScreenLambdas.editProcessingButton).
            TextButton(onClick = { onAction(item) }, enabled = !isBusy) {
                if (kind == 7) ScreenLambdas.editProcessingButton.e(this, currentComposer, 0) else Text("Otevřít")
            }
        }
    }
}

/** A button's body for a regular line (kind 5: title and state), a reservation event (kind 8: title, start, counts), an SEO target (kind 24: label, scope, address) or an SEO finding (kind 27: severity, message, address). */
internal class RegularTrainItem(private val kind: Int, private val item: Any?) : Function3<Any?, Any?, Any?, Unit> {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?) = composeIn(composer as Composer) {
        Column {
            if (kind == 5) {
                val line = item as RegularLineSummaryDto
                Text(line.title, fontWeight = FontWeight.SemiBold)
                Text("${line.statusLabel} · ${line.routeName}", style = MaterialTheme.typography.bodySmall)
            } else if (kind == 24) {
                val target = item as SeoTargetDto
                Text(target.label, fontWeight = FontWeight.SemiBold)
                Text("${target.scopeLabel} · ${target.hostname}${target.path}", style = MaterialTheme.typography.bodySmall)
            } else if (kind == 27) {
                val finding = item as SeoFindingDto
                Text("${finding.severityLabel} · ${finding.message}", fontWeight = FontWeight.SemiBold)
                Text("${finding.hostname}${finding.path}", style = MaterialTheme.typography.bodySmall)
            } else {
                val event = item as ReservationEventSummaryDto
                Text(event.title, fontWeight = FontWeight.SemiBold)
                Text(
                    "${ReservationManagementScreen.formatDateTime(event.startsAt)} · rezervace ${event.reservationCount} · nezaplaceno ${event.unpaidCount}",
                    style = MaterialTheme.typography.bodySmall,
                )
            }
        }
    }
}

/** A volunteer ban's body: who, why and when; "Zrušit zákaz" hands the ban on while it is not lifted and nothing is busy. */
internal class VolunteerBanContent(
    private val ban: VolunteerManagedBanDto,
    private val isBusy: Boolean,
    private val onAction: (Any?) -> Unit,
    private val kind: Int,
) : Function2<Any?, Any?, Unit> {
    override fun invoke(composer: Any?, changed: Any?) = composeIn(composer as Composer) {
        Column(Modifier.padding(12.dp)) {
            Text(ban.userName, fontWeight = FontWeight.SemiBold)
            Text(ban.reason)
            Text(
                "${ReservationManagementScreen.formatDateTime(ban.startsAt)} – ${ReservationManagementScreen.formatDateTime(ban.endsAt)}" +
                    (ban.liftedAt?.let { " · zrušen ${ReservationManagementScreen.formatDateTime(it)}" } ?: ""),
                style = MaterialTheme.typography.bodySmall,
            )
            if (ban.liftedAt == null) TextButton(onClick = { onAction(ban) }, enabled = !isBusy) { Text("Zrušit zákaz") }
        }
    }
}

/** The reminder batch row's button label. */
object ReminderBatchSingletons {
    @JvmField val buttonContent = D0.i(ButtonLabel("Upravit"), false, -1090411946)
}

/**
 * A ticket template card's body (TicketWorkshopContent), written from its call: the template's name,
 * paper and whether it is the workshop's default, its event or ride and how many ticket types use it;
 * while [enabled] 'Otevřít' hands it to [onItemClick] and 'Odebrat' to [onRemove] (not for the
 * protected test template). Guess: the labels and the callbacks' roles from their names; the workshop
 * lists only active templates, and a removal retires one, so [onToggle] is handed on and not read, as
 * are the edit, copy, preview and reward callbacks.
 */
internal class TicketWorkshopBody(
    private val template: cz.valrator.kontrola.data.TicketWorkshopTemplateDto,
    private val enabled: Boolean,
    private val onItemClick: (cz.valrator.kontrola.data.TicketWorkshopTemplateDto) -> Unit,
    private val workshop: cz.valrator.kontrola.data.TicketWorkshopDto,
    private val onEdit: Any?,
    private val onCopy: Any?,
    private val onPreview: Any?,
    private val onToggle: (cz.valrator.kontrola.data.TicketWorkshopTemplateDto) -> Unit,
    private val onRemove: (cz.valrator.kontrola.data.TicketWorkshopTemplateDto) -> Unit,
    private val onRewardClick: Any?,
    private val onRewardSelect: Any?,
) : Function3<Any?, Any?, Any?, Unit> {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?) = composeIn(composer as Composer) {
        Column(Modifier.padding(12.dp)) {
            val default = if (template.id == workshop.defaultTemplateId) " · výchozí" else ""
            Text("${template.name} · ${TicketTemplateDraft.paperLabel(template.paperTypeCode)}$default", fontWeight = FontWeight.SemiBold)
            Text(listOf(template.forEventLabel, template.forRideLabel).filter { it.isNotBlank() }.joinToString(" · "))
            Text("Typy vstupenek: ${template.activeTicketTypeCount}", style = MaterialTheme.typography.bodySmall)
            androidx.compose.foundation.layout.Row {
                TextButton(onClick = { onItemClick(template) }, enabled = enabled) { Text("Otevřít") }
                if (!template.isProtectedTestTemplate) TextButton(onClick = { onRemove(template) }, enabled = enabled) { Text("Odebrat") }
            }
        }
    }
}
