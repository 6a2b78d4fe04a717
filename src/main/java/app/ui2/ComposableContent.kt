/*
 * Holds fixed Compose content lambdas for the inside of buttons and for the header or empty-state
 * rows of lazy lists. Each is a top-level value, so a caller passes the same instance on every
 * recomposition. The RowScope receiver matches the content slot of Material3 buttons, so each
 * lambda's children are laid out left to right. The LazyItemScope receiver matches the content of
 * a single lazy list item. None takes parameters or keeps state, so every label is a fixed
 * literal, and any change to wording or icons is made here.
 */
package app.ui2

import androidx.compose.material.icons.automirrored.filled.OpenInNew
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.DeleteForever
import androidx.compose.material.icons.filled.Download
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Groups
import androidx.compose.material.icons.filled.MonetizationOn
import androidx.compose.material.icons.filled.PhotoLibrary
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

// Shared content slots for buttons and lazy list items.

val NoButton: @Composable RowScope.() -> Unit = {
  Text(text = "Teď ne")
}

/**
 * This slot is text only and sets no style, so inside a Material3 button the label takes the text
 * style and content colour that the button supplies.
 */
val ReloadArticleButton: @Composable RowScope.() -> Unit = {
  Text(text = "Znovu načíst plánek")
}

val CancelReservationButton: @Composable RowScope.() -> Unit = {
  Text(text = "Zrušit rezervaci")
}

val EditReservationButton: @Composable RowScope.() -> Unit = {
  Text(text = "Upravit rezervaci")
}

val QueueOfferButton: @Composable RowScope.() -> Unit = {
  Text(text = "Nabídka z fronty")
}

val AddTravellerGroupButton: @Composable RowScope.() -> Unit = {
  Text(text = "Přidat jinou skupinu cestujících")
}

val RemoveButton: @Composable RowScope.() -> Unit = {
  Text(text = "Odebrat")
}

/**
 * The icon has no content description, so accessibility services skip it and read only the text
 * label. The spacer keeps an 8dp gap between the icon and the text in the row.
 */
val SupportClubButton: @Composable RowScope.() -> Unit = {
  Icon(
    Icons.Filled.MonetizationOn,
    contentDescription = null
  )
  Spacer(Modifier.width(8.dp))
  Text(text = "Přispět spolku")
}

/**
 * This renders exactly like CancelSecondButton, but the two are separate values, so editing one
 * changes only the screens that use it.
 */
val CancelFirstButton: @Composable RowScope.() -> Unit = {
  Text(text = "Zrušit")
}

/**
 * Modifier.size sets both width and height to 8dp. In a row only the width forms the gap, and the
 * 8dp height stays below the icon's default 24dp, so the row height does not change.
 */
val SendRequestButton: @Composable RowScope.() -> Unit = {
  Icon(
    Icons.Filled.DeleteForever,
    contentDescription = null
  )
  Spacer(Modifier.size(8.dp))
  Text(text = "Odeslat žádost")
}

val CancelSecondButton: @Composable RowScope.() -> Unit = {
  Text(text = "Zrušit")
}

val DownloadPdfButton: @Composable RowScope.() -> Unit = {
  Icon(
    Icons.Filled.Download,
    contentDescription = null
  )
  Spacer(Modifier.width(8.dp))
  Text(text = "Stáhnout ceník PDF")
}

val DownloadRequestButton: @Composable RowScope.() -> Unit = {
  Text(text = "Stáhnout poptávku")
}

val EditContactButton: @Composable RowScope.() -> Unit = {
  Icon(
    Icons.Filled.Edit,
    contentDescription = null
  )
  Spacer(Modifier.size(8.dp))
  Text(text = "Upravit kontaktní údaje")
}

val RequestAccountDeletionButton: @Composable RowScope.() -> Unit = {
  Icon(
    Icons.Filled.DeleteForever,
    contentDescription = null
  )
  Spacer(Modifier.size(8.dp))
  Text(text = "Požádat o výmaz účtu")
}

