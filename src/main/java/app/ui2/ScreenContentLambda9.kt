/*
 * Shows one string in one of many fixed layouts, picked by the integer screen id given with the
 * text to the constructor. Calling the instance as a composable runs a when over that id. Most ids
 * show the text plainly. Others add padding, a color, an icon, a fixed heading or a version label,
 * and a few swap the text for a fixed label chosen by its value. Id 13 builds a new instance with
 * id 12 and shows it inside a ContentFrame.
 */
package app.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.container.ContentFrame
import app.icons.AppIcons

// ── content lambdas ────────────────────────────────────────────────────────
/** Composable content that renders [text] in the layout selected by [screenId]. */
class ScreenContentLambda9(
    private val text: String,
    private val screenId: Int,
) {
    /**
     * Because invoke is an operator, an instance is called like a composable lambda, for example
     * ScreenContentLambda9(t, 0)(). That call must happen inside composition.
     */
    @Composable
    operator fun invoke() {
        // s and text hold the same value; the branches use either name without any difference.
        val s = text
        // Many ids render the same bare Text: 0, 5, 7, 9, 10, 14 to 18, 20, 21 and 27. Any id not
        // listed, negative ones included, takes that same path through else.
        when (screenId) {
            0 -> Text(text = text)
            // Version label next to the text, merged into one semantics node
            1 -> Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .semantics(mergeDescendants = true) { contentDescription = "v2.61.66 $s" }
                    .padding(horizontal = 12.dp, vertical = 4.dp),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // This label has no weight, so it is measured at its natural width first, and the
                // weighted text beside it gets the width left over.
                androidx.compose.material3.Text(
                    text = "v2.61.66",
                    fontSize = 11.sp,
                    maxLines = 1
                )
                // Weight 1f plus one line with Ellipsis means a long text is cut short instead of
                // pushing the version label out of the row.
                androidx.compose.material3.Text(
                    text = text,
                    modifier = Modifier.weight(1f),
                    fontSize = 11.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
            2 -> androidx.compose.material3.Text(
                text = text,
                modifier = Modifier.fillMaxWidth().padding(12.dp)
            )
            // There is no fillMaxWidth here, so the text is only as wide as its content plus 12dp
            // on each side. Case 4 repeats this with the accent color.
            3 -> androidx.compose.material3.Text(
                text = text,
                modifier = Modifier.padding(12.dp),
                color = Palette.muted
            )
            4 -> androidx.compose.material3.Text(
                text = text,
                modifier = Modifier.padding(12.dp),
                color = Palette.accent
            )
            5 -> Text(text = text)
            // Icon followed by the text, both in the accent color
            6 -> Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(14.dp),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // A null contentDescription makes the icon decorative for accessibility, so the
                // text next to it carries the meaning.
                androidx.compose.material3.Icon(
                    imageVector = AppIcons.hintIcon(),
                    contentDescription = null,
                    tint = Palette.accent,
                )
                androidx.compose.material3.Text(
                    text = text,
                    modifier = Modifier.weight(1f),
                    color = Palette.accent
                )
            }
            7 -> Text(text = text)
            // Channel label: "email" vs text message
            8 -> Text(text = if (s == "email") "Text e-mailu" else "Text SMS")
            9 -> Text(text = text)
            10 -> Text(text = text)
            // Confirmation question chosen by action key
            11 -> Text(text = when (s) { "dataset" -> "Použít nové podklady?"; "station" -> "Potvrdit vybranou stanici?"; "complete" -> "Dokončit trasu?"; else -> "Zahodit neuložené změny?" })
            12 -> androidx.compose.material3.Text(
                text = text,
                modifier = Modifier.fillMaxWidth().padding(12.dp)
            )
            // Wraps the padded full-width text of case 12
            13 -> ContentFrame(null) {
                // A fresh instance with the same text and id 12 is invoked at once, so the framed
                // content matches case 12 exactly. This recursion ends because case 12 does not
                // recurse.
                ScreenContentLambda9(s, 12)()
            }
            14 -> Text(text = text)
            15 -> Text(text = text)
            16 -> Text(text = text)
            17 -> Text(text = text)
            18 -> Text(text = text)
            // A fixed heading in the default style sits above the text, which uses the theme's
            // bodyMedium style.
            19 -> Column { Text(text = "Detail a spolupráce"); Text(text = text, style = MaterialTheme.typography.bodyMedium) }
            20 -> Text(text = text)
            21 -> Text(text = text)
            // Empty value falls back to the inherited label
            22 -> Text(text = if (s.isEmpty()) "Dědit obsluhu" else stopTypeLabel(s))
            // Case 23 matches case 24 except that its padding is 10dp instead of 12dp.
            23 -> androidx.compose.material3.Text(
                text = text,
                modifier = Modifier.fillMaxWidth().padding(10.dp)
            )
            24 -> androidx.compose.material3.Text(
                text = text,
                modifier = Modifier.fillMaxWidth().padding(12.dp)
            )
            // Case 25 matches cases 24 and 26 but colors the text with the theme's primary color.
            25 -> androidx.compose.material3.Text(
                text = text,
                modifier = Modifier.fillMaxWidth().padding(12.dp),
                color = MaterialTheme.colorScheme.primary
            )
            26 -> androidx.compose.material3.Text(
                text = text,
                modifier = Modifier.fillMaxWidth().padding(12.dp)
            )
            27 -> Text(text = text)
            // This call uses only default parameters, so it looks the same as the plain Text
            // branches.
            28 -> androidx.compose.material3.Text(
                text = text,
            )
            else -> Text(text = text)
        }
    }
}
