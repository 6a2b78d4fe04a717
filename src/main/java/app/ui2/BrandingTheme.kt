/*
 * Builds the app's Material 3 look from server branding: BrandingProvider puts an AppBrandingDto
 * into BrandingLocal, substituting a default-constructed one for null, and DarkTheme, LightTheme,
 * AccentTheme and BrandingBackground read it back. Each theme mixes branded primary, accent and
 * highlight strings, each passed through parseHexColor with a fixed colour beside it, with
 * hard-coded colours, and all three share one typography and one shape set. BrandingProvider must
 * sit above any of them in the composition, since reading BrandingLocal without a provider throws.
 * The BrandingTheme object re-exposes the colours and composables under static names.
 */
package app.ui2

import androidx.compose.foundation.Image
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.layout.ContentScale
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Shapes
import androidx.compose.material3.Typography
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import coil.compose.AsyncImage
import cz.valrator.kontrola.data.AppBrandingDto

/**
 * The top byte of each ARGB literal is alpha, so translucentPrimary (0xF2) is slightly see-through
 * while every other colour in this group is opaque.
 */
val defaultPrimary = Color(0xFF061B34)
val translucentPrimary = Color(0xF2132632)
val defaultHighlight = Color(0xFF84271F)
val defaultHighlightContainer = Color(0xFF5F1512)
val defaultAccent = Color(0xFFDCA842)
val darkContent = Color(0xFFF8F0DF)
val darkMutedContent = Color(0xFFD1DDE4)
val darkOnAccent = Color(0xFF251711)
val lightContent = Color(0xFF171B1D)
val lightBackground = Color(0xFFF4EFE3)
val lightSurface = Color(0xFFFFFAF0)
val lightDefaultHighlight = Color(0xFF8F201C)
val lightDefaultOnContainer = Color(0xFF55100E)
val lightDefaultAccent = Color(0xFFC99535)
val lightDefaultPrimary = Color(0xFF27463A)
private val deepBlue = Color(0xFF143247)
val lightOutlineVariant = Color(0xFFD7C49B)
val coolSecondary = Color(0xFF31586A)
val coolOnSecondaryContainer = Color(0xFF193946)
val coolBackground = Color(0xFFF0E8DA)

/**
 * A static local: when the provided value changes, everything under the provider recomposes, not
 * only the readers. With no provider above, reading it calls error and throws
 * IllegalStateException.
 */
val BrandingLocal = staticCompositionLocalOf<AppBrandingDto> { error("No branding") }

/**
 * Starts from the Material 3 default typography and reads each default style inside run to derive
 * a new one. Display, headline and titleLarge become bold sans-serif through headingStyle, the
 * other titles and the labels only turn bold, and body styles keep their weight but get the
 * default family. It is built once, when the file is loaded, and shared by all three themes.
 */
private val typography = Typography().run {
    val weight = FontWeight.Bold
    val bodyFamily = FontFamily.Default
    Typography(
        displayLarge = headingStyle(displayLarge, weight),
        displayMedium = headingStyle(displayMedium, weight),
        displaySmall = headingStyle(displaySmall, weight),
        headlineLarge = headingStyle(headlineLarge, weight),
        headlineMedium = headingStyle(headlineMedium, weight),
        headlineSmall = headingStyle(headlineSmall, weight),
        titleLarge = headingStyle(titleLarge, weight),
        titleMedium = titleMedium.copy(fontWeight = weight),
        titleSmall = titleSmall.copy(fontWeight = weight),
        bodyLarge = bodyLarge.copy(fontFamily = bodyFamily),
        bodyMedium = bodyMedium.copy(fontFamily = bodyFamily),
        bodySmall = bodySmall.copy(fontFamily = bodyFamily),
        labelLarge = labelLarge.copy(fontWeight = weight),
        labelMedium = labelMedium.copy(fontWeight = weight),
        labelSmall = labelSmall.copy(fontWeight = weight)
    )
}

