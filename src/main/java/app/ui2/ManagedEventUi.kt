/*
 * Shows an event's actions as a horizontally scrolling row of buttons, then an optional list of at
 * most 520 dp built from up to four content builders. Each action button appears only when its
 * callback is non-null and its own condition holds. The second overload wraps the composable
 * overload in a lambda and runs it with a composer passed in, so callers that hold only a Composer
 * reach the same panel.
 */
package app.ui2

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import cz.valrator.kontrola.data.ManagedEventDto

/** The managed event's panel, which its restart lambda (ManagedEventScreen) runs again. */
object ManagedEventUi {
    /**
     * The event's actions in a row, each shown when given (edit and delete only while [isEditable],
     * every one disabled while [isReadOnly], save and discard only while not [isSaved]), then the
     * content builders (the header, title, body and footer items of a list), when any is given.
     */
    @Composable
    @JvmName("managedEventPanelContent")
    fun ManagedEventPanel(
        event: ManagedEventDto, isEditable: Boolean, isReadOnly: Boolean,
        onBackAction: (() -> Any?)?, onSaveAction: (() -> Any?)?, onDeleteAction: (() -> Any?)?, onDiscardAction: (() -> Any?)?,
        onEditAction: (() -> Any?)?, onRefreshAction: (() -> Any?)?, titleContent: ((Any?) -> Any?)?, bodyContent: ((Any?) -> Any?)?,
        hasAttachment: Boolean, onAttachAction: (() -> Any?)?, onRemoveAction: (() -> Any?)?,
        headerContent: ((Any?) -> Any?)?, footerContent: ((Any?) -> Any?)?, onClickAction: (() -> Any?)?, isSaved: Boolean,
        onOpenAction: (() -> Any?)?, onCopyAction: (() -> Any?)?, onBottomAction: (() -> Any?)?, onExtraAction: (() -> Any?)?,
    ) {
        // One rule for every action: nothing is composed when the callback is null or shown is
        // false, so a hidden action takes no space in the row.
        @Composable
        fun action(label: String, action: (() -> Any?)?, shown: Boolean = true) {
            // While isReadOnly the button stays visible but disabled, so the row keeps its layout.
            if (action != null && shown) OutlinedButton(onClick = { action() }, enabled = !isReadOnly) { Text(label) }
        }
        Column(Modifier.fillMaxWidth()) {
            Row(Modifier.fillMaxWidth().horizontalScroll(rememberScrollState()).padding(horizontal = 8.dp)) {
                // Back is outside the helper, so it is shown whenever given and stays enabled even
                // while isReadOnly.
                onBackAction?.let { back -> TextButton(onClick = { back() }) { Text("Zpět") } }
                action("Upravit", onEditAction, isEditable)
                action("Smazat", onDeleteAction, isEditable)
                action("Uložit", onSaveAction, !isSaved)
                action("Zahodit změny", onDiscardAction, !isSaved)
                action("Obnovit", onRefreshAction)
                action("Přidat obrázek", onAttachAction, isEditable)
                // Needs both edit rights and an attachment; for example, isEditable true with
                // hasAttachment false shows "Přidat obrázek" but not this button.
                action("Odebrat obrázek", onRemoveAction, isEditable && hasAttachment)
                // onClickAction is used only when onOpenAction is null; with both given, only
                // onOpenAction runs.
                action("Otevřít", onOpenAction ?: onClickAction)
                action("Kopírovat", onCopyAction)
                // Same fallback as "Otevřít": onBottomAction serves only when onExtraAction is
                // null.
                action("Propagace akce", onExtraAction ?: onBottomAction)
            }
            // The builders run in this fixed order, header, title, body, footer, and null ones
            // drop out; with only bodyContent given, the list holds just its items.
            val builders = listOfNotNull(headerContent, titleContent, bodyContent, footerContent)
            if (builders.isNotEmpty()) {
                // The height is capped at 520 dp, so a long list scrolls inside that space instead
                // of growing with its items.
                LazyColumn(Modifier.fillMaxWidth().heightIn(max = 520.dp)) {
                    val scope: LazyListScope = this
                    // Each builder gets the LazyListScope as its Any? argument, so the items it
                    // adds land in this one list.
                    builders.forEach { it(scope) }
                }
            }
        }
    }

    /** The same panel called with an explicit composer. */
    @JvmStatic
    fun ManagedEventPanel(
        event: ManagedEventDto, isEditable: Boolean, isReadOnly: Boolean,
        onBackAction: M5.a_2, onSaveAction: M5.a_2, onDeleteAction: M5.a_2, onDiscardAction: M5.a_2,
        onEditAction: M5.a_2, onRefreshAction: M5.a_2, titleContent: M5.c_2, bodyContent: M5.c_2,
        hasAttachment: Boolean, onAttachAction: M5.a_2, onRemoveAction: M5.a_2,
        headerContent: M5.c_2, footerContent: M5.c_2, onClickAction: M5.a_2, isSaved: Boolean,
        onOpenAction: M5.a_2, onCopyAction: M5.a_2, onBottomAction: M5.a_2, onExtraAction: M5.a_2,
        composer: v0.n_2, changed: Int,
    ) {
        // The lambda forwards every argument unchanged to the composable overload; it is then
        // called through its (Composer, Int) form with the composer handed in.
        val content: @Composable () -> Unit = {
            ManagedEventPanel(event, isEditable, isReadOnly, onBackAction, onSaveAction, onDeleteAction, onDiscardAction,
                onEditAction, onRefreshAction, titleContent, bodyContent, hasAttachment, onAttachAction, onRemoveAction,
                headerContent, footerContent, onClickAction, isSaved, onOpenAction, onCopyAction, onBottomAction, onExtraAction)
        }
        // A composable lambda is a (Composer, Int) -> Unit at run time.
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(composer, 1)
    }
}
