/*
 * Holds the fixed Czech labels and card bodies of the ui2 screens as composable lambdas in private
 * top-level vals, then republishes each one through @JvmField fields of SectionContent2. Card
 * bodies take a ColumnScope receiver, button labels a RowScope receiver and list entries a
 * LazyItemScope receiver, so each can only be invoked inside a layout or slot of that scope kind.
 * Each lambda is created once, when its val is initialized, and the object's fields point at those
 * same instances. None takes parameters, and the only calls out of the file go to
 * RouteDetailContent.
 */
package app.ui2

import androidx.compose.material.icons.automirrored.filled.AltRoute
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.ConfirmationNumber
import androidx.compose.material.icons.filled.DoneAll
import androidx.compose.material.icons.filled.Event
import androidx.compose.material.icons.filled.EventSeat
import androidx.compose.material.icons.filled.Groups
import androidx.compose.material.icons.filled.NotificationImportant
import androidx.compose.material.icons.filled.ReportProblem
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Palette
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Layout repeated in the icon cards below: 22dp padding on every side, a 16dp gap between the icon
 * and the text column, and both centred vertically so the icon lines up with the middle of the
 * two-line text block.
 */
private val RequestsCard: @Composable ColumnScope.() -> Unit = {
    Row(
        modifier = Modifier.padding(22.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // With a null contentDescription, accessibility services skip the icon, so the card is
        // announced by its two texts only. The tint follows the theme's primary colour.
        Icon(
            imageVector = Icons.Filled.ReportProblem,
            contentDescription = null,
            tint = MaterialTheme.colorScheme.primary
        )
        // Title and subtitle stack with no spacing between them. Only the title sets titleMedium;
        // the subtitle falls back to the ambient text style.
        Column {
            Text(text = "Žádosti a opravy", style = MaterialTheme.typography.titleMedium)
            Text(text = "Vlastní požadavky a komunikace se superadminem")
        }
    }
}

/**
 * Same layout as RequestsCard with a different icon and strings. Because each card spells out its
 * own Row, a layout change has to be repeated in every card.
 */
private val ReservationsCard: @Composable ColumnScope.() -> Unit = {
    Row(
        modifier = Modifier.padding(22.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            imageVector = Icons.Filled.EventSeat,
            contentDescription = null,
            tint = MaterialTheme.colorScheme.primary
        )
        Column {
            Text(text = "Rezervace", style = MaterialTheme.typography.titleMedium)
            Text(text = "Platby, jízdenky, součty, export a připomenutí cestujícím")
        }
    }
}

private val RailwayCard: @Composable ColumnScope.() -> Unit = {
    Row(
        modifier = Modifier.padding(22.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            imageVector = Icons.AutoMirrored.Filled.AltRoute,
            contentDescription = null,
            tint = MaterialTheme.colorScheme.primary
        )
        Column {
            Text(text = "Železniční trasy", style = MaterialTheme.typography.titleMedium)
            // A long subtitle wraps instead of overflowing. The Row measures the Column with the
            // width left after the icon and the 16dp gap.
            Text(
                text = "Zastávky, RailML/DYPOD, technický profil a PDF pro strojvedoucího"
            )
        }
    }
}

private val StudioCard: @Composable ColumnScope.() -> Unit = {
    Row(
        modifier = Modifier.padding(22.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            imageVector = Icons.Filled.Palette,
            contentDescription = null,
            tint = MaterialTheme.colorScheme.primary
        )
        Column {
            Text(text = "Grafické studio", style = MaterialTheme.typography.titleMedium)
            Text(
                text = "Návrhy, fotografie, serverový export, AI a předání plakátu k akci"
            )
        }
    }
}

/**
 * GalleryCard and ConductorCard are a plain padded Column with no icon, so their text starts at
 * the 22dp padding edge rather than after an icon and a gap.
 */
private val GalleryCard: @Composable ColumnScope.() -> Unit = {
    Column(modifier = Modifier.padding(22.dp)) {
        Text(text = "Galerie spolku", style = MaterialTheme.typography.titleMedium)
        Text(text = "Fotografie a videa spolku čekající na schválení")
    }
}

private val ConductorCard: @Composable ColumnScope.() -> Unit = {
    Column(modifier = Modifier.padding(22.dp)) {
        Text(text = "Průvodčí", style = MaterialTheme.typography.titleMedium)
        Text(text = "Stažení jízdenek a kontrola QR kódů")
    }
}

/**
 * The DoneAll icon sets this approval card apart visually from GalleryCard, which has no icon at
 * all.
 */
private val GalleryApprovalCard: @Composable ColumnScope.() -> Unit = {
    Row(
        modifier = Modifier.padding(22.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            imageVector = Icons.Filled.DoneAll,
            contentDescription = null,
            tint = MaterialTheme.colorScheme.primary
        )
        Column {
            Text(text = "Schvalování galerie", style = MaterialTheme.typography.titleMedium)
            Text(text = "Fotografie, videa a oprávnění moderátorů")
        }
    }
}

private val TicketWorkshopCard: @Composable ColumnScope.() -> Unit = {
    Row(
        modifier = Modifier.padding(22.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            imageVector = Icons.Filled.ConfirmationNumber,
            contentDescription = null,
            tint = MaterialTheme.colorScheme.primary
        )
        Column {
            Text(text = "Dílna jízdenek", style = MaterialTheme.typography.titleMedium)
            Text(
                text = "Šablony, typy, testovací náhledy a ostré balíčky ZIP/A4"
            )
        }
    }
}

/**
 * Same icon (Icons.Filled.NotificationImportant) as MalfunctionsCard, so the two cards are told apart only by their text.
 */
private val MemberNoticesCard: @Composable ColumnScope.() -> Unit = {
    Row(
        modifier = Modifier.padding(22.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            imageVector = Icons.Filled.NotificationImportant,
            contentDescription = null,
            tint = MaterialTheme.colorScheme.primary
        )
        Column {
            Text(text = "Členská upozornění", style = MaterialTheme.typography.titleMedium)
            Text(text = "Mimořádnosti, doručování a členská schránka")
        }
    }
}

/**
 * Shares its icon with MemberNoticesCard; changing its icon changes both cards.
 */
private val MalfunctionsCard: @Composable ColumnScope.() -> Unit = {
    Row(
        modifier = Modifier.padding(22.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            imageVector = Icons.Filled.NotificationImportant,
            contentDescription = null,
            tint = MaterialTheme.colorScheme.primary
        )
        Column {
            Text(text = "Mimořádnosti", style = MaterialTheme.typography.titleMedium)
            Text(text = "Zpoždění, nástupiště a změny u konkrétních jízd")
        }
    }
}

private val AssociationsCard: @Composable ColumnScope.() -> Unit = {
    Row(
        modifier = Modifier.padding(22.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            imageVector = Icons.Filled.Groups,
            contentDescription = null,
            tint = MaterialTheme.colorScheme.primary
        )
        Column {
            Text(text = "Spolky", style = MaterialTheme.typography.titleMedium)
            Text(text = "Veřejné profily, kontakty, média a odkazy spolků")
        }
    }
}

/**
 * Label lambdas from here on use a RowScope receiver, the same receiver as the content slot of
 * material3 Button and TextButton.
 */
private val AttentionCardText: @Composable RowScope.() -> Unit = {
    Text(text = "Načíst zastávky a opakované průjezdy z trasy")
}

private val ChangeNetworkButton: @Composable RowScope.() -> Unit = {
    Text(text = "Změnit síť")
}

private val KeepTextButton: @Composable RowScope.() -> Unit = {
    Text(text = "Ponechat")
}

private val AddPointButton: @Composable RowScope.() -> Unit = {
    Text(text = "Přidat bod")
}

private val BackButton: @Composable RowScope.() -> Unit = {
    Text(text = "Zpět")
}

/**
 * CancelButton, CancelEditButton and CancelDialogButton show the same text but are separate
 * lambdas, so editing one label leaves the other two unchanged.
 */
private val CancelButton: @Composable RowScope.() -> Unit = {
    Text(text = "Zrušit")
}

private val TakeOverButton: @Composable RowScope.() -> Unit = {
    Text(text = "Převzít z trasy")
}

/**
 * Order is the leading Add icon, then a 6dp Spacer, then the text. Spacer.size sets both width and
 * height, but the Row's height comes from the taller icon and text, so only the 6dp width acts as
 * a gap.
 */
private val AddKapoPointButton: @Composable RowScope.() -> Unit = {
    Icon(
        imageVector = Icons.Filled.Add,
        contentDescription = null
    )
    Spacer(modifier = Modifier.size(6.dp))
    Text(text = "Přidat bod KAPO")
}

private val CopyRouteButton: @Composable RowScope.() -> Unit = {
    Text(text = "Vytvořit kopii trasy")
}

/**
 * Same icon, spacer and text pattern as AddKapoPointButton, but with an 8dp gap instead of 6dp.
 */
private val NewRouteButton: @Composable RowScope.() -> Unit = {
    Icon(
        imageVector = Icons.Filled.Add,
        contentDescription = null
    )
    Spacer(modifier = Modifier.size(8.dp))
    Text(text = "Nová trasa")
}

/**
 * The LazyItemScope receiver matches the content of a LazyColumn item block. The header's look
 * comes entirely from RouteDetailContent.sectionHeader, with only the title text supplied here.
 */
private val RouteStopsItem: @Composable LazyItemScope.() -> Unit = {
    RouteDetailContent.sectionHeader(
        "Dopravní body a zastávky"
    )
}

private val ReloadButton: @Composable RowScope.() -> Unit = {
    Text(text = "Načíst znovu")
}

// Progress placeholder shown in place of the list content.
private val LoadingItem: @Composable LazyItemScope.() -> Unit = {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(180.dp),
        contentAlignment = Alignment.Center
    ) {
        // No progress value is passed, so the indicator spins indeterminately. The Box reserves a
        // full-width, 180dp-tall entry and centres the indicator in it.
        CircularProgressIndicator()
    }
}

