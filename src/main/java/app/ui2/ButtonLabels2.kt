/*
 * Renders small fixed pieces of UI content: button captions, spacers, a bold section header, an
 * icon-plus-text export label and a notice, each chosen by an integer index. Each instance is
 * itself a composable function taking one argument, so it can be passed wherever a content lambda
 * is expected. Construction stores the index, and every call to invoke branches on it to emit one
 * case. The companion object holds one prebuilt instance per index, which callers pass around
 * instead of writing their own lambdas.
 */
package app.ui2

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Download

/**
 * Shared composable contents (button labels, list spacers and headers), selected by [index].
 *
 * The scope argument is the receiver of the content lambda (LazyItemScope, RowScope or ColumnScope) and is unused.
 */
class ButtonLabels : @Composable (Any) -> Unit {

  /**
   * Fixed at construction. Values with no matching branch in invoke, such as 29, negative numbers
   * or anything above 51, all render the else label.
   */
  val index: Int

  /**
   * No range check is done here, so an out-of-range index only shows up as the fallback text at
   * composition time.
   */
  constructor(index: Int) {
    this.index = index
  }

  /**
   * Because the parameter type is Any and function parameters are contravariant, one instance fits
   * a LazyItemScope, RowScope or ColumnScope content slot. Whatever this emits is laid out by the
   * caller's container.
   */
  @Composable
  override fun invoke(scope: Any) {
    // Each constant in the companion object must have a branch here. For example, GUIDE passes 29,
    // no branch matches, and the else case renders its text.
    when (index) {
      0 -> {
        // This is the small list spacer. Index 4 is the larger one at 16.dp.
        Spacer(Modifier.height(4.dp))
      }
      1 -> {
        Text(text = "Vytvořit")
      }

      2 -> {
        // The explicit fontWeight overrides the weight carried by the titleLarge style, so the
        // header stays bold whatever that style sets.
        Text(text = "Vrstvy", fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleLarge)
      }
      3 -> {
        Text(text = "Potvrdit a přijmout")
      }

      4 -> {
        Spacer(Modifier.height(16.dp))
      }
      5 -> {
        // This branch emits two sibling nodes: side by side in a Row, stacked in a Column. The
        // null contentDescription marks the icon as decorative, so only the text names the action.
        Icon(Icons.Filled.Download, contentDescription = null); Text(text = "PNG")
      }
      6 -> {
        // The padding is applied around this notice text only, unlike the other branches, which
        // add no spacing.
        Text(text = "Grafické studio mohou otevřít správci a dispečeři spolku.", modifier = Modifier.padding(18.dp))
      }
      7 -> {
        Text(text = "Vytvořit projekt")
      }
      8 -> {
        Text(text = "E-mail")
      }
      9 -> {
        Text(text = "Zavolat")
      }
      10 -> {
        Text(text = "← Role")
      }
      11 -> {
        Text(text = "Zatím nejsou žádné poptávky.")
      }
      12 -> {
        Text(text = "Odhlásit")
      }
      13 -> {
        Text(text = "Označit jako přečtené")
      }
      14 -> {
        Text(text = "Označit jako kontaktované")
      }
      15 -> {
        Text(text = "Obnovit")
      }
      16 -> {
        Text(text = "Uzavřít poptávku")
      }
      17 -> {
        Text(text = "Zrušit")
      }
      18 -> {
        Text(text = "Přidat úkol")
      }
      19 -> {
        Text(text = "Dokončit")
      }
      20 -> {
        // The colour comes from ThemeColors.caution and overrides the content colour the
        // surrounding button would otherwise supply.
        Text(text = "Odebrat", color = ThemeColors.caution)
      }
      21 -> {
        Text(text = "Uložit zobrazení")
      }
      22 -> {
        Text(text = "Odeslat zprávu")
      }
      23 -> {
        Text(text = "Přidat spolupořadatele")
      }
      24 -> {
        Text(text = "Přijmout")
      }
      25 -> {
        Text(text = "Odeslat návrh")
      }
      26 -> {
        Text(text = "Začít")
      }
      27 -> {
        Text(text = "Zkusit znovu")
      }
      28 -> {
        Text(text = "Zamítnout")
      }

      // The schedule dialogs' labels (ComposableKeys), read off their field names.
      30 -> {
        Text(text = "Upravit jízdní řád")
      }
      31 -> {
        Text(text = "Kopírovat jízdní řád sem")
      }
      32 -> {
        Text(text = "Přidat datum")
      }
      33 -> {
        Text(text = "Použít datum a zachovat odstupy")
      }
      34 -> {
        Text(text = "Otevřít úplný editor jízdního řádu")
      }
      35 -> {
        Text(text = "Podrobnosti a odkazy na zastávky")
      }
      36 -> {
        Text(text = "Zahodit změny")
      }
      37 -> {
        Text(text = "Použít datum")
      }
      // The text editor's toolbar and dialog labels (DefaultTextStyles), read off their field names.
      38 -> {
        Text(text = "Odstavec")
      }
      39 -> {
        Text(text = "Kurzíva")
      }
      40 -> {
        Text(text = "U")
      }
      41 -> {
        Text(text = "Přeškrtnutí")
      }
      42 -> {
        Text(text = "Nadpis")
      }
      43 -> {
        Text(text = "Seznam")
      }
      44 -> {
        Text(text = "Odkaz")
      }
      45 -> {
        Text(text = "Na střed")
      }
      46 -> {
        Text(text = "Barva")
      }
      47 -> {
        Text(text = "Fotografie")
      }
      48 -> {
        Text(text = "HTML")
      }
      49 -> {
        Text(text = "Vložit koncept")
      }
      50 -> {
        Text(text = "Vrátit změnu AI")
      }
      51 -> {
        Text(text = "Použít text")
      }
      else -> {
        // This fallback is the intended output for GUIDE (index 29) and also catches any index
        // that has no branch above.
        Text(text = "Průvodce")
      }
    }
  }

