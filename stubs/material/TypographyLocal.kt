// Stands for androidx.compose.material3.TypographyKt.LocalTypography under an invented name: LOCAL is computed from the real LocalTypography as a view that the invented Typography names read.
package material

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalWithComputedDefaultOf
import androidx.compose.ui.text.TextStyle

object TypographyLocal {
    /** The theme typography under the member names the code reads. */
    class View(t: androidx.compose.material3.Typography) : Typography, TypeScale, TextStyleHolder2, TypographyStyles {
        override val headingStyle: TextStyle = t.titleLarge
        override val bodySmall: TextStyle = t.bodySmall
        override val bodyText: TextStyle = t.bodyMedium
        override val caption: TextStyle = t.bodySmall
        override val heading: TextStyle = t.titleLarge
        override val headlineSmall: TextStyle = t.headlineSmall
        override val labelText: TextStyle = t.labelMedium
        override val titleLarge: TextStyle = t.titleLarge
        override val color: TextStyle = t.bodyMedium
        override val labelLarge: TextStyle = t.labelLarge
        override val labelMedium: TextStyle = t.labelMedium
        override val labelSmall: TextStyle = t.labelSmall
        override val style: TextStyle = t.bodyMedium
        override val textStyle: TextStyle = t.bodyMedium
        override val titleStyle: TextStyle = t.titleMedium
        override val cardTitle: TextStyle = t.titleMedium
        override val sectionTitle: TextStyle = t.titleLarge
    }

    @JvmField
    val LOCAL: ProvidableCompositionLocal<View> = compositionLocalWithComputedDefaultOf { View(s0.P3_2.real.currentValue) }
}
