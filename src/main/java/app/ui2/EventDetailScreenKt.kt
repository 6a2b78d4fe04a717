/*
 * Renders one gallery video as a card from a static, Java-callable function that hands its content
 * to composeIn with the passed composer. A Card stacks the poster, caption, a metadata line and an
 * action row. Every button and menu item only invokes the lambda it was given. The one piece of
 * state is the overflow menu's open flag, which exists only while canReport or canBlock holds and
 * is set back to closed before either menu callback runs.
 */
package app.ui2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import cz.valrator.kontrola.data.PublicGalleryVideoDto

/** The event detail's gallery pieces as the Java lambdas call them, with the composer passed in. */
object EventDetailScreenKt {
    /**
     * One gallery video: its poster (a tap plays it), caption, author, state and length, then
     * "Přehrát" (when it has [onPlay]). With [showControls] (her own videos) edit ([onEdit]) and delete
     * ([onDelete]) where the video allows them; [onOther] and [autoPlay] are handed on unread. Where
     * the caller may report the video ([canReport]) or block its author ([canBlock]), the icon "Další
     * možnosti" (DialogActionLambda2 25) opens a menu of "Nahlásit obsah" ([onReport]) and "Zablokovat
     * autora" ([onBlock]), as GalleryVideoItem passes them.
     */
    @JvmStatic
    fun showVideoTile(
        video: PublicGalleryVideoDto,
        isSelected: Boolean,
        onPlay: (() -> Any?)?,
        showControls: Boolean,
        autoPlay: Boolean,
        onEdit: () -> Any?,
        onOther: () -> Any?,
        onDelete: () -> Any?,
        canReport: Boolean,
        canBlock: Boolean,
        onReport: () -> Any?,
        onBlock: () -> Any?,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) = composeIn(composer) {
        // fillMaxWidth makes every tile span the list's width, whatever its content.
        Card(modifier = Modifier.fillMaxWidth()) {
            Column(modifier = Modifier.padding(12.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
                // Copying posterUrl into a local lets the null check smart-cast it; a property
                // read twice could not be narrowed.
                val poster = video.posterUrl
                if (poster != null) {
                    // The 16:9 ratio with Crop gives posters of any shape the same height. The tap
                    // is disabled when onPlay is null, and a blank caption falls back to a generic
                    // description.
                    coil.compose.AsyncImage(
                        model = poster,
                        contentDescription = video.caption.ifBlank { "Náhled videa" },
                        modifier = Modifier.fillMaxWidth().aspectRatio(16f / 9f).clickable(enabled = onPlay != null) { onPlay?.invoke() },
                        contentScale = ContentScale.Crop,
                    )
                }
                // A blank caption leaves no empty row; isSelected changes only the font weight.
                if (video.caption.isNotBlank()) Text(video.caption, fontWeight = if (isSelected) FontWeight.Bold else FontWeight.Normal)
                // Blank parts are dropped before joining, so separators never double: author
                // "Eva", status "" and duration "3:20" give "Eva · 3:20". When all three are
                // blank, an empty Text still takes the row.
                Text(
                    listOf(video.authorName, video.statusLabel, video.duration).filter { it.isNotBlank() }.joinToString(" · "),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                )
                // CenterVertically lines up the text buttons with the taller icon button.
                Row(verticalAlignment = Alignment.CenterVertically) {
                    if (onPlay != null) TextButton(onClick = { onPlay() }) { Text("Přehrát") }
                    // Edit and delete each need both the caller's showControls and the video's own
                    // canEdit or canDelete flag.
                    if (showControls) {
                        if (video.canEdit) TextButton(onClick = { onEdit() }) { Text("Upravit") }
                        if (video.canDelete) TextButton(onClick = { onDelete() }) { Text("Smazat") }
                    }
                    // Without report or block rights, the icon and its menu are left out entirely.
                    if (canReport || canBlock) {
                        // Because remember sits inside this condition, the flag is dropped when
                        // the condition turns false and starts closed again when it returns.
                        val expanded = remember { mutableStateOf(false) }
                        Box {
                            // The icon only opens the menu; its content is drawn by
                            // DialogActionLambda2.MoreOptions with the current composer.
                            IconButton(onClick = { expanded.value = true }) { DialogActionLambda2.MoreOptions.invoke(v0.n_2.of(currentComposer), 0) }
                            // onDismissRequest closes the menu on an outside tap or back press
                            // without running any action.
                            DropdownMenu(expanded = expanded.value, onDismissRequest = { expanded.value = false }) {
                                // The flag is cleared before onReport, so the menu is already
                                // closed if the callback opens a dialog or navigates.
                                if (canReport) DropdownMenuItem(
                                    text = { ReportActionLabel(false, null) },
                                    onClick = { expanded.value = false; onReport() },
                                    leadingIcon = { DialogActionLambda2.LocationSharingIcon.invoke(v0.n_2.of(currentComposer), 0) },
                                )
                                // This item follows the same close-then-call order, and both items
                                // show when both rights hold.
                                if (canBlock) DropdownMenuItem(
                                    text = { DialogActionLambda2.BlockAuthor.invoke(v0.n_2.of(currentComposer), 0) },
                                    onClick = { expanded.value = false; onBlock() },
                                    leadingIcon = { DialogActionLambda2.AuthorIcon.invoke(v0.n_2.of(currentComposer), 0) },
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