  /**
   * Every ButtonLabels constant below wraps one index and is created once, when the companion is
   * initialised. The buttonLabel field is built differently, through D0.i, and is not a
   * ButtonLabels.
   */
  companion object {
    /** ScreenContent3's kind 15 top-bar button (written from that call; guess: 'Nová žádost'). */
    @JvmField val buttonLabel = D0.i(ButtonLabel("Nová žádost"), false, 0)

    /**
     * Index 0 renders a 4.dp spacer rather than text, so this fits list item slots, not button
     * content.
     */
    @JvmField
    val ITEM_SPACER_SMALL: ButtonLabels = ButtonLabels(0)

    @JvmField
    val CREATE: ButtonLabels = ButtonLabels(1)

    @JvmField
    val LAYERS_HEADER: ButtonLabels = ButtonLabels(2)

    @JvmField
    val CONFIRM_AND_ACCEPT: ButtonLabels = ButtonLabels(3)

    @JvmField
    val ITEM_SPACER_LARGE: ButtonLabels = ButtonLabels(4)

    /**
     * Index 5 emits both an icon and a text node, so place it in a Row-like slot to keep them on
     * one line.
     */
    @JvmField
    val EXPORT_PNG: ButtonLabels = ButtonLabels(5)

    @JvmField
    val STUDIO_ACCESS_NOTICE: ButtonLabels = ButtonLabels(6)

    @JvmField
    val CREATE_PROJECT: ButtonLabels = ButtonLabels(7)

    @JvmField
    val EMAIL: ButtonLabels = ButtonLabels(8)

    @JvmField
    val CALL: ButtonLabels = ButtonLabels(9)

    @JvmField
    val BACK_TO_ROLES: ButtonLabels = ButtonLabels(10)

    @JvmField
    val NO_REQUESTS: ButtonLabels = ButtonLabels(11)

    @JvmField
    val LOG_OUT: ButtonLabels = ButtonLabels(12)

    @JvmField
    val MARK_AS_READ: ButtonLabels = ButtonLabels(13)

    @JvmField
    val MARK_AS_CONTACTED: ButtonLabels = ButtonLabels(14)

    @JvmField
    val REFRESH: ButtonLabels = ButtonLabels(15)

    @JvmField
    val CLOSE_REQUEST: ButtonLabels = ButtonLabels(16)

    @JvmField
    val CANCEL: ButtonLabels = ButtonLabels(17)

    @JvmField
    val ADD_TASK: ButtonLabels = ButtonLabels(18)

    @JvmField
    val FINISH: ButtonLabels = ButtonLabels(19)

    @JvmField
    val REMOVE: ButtonLabels = ButtonLabels(20)

    @JvmField
    val SAVE_VIEW: ButtonLabels = ButtonLabels(21)

    @JvmField
    val SEND_MESSAGE: ButtonLabels = ButtonLabels(22)

    @JvmField
    val ADD_CO_ORGANIZER: ButtonLabels = ButtonLabels(23)

    @JvmField
    val ACCEPT: ButtonLabels = ButtonLabels(24)

    @JvmField
    val SUBMIT_PROPOSAL: ButtonLabels = ButtonLabels(25)

    @JvmField
    val START: ButtonLabels = ButtonLabels(26)

    @JvmField
    val RETRY: ButtonLabels = ButtonLabels(27)

    @JvmField
    val REJECT: ButtonLabels = ButtonLabels(28)

    /**
     * Index 29 deliberately has no branch in invoke, so this label depends on the else case
     * staying as it is.
     */
    @JvmField
    val GUIDE: ButtonLabels =
        ButtonLabels(
            29,
        )

    /** The schedule dialogs' button labels (ComposableKeys). */
    @JvmField
    val EditScheduleLabel: ButtonLabels = ButtonLabels(30)

    /**
     * The schedule labels continue the numbering after 29. Renumbering any constant requires
     * moving its branch in invoke to match.
     */
    @JvmField
    val CopyScheduleHereLabel: ButtonLabels = ButtonLabels(31)

    @JvmField
    val AddDateLabel: ButtonLabels = ButtonLabels(32)

    @JvmField
    val UseDateKeepGapsLabel: ButtonLabels = ButtonLabels(33)

    @JvmField
    val OpenFullScheduleEditorLabel: ButtonLabels = ButtonLabels(34)

    @JvmField
    val DetailsAndStopLinksLabel: ButtonLabels = ButtonLabels(35)

    @JvmField
    val DiscardChangesLabel: ButtonLabels = ButtonLabels(36)

    @JvmField
    val UseDateLabel: ButtonLabels = ButtonLabels(37)

    /** The text editor's toolbar and dialog labels (DefaultTextStyles). */
    @JvmField
    val ParagraphLabel: ButtonLabels = ButtonLabels(38)

    @JvmField
    val ItalicLabel: ButtonLabels = ButtonLabels(39)

    /**
     * Index 40 renders a single letter rather than a word, unlike its neighbours.
     */
    @JvmField
    val LabelU: ButtonLabels = ButtonLabels(40)

    @JvmField
    val StrikethroughLabel: ButtonLabels = ButtonLabels(41)

    @JvmField
    val HeadingLabel: ButtonLabels = ButtonLabels(42)

    @JvmField
    val ListLabel: ButtonLabels = ButtonLabels(43)

    @JvmField
    val LinkLabel: ButtonLabels = ButtonLabels(44)

    @JvmField
    val CenterLabel: ButtonLabels = ButtonLabels(45)

    @JvmField
    val ColourLabel: ButtonLabels = ButtonLabels(46)

    @JvmField
    val PhotoLabel: ButtonLabels = ButtonLabels(47)

    @JvmField
    val HtmlLabel: ButtonLabels = ButtonLabels(48)

    @JvmField
    val InsertDraftLabel: ButtonLabels = ButtonLabels(49)

    @JvmField
    val RevertAiChangeLabel: ButtonLabels = ButtonLabels(50)

    /**
     * 51 is the highest index with its own branch. A new constant at 52 needs a new branch, or it
     * will silently show the fallback text.
     */
    @JvmField
    val UseTextLabel: ButtonLabels = ButtonLabels(51)
  }
}
