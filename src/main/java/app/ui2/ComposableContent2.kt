/*
 * Maps a fixed integer index to one piece of Compose UI content: a plain text, a styled heading,
 * an icon followed by a spacer and label, or a centered progress indicator. Each instance holds
 * only its index. The instances are built once as companion properties, each typed by the scope it
 * expects, and are invoked with that receiver scope. Only the branch for index 16 reads the scope
 * argument. Every other branch ignores it and emits into whatever layout the caller is composing,
 * such as a button's row or a lazy list item.
 */
package app.ui2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.util.AppIcons

// Shared button and list item contents; the index picks which one is drawn.
class ComposableContent2<S : Any>(private val index: Int) {
    @Composable
    operator fun invoke(scope: S) {
        // The index is fixed at construction, so every recomposition takes the same branch. Values
        // 0 to 28 match exactly, and any other value falls to the else branch.
        when (index) {
            0 -> {
                Text("Potvrdit")
            }

            1 -> {
                Text("Žádná zpráva nečeká.")
            }

            2 -> {
                Text("Aktuálně není zveřejněna žádná sbírka.")
            }

            3 -> {
                Text("Zatím není evidována žádná platba.")
            }

            4 -> {
                // The typography style is read from MaterialTheme at composition time, so the
                // heading follows whichever theme encloses the call.
                Text(
                    "Schválené ke zveřejnění",
                    style = MaterialTheme.typography.headlineSmall,
                )
            }

            5 -> {
                Text(
                    "Přísliby a platby",
                    style = MaterialTheme.typography.headlineSmall,
                )
            }

            6 -> {
                Text("Zapnout příspěvky")
            }

            7 -> {
                Text("Vrátit")
            }

            // Indices 8, 10, 13 and 23 emit identical text, as do 15 and 20. Editing one of these
            // branches changes only the companion property built with that index, not the others.
            8 -> {
                Text("Zrušit")
            }

            9 -> {
                // A null contentDescription marks the icon as decorative for accessibility
                // services. The Text after it carries the label that gets announced.
                Icon(
                    imageVector = AppIcons.CloseIcon.imageVector,
                    contentDescription = null,
                )
                // Spacer widths differ by branch: 5 dp here and at index 22, 7 dp at 11 and 24,
                // and 8 dp at 26, 28 and the else branch. Changing one branch does not align the
                // rest.
                Spacer(modifier = Modifier.width(5.dp))
                Text("Zamítnout")
            }

            10 -> {
                Text("Zrušit")
            }

            11 -> {
                Icon(
                    imageVector = AppIcons.ReplayIcon.imageVector,
                    contentDescription = null,
                )
                Spacer(modifier = Modifier.width(7.dp))
                Text("Znovu zpracovat")
            }

            12 -> {
                // The explicit fontWeight takes precedence over the weight in titleLarge, so the
                // heading is bold whatever weight the theme style sets.
                Text(
                    "Výsledky hledání",
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.titleLarge,
                )
            }

            13 -> {
                Text("Zrušit")
            }

            14 -> {
                Text(
                    "Pověření moderátoři",
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.titleLarge,
                )
            }

            15 -> {
                Text("Přiřadit soupravě")
            }

            16 -> {
                // The cast is checked at runtime. Invoking this index with a scope that is not a
                // LazyItemScope, such as a RowScope, throws ClassCastException. This is why
                // loadingIndicatorItem is the only instance with this index and is typed
                // LazyItemScope.
                with(scope as LazyItemScope) {
                    // fillParentMaxHeight(0.45f) sizes the box to 45% of the lazy list's viewport
                    // height, with the spinner centered. For example, an 800 dp viewport gives a
                    // 360 dp box. This modifier exists only on LazyItemScope, which is why the
                    // with block is needed.
                    Box(
                        modifier = Modifier
                            .fillParentMaxHeight(0.45f)
                            .fillMaxWidth(),
                        contentAlignment = Alignment.Center,
                    ) {
                        CircularProgressIndicator()
                    }
                }
            }

            17 -> {
                Text("Tomuto filtru neodpovídá žádné médium.")
            }

            18 -> {
                Text("Nebyl nalezen další aktivní uživatel.")
            }

            19 -> {
                Text("Spustit převod")
            }

            20 -> {
                Text("Přiřadit soupravě")
            }

            21 -> {
                Text("Zatím nebylo delegováno žádné oprávnění.")
            }

            22 -> {
                Icon(
                    imageVector = AppIcons.SendIconCache.imageVector,
                    contentDescription = null,
                )
                Spacer(modifier = Modifier.width(5.dp))
                Text("Schválit")
            }

            23 -> {
                Text("Zrušit")
            }

            24 -> {
                Icon(
                    imageVector = AppIcons.PlayIcon.imageVector,
                    contentDescription = null,
                )
                Spacer(modifier = Modifier.width(7.dp))
                Text("Přehrát")
            }

            25 -> {
                // Unlike index 16, this branch needs no scope. The box spans the full width and is
                // at least 140 dp tall, growing past that only if its content measures taller.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .heightIn(min = 140.dp),
                    contentAlignment = Alignment.Center,
                ) {
                    CircularProgressIndicator()
                }
            }

            26 -> {
                Icon(
                    imageVector = AppIcons.VideoIcon.imageVector,
                    contentDescription = null,
                )
                Spacer(modifier = Modifier.width(8.dp))
                Text("Vybrat video")
            }

            27 -> {
                Text(
                    "Nová fotografie",
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.headlineMedium,
                )
            }

            28 -> {
                Icon(
                    imageVector = AppIcons.EmptyIcon.imageVector,
                    contentDescription = null,
                )
                Spacer(modifier = Modifier.width(8.dp))
                Text("Vybrat z telefonu")
            }

            else -> {
                // This branch is reached for 29 and for any value outside 0 to 28, including
                // negative numbers. An out-of-range index therefore renders this camera-icon
                // content instead of failing.
                Icon(
                    imageVector = AppIcons.CameraIcon.imageVector,
                    contentDescription = null,
                )
                Spacer(modifier = Modifier.width(8.dp))
                Text("Vyfotit")
            }
        }
    }

    companion object {
        /**
         * Each property is created once when the companion object initializes. The type argument
         * only records which scope callers should pass. It is not checked against the index,
         * except through the cast in branch 16.
         */
        val confirmButton: ComposableContent2<RowScope> = ComposableContent2(0)
        val emptyMessageItem: ComposableContent2<LazyItemScope> = ComposableContent2(1)
        val emptyPublicationItem: ComposableContent2<LazyItemScope> = ComposableContent2(2)
        val emptyPaymentItem: ComposableContent2<LazyItemScope> = ComposableContent2(3)
        val acceptedPublicationHeader: ComposableContent2<LazyItemScope> = ComposableContent2(4)
        val commitmentsHeader: ComposableContent2<LazyItemScope> = ComposableContent2(5)
        val enableNotificationsButton: ComposableContent2<RowScope> = ComposableContent2(6)
        val returnButton: ComposableContent2<RowScope> = ComposableContent2(7)
        val cancelButton: ComposableContent2<RowScope> = ComposableContent2(8)
        val rejectButton: ComposableContent2<RowScope> = ComposableContent2(9)
        val cancelTextButton: ComposableContent2<RowScope> = ComposableContent2(10)
        val retryButton: ComposableContent2<RowScope> = ComposableContent2(11)
        val searchResultsHeader: ComposableContent2<LazyItemScope> = ComposableContent2(12)
        val cancelDialogButton: ComposableContent2<RowScope> = ComposableContent2(13)
        val delegationHeader: ComposableContent2<LazyItemScope> = ComposableContent2(14)
        val assignKitButton: ComposableContent2<RowScope> = ComposableContent2(15)
        /**
         * This is the only instance whose branch uses the scope, so its LazyItemScope type is
         * required for the cast to succeed.
         */
        val loadingIndicatorItem: ComposableContent2<LazyItemScope> = ComposableContent2(16)
        val noMediaForFilterItem: ComposableContent2<LazyItemScope> = ComposableContent2(17)
        val noActiveUserItem: ComposableContent2<LazyItemScope> = ComposableContent2(18)
        val startConversionButton: ComposableContent2<RowScope> = ComposableContent2(19)
        val assignKitOutlinedButton: ComposableContent2<RowScope> = ComposableContent2(20)
        val noDelegationItem: ComposableContent2<LazyItemScope> = ComposableContent2(21)
        val confirmDelegationButton: ComposableContent2<RowScope> = ComposableContent2(22)
        val cancelDelegationButton: ComposableContent2<RowScope> = ComposableContent2(23)
        val replayButton: ComposableContent2<RowScope> = ComposableContent2(24)
        /**
         * Both this and loadingIndicatorItem show a spinner, but this one has a fixed 140 dp
         * minimum height rather than a height relative to the list's viewport.
         */
        val loadingItem: ComposableContent2<LazyItemScope> = ComposableContent2(25)
        val selectVideoButton: ComposableContent2<RowScope> = ComposableContent2(26)
        val newPhotoHeader: ComposableContent2<LazyItemScope> = ComposableContent2(27)
        val selectFromPhoneButton: ComposableContent2<RowScope> = ComposableContent2(28)
        /**
         * Index 29 has no branch of its own and is drawn by the else branch.
         */
        val takePhotoButton: ComposableContent2<RowScope> = ComposableContent2(29)
    }
}
