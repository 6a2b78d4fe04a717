// Stand-in: material.ThemeTypography is androidx.compose.material3.Typography under an invented name (titleStyle is
// titleMedium), as the view TypographyLocal.View.
package material

typealias ThemeTypography = TypographyLocal.View