/**
 * RoundedCornerShape with an Int takes a percent of the shape's smaller side, not dp, so corners
 * grow with the component: a 40dp-high, 200dp-wide button using medium gets 2dp corners (5% of
 * 40).
 */
private val shapes = Shapes(
    extraSmall = RoundedCornerShape(2),
    small = RoundedCornerShape(3),
    medium = RoundedCornerShape(5),
    large = RoundedCornerShape(7),
    extraLarge = RoundedCornerShape(8)
)

/**
 * Draws a full-screen backdrop in layers under the caller's content: a fill of the branded
 * primary, then a cropped image at 56% opacity, then a primary-coloured scrim at 80% alpha.
 */
@Composable
fun BrandingBackground(content: @Composable BoxScope.() -> Unit) {
    val branding = BrandingLocal.current
    // Resolved once and used for both the base fill and the scrim, so the two layers share one
    // colour.
    val primary = branding.primaryColor.parseHexColor(defaultPrimary)
    // bundled background drawable, also used while the remote image loads or fails
    val placeholder = painterResource(2131165299)
    Box(
        modifier = Modifier.fillMaxSize().background(primary),
        contentAlignment = androidx.compose.ui.Alignment.TopStart
    ) {
        // A blank or whitespace-only URL skips the network load and draws the bundled painter
        // directly, with the same crop and alpha, so both paths look alike.
        if (!branding.backgroundUrl.isBlank()) {
            // Crop scales the image to cover the whole box while keeping its aspect ratio, and
            // cuts off whatever overflows.
            AsyncImage(
                model = branding.backgroundUrl,
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                placeholder = placeholder,
                error = placeholder,
                fallback = placeholder,
                contentScale = ContentScale.Crop,
                alpha = 0.56f
            )
        } else {
            Image(
                painter = placeholder,
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop,
                alpha = 0.56f
            )
        }
        // Drawn after the image. The scrim lets 20% of what is beneath show through, and the image
        // is at 56%, so only 0.2 × 0.56 ≈ 11% of each pixel comes from the image and about 89% is
        // the primary colour.
        Box(Modifier.fillMaxSize().background(primary.copy(alpha = 0.8f)))
        // Content is drawn last, above both layers, and gets BoxScope so callers can align their
        // children.
        content()
    }
}

/**
 * In the dark scheme, the branded highlight feeds primary and primaryContainer, each with its own
 * default. The accent feeds both secondary and outline. The branded primary becomes surface at 95%
 * alpha, so the backdrop shows faintly through surfaces.
 */
@Composable
fun DarkTheme(content: @Composable () -> Unit) {
    val branding = BrandingLocal.current
    // Keyed on the three colour strings only, so the scheme is rebuilt just when one of them
    // changes; a change to another field such as backgroundUrl reuses the cached scheme.
    val colors = remember(branding.primaryColor, branding.accentColor, branding.highlightColor) {
        darkColorScheme(
            primary = branding.highlightColor.parseHexColor(defaultHighlight),
            onPrimary = darkContent,
            primaryContainer = branding.highlightColor.parseHexColor(defaultHighlightContainer),
            onPrimaryContainer = darkContent,
            secondary = branding.accentColor.parseHexColor(defaultAccent),
            onSecondary = darkOnAccent,
            secondaryContainer = Color(0xFF3C2B18),
            onSecondaryContainer = Color(0xFFFFE7A8),
            tertiary = Color(0xFFEAC66F),
            onTertiary = darkOnAccent,
            background = Color(O0.r_2.i.toULong()),
            onBackground = darkContent,
            surface = branding.primaryColor.parseHexColor(defaultPrimary).copy(alpha = 0.95f),
            onSurface = darkContent,
            surfaceVariant = Color(0xF01A303C),
            onSurfaceVariant = darkMutedContent,
            error = Color(0xFFC84A40),
            onError = Color(O0.r_2.d.toULong()),
            errorContainer = Color(0xFF571511),
            onErrorContainer = Color(0xFFFFDAD4),
            outline = branding.accentColor.parseHexColor(defaultAccent),
            outlineVariant = Color(0xFF806B3B),
            surfaceBright = Color(0xF51C303A),
            surfaceContainer = Color(0xF5071621),
            surfaceContainerHigh = Color(0xF5132832),
            surfaceContainerHighest = Color(0xF519313B),
            surfaceContainerLow = Color(0xF5203A43),
            surfaceContainerLowest = Color(0xF50D202B),
            surfaceDim = Color(0xF5071421)
        )
    }
    MaterialTheme(colorScheme = colors, shapes = shapes, typography = typography, content = content)
}

