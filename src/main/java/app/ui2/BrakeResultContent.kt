/*
 * Renders a brake calculation result as a centered, full-width, padded column that shows the
 * status label in a caller-chosen color above a shortened fingerprint of the calculation hash.
 */
package app.ui2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.material3.Text
import cz.valrator.kontrola.data.BrakeCalculationDto
import cz.valrator.kontrola.data.BrakeCalculationResultDto

@Composable
internal fun BrakeResultContent(result: BrakeCalculationResultDto, color: Color, calculation: BrakeCalculationDto) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The color comes from the caller, so this composable only displays the status and leaves
        // it to the caller to decide which color fits that status.
        Text(result.statusLabel, color = color, fontWeight = FontWeight.Bold, style = s0.P3_2.a.current.g)
        // take(16) keeps at most the first 16 characters and the ellipsis is always appended, so a
        // 40-character hash shows 16 characters plus "…", and a 10-character hash shows all 10
        // plus "…".
        Text("Otisk ${calculation.calculationHash.take(16)}…", color = FleetScreens.highlightColor)
    }
}
