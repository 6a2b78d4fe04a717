// Stands for androidx.compose.foundation.layout.RowKt (rowMeasurePolicy) under an invented name.
package layout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy

object RowMeasure {
    @JvmStatic
    fun rowMeasurePolicy(horizontalArrangement: Arrangement.Horizontal, verticalAlignment: Alignment.Vertical, composer: Composer, changed: Int): MeasurePolicy =
        RowPolicies.measurePolicy(horizontalArrangement, verticalAlignment, composer, changed)
}
