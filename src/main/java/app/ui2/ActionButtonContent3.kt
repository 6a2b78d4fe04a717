/*
 * Renders the inner content of a button or card, chosen by the integer `variant` and adjusted by
 * the `readOnly` flag. It is a composable function object taking one argument, and that argument
 * is never read, so any scope value can be passed in. Some variants only swap label text, while
 * others show a `CircularProgressIndicator` in place of, or next to, the normal icon and label.
 * Variants 8 and 9 wrap a `SurfaceContent` built with the same `readOnly` flag. Any variant number
 * without its own branch falls to a save-template layout.
 */
package app.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.icons.AppIcons

// Button and card content picked by variant; for several variants readOnly also
// replaces the content with a progress indicator.
class ActionButtonContent3(
    val readOnly: Boolean,
    val variant: Int,
) : @Composable (Any?) -> Unit {
    @Composable
    override fun invoke(scope: Any?) {
        // Each branch emits its children in order into whatever layout the caller wraps around
        // this content, so a horizontal parent lays out the icon, spacer and text as one row.
        when (variant) {
            // Variants 0, 1, 2, 5, 13, 24, 25 and 26 have no spinner; `readOnly` only picks which
            // of two fixed labels is shown.
            0 -> Text(if (readOnly) "Odesílám…" else "Odeslat serverem")
            1 -> Text(if (readOnly) "Načíst nové podklady a zachovat rozepsané ceny" else "Načíst novější verzi a ponechat moje rozepsané hodnoty")
            2 -> Text(if (readOnly) "6 · Použít ceník při uložení akce" else "6 · Potvrdit nové ceny pro prodej")
            3 -> {
                // Variant 3 keeps its label and, when `readOnly` is true, adds an 18dp spinner and
                // an 8dp gap in front of it rather than replacing it.
                if (readOnly) {
                    CircularProgressIndicator(modifier = Modifier.size(18.dp), strokeWidth = 2.dp)
                    Spacer(modifier = Modifier.width(8.dp))
                }
                Text("Načíst další termíny")
            }
            // Variants 4, 10, 16, 20 and 21 replace the whole label with a lone spinner when
            // `readOnly` is true. The content width can then shrink to the spinner size unless the
            // caller fixes the button size.
            4 -> if (readOnly) {
                CircularProgressIndicator(modifier = Modifier.size(18.dp), strokeWidth = 2.dp)
            } else {
                Text("Uložit")
            }
            5 -> Text(if (readOnly) "Pověřit" else "Odebrat")
            // Variants 6, 7, 11, 12 and 22 show icon, spacer and label in the normal state, but
            // drop all three for a single spinner when `readOnly` is true.
            6 -> if (readOnly) {
                CircularProgressIndicator(modifier = Modifier.size(18.dp))
            } else {
                Icon(imageVector = AppIcons.PhotoIcon, contentDescription = null)
                Spacer(modifier = Modifier.width(8.dp))
                Text("Odeslat fotografii")
            }
            7 -> if (readOnly) {
                CircularProgressIndicator(modifier = Modifier.size(22.dp), strokeWidth = 2.dp)
            } else {
                Icon(imageVector = AppIcons.SendIcon, contentDescription = null)
                Spacer(modifier = Modifier.width(8.dp))
                Text("Odeslat zprávu")
            }
            // The surface takes the theme's `surfaceVariant` color and passes the same `readOnly`
            // flag plus a fixed number (4 here, 6 for variant 9) on to `SurfaceContent`.
            8 -> Surface(
                color = MaterialTheme.colorScheme.surfaceVariant,
                content = SurfaceContent(readOnly, 4),
            )
            9 -> Surface(
                color = MaterialTheme.colorScheme.surfaceVariant,
                content = SurfaceContent(readOnly, 6),
            )
            10 -> if (readOnly) {
                CircularProgressIndicator(modifier = Modifier.size(22.dp), strokeWidth = 2.dp)
            } else {
                Text("Uložit změny")
            }
            11 -> if (readOnly) {
                CircularProgressIndicator(modifier = Modifier.size(22.dp), strokeWidth = 2.dp)
            } else {
                Icon(imageVector = AppIcons.SendIcon, contentDescription = null)
                Spacer(modifier = Modifier.width(8.dp))
                Text("Odeslat žádost")
            }
            12 -> if (readOnly) {
                CircularProgressIndicator(modifier = Modifier.size(22.dp), strokeWidth = 2.dp)
            } else {
                Icon(imageVector = AppIcons.SendIcon, contentDescription = null)
                Spacer(modifier = Modifier.width(8.dp))
                Text("Odeslat zprávu")
            }
            13 -> Text(if (readOnly) "Zařazuji…" else "Odeslat jednu zprávu")
            // Variants 14, 17 and 18 swap only the leading element between a 20dp spinner and an
            // icon. The spacer and label are emitted in both states, so the text stays in place
            // when `readOnly` changes.
            14 -> {
                if (readOnly) {
                    CircularProgressIndicator(modifier = Modifier.size(20.dp), strokeWidth = 2.dp)
                } else {
                    Icon(imageVector = AppIcons.NoIcon, contentDescription = null)
                }
                Spacer(modifier = Modifier.width(8.dp))
                Text("Odeslat")
            }
            15 -> {
                // Variant 15 shows the same icon in both states; only the label depends on
                // `readOnly`. The gap here uses `size` instead of `width`, which also gives it 8dp
                // of height.
                Icon(
                    imageVector = AppIcons.NotificationIcon,
                    contentDescription = null,
                )
                Spacer(modifier = Modifier.size(8.dp))
                Text(if (readOnly) "Upozornění na nové akce zapnuta" else "Upozornit na nové akce")
            }
            16 -> if (readOnly) {
                CircularProgressIndicator(modifier = Modifier.size(18.dp), strokeWidth = 2.dp)
            } else {
                Text("Změnit heslo")
            }
            17 -> {
                if (readOnly) {
                    CircularProgressIndicator(modifier = Modifier.size(20.dp), strokeWidth = 2.dp)
                } else {
                    Icon(imageVector = AppIcons.DownloadIcons, contentDescription = null)
                }
                Spacer(modifier = Modifier.width(8.dp))
                Text("Stáhnout vydané jízdenky")
            }
            18 -> {
                if (readOnly) {
                    CircularProgressIndicator(modifier = Modifier.size(20.dp), strokeWidth = 2.dp)
                } else {
                    Icon(imageVector = AppIcons.BookingIcon, contentDescription = null)
                }
                Spacer(modifier = Modifier.width(8.dp))
                Text("Rezervovat")
            }
            19 -> {
                // Variant 19 never shows a spinner; `readOnly` switches the icon and the label
                // together, giving two distinct actions rather than a busy state.
                Icon(
                    imageVector = if (readOnly) AppIcons.RestoreIcon else AppIcons.EditIconCache,
                    contentDescription = null,
                )
                Spacer(modifier = Modifier.width(8.dp))
                Text(if (readOnly) "Zobrazit jízdní řád" else "Spravovat spoj")
            }
            20 -> if (readOnly) {
                CircularProgressIndicator(modifier = Modifier.size(18.dp), strokeWidth = 2.dp)
            } else {
                Text("Uložit")
            }
            21 -> if (readOnly) {
                CircularProgressIndicator(modifier = Modifier.size(18.dp))
            } else {
                Text("Zveřejnit")
            }
            22 -> if (readOnly) {
                CircularProgressIndicator(modifier = Modifier.size(18.dp))
            } else {
                Icon(imageVector = AppIcons.EndIcon, contentDescription = null)
                Spacer(modifier = Modifier.width(7.dp))
                Text("Ukončit")
            }
            // Variant 23 is a self-contained row rather than button text. It has 22dp padding and
            // 16dp gaps between a secondary-tinted icon and a column holding a `titleLarge`
            // heading and a description.
            23 -> Row(
                modifier = Modifier.padding(22.dp),
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Icon(
                    imageVector = AppIcons.DocumentsIcon,
                    contentDescription = null,
                    tint = MaterialTheme.colorScheme.secondary,
                )
                Column {
                    Text(
                        text = "Provozní podklady",
                        style = MaterialTheme.typography.titleLarge,
                    )
                    Text(
                        text = if (readOnly) {
                            "Přidělené jízdy, trasy, soupravy a PDF pouze pro čtení"
                        } else {
                            "Jízdy, trasy, soupravy a provozní PDF na jednom místě"
                        },
                    )
                }
            }
            24 -> Text(if (readOnly) "Obnovit" else "Archivovat")
            25 -> Text(if (readOnly) "Potvrdit zveřejnění" else "Potvrdit použití cen")
            26 -> Text(if (readOnly) "Smazat vše" else "Smazat")
            else -> {
                if (readOnly) {
                    CircularProgressIndicator(modifier = Modifier.size(18.dp), strokeWidth = 2.dp)
                } else {
                    Icon(imageVector = AppIcons.IconSave, contentDescription = null)
                }
                Spacer(modifier = Modifier.width(7.dp))
                Text("Uložit šablonu")
            }
        }
    }
}
