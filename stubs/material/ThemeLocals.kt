// Stand-in: material.ThemeLocals is androidx.compose.material3.TypographyKt (typography = LocalTypography, as the
// view TypographyLocal.LOCAL gives) under an invented name.
package material

import androidx.compose.runtime.ProvidableCompositionLocal

object ThemeLocals {
    @JvmField val typography: ProvidableCompositionLocal<TypographyLocal.View> = TypographyLocal.LOCAL
}
