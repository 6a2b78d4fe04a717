// Stands for androidx.compose.foundation.layout.RowScopeInstance (internal in the library) under an invented name: weight() of a Row child.
package layout

import androidx.compose.ui.Modifier

object RowScopes {
    @JvmField val instance = Weights

    object Weights {
        fun weight(modifier: Modifier, weight: Float): Modifier = modifier.then(LayoutWeightElement(weight, true))
    }
}
