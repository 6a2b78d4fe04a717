/*
 * Renders account rows into a lazy list. Public accounts become full-width cards, with their
 * content and callbacks delegated to PublicAccountCardContent. SMTP accounts arrive as raw JSON
 * objects and become action rows. In each SMTP row, the brand field is the key passed to every
 * callback, while brand_label is only displayed.
 */
package app.ui2

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Card
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.ui2.JsonValues.getString as jsonString
import app.ui2.isFlagSet as jsonBoolean
import app.ui2.readIntProperty as jsonInt
import com.google.gson.JsonObject
import cz.valrator.kontrola.data.SystemPublicAccountDto

internal fun LazyListScope.publicAccountItems(
    accounts: List<SystemPublicAccountDto>,
    onSelect: (SystemPublicAccountDto) -> Unit,
    onAction: (SystemPublicAccountDto, String) -> Unit,
) {
    items(accounts) { account ->
        Card(modifier = Modifier.fillMaxWidth()) {
            PublicAccountCardContent(account, onSelect, onAction)
        }
    }
}

internal fun LazyListScope.smtpAccountItems(
    accounts: List<JsonObject>,
    onEdit: (String) -> Unit,
    onAction: (String, String) -> Unit,
) {
    items(accounts) { account ->
        val brand = jsonString(account, "brand")
        val brandLabel = jsonString(account, "brand_label")
        // For example, host "mail", port 587 and enabled true give "mail:587 · zapnuto", and a
        // disabled account shows "vypnuto".
        val summary = jsonString(account, "host") + ":" + jsonInt(account, "port") + " \u00b7 " +
            (if (jsonBoolean(account, "enabled")) "zapnuto" else "vypnuto")
        // IMAP test and synchronisation are offered only for accounts with IMAP enabled
        val actions = buildList {
            // Each click handler is remembered per callback and brand, so recomposition reuses the
            // same lambda unless either one changes. The action string sent to onAction is "smtp",
            // "imap" or "sync".
            add("Upravit" to remember(onEdit, brand) { { onEdit(brand) } })
            add("Test SMTP" to remember(onAction, brand) { { onAction(brand, "smtp") } })
            if (jsonBoolean(account, "imap_enabled")) {
                add("Test IMAP" to remember(onAction, brand) { { onAction(brand, "imap") } })
                add("Synchronizovat" to remember(onAction, brand) { { onAction(brand, "sync") } })
            }
        }
        ActionListRow(brandLabel, summary, actions)
    }
}
