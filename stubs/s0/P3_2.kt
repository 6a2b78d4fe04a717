// Stands for androidx.compose.material3.TypographyKt (a = LocalTypography), read as the flattened O3_2 view of the theme typography.
package s0

import androidx.compose.material3.Typography
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalWithComputedDefaultOf

object P3_2 {
    /** The real LocalTypography (internal to material3, so looked up through its JVM getter). */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    val real: CompositionLocal<Typography> =
        Class.forName("androidx.compose.material3.TypographyKt").getMethod("getLocalTypography").invoke(null)
            as CompositionLocal<Typography>

    /** Computed from the real LocalTypography that MaterialTheme provides. */
    @JvmField
    val a: ProvidableCompositionLocal<O3_2> = compositionLocalWithComputedDefaultOf { O3_2(real.currentValue) }
}
