/*
 * Compose content lambda that draws administration usage; variant picks the content. Variant 0
 * draws one line built from periodDays in the theme's typography. Variant 1 draws three plain
 * lines: two built from usage count pairs, and a fixed note. Any other variant draws an admin card
 * titled "Souhrn" whose body is a new instance of this class with variant 1, so the card wraps the
 * three lines.
 */
package app.ui2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import app.ui.ComposableLambdas
import cz.valrator.kontrola.data.AIAdministrationDto
import format.StringFormatter
import functions.ComposableFunction3
import app.util.StringHelpers
import material.LocalTypography
import material.TextKt
import material.TextStyleHolder2

/**
 * p2 must be the Composer and p3 the changed-flags number; p1 is never read, and other types make
 * the casts throw.
 */
@OptIn(InternalComposeApi::class)
class AdministrationItemContent(
    val administration: AIAdministrationDto,
    val variant: Int,
) : ComposableFunction3<Any?, Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (variant) {
            0 -> {
                val composer = p2 as Composer
                val changedFramesInfo = (p3 as Number).toInt()
                // The body is skipped only when the masked flags equal 16 and the composer is
                // skipping. For example, flags 16 give 16 and allow a skip, while flags 17 give 17
                // and always draw. On a skip, skipToGroupEnd keeps the earlier output.
                if ((changedFramesInfo and 0x11) != 16 || !composer.skipping) {
                    // The text style comes from LocalTypography, read through the composer, so
                    // this line follows the current theme.
                    TextKt.Text(
                        StringFormatter.format(administration.usage.periodDays, "Spot\u0159eba za ", " dn\u00ed"),
                        null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        (composer.consume(LocalTypography.compositionLocal) as TextStyleHolder2).textStyle,
                        composer, 0, 0, 65534
                    )
                } else composer.skipToGroupEnd()
            }
            // Each line in this branch passes null as its style, unlike variant 0.
            1 -> {
                val composer2 = p2 as Composer
                val changedFramesInfo2 = (p3 as Number).toInt()
                if ((changedFramesInfo2 and 0x11) != 16 || !composer2.skipping) {
                    TextKt.Text(
                        StringHelpers.joinIntPair(administration.usage.unknownTelemetry, administration.usage.reserved, "Nezn\u00e1m\u00e1 telemetrie ", " \u00b7 rezervov\u00e1no "),
                        null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer2, 0, 0, 131070
                    )
                    // joinIntPair receives the accepted and decided counts with a prefix and a
                    // separator.
                    TextKt.Text(
                        StringHelpers.joinIntPair(administration.usage.accepted, administration.usage.decided, "P\u0159ijat\u00e9 n\u00e1vrhy ", " / "),
                        null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer2, 0, 0, 131070
                    )
                    TextKt.Text(
                        "Cachovan\u00e9 vstupy a reasoning jsou sou\u010d\u00e1st\u00ed celk\u016f a nep\u0159i\u010d\u00edtaj\u00ed se podruh\u00e9.",
                        null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer2, 6, 0, 131070
                    )
                } else composer2.skipToGroupEnd()
            }
            else -> {
                val composer3 = p2 as Composer
                val changedFramesInfo3 = (p3 as Number).toInt()
                if ((changedFramesInfo3 and 0x11) != 16 || !composer3.skipping) {
                    // rememberLambda gets a fixed key and a variant-1 instance, so the card body
                    // reuses that content across recompositions.
                    AiSettingsScreens.AIAdminCard(
                        "Souhrn",
                        ComposableLambdas.rememberLambda(586869473, AdministrationItemContent(administration, 1), composer3),
                        composer3,
                        54
                    )
                } else composer3.skipToGroupEnd()
            }
        }
        // The function returns Unit as its Any? result.
        return Unit
    }
}
