/*
 * Each value is a composable lambda that shows one fixed Text. The button contents take a RowScope
 * receiver, so they can be passed as a Button's content.
 */
package app.ui2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** Button contents and the name field label of the route creation card. */
object RouteCardLabels {
    /**
     * The accented letters are written as Unicode escapes, so the texts keep them whatever
     * encoding the source file is read in.
     */
    val openRouteButton: @Composable RowScope.() -> Unit = { Text("Otev\u0159\u00edt trasu") }
    val discardButton: @Composable RowScope.() -> Unit = { Text("Zahodit zm\u011bny") }
    val refreshDatasetButton: @Composable RowScope.() -> Unit = { Text("Pou\u017e\u00edt aktu\u00e1ln\u00ed podklady") }
    /**
     * This one has no RowScope receiver, unlike the button contents, which fits a text field's
     * label slot rather than a button.
     */
    val nameLabel: @Composable () -> Unit = { Text("N\u00e1zev trasy") }
    val previewButton: @Composable RowScope.() -> Unit = { Text("Spo\u010d\u00edtat n\u00e1hled") }
    val finishButton: @Composable RowScope.() -> Unit = { Text("Dokon\u010dit trasu") }
    val previousButton: @Composable RowScope.() -> Unit = { Text("P\u0159edchoz\u00ed") }
    val nextButton: @Composable RowScope.() -> Unit = { Text("Dal\u0161\u00ed") }
    val saveDraftButton: @Composable RowScope.() -> Unit = { Text("Ulo\u017eit koncept") }
}