/**
 * Draws only what RouteDetailContent.staleRouteBanner renders and adds no text or layout of its
 * own.
 */
private val EmptyItem: @Composable LazyItemScope.() -> Unit = {
    RouteDetailContent.staleRouteBanner()
}

private val CancelEditButton: @Composable RowScope.() -> Unit = {
    Text(text = "Zrušit")
}

/**
 * Second section header built the same way as RouteStopsItem, so both headers look alike.
 */
private val AttentionItem: @Composable LazyItemScope.() -> Unit = {
    RouteDetailContent.sectionHeader(
        "Místa vyžadující pozornost"
    )
}

private val CancelDialogButton: @Composable RowScope.() -> Unit = {
    Text(text = "Zrušit")
}

/**
 * The text colour is read from RouteDetailContent.neutralColor, not from MaterialTheme.colorScheme
 * like the card icons.
 */
private val NoteItem: @Composable LazyItemScope.() -> Unit = {
    Text(
        text = "Z dostupných polí nebylo odvozeno zvláštní upozornění. To nepotvrzuje úplnost provozních podkladů.",
        color = RouteDetailContent.neutralColor
    )
}

private val RecalculateButton: @Composable RowScope.() -> Unit = {
    Text(text = "Přepočítat")
}

/**
 * The contents above under the names the Java lambda holders (TransferFieldDescriptors, RouteColumns,
 * ComposableCacheTertiary, PropertyDescriptors) read. reportsCard is the conductor card and
 * LoadStopsButton the "load stops" label, the two contents no other name matches.
 */
