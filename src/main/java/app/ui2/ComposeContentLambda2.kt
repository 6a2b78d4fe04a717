/*
 * Builds the column content for one bank movement card as stacked texts: the amount with its
 * currency, the booking date with the variable symbol, an optional counterparty and message, and
 * the status label. Only the first text has 12dp top padding and only the last has 12dp bottom
 * padding. Middle lines pad only at the sides, so the card keeps an even inner margin. The status
 * is coloured AppColors.accent only when status equals "matched" exactly, and AppColors.muted
 * otherwise.
 */
package app.ui2

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import cz.valrator.kontrola.data.FundraisingBankMovementDto

/**
 * Card body of one bank movement of a fundraising account: amount, date, counterparty, message
 * and its matching status. Clicking the card elsewhere selects it through [state].
 */
fun ComposeContentLambda2(
    kind: Int,
    movement: FundraisingBankMovementDto,
    state: MutableState<*>,
): @Composable ColumnScope.() -> Unit = {
    Text(
        "${movement.amount} ${movement.currency}",
        modifier = Modifier.padding(start = 12.dp, top = 12.dp, end = 12.dp),
        fontWeight = FontWeight.Bold,
    )
    Text("${movement.bookedAt} · VS ${movement.variableSymbol}", modifier = Modifier.padding(horizontal = 12.dp), style = MaterialTheme.typography.bodySmall)
    if (movement.counterpartyName.isNotBlank()) {
        // A blank counterparty is left out, so no empty padded line appears.
        Text(movement.counterpartyName, modifier = Modifier.padding(horizontal = 12.dp))
    }
    if (movement.message.isNotBlank()) {
        // Likewise, the message line is drawn only when it has non-blank text.
        Text(movement.message, modifier = Modifier.padding(horizontal = 12.dp), style = MaterialTheme.typography.bodySmall)
    }
    Text(
        movement.statusLabel,
        modifier = Modifier.padding(start = 12.dp, end = 12.dp, bottom = 12.dp),
        color = if (movement.status == "matched") AppColors.accent else AppColors.muted,
    )
}
