package app.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.unit.dp
import cz.valrator.kontrola.data.PublicGalleryConsistDto

// The names GalleryScreenContent calls, written from its calls. Guess: the labels (but the printer's, the decompiled code's).

/** The ticket printer's button (GalleryScreenContent kind 0), which asks to hand the template over: "Použít v tiskárně jízdenek". */
internal val ticketPrinterButtonContent: @Composable RowScope.() -> Unit = { ButtonColors.lambda48.invoke(this, currentComposer, 0) }

/** The form button of GalleryScreenContent kind 3. */
internal val formActionButtonContent: @Composable RowScope.() -> Unit = { Text("Odeslat") }

/** The catalogue's empty-list reset button (GalleryScreenContent kind 5). */
internal val resetFiltersButtonContent: @Composable RowScope.() -> Unit = { Text("Zrušit filtry") }

/** An organisation's consists as chips; the [selected] one is marked, a tap picks one while [enabled]. */
@Composable
internal fun organizationGallery(
    consists: List<PublicGalleryConsistDto>,
    selected: PublicGalleryConsistDto?,
    onSelected: (PublicGalleryConsistDto) -> Unit,
    enabled: Boolean,
) {
    Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
        if (consists.isEmpty()) Text("Dopravce nemá v galerii žádné soupravy.")
        consists.forEach { consist ->
            FilterChip(selected = consist.id == selected?.id, onClick = { onSelected(consist) }, label = { Text(consist.name) }, enabled = enabled)
        }
    }
}

/** Kind 3's button: the form is shown ([visible]) with no message left from before. Guess: the roles of the states. */
internal fun showFormMessage(visible: MutableState<Any?>, message: MutableState<Any?>) {
    message.value = null
    visible.value = true
}

/** Kind 5's reset: an empty filter draft, and the catalogue's query built anew from it, page 1, in the chosen [mode]. */
internal fun resetGalleryFilters(draft: MutableState<Any?>, query: MutableState<Any?>, mode: MutableState<Any?>) {
    val empty = GalleryFilterState()
    draft.value = empty
    query.value = empty.toQuery(mode.value as ArchiveFilter, 1)
}
