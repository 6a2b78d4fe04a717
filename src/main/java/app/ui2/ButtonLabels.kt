package app.ui2

import androidx.compose.runtime.Composable
import c0.ButtonScope
import s0.Text
import androidx.compose.ui.text.font.FontWeight

// Label contents for the editor's text, outlined and filled buttons.

internal val UnderlineLabel: @Composable ButtonScope.() -> Unit = {
    Text("U")
}

/**
 * Each label is a composable lambda with ButtonScope as receiver, so it can be passed directly as
 * a button's content slot and has the scope's members in reach.
 */
internal val HeadingLabel: @Composable ButtonScope.() -> Unit = {
    Text("Nadpis")
}

internal val LinkLabel: @Composable ButtonScope.() -> Unit = {
    Text("Odkaz")
}

internal val ColorLabel: @Composable ButtonScope.() -> Unit = {
    Text("Barva")
}

internal val InsertPreparedDesignLabel: @Composable ButtonScope.() -> Unit = {
    Text("Vložit připravený návrh")
}

/**
 * The only label that sets a font weight, so the "B" button renders its own letter in bold as a
 * preview of the style it applies.
 */
internal val BoldLabel: @Composable ButtonScope.() -> Unit = {
    val fontWeight = FontWeight.Bold

    Text("B", fontWeight = fontWeight)
}

internal val RevertAiChangeLabel: @Composable ButtonScope.() -> Unit = {
    Text("Vrátit AI změnu")
}

internal val PhotoLabel: @Composable ButtonScope.() -> Unit = {
    Text("Foto")
}

internal val CenterLabel: @Composable ButtonScope.() -> Unit = {
    Text("Na střed")
}

internal val ListLabel: @Composable ButtonScope.() -> Unit = {
    Text("Seznam")
}

/**
 * Shows the single letter "I" in the default weight and with no italic style set.
 */
internal val ItalicLabel: @Composable ButtonScope.() -> Unit = {
    Text("I")
}

internal val StrikethroughLabel: @Composable ButtonScope.() -> Unit = {
    Text("Přeškrtnout")
}

internal val UseTextLabel: @Composable ButtonScope.() -> Unit = {
    Text("Použít text")
}

internal val HtmlLabel: @Composable ButtonScope.() -> Unit = {
    Text("HTML")
}

internal val OpenActionManagerLabel: @Composable ButtonScope.() -> Unit = {
    Text("Otevřít správu akce")
}

internal val BackLabel: @Composable ButtonScope.() -> Unit = {
    Text("Zpět")
}

internal val RetryLabel: @Composable ButtonScope.() -> Unit = {
    Text("Zkusit znovu")
}

/**
 * Shows the same "Zpět" text as BackLabel and DismissLabel, so on screen the three buttons can be
 * told apart only by where they sit.
 */
internal val CancelLabel: @Composable ButtonScope.() -> Unit = {
    Text("Zpět")
}

/**
 * Long labels like this one set no maxLines or overflow, so on a narrow button the text wraps onto
 * several lines rather than being cut.
 */
internal val ReplaceInvalidPriceListLabel: @Composable ButtonScope.() -> Unit = {
    Text("Výslovně nahradit neplatný ceník novým konceptem")
}

internal val EditScheduleLabel: @Composable ButtonScope.() -> Unit = {
    Text("Upravit termín a jízdní řád")
}

internal val CopyScheduleHereLabel: @Composable ButtonScope.() -> Unit = {
    Text("Zkopírovat jízdní řád prvního termínu sem")
}

internal val OpenFullScheduleEditorLabel: @Composable ButtonScope.() -> Unit = {
    Text("Otevřít celý editor jízdního řádu")
}

internal val UseDateKeepGapsLabel: @Composable ButtonScope.() -> Unit = {
    Text("Použít datum se zachováním časových odstupů")
}

internal val AddDateLabel: @Composable ButtonScope.() -> Unit = {
    Text("Přidat termín")
}

internal val DetailsAndStopLinksLabel: @Composable ButtonScope.() -> Unit = {
    Text("Podrobné údaje a vazby zastávek")
}

internal val UseDateLabel: @Composable ButtonScope.() -> Unit = {
    Text("Použít termín")
}

internal val DiscardChangesLabel: @Composable ButtonScope.() -> Unit = {
    Text("Zrušit změny")
}

internal val DismissLabel: @Composable ButtonScope.() -> Unit = {
    Text("Zpět")
}

internal val SaveDraftLabel: @Composable ButtonScope.() -> Unit = {
    Text("Uložit koncept")
}

internal val EditDraftLabel: @Composable ButtonScope.() -> Unit = {
    Text("Upravit koncept")
}
