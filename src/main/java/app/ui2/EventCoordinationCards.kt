/*
 * Draws an event's coordination tasks and change proposals as cards. The public functions take the
 * caller's Composer and run private composable bodies through composeIn, so callers can place the
 * cards by handing in a composer. A card's button hands that card's own DTO to onAction, and the
 * caller decides what happens next. readOnly decides whether a button is drawn at all; enabled
 * decides only whether it can be pressed.
 */
package app.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import cz.valrator.kontrola.data.EventChangeProposalDto
import cz.valrator.kontrola.data.EventCoordinationTaskDto

/**
 * Cards of an event's coordination (EventTaskAction's three kinds): a task, a list of tasks and
 * proposals, and a change proposal. The button hands the card's item to the action callback; it is
 * offered only when not [readOnly] and is enabled by `enabled`.
 */
object EventCoordinationCards {
    /**
     * Draws one task card inside the given composer.
     */
    @JvmStatic
    fun TaskCard(task: EventCoordinationTaskDto, readOnly: Boolean, enabled: Boolean, onAction: (Any?) -> Any?, composer: Composer, changed: Int) =
        composeIn(composer) { TaskCardContent(task, readOnly, enabled, onAction) }

    /**
     * Draws one proposal card inside the given composer.
     */
    @JvmStatic
    fun ProposalCard(proposal: EventChangeProposalDto, readOnly: Boolean, enabled: Boolean, onAction: (Any?) -> Any?, composer: Composer, changed: Int) =
        composeIn(composer) { ProposalCardContent(proposal, readOnly, enabled, onAction) }

    /** Each item of [items] as its card (tasks and proposals); an empty list says so. */
    @JvmStatic
    fun CardList(items: List<*>, readOnly: Boolean, enabled: Boolean, onAction: (Any?) -> Any?, composer: Composer, changed: Int) =
        composeIn(composer) {
            // Picks each item's card by its runtime type; an item of any other type draws nothing.
            // "Zatím nic" appears only when the list is empty, so a list that holds only other
            // types shows a blank column.
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                if (items.isEmpty()) Text("Zatím nic", color = MaterialTheme.colorScheme.onSurfaceVariant)
                items.forEach { item ->
                    when (item) {
                        is EventCoordinationTaskDto -> TaskCardContent(item, readOnly, enabled, onAction)
                        is EventChangeProposalDto -> ProposalCardContent(item, readOnly, enabled, onAction)
                    }
                }
            }
        }
}

/**
 * Task card rows: category, title, the description if not blank, and the due time in local display
 * form when one is set. Then a publication-blocking warning and the status. "Změnit stav" is drawn
 * only when not readOnly and the task itself allows a status change.
 */
@Composable
private fun TaskCardContent(task: EventCoordinationTaskDto, readOnly: Boolean, enabled: Boolean, onAction: (Any?) -> Any?) {
    Card(modifier = Modifier.fillMaxWidth()) {
        Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
            Text(task.categoryLabel, style = MaterialTheme.typography.labelMedium)
            Text(task.title, fontWeight = FontWeight.SemiBold)
            if (task.description.isNotBlank()) Text(task.description)
            task.dueAt?.let { Text("Termín: " + it.toLocalDisplayTime(), style = MaterialTheme.typography.bodySmall) }
            // Shown in the theme's error colour so that a task blocking publication stands out.
            if (task.blocksPublication) Text("Blokuje zveřejnění", color = MaterialTheme.colorScheme.error)
            Text(task.statusLabel, style = MaterialTheme.typography.bodySmall)
            if (!readOnly && task.canUpdateStatus) {
                TextButton(onClick = { onAction(task) }, enabled = enabled) { Text("Změnit stav") }
            }
        }
    }
}

/**
 * Proposal card rows: target area, description, then the status and creation time on one line.
 * Unlike a task, the "Posoudit" button depends only on readOnly, with no check made on the
 * proposal itself.
 */
@Composable
private fun ProposalCardContent(proposal: EventChangeProposalDto, readOnly: Boolean, enabled: Boolean, onAction: (Any?) -> Any?) {
    Card(modifier = Modifier.fillMaxWidth()) {
        Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
            Text(proposal.targetAreaLabel, style = MaterialTheme.typography.labelMedium)
            Text(proposal.description)
            // Joins the status label and the local creation time with a middle dot, for example
            // "statusLabel · time".
            Text(proposal.statusLabel + " \u00b7 " + proposal.createdAt.toLocalDisplayTime(), style = MaterialTheme.typography.bodySmall)
            if (!readOnly) {
                TextButton(onClick = { onAction(proposal) }, enabled = enabled) { Text("Posoudit") }
            }
        }
    }
}
