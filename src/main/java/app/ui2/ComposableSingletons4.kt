/*
 * Holds fixed Compose content lambdas for button bodies and lazy-list rows, created once with the
 * object so every screen passes the same instance. Button bodies are RowScope extensions laid out
 * inside the button's row, while list entries are LazyItemScope extensions meant for item blocks
 * of a lazy list. Entries that show an icon read it through the private getters at the end of the
 * file each time they compose, and mark it decorative because the text beside it already names the
 * action.
 */
package app.ui2

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Delete
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

// Shared content lambdas for buttons and list items.
internal object ComposableSingletons4 {
  /**
   * Empty-state row for the bank transaction list, shown as plain body text with no typography
   * style.
   */
  val emptyBankTransactions: @Composable LazyItemScope.() -> Unit = {
    Text(text = "Žádné bankovní pohyby.")
  }

  val ignoreButtonContent: @Composable RowScope.() -> Unit = {
    Text(text = "Ignorovat")
  }

  val returnedButtonContent: @Composable RowScope.() -> Unit = {
    Text(text = "Vráceno")
  }

  val checkPreviewButtonContent: @Composable RowScope.() -> Unit = {
    Text(text = "Zkontrolovat náhled")
  }

  /**
   * Section header for a lazy list; headlineSmall sets it apart from the plain-text rows around
   * it.
   */
  val transactionsToResolveHeader: @Composable LazyItemScope.() -> Unit = {
    Text(text = "Pohyby k vyřešení", style = MaterialTheme.typography.headlineSmall)
  }

  val importStatementButtonContent: @Composable RowScope.() -> Unit = {
    Text(text = "Importovat tento výpis")
  }

  val backButtonContent: @Composable RowScope.() -> Unit = {
    Text(text = "Zpět")
  }

  /**
   * Icon and label sit directly next to each other in the button row with no gap. Only
   * refreshPaymentStatusButtonContent inserts a spacer.
   */
  val saveProfileButtonContent: @Composable RowScope.() -> Unit = {
    Icon(imageVector = SendIcon, contentDescription = null)
    Text(text = "Uložit profil")
  }

  val confirmButtonContent: @Composable RowScope.() -> Unit = {
    Text(text = "Potvrdit")
  }

  val retryButtonContent: @Composable RowScope.() -> Unit = {
    Text(text = "Znovu")
  }

  val editButtonContent: @Composable RowScope.() -> Unit = {
    Icon(imageVector = EditIcon, contentDescription = null)
    Text(text = "Upravit")
  }

  /**
   * Shows the icon behind the CartIcon getter, which resolves to Icons.Filled.Delete.
   */
  val removeItemButtonContent: @Composable RowScope.() -> Unit = {
    Icon(imageVector = CartIcon, contentDescription = null)
    Text(text = "Odebrat položku")
  }

  val annualDeadlinesHeader: @Composable LazyItemScope.() -> Unit = {
    Text(text = "Roční termíny", style = MaterialTheme.typography.titleLarge)
  }

  val noSavedMessages: @Composable LazyItemScope.() -> Unit = {
    Text(text = "Zatím není uložena žádná zpráva.")
  }

  val newMessageButtonContent: @Composable RowScope.() -> Unit = {
    Icon(imageVector = AddIcon, contentDescription = null)
    Text(text = "Nová zpráva")
  }

  /**
   * Reuses the same SendIcon as saveProfileButtonContent, so both buttons carry the same icon and
   * differ only in their label.
   */
  val confirmAndForwardButtonContent: @Composable RowScope.() -> Unit = {
    Icon(imageVector = SendIcon, contentDescription = null)
    Text(text = "Potvrdit a předat superadminovi")
  }

  /**
   * Same label as saveDraftButtonContent, plus a leading icon. Pick this one where the button
   * should show an icon.
   */
  val saveDraftWithIconButtonContent: @Composable RowScope.() -> Unit = {
    Icon(imageVector = SendIcon, contentDescription = null)
    Text(text = "Uložit koncept")
  }

  /**
   * IconUpload.getIcon() runs each time this content composes, because the IconUpload getter below
   * has no backing field.
   */
  val addAttachmentButtonContent: @Composable RowScope.() -> Unit = {
    Icon(imageVector = IconUpload, contentDescription = null)
    Text(text = "Přidat přílohu")
  }

  val deleteButtonContent: @Composable RowScope.() -> Unit = {
    Icon(imageVector = CartIcon, contentDescription = null)
    Text(text = "Smazat")
  }

  val returnButtonContent: @Composable RowScope.() -> Unit = {
    Text(text = "Vrátit")
  }

  /**
   * Same text as backButtonContent, kept as a separate lambda instance.
   */
  val backButtonContentAlt: @Composable RowScope.() -> Unit = {
    Text(text = "Zpět")
  }

  val newButtonContent: @Composable RowScope.() -> Unit = {
    Icon(imageVector = AddIcon, contentDescription = null)
    Text(text = "Nová")
  }

  /**
   * The explicit fontWeight takes precedence over the weight in the headlineSmall style, so the
   * header renders at Medium weight.
   */
  val currentCollectionsHeader: @Composable LazyItemScope.() -> Unit = {
    Text(
      text = "Aktuální sbírky spolků",
      fontWeight = FontWeight.Medium,
      style = MaterialTheme.typography.headlineSmall
    )
  }

  val noPendingReviews: @Composable LazyItemScope.() -> Unit = {
    Text(text = "Žádná revize nečeká.")
  }

  val cancelButtonContent: @Composable RowScope.() -> Unit = {
    Text(text = "Zrušit")
  }

  val saveDraftButtonContent: @Composable RowScope.() -> Unit = {
    Text(text = "Uložit koncept")
  }

  /**
   * The 8.dp spacer puts a fixed gap between the icon and the label.
   */
  val refreshPaymentStatusButtonContent: @Composable RowScope.() -> Unit = {
    Icon(imageVector = RestoreIcon, contentDescription = null)
    Spacer(modifier = Modifier.width(8.dp))
    Text(text = "Obnovit stav platby")
  }

  val messagesToReviewHeader: @Composable LazyItemScope.() -> Unit = {
    Text(text = "Zprávy ke kontrole", style = MaterialTheme.typography.headlineSmall)
  }

  val cancelVerificationButtonContent: @Composable RowScope.() -> Unit = {
    Text(text = "Zrušit ověření")
  }

  /**
   * Plain-text empty state, shown as a single lazy item.
   */
  val noCollectionsAwaitingPublication: @Composable LazyItemScope.() -> Unit = {
    Text(text = "Žádná sbírka nečeká na zveřejnění.")
  }
}

// The icons above by the names the lambdas use.
private val SendIcon get() = app.icons.AppIcons.SendIcon
/**
 * Each getter below has no backing field, so it reads its source again on every access instead of
 * caching the vector here.
 */
private val EditIcon get() = app.icons.AppIcons.EditIconCache
/**
 * The name CartIcon maps to the Delete glyph, used by both removeItemButtonContent and
 * deleteButtonContent.
 */
private val CartIcon get() = Icons.Filled.Delete
private val AddIcon get() = Icons.Filled.Add
/**
 * Unlike the other getters, this one calls a function, so the icon comes back from getIcon() on
 * each read.
 */
private val IconUpload get() = app.icons.IconUpload.getIcon()
private val RestoreIcon get() = app.icons.AppIcons.RestoreIcon