/**
 * Supplies the branding to everything in content. A null dto becomes AppBrandingDto(), so readers
 * inside content never reach the error in BrandingLocal's default.
 */
@Composable
fun BrandingProvider(dto: AppBrandingDto?, content: @Composable () -> Unit) {
    CompositionLocalProvider(BrandingLocal provides (dto ?: AppBrandingDto()), content = content)
}

/**
 * In the light scheme, the highlight drives primary and also, with a darker default, both
 * onPrimaryContainer and onSecondaryContainer. The accent drives secondary, and the branded
 * primary drives tertiary. Outline uses the fixed lightDefaultAccent, not the branded accent.
 */
@Composable
fun LightTheme(content: @Composable () -> Unit) {
    val branding = BrandingLocal.current
    // Same three keys as DarkTheme, because all three strings are read inside this block.
    val colors = remember(branding.primaryColor, branding.accentColor, branding.highlightColor) {
        lightColorScheme(
            primary = branding.highlightColor.parseHexColor(lightDefaultHighlight),
            onPrimary = lightSurface,
            primaryContainer = Color(0xFFF1DFD9),
            onPrimaryContainer = branding.highlightColor.parseHexColor(lightDefaultOnContainer),
            secondary = branding.accentColor.parseHexColor(lightDefaultAccent),
            onSecondary = lightContent,
            secondaryContainer = Color(0xFFF0E3C3),
            onSecondaryContainer = branding.highlightColor.parseHexColor(lightDefaultOnContainer),
            tertiary = branding.primaryColor.parseHexColor(lightDefaultPrimary),
            onTertiary = lightSurface,
            background = lightBackground,
            onBackground = lightContent,
            surface = lightSurface,
            onSurface = lightContent,
            surfaceVariant = Color(0xFFEEE4D1),
            onSurfaceVariant = Color(0xFF5D5D57),
            error = Color(0xFF842B25),
            onError = Color(O0.r_2.d.toULong()),
            errorContainer = Color(0xFFF8E1DD),
            onErrorContainer = Color(0xFF5B1713),
            outline = lightDefaultAccent,
            outlineVariant = lightOutlineVariant,
            surfaceBright = Color(0xFFFFFDF8),
            surfaceContainer = Color(0xFFF4EBDD),
            surfaceContainerHigh = Color(0xFFEEE4D1),
            surfaceContainerHighest = Color(0xFFFFFDF8),
            surfaceContainerLow = lightSurface,
            surfaceContainerLowest = Color(0xFFFFFDF8),
            surfaceDim = Color(0xFFE8DFCC)
        )
    }
    MaterialTheme(colorScheme = colors, shapes = shapes, typography = typography, content = content)
}

/**
 * A variant of the light scheme with a fixed cool secondary and outline. The branded accent moves
 * to tertiary, and the branded primary is not read at all.
 */