val CancellationTermsButton: @Composable RowScope.() -> Unit = {
  Text(text = "Přečíst storno podmínky")
}

val NoReservationsItem: @Composable LazyItemScope.() -> Unit = {
  Text("Zatím nemáte žádnou rezervaci.")
}

/**
 * Typography is read when the item composes, so the heading follows whatever MaterialTheme wraps
 * the list. Unlike the other headers, it adds no horizontal padding.
 */
val MyReservationsItem: @Composable LazyItemScope.() -> Unit = {
  val style = MaterialTheme.typography.headlineMedium
  Text(
    "Moje rezervace",
    fontWeight = FontWeight.Bold,
    style = style
  )
}

val NoRequestsItem: @Composable LazyItemScope.() -> Unit = {
  Text(text = "Zatím nemáte žádnou žádost ani poptávku.")
}

/**
 * The 16dp horizontal padding insets the title from the list edges. NearestDeparturesItem repeats
 * the same padding, weight and style, so the two headers match.
 */
val RegularConnectionsItem: @Composable LazyItemScope.() -> Unit = {
  val padding = Modifier.padding(horizontal = 16.dp)
  val style = MaterialTheme.typography.titleLarge
  Text(
    text = "Pravidelné spoje",
    modifier = padding,
    fontWeight = FontWeight.Bold,
    style = style
  )
}

val NearestDeparturesItem: @Composable LazyItemScope.() -> Unit = {
  val padding = Modifier.padding(horizontal = 16.dp)
  val style = MaterialTheme.typography.titleLarge
  Text(
    text = "Nejbližší odjezdy linky",
    modifier = padding,
    fontWeight = FontWeight.Bold,
    style = style
  )
}

val ClubCollectionsButton: @Composable RowScope.() -> Unit = {
  Text("Podívat se na sbírky spolku")
}

val DoneButton: @Composable RowScope.() -> Unit = {
  Text(text = "Hotovo")
}

val TermsButton: @Composable RowScope.() -> Unit = {
  Text(text = "Přečíst obchodní podmínky")
}

val PrivacyButton: @Composable RowScope.() -> Unit = {
  Icon(
    Icons.AutoMirrored.Filled.OpenInNew,
    contentDescription = null
  )
  Spacer(Modifier.size(8.dp))
  Text(text = "Ochrana soukromí")
}

/**
 * This uses a 4dp gap, as NewsButton does; every other icon slot here uses 8dp.
 */
val ClubsButton: @Composable RowScope.() -> Unit = {
  Icon(
    Icons.Filled.Groups,
    contentDescription = null
  )
  Spacer(Modifier.width(4.dp))
  Text(text = "Spolky")
}

/**
 * Icons.Default refers to the same set as Icons.Filled, so this lock icon keeps the filled style
 * of the other slots.
 */
val ChangePasswordButton: @Composable RowScope.() -> Unit = {
  Icon(
    Icons.Default.Lock,
    contentDescription = null
  )
  Spacer(Modifier.size(8.dp))
  Text(text = "Změnit heslo")
}

val NewsButton: @Composable RowScope.() -> Unit = {
  Icon(
    Icons.Default.Info,
    contentDescription = null
  )
  Spacer(Modifier.width(4.dp))
  Text(text = "Novinky")
}

val VehicleGalleryButton: @Composable RowScope.() -> Unit = {
  Text(text = "Galerie vozidla")
}

/**
 * A width-only modifier leaves the spacer's height at zero, so it adds only the horizontal gap and
 * never affects the row height.
 */
val ActionGalleryButton: @Composable RowScope.() -> Unit = {
  Icon(
    Icons.Filled.PhotoLibrary,
    contentDescription = null
  )
  Spacer(modifier = Modifier.width(8.dp))
  Text(text = "Celá galerie akce")
}
