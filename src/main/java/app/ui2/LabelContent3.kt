/*
 * Renders one label as a composable whose look is fixed at construction by an integer case index:
 * status messages, section titles, list headers, framed content or plain or coloured text. Each
 * invoke reads only the stored label and index, so repeated calls draw the same variant.
 */
package app.ui2

import androidx.compose.foundation.BorderStroke
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

/** Draws the content for [label] in the variant picked by [caseIndex]: list items or button labels. */
class LabelContent3(private val label: String, private val caseIndex: Int) {

    @Composable
    operator fun invoke(scope: Any) {
        // Indices 0 to 28 each have a branch; any other value, negatives included, falls back to
        // the same plain text as case 28.
        when (caseIndex) {
            0 -> showStatusMessage(label, true)
            1 -> showStatusMessage(label, false)
            // Cases 2 and 3 pass their own index to ScreenContentLambda9 inside differently styled
            // surfaces.
            2 -> Surface(color = MaterialTheme.colorScheme.y) { ScreenContentLambda9(label, 2) }
            3 -> {
                // The fill uses the muted colour at 13% alpha and the 1 dp border uses it at 55%,
                // so the edge stays visible over the fill.
                Surface(color = Palette.muted.copy(alpha = 0.13f), border = BorderStroke(1.dp, Palette.muted.copy(alpha = 0.55f))) { ScreenContentLambda9(label, 3) }
            }
            4 -> SectionTitle(label, true)
            5 -> SectionTitle(label)
            // This is the only branch that adds fixed text before the label.
            6 -> Text(text = "Odebrat nedostupný výběr: $label")
            7 -> SectionTitle(label, true)
            8 -> SectionTitle(label, true)
            9 -> Text(text = label, color = MaterialTheme.colorScheme.w)
            10 -> SectionTitle(label, true)
            11 -> SectionTitle(label)
            12 -> SectionTitle(label, true)
            13 -> SectionTitle(label)
            14 -> SectionTitle(label, true)
            15 -> SectionTitle(label, true)
            16 -> SectionTitle(label)
            17 -> showSectionTitle(label, true)
            18 -> showSectionTitle(label, false)
            19 -> showSectionTitle(label, true)
            20 -> showSectionTitle(label, false)
            21 -> Text(text = label, color = AppVersion.secondaryColor)
            22 -> Text(text = label, color = warningColor)
            23 -> showListHeader(label, true)
            24 -> showListHeader(label, false)
            25 -> showListHeader(label, true)
            26 -> showListHeader(label, false)
            27 -> Text(text = label, color = MaterialTheme.colorScheme.w)
            28 -> Text(text = label)
            else -> Text(text = label)
        }
    }
}
