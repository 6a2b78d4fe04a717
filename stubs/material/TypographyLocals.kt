// Stands for androidx.compose.material3.TypographyKt.LocalTypography under an invented name; the same local as TypographyLocal.LOCAL.
package material

import androidx.compose.runtime.ProvidableCompositionLocal

object TypographyLocals {
    @JvmField val local: ProvidableCompositionLocal<TypographyLocal.View> = TypographyLocal.LOCAL
    @JvmField val localTypography: ProvidableCompositionLocal<TypographyLocal.View> = TypographyLocal.LOCAL
}
