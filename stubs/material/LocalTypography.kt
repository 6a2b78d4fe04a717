// Stands for androidx.compose.material3.TypographyKt.LocalTypography under an invented name; the same local as TypographyLocal.LOCAL.
package material

import androidx.compose.runtime.ProvidableCompositionLocal

object LocalTypography {
    @JvmField val local: ProvidableCompositionLocal<TypographyLocal.View> = TypographyLocal.LOCAL
    @JvmField val LOCAL: ProvidableCompositionLocal<TypographyLocal.View> = TypographyLocal.LOCAL
    @JvmField val compositionLocal: ProvidableCompositionLocal<TypographyLocal.View> = TypographyLocal.LOCAL
}