@Composable
fun AccentTheme(content: @Composable () -> Unit) {
    val branding = BrandingLocal.current
    // The keys leave out primaryColor because this scheme never reads it. Any slot added here that
    // reads the primary needs that key too; otherwise the cached scheme stays stale when only the
    // primary changes.
    val colors = remember(branding.accentColor, branding.highlightColor) {
        lightColorScheme(
            primary = branding.highlightColor.parseHexColor(lightDefaultHighlight),
            onPrimary = lightSurface,
            primaryContainer = Color(0xFFF1DFD9),
            onPrimaryContainer = branding.highlightColor.parseHexColor(lightDefaultOnContainer),
            secondary = coolSecondary,
            onSecondary = lightSurface,
            secondaryContainer = Color(0xFFDCE8EC),
            onSecondaryContainer = coolOnSecondaryContainer,
            tertiary = branding.accentColor.parseHexColor(lightDefaultAccent),
            onTertiary = lightContent,
            background = coolBackground,
            onBackground = lightContent,
            surface = lightSurface,
            onSurface = lightContent,
            surfaceVariant = Color(0xFFE9DFCC),
            onSurfaceVariant = Color(0xFF555B5D),
            error = Color(0xFF842B25),
            onError = Color(O0.r_2.d.toULong()),
            errorContainer = Color(0xFFF8E1DD),
            onErrorContainer = Color(0xFF5B1713),
            outline = coolSecondary,
            outlineVariant = lightOutlineVariant,
            surfaceBright = Color(0xFFFFFDF8),
            surfaceContainer = Color(0xFFF5ECDE),
            surfaceContainerHigh = Color(0xFFECE2D1),
            surfaceContainerHighest = Color(0xFFFFFDF8),
            surfaceContainerLow = lightSurface,
            surfaceContainerLowest = Color(0xFFFFFDF8),
            surfaceDim = Color(0xFFE2D8C6)
        )
    }
    MaterialTheme(colorScheme = colors, shapes = shapes, typography = typography, content = content)
}

/**
 * Forces the given weight and the platform sans-serif family, and keeps the incoming style's size,
 * line height and letter spacing.
 */
fun headingStyle(style: TextStyle, weight: FontWeight): TextStyle =
    style.copy(fontWeight = weight, fontFamily = FontFamily.SansSerif)

/** The theme's colours and themes under the names the screens use. */
object BrandingTheme {
    // Color.value is the packed ULong form of the colour, turned into a Long so Java gets a plain
    // field. For sRGB the ARGB sits in the upper 32 bits: 0xFF061B34 becomes 0xFF061B3400000000,
    // which is negative as a Long.
    @JvmField
    val brandPrimary: Long = defaultPrimary.value.toLong()

    // backgroundDark and defaultSurface both alias defaultPrimary.
    val backgroundDark: Color = defaultPrimary

    val defaultSurface: Color = defaultPrimary

    @JvmField
    val backgroundLight: Long = lightBackground.value.toLong()

    // fallbackAccent and accentDark are both defaultAccent.
    val fallbackAccent: Color = defaultAccent

    val accentDark: Color = defaultAccent

    val highlightDark: Color = defaultHighlight

    val onPrimary: Color = darkContent

    // Reuses lightDefaultPrimary, the light theme's default tertiary, in the same packed-Long form
    // as brandPrimary.
    @JvmField
    val successColor: Long = lightDefaultPrimary.value.toLong()

    // The same CompositionLocal instance as BrandingLocal, exposed as a static field on this
    // object.
    @JvmField
    val LocalAppBranding = BrandingLocal

    // Each wrapper calls the top-level composable of the same name by its qualified app.ui2 name.
    // An unqualified call here would resolve to the member itself and recurse without end.
    @JvmStatic
    @Composable
    fun DarkTheme(content: @Composable () -> Unit) = app.ui2.DarkTheme(content)

    @JvmStatic
    @Composable
    fun LightTheme(content: @Composable () -> Unit) = app.ui2.LightTheme(content)

    @JvmStatic
    @Composable
    fun AccentTheme(content: @Composable () -> Unit) = app.ui2.AccentTheme(content)

    @JvmStatic
    @Composable
    fun BrandingBackground(content: @Composable BoxScope.() -> Unit) = app.ui2.BrandingBackground(content)
}
