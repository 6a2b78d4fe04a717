/*
 * Draws a scrollable card with a payment request's details. Context and status always show. Only
 * when the payment is payable does it add a QR image, the amount, the variable symbol, account
 * data, an optional SPAYD string, an expiry date and a copy button. Copy, extra and close actions
 * come in as callbacks, and every button is disabled while expanded is true.
 */
package app.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import cz.valrator.kontrola.data.FundraisingPaymentDto
import app.ui2.PremiumColors.TextMuted
import app.ui2.SuccessColor as Success

@Composable
private fun paymentDetailContent(
    payment: FundraisingPaymentDto,
    expanded: Boolean,
    onPaymentAction: () -> Unit,
    onSummaryAction: () -> Unit,
    onExtraAction: (() -> Unit)? = null,
    onFooterAction: () -> Unit,
) {
    // Capping the width before fillMaxWidth lets the card fill narrow screens but stop at 760 dp
    // on wide ones.
    Surface(
        modifier = Modifier
            .widthIn(max = 760.dp)
            .fillMaxWidth(),
        shape = MaterialTheme.shapes.large,
    ) {
        // Scroll is applied before padding, so the 20 dp padding scrolls with the content instead
        // of staying fixed around it.
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .padding(20.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            Text("Platební zadání", style = MaterialTheme.typography.headlineSmall)
            Text(payment.contextLabel, color = TextMuted)
            // The status uses the success color only for payable payments and the surface variant
            // color otherwise.
            Text(payment.statusLabel, color = if (payment.isPayable) Success else MaterialTheme.colorScheme.onSurfaceVariant)
            if (payment.isPayable) {
                // aspectRatio(1f) keeps the QR image square, and Fit scales it so the whole code
                // stays visible on the white background.
                AsyncImage(
                    model = payment.qrUrl,
                    contentDescription = "QR platba",
                    modifier = Modifier
                        .fillMaxWidth()
                        .aspectRatio(1f)
                        .background(Color.White),
                    contentScale = ContentScale.Fit,
                )
                Text(
                    formatCzk(payment.amount).toString(),
                    style = MaterialTheme.typography.headlineMedium,
                    fontWeight = FontWeight.Bold,
                )
                Text("Variabilní symbol: ${payment.variableSymbol}")
                Text("IBAN: ${payment.account.iban}")
                // The local account line shows only when an account number exists. A dash follows
                // the prefix only if the prefix is non-blank, so prefix "19", number "123" and
                // bank code "0800" give "19-123/0800", and a blank prefix gives "123/0800".
                if (payment.account.accountNumber.isNotBlank()) {
                    val prefix = payment.account.accountPrefix.takeIf { it.isNotBlank() }?.let { "$it-" }.orEmpty()
                    Text("Účet: $prefix${payment.account.accountNumber}/${payment.account.bankCode}")
                }
                if (payment.spayd.isNotBlank()) {
                    Text("SPAYD: ${payment.spayd}", style = MaterialTheme.typography.bodySmall)
                }
                // ISO timestamp shown as "yyyy-MM-dd HH:mm"
                payment.expiresAt?.let { Text("Platnost do: ${it.replace("T", " ").take(16)}") }
                Button(
                    onClick = onPaymentAction,
                    modifier = Modifier.fillMaxWidth(),
                    enabled = !expanded,
                ) { Text("Kopírovat platební údaje") }
            }
            OutlinedButton(
                onClick = onSummaryAction,
                modifier = Modifier.fillMaxWidth(),
                enabled = !expanded,
            ) { Text("Kopírovat údaje zadání") }
            // The extra button appears only when a callback is supplied, since the parameter
            // defaults to null.
            onExtraAction?.let {
                OutlinedButton(
                    onClick = it,
                    modifier = Modifier.fillMaxWidth(),
                    enabled = !expanded,
                ) { Text("Další akce") }
            }
            // Alignment.End places the close button at the right edge of the column.
            TextButton(
                onClick = onFooterAction,
                modifier = Modifier.align(Alignment.End),
                enabled = !expanded,
            ) { Text("Zavřít") }
        }
    }
}
