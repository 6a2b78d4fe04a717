package app.ui2

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/**
 * Composable-lambda holders (as TextStyleTokens2) for button contents; written from
 * BookingScreenContent's two reset buttons (the selection and the typed input cleared): the
 * primary one while nothing is submitted, the secondary one while nothing is refreshed.
 */
object SettingKeys2 {
    @JvmField val primaryAction = D0.i(ButtonLabel("Zrušit"), false, 1583201847)
    @JvmField val secondaryAction = D0.i(ButtonLabel("Zpět"), false, -902117562)
    // TextSlotLambda's kind 3 (ScreenContent's back navigation icon) and kind 4 (a text button; its text is given nowhere, a guess).
    @JvmField val defaultLabel = D0.i(DialogLambda.backIconDialog, false, 1583201848)
    @JvmField val hintLabel = D0.i(ButtonLabel("Nápověda"), false, -902117563)
    // ScreenContentLambda2's text button that uploads the picked file (a guess).
    @JvmField val buttonContent = D0.i(ButtonLabel("Nahrát"), false, -902117564)
    // TicketLayoutComposable's two studio buttons: kind 0 the template's hand-off to the ticket printer (the decompiled code's
    // "Předat šablonu"), kind 1 its export (the word a guess).
    @JvmField val primaryColors: D0.i = ButtonColors.lambda55
    @JvmField val secondaryColors = D0.i(ButtonLabel("Exportovat"), false, -902117566)
}

/** A button's text label as a (scope, composer, changed) block. */
internal class ButtonLabel(private val text: String) : Function3<Any?, Any?, Any?, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, composer: Any?, changed: Any?) =
        (@Composable { Text(text) } as (Composer, Int) -> Unit)(composer as Composer, 1)
}
