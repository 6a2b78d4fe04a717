/*
 * Supplies button content slots as top-level composable lambdas, each drawing one Text with a
 * fixed literal caption. A button takes one of these values as its content, so the Text is laid
 * out inside the button's Row. The values hold no state and read nothing at call time. The
 * captions are string literals rather than resource lookups, so changing or translating a caption
 * means editing the string here.
 */
package app.ui2

import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.ui.text.font.FontWeight

// Label contents for the editor's text, outlined and filled buttons.

internal val UnderlineLabel: @Composable RowScope.() -> Unit = {
    Text("U")
}

/**
 * Each label is a composable lambda with RowScope as receiver, so it can be passed directly as
 * a button's content slot and has the scope's members in reach.
 */
internal val HeadingLabel: @Composable RowScope.() -> Unit = {
    Text("Nadpis")
}

internal val LinkLabel: @Composable RowScope.() -> Unit = {
    Text("Odkaz")
}

internal val ColorLabel: @Composable RowScope.() -> Unit = {
    Text("Barva")
}

internal val InsertPreparedDesignLabel: @Composable RowScope.() -> Unit = {
    Text("Vložit připravený návrh")
}

/**
 * Only this label sets a font weight; every other label in the file uses Text's default style.
 */
internal val BoldLabel: @Composable RowScope.() -> Unit = {
    val fontWeight = FontWeight.Bold

    Text("B", fontWeight = fontWeight)
}

internal val RevertAiChangeLabel: @Composable RowScope.() -> Unit = {
    Text("Vrátit AI změnu")
}

internal val PhotoLabel: @Composable RowScope.() -> Unit = {
    Text("Foto")
}

internal val CenterLabel: @Composable RowScope.() -> Unit = {
    Text("Na střed")
}

internal val ListLabel: @Composable RowScope.() -> Unit = {
    Text("Seznam")
}

internal val ItalicLabel: @Composable RowScope.() -> Unit = {
    Text("I")
}

internal val StrikethroughLabel: @Composable RowScope.() -> Unit = {
    Text("Přeškrtnout")
}

internal val UseTextLabel: @Composable RowScope.() -> Unit = {
    Text("Použít text")
}

internal val HtmlLabel: @Composable RowScope.() -> Unit = {
    Text("HTML")
}

internal val OpenActionManagerLabel: @Composable RowScope.() -> Unit = {
    Text("Otevřít správu akce")
}

/**
 * BackLabel, CancelLabel and DismissLabel show the same caption, so they look identical on screen,
 * yet they are separate values: editing the string in one leaves the other two unchanged.
 */
internal val BackLabel: @Composable RowScope.() -> Unit = {
    Text("Zpět")
}

internal val RetryLabel: @Composable RowScope.() -> Unit = {
    Text("Zkusit znovu")
}

internal val CancelLabel: @Composable RowScope.() -> Unit = {
    Text("Zpět")
}

/**
 * Long captions like this one are a single Text with default settings, so in a narrow button the
 * text wraps onto further lines rather than being cut off.
 */
internal val ReplaceInvalidPriceListLabel: @Composable RowScope.() -> Unit = {
    Text("Výslovně nahradit neplatný ceník novým konceptem")
}

internal val EditScheduleLabel: @Composable RowScope.() -> Unit = {
    Text("Upravit termín a jízdní řád")
}

internal val CopyScheduleHereLabel: @Composable RowScope.() -> Unit = {
    Text("Zkopírovat jízdní řád prvního termínu sem")
}

internal val OpenFullScheduleEditorLabel: @Composable RowScope.() -> Unit = {
    Text("Otevřít celý editor jízdního řádu")
}

internal val UseDateKeepGapsLabel: @Composable RowScope.() -> Unit = {
    Text("Použít datum se zachováním časových odstupů")
}

internal val AddDateLabel: @Composable RowScope.() -> Unit = {
    Text("Přidat termín")
}

internal val DetailsAndStopLinksLabel: @Composable RowScope.() -> Unit = {
    Text("Podrobné údaje a vazby zastávek")
}

internal val UseDateLabel: @Composable RowScope.() -> Unit = {
    Text("Použít termín")
}

internal val DiscardChangesLabel: @Composable RowScope.() -> Unit = {
    Text("Zrušit změny")
}

/**
 * This is the third value that renders the same caption as BackLabel and CancelLabel.
 */
internal val DismissLabel: @Composable RowScope.() -> Unit = {
    Text("Zpět")
}

internal val SaveDraftLabel: @Composable RowScope.() -> Unit = {
    Text("Uložit koncept")
}

internal val EditDraftLabel: @Composable RowScope.() -> Unit = {
    Text("Upravit koncept")
}
