/*
 * Holds reusable composable lambdas that supply the text, icon and spinner content for buttons and
 * lazy-list items. Each field is created once when the object initializes, so every caller that
 * passes one gets the same lambda instance. Fields with a RowScope receiver fit slots such as a
 * Material button's content. Fields with a LazyItemScope receiver are meant for lazy-list items
 * and can use that scope's parent-size modifiers. @JvmField exposes each one to Java callers as a
 * plain static field instead of through a getter.
 */
package app.ui2

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Logout
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.AddAPhoto
import androidx.compose.material.icons.filled.DoneAll
import androidx.compose.material.icons.filled.PhotoLibrary
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/** Shared content lambdas for list items and button labels. */
object ComposableButtonContent {

    /**
     * The LazyItemScope receiver means this title can only be emitted inside a lazy-list item. Its
     * size comes from the theme's headlineMedium style, with SemiBold weight applied on top.
     */
    @JvmField
    val newVideoTitle: @Composable LazyItemScope.() -> Unit = {
        Text(
            "Nov\u00e9 video",
            fontWeight = FontWeight.SemiBold,
            style = MaterialTheme.typography.headlineMedium
        )
    }

    @JvmField
    val backToDetailsText: @Composable RowScope.() -> Unit = {
        Text("Zp\u011bt k \u00fadaj\u016fm")
    }

    /**
     * Draws an icon, an 8dp spacer and then the label, laid out in order by the caller's Row.
     * contentDescription is null because the label beside the icon already names the action.
     * continueToReviewContent, chooseAnotherContent and logOutContent repeat this same
     * icon-spacer-text pattern, so keep the gap consistent when changing one of them.
     */
    @JvmField
    val takeAnotherPhotoContent: @Composable RowScope.() -> Unit = {
        Icon(Icons.Filled.AddAPhoto, contentDescription = null)
        Spacer(Modifier.width(8.dp))
        Text("Vyfotit jinou")
    }

    @JvmField
    val continueToReviewContent: @Composable RowScope.() -> Unit = {
        Icon(Icons.Filled.DoneAll, contentDescription = null)
        Spacer(Modifier.width(8.dp))
        Text("Pokra\u010dovat ke kontrole")
    }

    /**
     * The text color is white at 76% opacity, so how readable it is depends on the background
     * behind the list.
     */
    @JvmField
    val emptyMediaText: @Composable LazyItemScope.() -> Unit = {
        Text(
            "Zat\u00edm zde nem\u00e1te \u017e\u00e1dnou fotografii ani video.",
            color = Color.White.copy(alpha = 0.76f)
        )
    }

    @JvmField
    val editVideoDetailsText: @Composable RowScope.() -> Unit = {
        Text("Upravit \u00fadaje videa")
    }

    @JvmField
    val chooseAnotherContent: @Composable RowScope.() -> Unit = {
        Icon(Icons.Filled.PhotoLibrary, contentDescription = null)
        Spacer(Modifier.width(8.dp))
        Text("Vybrat jinou")
    }

    /**
     * fillParentMaxHeight only exists on LazyItemScope, which is why this lambda uses that
     * receiver. The box takes half the list's viewport height and the full width, then centers the
     * spinner. For example, in an 800dp-tall list the box is 400dp high.
     */
    @JvmField
    val loadingItem: @Composable LazyItemScope.() -> Unit = {
        Box(
            modifier = Modifier.fillParentMaxHeight(0.5f).fillMaxWidth(),
            contentAlignment = Alignment.Center
        ) {
            // No progress value is passed, so the indicator spins indefinitely for as long as the
            // caller keeps emitting this item.
            CircularProgressIndicator()
        }
    }

    /**
     * Renders the same string as cancelCreateText, cancelInviteText and cancelRemovalText. Because
     * these are separate fields, editing one label leaves the others unchanged.
     */
    @JvmField
    val cancelText: @Composable RowScope.() -> Unit = {
        Text("Zru\u0161it")
    }

    @JvmField
    val backArrowText: @Composable RowScope.() -> Unit = {
        Text("\u2190 Zp\u011bt")
    }