object SectionContent2 {
    @JvmField val requestsCard = RequestsCard
    @JvmField val reservationsCard = ReservationsCard
    @JvmField val railwayCard = RailwayCard
    @JvmField val studioCard = StudioCard
    @JvmField val galleryCard = GalleryCard
    @JvmField val reportsCard = ConductorCard
    @JvmField val galleryApprovalCard = GalleryApprovalCard
    @JvmField val ticketWorkshopCard = TicketWorkshopCard
    @JvmField val memberNoticesCard = MemberNoticesCard
    @JvmField val malfunctionsCardEntry = MalfunctionsCard
    @JvmField val associationsCardEntry = AssociationsCard
    @JvmField val LoadStopsButton = AttentionCardText
    /**
     * The package-qualified name is needed because the field has the same name as the private val.
     * Unqualified, the initializer would refer to the field being declared rather than to the
     * file-level lambda.
     */
    @JvmField val ChangeNetworkButton = app.ui2.ChangeNetworkButton
    @JvmField val KeepTextButton = app.ui2.KeepTextButton
    @JvmField val AddPointButton = app.ui2.AddPointButton
    @JvmField val BackButton = app.ui2.BackButton
    @JvmField val CancelButton = app.ui2.CancelButton
    @JvmField val TakeOverButton = app.ui2.TakeOverButton
    @JvmField val AddKapoPointButton = app.ui2.AddKapoPointButton
    @JvmField val CopyRouteButton = app.ui2.CopyRouteButton
    @JvmField val NewRouteButton = app.ui2.NewRouteButton
    @JvmField val RouteStopsItem = app.ui2.RouteStopsItem
    @JvmField val ReloadButton = app.ui2.ReloadButton
    /**
     * Java readers depend on the field names written on the left, so renaming a field breaks them.
     * A private val can be renamed as long as the initializer here is updated to match.
     */
    @JvmField val LoadingItem = app.ui2.LoadingItem
    @JvmField val EmptyItem = app.ui2.EmptyItem
    @JvmField val CancelEditButton = app.ui2.CancelEditButton
    @JvmField val AttentionItem = app.ui2.AttentionItem
    @JvmField val CancelDialogButton = app.ui2.CancelDialogButton
    @JvmField val NoteItem = app.ui2.NoteItem
    @JvmField val RecalculateButton = app.ui2.RecalculateButton
}
