/*
 * Supplies a fixed set of small composable fragments, picked by an integer index: labels,
 * icon-and-text rows, section headers and a loading placeholder. A single composable lambda
 * branches on that index in its when block, and the companion object creates one shared instance
 * for each index from 0 to 29. Callers treat these instances as three-argument functions and pass
 * them where slot content is expected. invoke forwards the scope, the Composer and the change
 * flags to the lambda. Both properties are read-only, so one object can be reused wherever its
 * fragment is needed.
 */
package app.ui2

import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.AddAPhoto
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Email
import androidx.compose.material.icons.filled.Groups
import androidx.compose.material.icons.filled.MonetizationOn
import androidx.compose.material.icons.filled.Movie
import androidx.compose.material.icons.filled.PhotoLibrary
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.Train
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Collections
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/**
 * The index is fixed at construction and read on every composition. Values outside 0 to 28,
 * including negatives, fall to the else branch.
 */
class AssociationScreenContent(
    val index: Int
) : Function3<Any, Any, Any, Unit> {

    // Runs as (scope, composer, change flags); the scope itself is not used.
    private val content: @Composable (Any) -> Unit = {
        when (index) {
            // Branch 0 puts a 4 dp spacer above a semibold titleLarge heading, so the title sits
            // slightly below whatever the enclosing layout places above it.
            0 -> {
                Spacer(Modifier.height(4.dp))
                Text(
                    "Povinn\u00e9 informace",
                    fontWeight = FontWeight.SemiBold,
                    style = MaterialTheme.typography.titleLarge
                )
            }

            // Branches 1, 10 and 14 emit identical text, but each still has its own named instance
            // in the companion object.
            1 -> {
                Text("Zru\u0161it")
            }

            // Each branch that pairs an Icon with a Text puts a fixed-width Spacer between them,
            // of 6, 7 or 8 dp depending on the branch. Every icon has a null contentDescription,
            // so accessibility services skip it and announce only the text beside it.
            2 -> {
                Icon(Icons.Filled.Refresh, contentDescription = null)
                Spacer(Modifier.width(6.dp))
                Text("Zkusit zpracov\u00e1n\u00ed znovu")
            }

            3 -> {
                Icon(Icons.Filled.Edit, contentDescription = null)
                Spacer(Modifier.width(6.dp))
                Text("Upravit \u00fadaje")
            }

            4 -> {
                Text("Videa", color = SectionTitleColor, fontWeight = FontWeight.SemiBold)
            }

            5 -> {
                Icon(Icons.Filled.Movie, contentDescription = null)
                Spacer(Modifier.width(7.dp))
                Text("Video")
            }

            6 -> {
                // The Box spans the full available width and is at least 260 dp tall. The spinner
                // therefore sits centered in a block of guaranteed minimum height instead of
                // shrinking to the indicator's own size.
                Box(
                    Modifier.fillMaxWidth().heightIn(min = 260.dp),
                    contentAlignment = Alignment.Center
                ) {
                    CircularProgressIndicator()
                }
            }

            7 -> {
                Icon(Icons.Filled.AddAPhoto, contentDescription = null)
                Spacer(Modifier.width(7.dp))
                Text("Fotografie")
            }

            // Branch 8 reads its color and typography from MaterialTheme while composing, so the
            // hint follows whichever theme is active around it.
            8 -> {
                Text(
                    "Pro p\u0159id\u00e1n\u00ed vlastn\u00edho m\u00e9dia se p\u0159ihlaste. Odeslan\u00fd obsah nejprve zkontroluje moder\u00e1tor.",
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodySmall
                )
            }

            9 -> {
                Icon(Icons.Filled.Delete, contentDescription = null)
                Spacer(Modifier.width(6.dp))
                Text("P\u0159esunout do ko\u0161e")
            }

            10 -> {
                Text("Zru\u0161it")
            }

            11 -> {
                Icon(Icons.Filled.AddAPhoto, contentDescription = null)
                Spacer(Modifier.width(6.dp))
                Text("Vyfotit")
            }

            12 -> {
                Icon(Icons.Filled.PhotoLibrary, contentDescription = null)
                Spacer(Modifier.width(6.dp))
                Text("Vybrat")
            }

            13 -> {
                Text("Fotografie", color = SectionTitleColor, fontWeight = FontWeight.SemiBold)
            }

            14 -> {
                Text("Zru\u0161it")
            }

            15 -> {
                Text("Hotovo")
            }

            // Branches 16, 21, 22 and 25 pass a title string and an icon to SectionHeader instead
            // of building the header row here.
            16 -> {
                SectionHeader("J\u00edzdy a akce", Icons.Filled.Train)
            }

            17 -> {
                Text("Galerie vozidla")
            }

            18 -> {
                Icon(Icons.Filled.Train, contentDescription = null)
                Spacer(Modifier.width(8.dp))
                Text("Poptat soukromou j\u00edzdu")
            }

            19 -> {
                Text("Zat\u00edm zde nen\u00ed \u017e\u00e1dn\u00fd ve\u0159ejn\u00fd spolek.")
            }

            20 -> {
                Icon(Icons.Filled.Groups, contentDescription = null)
                Spacer(Modifier.width(8.dp))
                Text("P\u0159idat se jako dobrovoln\u00edk")
            }

            21 -> {
                SectionHeader("Vozov\u00fd park", Icons.Filled.Train)
            }

            22 -> {
                SectionHeader("Lid\u00e9 spolku", Icons.Filled.Groups)
            }

            23 -> {
                Text("Detail a term\u00edny")
            }

            24 -> {
                Text("Cel\u00e1 galerie spolku")
            }

            25 -> {
                SectionHeader("Fotografie a videa", Icons.Filled.Collections)
            }

            26 -> {
                Icon(Icons.Filled.Email, contentDescription = null)
                Spacer(Modifier.width(8.dp))
                Text("Napsat spolku")
            }

            27 -> {
                Icon(Icons.Filled.MonetizationOn, contentDescription = null)
                Spacer(Modifier.width(8.dp))
                Text("Podpo\u0159it spolek")
            }

            // Branch 28 and the else branch emit the same text. Index 29, like any other unlisted
            // index, reaches the else branch.
            28 -> {
                Text("Obchod")
            }

            else -> {
                Text("Obchod")
            }
        }
    }

    /**
     * The arguments arrive untyped because the class implements the generic Function3. p2 must be
     * the current Composer and p3 an Int of change flags, otherwise the casts throw
     * ClassCastException before anything is composed.
     */
    override fun invoke(p1: Any, p2: Any, p3: Any) {
        // The cast to a function type that takes the Composer and the flags explicitly lets invoke
        // hand all three arguments through unchanged. The runtime cannot check a generic function
        // cast, so the unchecked warning is suppressed here.
        @Suppress("UNCHECKED_CAST")
        (content as (Any, Composer, Int) -> Unit).invoke(p1, p2 as Composer, p3 as Int)
    }

    companion object {
        @JvmField val RequiredInfoTitle = AssociationScreenContent(0)
        @JvmField val CancelText = AssociationScreenContent(1)
        @JvmField val RetryProcessingButtonContent = AssociationScreenContent(2)
        @JvmField val EditDetailsButtonContent = AssociationScreenContent(3)
        @JvmField val VideosTitle = AssociationScreenContent(4)
        @JvmField val VideoButtonContent = AssociationScreenContent(5)
        @JvmField val LoadingItem = AssociationScreenContent(6)
        @JvmField val PhotosButtonContent = AssociationScreenContent(7)
        @JvmField val SignInToAddMediaHint = AssociationScreenContent(8)
        @JvmField val MoveToTrashButtonContent = AssociationScreenContent(9)
        @JvmField val TrashDialogCancelText = AssociationScreenContent(10)
        @JvmField val TakePhotoButtonContent = AssociationScreenContent(11)
        @JvmField val ChooseButtonContent = AssociationScreenContent(12)
        @JvmField val PhotosTitle = AssociationScreenContent(13)
        @JvmField val MediaPickerCancelText = AssociationScreenContent(14)
        @JvmField val DoneButtonContent = AssociationScreenContent(15)
        @JvmField val RidesAndEventsHeader = AssociationScreenContent(16)
        @JvmField val VehicleGalleryButtonText = AssociationScreenContent(17)
        @JvmField val RequestPrivateRideButtonContent = AssociationScreenContent(18)
        @JvmField val NoPublicAssociationText = AssociationScreenContent(19)
        @JvmField val JoinAsVolunteerButtonContent = AssociationScreenContent(20)
        @JvmField val FleetHeader = AssociationScreenContent(21)
        @JvmField val MembersHeader = AssociationScreenContent(22)
        @JvmField val DetailsAndDatesButtonText = AssociationScreenContent(23)
        @JvmField val FullGalleryButtonText = AssociationScreenContent(24)
        @JvmField val PhotosAndVideosHeader = AssociationScreenContent(25)
        @JvmField val WriteToAssociationButtonContent = AssociationScreenContent(26)
        @JvmField val SupportAssociationButtonContent = AssociationScreenContent(27)
        @JvmField val ShopTextButtonText = AssociationScreenContent(28)
        /**
         * Index 29 has no branch of its own in the when block, so this instance always renders
         * through the else branch.
         */
        @JvmField val ShopButtonText = AssociationScreenContent(29)
    }
}