    @JvmField
    val cancelCreateText: @Composable RowScope.() -> Unit = {
        Text("Zru\u0161it")
    }

    @JvmField
    val createText: @Composable RowScope.() -> Unit = {
        Text("Vytvo\u0159it")
    }

    /**
     * Top padding of 6dp separates this heading from the item above it. Its color comes from
     * AppColors.accent, not from the theme's color scheme.
     */
    @JvmField
    val clubSettingsTitle: @Composable LazyItemScope.() -> Unit = {
        Text(
            "Nastaven\u00ed spolku",
            modifier = Modifier.padding(top = 6.dp),
            color = AppColors.accent,
            fontWeight = FontWeight.SemiBold,
            style = MaterialTheme.typography.titleMedium
        )
    }

    @JvmField
    val saveProfileText: @Composable RowScope.() -> Unit = {
        Text("Ulo\u017eit profil")
    }

    @JvmField
    val newInvitationText: @Composable RowScope.() -> Unit = {
        Text("Nov\u00e1 pozv\u00e1nka")
    }

    @JvmField
    val cancelInviteText: @Composable RowScope.() -> Unit = {
        Text("Zru\u0161it")
    }

    @JvmField
    val backText: @Composable RowScope.() -> Unit = {
        Text("Zp\u011bt")
    }

    @JvmField
    val sendByEmailText: @Composable RowScope.() -> Unit = {
        Text("Poslat e-mailem")
    }

    @JvmField
    val cancelRemovalText: @Composable RowScope.() -> Unit = {
        Text("Zru\u0161it")
    }

    @JvmField
    val removeText: @Composable RowScope.() -> Unit = {
        Text("Odebrat")
    }

    @JvmField
    val removeMembershipText: @Composable RowScope.() -> Unit = {
        Text("Odebrat \u010dlenstv\u00ed")
    }

    @JvmField
    val activeInvitationsTitle: @Composable LazyItemScope.() -> Unit = {
        Text(
            "Aktivn\u00ed pozv\u00e1nky",
            fontWeight = FontWeight.SemiBold,
            style = MaterialTheme.typography.titleLarge
        )
    }

    @JvmField
    val changePasswordText: @Composable RowScope.() -> Unit = {
        Text("Zm\u011bnit heslo")
    }

    @JvmField
    val revokeInvitationText: @Composable RowScope.() -> Unit = {
        Text("Zru\u0161it pozv\u00e1nku")
    }

    @JvmField
    val changePhotoText: @Composable RowScope.() -> Unit = {
        Text("Zm\u011bnit fotografii")
    }

    @JvmField
    val copyLinkText: @Composable RowScope.() -> Unit = {
        Text("Kop\u00edrovat odkaz")
    }

    /**
     * Emits a heading and then an explanatory paragraph inside one item. The paragraph uses
     * default Text styling, unlike the accent-colored SemiBold heading.
     */
    @JvmField
    val actionsAndOperationsHeader: @Composable LazyItemScope.() -> Unit = {
        Text(
            "Akce a provoz",
            color = AppColors.accent,
            fontWeight = FontWeight.SemiBold,
            style = MaterialTheme.typography.titleMedium
        )
        Text("Ka\u017ed\u00e1 funkce pracuje se serverov\u00fdmi daty tohoto spolku. Zobrazen\u00e9 mo\u017enosti vych\u00e1zej\u00ed z va\u0161\u00ed role; kone\u010dn\u00e9 opr\u00e1vn\u011bn\u00ed ov\u011b\u0159uje server.")
    }

    @JvmField
    val openText: @Composable RowScope.() -> Unit = {
        Text("Otev\u0159\u00edt")
    }

    @JvmField
    val submitText: @Composable RowScope.() -> Unit = {
        Text("Odeslat")
    }

    /**
     * The AutoMirrored icon is flipped horizontally in right-to-left layouts, which none of the
     * other icons in this object do.
     */
    @JvmField
    val logOutContent: @Composable RowScope.() -> Unit = {
        Icon(Icons.AutoMirrored.Filled.Logout, contentDescription = null)
        Spacer(Modifier.width(8.dp))
        Text("Odhl\u00e1sit se")
    }
}
