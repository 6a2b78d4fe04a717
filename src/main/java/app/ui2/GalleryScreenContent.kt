/*
 * Draws one of several Compose blocks, chosen by caseIndex, from four MutableState<Any?> holders
 * whose value types change from case to case. Values are cast without checks, so a caller must
 * fill each holder with the type its case reads, or the cast throws. Case 1 wraps case 0 in a Card
 * by building a new instance with index 0 and invoking it. Click and change handlers are
 * remembered with their holders as keys, so a lambda is rebuilt only when a key holder object
 * changes.
 */
package app.ui2

import cz.valrator.kontrola.data.PublicGalleryConsistDto
import cz.valrator.kontrola.data.PublicGalleryDto
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/**
 * Shared content for several screens; [caseIndex] selects which block is rendered
 * with the four captured states.
 */
class GalleryScreenContent(
    val galleryState: MutableState<Any?>,
    val organizationState: MutableState<Any?>,
    val consistState: MutableState<Any?>,
    val flagState: MutableState<Any?>,
    val caseIndex: Int,
) {
    @Composable
    operator fun invoke() {
        // These aliases point to the same holder objects as the fields. Reads of .value below
        // happen during composition, so Compose recomposes this block when those values change.
        val flagValue = flagState
        val consistValue = consistState
        val organizationValue = organizationState
        val galleryValue = galleryState
        when (caseIndex) {
            0 -> {
                Column(Modifier.padding(14.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    Text(
                        "Tiskárna jízdenek",
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.titleMedium
                    )
                    Text(
                        "Náhled je neplatný. Skutečné termíny, tarif, kód a QR doplní server až při oprávněném vydání."
                    )
                    // The button is enabled only when the gallery flag reads false, the
                    // organization Boolean is false and a consist is set. Clicking sets the flag
                    // holder to true, but the enabled check never reads that flag.
                    Button(
                        onClick = remember(flagValue) { {
                            flagValue.value = true
                        } },
                        modifier = Modifier.fillMaxWidth(),
                        enabled = !FareComposables.readBooleanState(galleryValue) && !(organizationValue.value as Boolean) && consistValue.value != null,
                        content = ticketPrinterButtonContent
                    )
                }
            }

            // Case 1 reuses the case 0 layout inside a Card by passing the same four holders on
            // unchanged.
            1 -> {
                Card(
                    modifier = Modifier.fillMaxWidth(),
                    content = {
                        GalleryScreenContent(
                            galleryValue,
                            organizationValue,
                            consistValue,
                            flagValue,
                            0
                        )()
                    }
                )
            }

            2 -> {
                // The list comes from the organization whose id equals the organization state. If
                // that state is null or no id matches, the result is an empty list.
                val consists = (galleryValue.value as PublicGalleryDto).organizations.firstOrNull { organization ->
                    organization.id == organizationValue.value
                }?.consists.orEmpty()

                // The cast is nullable, so a missing selection is allowed. A value of any other
                // type throws.
                val selected = consistValue.value as PublicGalleryConsistDto?
                organizationGallery(
                    consists = consists,
                    selected = selected,
                    onSelected = remember(consistValue) { { consist: PublicGalleryConsistDto ->
                        consistValue.value = consist
                    } },
                    enabled = organizationValue.value != null && !(flagValue.value as Boolean)
                )
            }

            3 -> {
                // Enabled unless the consist holder or the flag holder reads true. The flag holder
                // is cast to MutableState<Boolean> without a check.
                Button(
                    onClick = remember(galleryValue, organizationValue) { {
                        showFormMessage(
                            galleryValue,
                            organizationValue
                        )
                    } },
                    enabled = !AiSettingsScreens.readBooleanValue(consistValue) && !readFlag(flagValue as MutableState<Boolean>),
                    content = formActionButtonContent
                )
            }

            4 -> {
                // Case 4 expects Booleans in the first two holders and Strings in the last two.
                // Each control writes its new value straight back to its own holder.
                LabeledCheckbox(
                    "Platforma je povolená",
                    galleryValue.value as Boolean,
                    remember(galleryValue) { {
                        galleryValue.value = it
                    } }
                )
                LabeledCheckbox(
                    "Nouzové zastavení",
                    organizationValue.value as Boolean,
                    remember(organizationValue) { {
                        organizationValue.value = it
                    } }
                )
                AdminTextField(
                    "Důvod zastavení",
                    consistValue.value as String,
                    remember(consistValue) { {
                        consistValue.value = it
                    } }
                )
                // Unlike the previous field, this one passes an extra true argument.
                AdminTextField(
                    "Současné heslo",
                    flagValue.value as String,
                    remember(flagValue) { {
                        flagValue.value = it
                    } },
                    true
                )
            }

            5 -> {
                // The message depends only on whether the gallery holder equals
                // GalleryListMode.ARCHIVE. Any other mode gets the second text.
                Text(
                    if (galleryValue.value == GalleryListMode.ARCHIVE) {
                        "V archivu nejsou pro tuto volbu žádné proběhlé akce."
                    } else {
                        "Pro tuto volbu nejsou zveřejněné žádné jízdy."
                    }
                )
                // The reset button appears only when at least one filter is active. For example, a
                // count of 2 shows it and a count of 0 hides it. consistState is the same object
                // as consistValue.
                if ((organizationValue.value as GalleryFilterState).activeFilterCount > 0) {
                    Button(
                        onClick = remember(
                            galleryValue,
                            organizationValue,
                            consistValue
                        ) { { resetGalleryFilters(organizationValue, consistState, galleryValue) } },
                        content = resetFiltersButtonContent
                    )
                }
            }

            else -> {
                // This branch handles every caseIndex outside 0 to 5, including negative values.
                // The row content is built once per key set. flagValue is not a key, so replacing
                // only that holder does not rebuild it.
                LazyRow(
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    content = remember(galleryValue, organizationValue, consistValue) { val rows = FilterStateCallback(
                        galleryValue,
                        organizationValue,
                        consistValue,
                        flagValue,
                        8
                    ); { rows(this) } }
                )
            }
        }
    }
}
