/*
 * Holds ready-made composable lambdas for the app's user interface. Values typed on RowScope lay
 * out button contents in a row, and values typed on LazyItemScope form rows of lazy lists. Each
 * top-level val is created once, so every caller passes the same lambda instance. The JvmName
 * annotation and @JvmField expose the public values to Java as static fields of UiContentLambda
 * with no getters, while the private values are visible only inside this file.
 */
@file:JvmName("UiContentLambda")
package app.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ContentCopy
import androidx.compose.material.icons.filled.PictureAsPdf
import androidx.compose.material.icons.filled.Reply
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.ShoppingCart
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/**
 * The color is read from MaterialTheme during composition, so the notice follows whichever color
 * scheme is current where the item is shown. The 28 dp vertical padding keeps the notice clear of
 * the list's neighbouring rows.
 */
private val filterNoMatchNotice: @Composable LazyItemScope.() -> Unit = {
    val s = MaterialTheme.colorScheme.onSurfaceVariant
    Text(
        text = "Tomuto filtru neodpovídá žádná chyba.",
        modifier = Modifier.padding(vertical = 28.dp),
        color = s
    )
}

private val searchBindingButton: @Composable RowScope.() -> Unit = {
    Text(text = "Hledat vazbu na serveru")
}

private val previousItemButton: @Composable RowScope.() -> Unit = {
    Text(text = "Předchozí")
}

/**
 * The icon has no content description, so accessibility services announce only the text label. The
 * 8 dp spacer separates the icon from the text in the row.
 */
private val replyButton: @Composable RowScope.() -> Unit = {
    Icon(imageVector = Icons.Filled.Reply, contentDescription = null)
    Spacer(
        modifier = Modifier.width(8.dp)
    )
    Text(text = "Odpovědět")
}

private val assignButton: @Composable RowScope.() -> Unit = {
    Text(text = "Přiřadit")
}

private val nextButton: @Composable RowScope.() -> Unit = {
    Text(text = "Další")
}

/**
 * The bold weight sets this lazy-list row apart from the plain Text contents of the buttons.
 */
private val assignToConversationItem: @Composable LazyItemScope.() -> Unit = {
    Text(
        text = "Přiřadit k otevřené konverzaci",
        fontWeight = FontWeight.Bold
    )
}

private val unassignedIncomingMessagesButton: @Composable RowScope.() -> Unit = {
    Text(text = "Nepřiřazené příchozí zprávy")
}

private val previousConversationButton: @Composable RowScope.() -> Unit = {
    Text(text = "Předchozí")
}

private val retryReadReceiptButton: @Composable RowScope.() -> Unit = {
    Text(text = "Zkusit potvrdit přečtení")
}

private val createOrUseConversationItem: @Composable LazyItemScope.() -> Unit = {
    Text(
        text = "Vytvořit nebo použít konverzaci k nalezené vazbě",
        fontWeight = FontWeight.Bold
    )
}

private val nextPageButton: @Composable RowScope.() -> Unit = {
    Text(text = "Další")
}

private val assignHereButton: @Composable RowScope.() -> Unit = {
    Text(text = "Přiřadit sem")
}

/**
 * Filling the full width and centering horizontally places the spinner in the middle of the list
 * row. The 24 dp padding on every side gives the row height around the indicator.
 */
@JvmField val loadingIndicatorItem: @Composable LazyItemScope.() -> Unit = {
    Column(
        modifier = Modifier
            .fillMaxWidth(1.0f)
            .padding(24.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The spinner takes its color from BrandingTheme.fallbackAccent rather than from
        // MaterialTheme, so it keeps that accent under any color scheme.
        CircularProgressIndicator(
            color = BrandingTheme.fallbackAccent
        )
    }
}

/**
 * Unlike replyButton, this has no spacer between the icon and the label, so the two sit directly
 * next to each other.
 */
@JvmField val searchTextButton: @Composable RowScope.() -> Unit = {
    Icon(
        imageVector = Icons.Filled.Search,
        contentDescription = null
    )
    Text(text = "Hledat")
}

@JvmField val previousPageButton: @Composable RowScope.() -> Unit = {
    Text(text = "Předchozí")
}

@JvmField val pdfButton: @Composable RowScope.() -> Unit = {
    Icon(
        imageVector = Icons.Filled.PictureAsPdf,
        contentDescription = null
    )
    Text(text = "PDF")
}

/**
 * Gives a 2 dp vertical gap as a list item; largeSpacerItem below gives 28 dp.
 */
@JvmField val spacerItem: @Composable LazyItemScope.() -> Unit = {
    Spacer(modifier = Modifier.height(2.dp))
}

@JvmField val copyCodeButton: @Composable RowScope.() -> Unit = {
    Icon(
        imageVector = Icons.Filled.ContentCopy,
        contentDescription = null
    )
    Text(text = "Kopírovat kód")
}

@JvmField val largeSpacerItem: @Composable LazyItemScope.() -> Unit = {
    Spacer(modifier = Modifier.height(28.dp))
}

@JvmField val nextItemButton: @Composable RowScope.() -> Unit = {
    Text(text = "Další")
}

/**
 * Draws the empty-filter message with TicketWorkshopComponents.ShowLabel in
 * BrandingTheme.onPrimary, whereas filterNoMatchNotice uses a plain Text in a MaterialTheme color.
 */
@JvmField val noMatchingTicketsItem: @Composable LazyItemScope.() -> Unit = {
    TicketWorkshopComponents.ShowLabel(
        text = "Tomuto filtru neodpovídají žádné jízdenky.",
        color = BrandingTheme.onPrimary
    )
}

@JvmField val invalidateTicketButton: @Composable RowScope.() -> Unit = {
    Icon(
        imageVector = Icons.Filled.ShoppingCart,
        contentDescription = null
    )
    Text(text = "Zneplatnit jízdenku")
}

@JvmField val deleteUnusedFileButton: @Composable RowScope.() -> Unit = {
    Text(text = "Smazat nepoužívaný soubor")
}

@JvmField val showServerPreviewButton: @Composable RowScope.() -> Unit = {
    Text(text = "Zobrazit aktuální serverový náhled")
}

@JvmField val uploadPrivateFileButton: @Composable RowScope.() -> Unit = {
    Text(text = "Nahrát soukromý soubor")
}

@JvmField val removeTextButton: @Composable RowScope.() -> Unit = {
    Text(text = "Odebrat")
}

/**
 * backTextButton and backSecondaryButton render identical content but are separate instances, so
 * callers can pass either one.
 */
@JvmField val backTextButton: @Composable RowScope.() -> Unit = {
    Text(text = "Zpět")
}

@JvmField val backSecondaryButton: @Composable RowScope.() -> Unit = {
    Text(text = "Zpět")
}

@JvmField val deleteFileButton: @Composable RowScope.() -> Unit = {
    Text(text = "Smazat soubor")
}
