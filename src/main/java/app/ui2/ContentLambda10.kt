/*
 * Holds a fixed set of composable contents, each built once in the companion object and exposed as
 * a static field. Each field is wrapped in ContentLambda10, so it can be passed wherever a
 * three-argument function is expected. row takes content for a RowScope, which is used for button
 * labels. item takes content for a LazyItemScope, which is used for list titles, notices and
 * spacers. Calling a wrapper runs the wrapped lambda itself, because Function3 is delegated to it
 * through an unchecked cast. The list titles and notices are styled by three private helpers that
 * draw on TicketScreens colours.
 */
package app.ui2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PictureAsPdf
import androidx.compose.material.icons.filled.Save

/**
 * The private constructor means instances come only from row and item. Delegating Function3 to
 * functionOf(content) forwards every invoke straight to the stored lambda, so the wrapper adds no
 * behaviour of its own.
 */
class ContentLambda10 private constructor(content: Any) : Function3<Any?, Any?, Any?, Unit> by functionOf(content) {
    // Java reads each content as a static ContentLambda10 field and hands it to a composable lambda.
    companion object {
    /**
     * row and item build the same wrapper and differ only in the receiver scope their content is
     * typed against, so a caller must pass each field where that scope is available.
     */
    private fun row(content: @Composable RowScope.() -> Unit) = ContentLambda10(content)

    private fun item(content: @Composable LazyItemScope.() -> Unit) = ContentLambda10(content)

    @JvmField val A4_PDF_BUTTON = row {
        Text("A4 PDF")
    }

    @JvmField val ADD_BUTTON = row {
        Text("Přidat")
    }

    /**
     * productListHeader below is assigned this same instance, so changing this label or layout
     * changes both fields.
     */
    @JvmField val BACK_BUTTON = row {
        Text("Zpět")
    }

    /**
     * This is a separate instance from BACK_BUTTON, even though it shows the same text, so the two
     * can be changed independently.
     */
    @JvmField val CANCEL_BUTTON = row {
        Text("Zpět")
    }

    @JvmField val CANCEL_LINK_BUTTON = row {
        Text("Zrušit")
    }

    @JvmField val CANCEL_TEXT_BUTTON = row {
        Text("Zrušit")
    }

    @JvmField val CLOSE_BUTTON = row {
        Text("Zavřít")
    }

    @JvmField val CONFIRM_ISSUE_BUTTON = row {
        Text("Ano, vydat")
    }

    @JvmField val COPY_FOR_ACTION_BUTTON = row {
        Text("Zkopírovat pro tuto akci")
    }

    @JvmField val CREATE_BUTTON = row {
        Text("Vytvořit")
    }

    @JvmField val DISMISS_BUTTON = row {
        Text("Zavřít")
    }

    @JvmField val DOWNLOAD_PDF_BUTTON = row {
        Text("Stáhnout PDF")
    }

    /**
     * weightedRowWithAction stretches the title to the full width of the list item and applies
     * TicketScreens.textColor in semibold.
     */
    @JvmField val ISSUE_TICKETS_HEADER = item {
        weightedRowWithAction("Vydat platné jízdenky")
    }

    @JvmField val LARGE_SPACER = item {
        Spacer(Modifier.height(28.dp))
    }

    @JvmField val LAST_PACKAGES_HEADER = item {
        weightedRowWithAction("Poslední balíčky")
    }

    @JvmField val LAYERS_BUTTON = row {
        Text("Vrstvy: texty, fotografie a skutečný náhled")
    }

    @JvmField val NEXT_BUTTON = row {
        Text("Další")
    }

    @JvmField val NO_PRODUCT_NOTICE = item {
        Text("Zatím není vytvořen žádný produkt bez akce.")
    }

    @JvmField val NO_TEMPLATE_NOTICE = item {
        // sectionHeader applies only semibold weight, with no colour and no width modifier.
        sectionHeader("Spolek zatím nemá aktivní šablonu.")
    }

    @JvmField val NO_TICKET_TYPE_NOTICE = item {
        // warningText converts TicketScreens.failedColor with toULong before wrapping it in Color,
        // so failedColor must hold a value that converts to a packed colour.
        warningText("Akce zatím nemá žádný aktivní typ jízdenky.")
    }

    @JvmField val RETRY_BUTTON = row {
        Text("Zkusit znovu")
    }

    @JvmField val SAVE_BUTTON = row {
        // A null contentDescription leaves the icon unlabelled for accessibility services, so the
        // Text beside it carries the button's meaning.
        Icon(Icons.Filled.Save, contentDescription = null)
        Spacer(Modifier.width(6.dp))
        Text("Uložit")
    }

    @JvmField val SMALL_SPACER = item {
        Spacer(Modifier.height(2.dp))
    }

    @JvmField val SPACER_ITEM = item {
        // The indicator is indeterminate and has no modifier, so it takes its default size inside
        // the list item.
        CircularProgressIndicator()
    }

    @JvmField val TEST_PDF_BUTTON = row {
        Icon(Icons.Filled.PictureAsPdf, contentDescription = null)
        Spacer(Modifier.width(6.dp))
        Text("Test PDF")
    }

    @JvmField val TEST_PDF_ICON_BUTTON = row {
        Icon(Icons.Filled.PictureAsPdf, contentDescription = null)
        // This differs from TEST_PDF_BUTTON only in its 5 dp gap between the icon and the text,
        // against 6 dp there.
        Spacer(Modifier.width(5.dp))
        Text("Test PDF")
    }

    @JvmField val TEST_PRINT_A4_BUTTON = row {
        Text("Zkušební tisk A4")
    }

    @JvmField val TYPE_LABEL = item {
        Text("Druh", fontWeight = FontWeight.Bold)
    }

    @JvmField val UNDO_BUTTON = row {
        Text("Vrátit štípnutí")
    }

    @JvmField val USE_AS_TEMPLATE_BUTTON = row {
        Text("Použít jako výchozí šablonu spolku")
    }

    /** The content GalleryFields reads under this name: the same label as BACK_BUTTON. */
    @JvmField val productListHeader = BACK_BUTTON
    }
}

/** The content as a Function3, without Kotlin's arity check (a composable lambda reports another arity). */
@Suppress("UNCHECKED_CAST")
private fun <T> functionOf(content: Any): T = content as T

/** A list title in the ticket screens' heading colour. */
@Composable
private fun weightedRowWithAction(title: String) =
    Text(title, Modifier.fillMaxWidth(), color = TicketScreens.textColor, fontWeight = FontWeight.SemiBold)

/** A notice set off as a bold section title. */
@Composable
private fun sectionHeader(title: String) = Text(title, fontWeight = FontWeight.SemiBold)

/** A notice in the ticket screens' failure colour. */
@Composable
private fun warningText(text: String) = Text(text, color = Color(TicketScreens.failedColor.toULong()))
