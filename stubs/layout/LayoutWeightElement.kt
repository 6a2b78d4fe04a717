// Stands for androidx.compose.foundation.layout.LayoutWeightElement (internal in Kotlin); built through the Java LayoutWeights helper.
package layout

import androidx.compose.ui.Modifier

/** The weight modifier element of a Row or Column child. */
fun LayoutWeightElement(weight: Float, fill: Boolean): Modifier = LayoutWeights.element(weight, fill)
