package app.ui2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import icons.iconPdf
import icons.iconSave

/**
 * Shared composable slot contents, held as vals so every caller reuses the same lambda instances
 * instead of allocating new ones on each recomposition.
 */
object ContentLambda10 {
    /**
     * RowScope receivers mark these as button content slots, while LazyItemScope receivers are
     * meant to be passed as items in a lazy list.
     */
    val A4_PDF_BUTTON: @Composable RowScope.() -> Unit = {
        Text("A4 PDF")
    }

    val ADD_BUTTON: @Composable RowScope.() -> Unit = {
        Text("Přidat")
    }

    val BACK_BUTTON: @Composable RowScope.() -> Unit = {
        Text("Zpět")
    }

    /**
     * Shows the same label as BACK_BUTTON, so changing one text does not change the other.
     */
    val CANCEL_BUTTON: @Composable RowScope.() -> Unit = {
        Text("Zpět")
    }

    val CANCEL_LINK_BUTTON: @Composable RowScope.() -> Unit = {
        Text("Zrušit")
    }

    /**
     * Same label as CANCEL_LINK_BUTTON; they stay separate so each call site can be relabelled on
     * its own.
     */
    val CANCEL_TEXT_BUTTON: @Composable RowScope.() -> Unit = {
        Text("Zrušit")
    }

    val CLOSE_BUTTON: @Composable RowScope.() -> Unit = {
        Text("Zavřít")
    }

    val CONFIRM_ISSUE_BUTTON: @Composable RowScope.() -> Unit = {
        Text("Ano, vydat")
    }

    val COPY_FOR_ACTION_BUTTON: @Composable RowScope.() -> Unit = {
        Text("Zkopírovat pro tuto akci")
    }

    val CREATE_BUTTON: @Composable RowScope.() -> Unit = {
        Text("Vytvořit")
    }

    val DISMISS_BUTTON: @Composable RowScope.() -> Unit = {
        Text("Zavřít")
    }

    val DOWNLOAD_PDF_BUTTON: @Composable RowScope.() -> Unit = {
        Text("Stáhnout PDF")
    }

    val ISSUE_TICKETS_HEADER: @Composable LazyItemScope.() -> Unit = {
        weightedRowWithAction("Vydat platné jízdenky")
    }

    val LARGE_SPACER: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(28.dp))
    }

    val LAST_PACKAGES_HEADER: @Composable LazyItemScope.() -> Unit = {
        weightedRowWithAction("Poslední balíčky")
    }

    val LAYERS_BUTTON: @Composable RowScope.() -> Unit = {
        Text("Vrstvy: texty, fotografie a skutečný náhled")
    }

    val NEXT_BUTTON: @Composable RowScope.() -> Unit = {
        Text("Další")
    }

    val NO_PRODUCT_NOTICE: @Composable LazyItemScope.() -> Unit = {
        Text("Zatím není vytvořen žádný produkt bez akce.")
    }

    val NO_TEMPLATE_NOTICE: @Composable LazyItemScope.() -> Unit = {
        sectionHeader("Spolek zatím nemá aktivní šablonu.")
    }

    val NO_TICKET_TYPE_NOTICE: @Composable LazyItemScope.() -> Unit = {
        warningText("Akce zatím nemá žádný aktivní typ jízdenky.")
    }

    val RETRY_BUTTON: @Composable RowScope.() -> Unit = {
        Text("Zkusit znovu")
    }

    /**
     * The icon is decorative with a null description, so screen readers announce only the text
     * beside it.
     */
    val SAVE_BUTTON: @Composable RowScope.() -> Unit = {
        Icon(iconSave, contentDescription = null)
        Spacer(Modifier.width(6.dp))
        Text("Uložit")
    }

    val SMALL_SPACER: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(2.dp))
    }

    /**
     * Despite its name, this item renders a progress indicator rather than empty space.
     */
    val SPACER_ITEM: @Composable LazyItemScope.() -> Unit = {
        CircularProgressIndicator()
    }

    val TEST_PDF_BUTTON: @Composable RowScope.() -> Unit = {
        Icon(iconPdf, contentDescription = null)
        Spacer(Modifier.width(6.dp))
        Text("Test PDF")
    }

    /**
     * Differs from TEST_PDF_BUTTON only by a 5 dp instead of 6 dp gap between icon and text.
     */
    val TEST_PDF_ICON_BUTTON: @Composable RowScope.() -> Unit = {
        Icon(iconPdf, contentDescription = null)
        Spacer(Modifier.width(5.dp))
        Text("Test PDF")
    }

    val TEST_PRINT_A4_BUTTON: @Composable RowScope.() -> Unit = {
        Text("Zkušební tisk A4")
    }

    val TYPE_LABEL: @Composable LazyItemScope.() -> Unit = {
        Text("Druh", fontWeight = FontWeight.Bold)
    }

    val UNDO_BUTTON: @Composable RowScope.() -> Unit = {
        Text("Vrátit štípnutí")
    }

    val USE_AS_TEMPLATE_BUTTON: @Composable RowScope.() -> Unit = {
        Text("Použít jako výchozí šablonu spolku")
    }
}
