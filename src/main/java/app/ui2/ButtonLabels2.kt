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
import icons.DownloadIcons

/**
 * Shared composable contents (button labels, list spacers and headers), selected by [index].
 *
 * The scope argument is the receiver of the content lambda (LazyItemScope, RowScope or ColumnScope) and is unused.
 */
class ButtonLabels : @Composable (Any) -> Unit {

  /**
   * Index values 0 to 28 map to explicit branches; 29 and any other value render the "else" label.
   */
  val index: Int

  constructor(index: Int) {
    this.index = index
  }

  @Composable
  override fun invoke(scope: Any) {
    // Each constant in the companion object fixes one index; a new constant needs a matching
    // branch here, because any index without one, negative or above 28, falls through to the
    // "else" branch and renders the guide label.
    when (index) {
      0 -> {
        Spacer(Modifier.height(4.dp))
      }
      1 -> {
        Text(text = "Vytvořit")
      }

      2 -> {
        Text(text = "Vrstvy", fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleLarge)
      }
      3 -> {
        Text(text = "Potvrdit a přijmout")
      }

      4 -> {
        Spacer(Modifier.height(16.dp))
      }
      5 -> {
        // Two emitters side by side rely on the caller's layout, so inside a Row they sit in line,
        // while inside a Column or lazy item they stack.
        Icon(DownloadIcons.download(), contentDescription = null); Text(text = "PNG")
      }
      6 -> {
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
        // The caution colour marks removal as the destructive choice among these labels.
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

      else -> {
        Text(text = "Průvodce")
      }
    }
  }

  /**
   * Each constant is created once and shared, so callers pass the same instance on every
   * recomposition instead of allocating a new lambda.
   */
  companion object {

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
     * GUIDE relies on the "else" branch, so changing its index to a value that has a branch
     * changes what it shows.
     */
    @JvmField
    val GUIDE: ButtonLabels =
        ButtonLabels(
            29,
        )
  }
}
