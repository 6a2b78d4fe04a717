/*
 * Draws one Compose layout for a single OplRequestDto, picked by caseIndex. The layouts are a
 * header, the assignment text with an optional statement, that text inside a card, the status
 * history, and a compact summary used for any other index. Status text is coloured through
 * statusColor from the raw status, and timestamps are cut to minute precision. The scope argument
 * is ignored, and the call always returns Unit.
 */
package app.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import cz.valrator.kontrola.data.OplRequestDto
import cz.valrator.kontrola.data.OplStatusHistoryDto

/**
 * caseIndex is fixed when the object is built, so each instance always draws the same layout.
 */
class RequestContentLambda(private val request: OplRequestDto, private val caseIndex: Int) {
    @Composable
    operator fun invoke(scope: Any): Any? {

        // Only 0 to 3 have their own layouts; any other value, negative ones included, draws the
        // summary in the else branch.
        when (caseIndex) {
            0 -> {
                androidx.compose.material3.Text(
                    text = request.categoryLabel,
                    color = defaultAccent,
                    fontWeight = FontWeight.Bold
                )
                androidx.compose.material3.Text(
                    request.title,
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.headlineSmall
                )
                // The label comes from statusLabel, but the colour comes from the raw status, so
                // the two can disagree if the data does.
                androidx.compose.material3.Text(
                    text = request.statusLabel,
                    color = statusColor(request.status)
                )
                // A null organizationName leaves out the line entirely instead of drawing an empty
                // text.
                request.organizationName?.let {
                    androidx.compose.material3.Text(text = it, color = Color(0xFFC9D4D8))
                }
            }
            1 -> {
                Column(modifier = Modifier.padding(16.dp)) {
                    androidx.compose.material3.Text(
                        "Zadání",
                        color = defaultAccent,
                        fontWeight = FontWeight.Bold
                    )
                    androidx.compose.foundation.layout.Spacer(Modifier.height(6.dp))
                    androidx.compose.material3.Text(request.description)
                    // The divider, the heading and the text appear only when rejectionReason has
                    // non-whitespace characters; empty or blank values hide all three.
                    if (!request.rejectionReason.isBlank()) {
                        androidx.compose.material3.HorizontalDivider(modifier = Modifier.padding(vertical = 12.dp))
                        androidx.compose.material3.Text("Vyjádření", fontWeight = FontWeight.Bold)
                        androidx.compose.material3.Text(request.rejectionReason)
                    }
                }
            }
            2 -> {
                androidx.compose.material3.Card(Modifier.fillMaxWidth()) {
                    // A new instance with index 1 draws the same description block inside the
                    // card, so that layout is written only once. The card's content scope is
                    // passed as the ignored argument.
                    RequestContentLambda(request, 1)(this)
                }
            }
            3 -> {
                androidx.compose.material3.Text(
                    "Historie stavů",
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.titleLarge
                )
                // Each history entry gets its own padded column in list order; an empty history
                // leaves only the heading.
                request.statusHistory.forEach { item: OplStatusHistoryDto ->
                    Column(modifier = Modifier.padding(vertical = 7.dp)) {
                        androidx.compose.material3.Text(
                            text = item.toStatusLabel,
                            fontWeight = FontWeight.Bold
                        )
                        // An ISO-style value shaped YYYY-MM-DDThh:mm:ss becomes "YYYY-MM-DD
                        // hh:mm:ss" after the replace, and take(16) keeps "YYYY-MM-DD hh:mm".
                        // Shorter strings are kept whole.
                        androidx.compose.material3.Text(
                            text = item.changedAt.replace("T", " ").take(16),
                            color = Color(0xFFC9D4D8),
                            style = MaterialTheme.typography.bodySmall
                        )
                        // The note line is skipped when the note is empty or only whitespace.
                        if (!item.note.isBlank()) {
                            androidx.compose.material3.Text(item.note)
                        }
                    }
                }
            }
            else -> {
                Column(
                    modifier = Modifier.padding(16.dp),
                    verticalArrangement = Arrangement.spacedBy(6.dp)
                ) {
                    // SpaceBetween pushes the category to the left edge and the status to the
                    // right edge of one row.
                    Row(
                        Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        androidx.compose.material3.Text(
                            text = request.categoryLabel,
                            color = defaultAccent,
                            fontWeight = FontWeight.Bold
                        )
                        androidx.compose.material3.Text(
                            text = request.statusLabel,
                            color = statusColor(request.status)
                        )
                    }
                    // Closed requests have their title struck through, while the other lines keep
                    // their normal style.
                    androidx.compose.material3.Text(
                        text = request.title,
                        fontWeight = FontWeight.Bold,
                        textDecoration = if (request.isClosed) TextDecoration.LineThrough else TextDecoration.None,
                        style = MaterialTheme.typography.titleMedium
                    )
                    request.organizationName?.let {
                        androidx.compose.material3.Text(text = it, color = Color(0xFFC9D4D8))
                    }
                    // updatedAt is trimmed to minute precision the same way as the history
                    // timestamps.
                    androidx.compose.material3.Text(
                        request.updatedAt.replace("T", " ").take(16),
                        color = Color(0xFFDBC78F),
                        style = MaterialTheme.typography.bodySmall
                    )
                }
            }
        }
        // An explicit Unit gives the Any? result one fixed value for every index.
        return Unit
    }
}
