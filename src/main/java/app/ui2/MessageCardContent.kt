/*
 * Renders one chat message as a card and loads its images with Coil. Shown on the card are the
 * author and time, an optional organisation line, the body and every attachment that is not
 * hidden. At the end comes either a delivery tick for the user's own messages or action buttons
 * for messages from others. Attachment URLs are made absolute against
 * ServerSettings.serverBaseUrl, and isPortalUrl decides whether the bearer token goes along with
 * each image request.
 */
package app.ui2

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import cz.valrator.kontrola.ServerSettings
import cz.valrator.kontrola.data.InternalMessageDto
import okhttp3.Headers.Companion.headersOf
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

/**
 * textColor is used for the secondary text, and the three can-flags are only read for messages the
 * user did not write.
 */
internal class MessageCardContent(
    private val message: InternalMessageDto,
    private val textColor: Color,
    private val canConfirm: Boolean,
    private val canRetry: Boolean,
    private val canDismiss: Boolean,
    private val context: Context,
    private val token: String,
    private val onConfirm: () -> Unit,
    private val onDismiss: () -> Unit,
    private val onRetry: () -> Unit
) {

    @Composable
    fun invoke(column: ColumnScope) {
        Column(
            modifier = Modifier.padding(13.dp),
            verticalArrangement = Arrangement.spacedBy(5.dp)
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                // The user's own messages are labelled "Vy" instead of the author name, and that
                // label uses onPrimary rather than primary, presumably because own cards sit on a
                // primary-coloured background.
                val author = if (message.isMine) "Vy" else message.authorName

                val authorColor = if (message.isMine) {
                    MaterialTheme.colorScheme.onPrimary
                } else {
                    MaterialTheme.colorScheme.primary
                }

                Text(
                    text = author,
                    color = authorColor,
                    fontWeight = FontWeight.SemiBold
                )

                val createdAt = DateFormats.formatTimestamp(message.createdAt)
                Text(
                    text = createdAt,
                    color = textColor,
                    style = MaterialTheme.typography.bodySmall
                )
            }

            // The organisation line appears only when the name holds something other than
            // whitespace.
            if (!message.authorOrganizationName.isBlank()) {
                Text(
                    text = "za " + message.authorOrganizationName,
                    color = textColor,
                    style = MaterialTheme.typography.bodySmall
                )
            }

            Text(message.body)

            // Hidden attachments are dropped before rendering, so each remaining one becomes a
            // full-width image capped at 280 dp in height.
            val visibleAttachments = message.attachments.filter { !it.isHidden }

            for (attachment in visibleAttachments) {
                // Relative attachment paths are resolved against the portal host.
                val url = if (attachment.displayUrl.startsWith("http")) {
                    attachment.displayUrl
                } else {
                    // The two slashes are trimmed before joining so exactly one separates the
                    // parts; for example, a base ending in "/" and a path "/img/a.png" join as
                    // base + "img/a.png".
                    ServerSettings.serverBaseUrl.trimEnd('/') + "/" + attachment.displayUrl.trimStart('/')
                }

                val requestBuilder = ImageRequest.Builder(context)
                    .data(url)
                // The bearer token is only sent to the portal host itself.
                if (isPortalUrl(url)) {
                    requestBuilder.headers(headersOf("Authorization", "Bearer $token"))
                }
                val imageRequest = requestBuilder.build()

                AsyncImage(
                    model = imageRequest,
                    contentDescription = "Obrazek ve zprave",
                    modifier = Modifier
                        .fillMaxWidth()
                        .heightIn(max = 280.dp),
                    contentScale = ContentScale.Fit
                )
            }

            if (message.isMine) {
                // A missing receipt counts as "stored", which shows a single tick; any other state
                // shows two ticks, and only "read" switches them to the secondary colour.
                val state = message.receipt?.state ?: "stored"
                val tick = if (state == "stored") "\u2713" else "\u2713\u2713"
                val color = if (state == "read") MaterialTheme.colorScheme.secondary else textColor

                Text(
                    text = tick,
                    modifier = Modifier.align(Alignment.End),
                    color = color,
                    style = MaterialTheme.typography.bodySmall
                )
            } else if (canConfirm || canRetry || canDismiss) {
                Box(modifier = Modifier.align(Alignment.End)) {
                    // The retry permission and callback are passed through the cancel slot of
                    // ConfirmationRow, and the quantity is never locked here.
                    ConfirmationRow(
                        canConfirm = canConfirm,
                        canDismiss = canDismiss,
                        quantityLocked = false,
                        onConfirm = onConfirm,
                        onDismiss = onDismiss,
                        confirmTitle = "Nahl\u00e1sit zpr\u00e1vu",
                        canCancel = canRetry,
                        onCancel = onRetry
                    )
                }
            }
        }
    }

    /**
     * Both URLs are parsed with OkHttp, and an unparseable value on either side returns false.
     * Scheme, host (ignoring case) and port must all match, so the same host on another port or
     * over plain http does not get the token.
     */
    private fun isPortalUrl(url: String): Boolean {
        val target = url.toHttpUrlOrNull() ?: return false
        val portal = ServerSettings.serverBaseUrl.toHttpUrlOrNull() ?: return false
        return target.scheme == portal.scheme &&
            target.host.equals(portal.host, ignoreCase = true) &&
            target.port == portal.port
    }
}
