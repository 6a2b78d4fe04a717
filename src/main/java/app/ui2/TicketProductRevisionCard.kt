/*
 * Renders one ticket product revision as a card: title with price and currency, revision number
 * and status, then one row per rule. The status string decides the actions offered. Rules of a
 * published revision can be selected, a draft can be edited or acted on, and a published revision
 * can be revised. Draft and revise controls appear only when editable is true and are disabled
 * while readOnly is true.
 */
package app.ui2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import cz.valrator.kontrola.data.TicketProductRevisionDto
import cz.valrator.kontrola.data.TicketProductRuleDto

@Composable
internal fun ColumnScope.TicketProductRevisionCard(
    revision: TicketProductRevisionDto,
    editable: Boolean,
    onRevise: () -> Unit,
    readOnly: Boolean,
    onRuleSelected: (TicketProductRevisionDto, TicketProductRuleDto) -> Unit,
    onEditDraft: (TicketProductRevisionDto) -> Unit,
    onRevisionAction: (TicketProductRevisionDto) -> Unit
) {
    Column(
        modifier = Modifier.padding(12.dp),
        verticalArrangement = Arrangement.spacedBy(6.dp)
    ) {
        Text(
            text = "${revision.title} · ${revision.price} ${revision.currency}",
            fontWeight = FontWeight.Bold
        )
        Text("Revize ${revision.revision} · ${revision.statusLabel}")

        // An empty rules list draws no rows, and the draft action button is then disabled.
        revision.rules.forEach { rule ->
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // weight(1f) lets the text column take the space left beside the button, so long
                // labels do not push the button off the row.
                Column(Modifier.weight(1f)) {
                    Text(rule.label, fontWeight = FontWeight.Bold)
                    // allowedUses is shown with a × sign; for example 3 renders as 3×.
                    Text("${rule.kindLabel} · ${rule.directionLabel} · ${rule.allowedUses}×")
                }

                // Selecting a rule is offered for published revisions regardless of editable or
                // readOnly.
                if (revision.status == "published") {
                    // Remembering the lambda keyed on the callback, revision and rule keeps the
                    // same onClick instance across recompositions until one of them changes.
                    Button(
                        onClick = remember(onRuleSelected, revision, rule) {
                            { onRuleSelected(revision, rule) }
                        },
                        content = ruleButtonContent
                    )
                }
            }
        }

        // Status values are compared as exact lowercase strings, so any other status shows neither
        // draft nor revise controls.
        if (editable && revision.status == "draft") {
            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                OutlinedButton(
                    onClick = remember(onEditDraft, revision) {
                        { onEditDraft(revision) }
                    },
                    enabled = !readOnly,
                    content = editDraftButtonContent
                )
                // A draft with no rules cannot be passed to onRevisionAction.
                Button(
                    onClick = remember(onRevisionAction, revision) {
                        { onRevisionAction(revision) }
                    },
                    enabled = !readOnly && revision.rules.isNotEmpty(),
                    content = draftActionButtonContent
                )
            }
        }

        // onRevise is passed directly because it takes no revision argument.
        if (editable && revision.status == "published") {
            Button(
                onClick = onRevise,
                enabled = !readOnly,
                content = reviseButtonContent
            )
        }
    }
}
