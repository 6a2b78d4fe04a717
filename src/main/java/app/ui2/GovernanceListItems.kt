/*
 * Renders one row of a lazy list whose item type depends on variant: 0 shows a GovernanceMemberDto
 * in a full-width card, 1 shows an OplRequestDto with a click handler, and any other value shows a
 * PublicGalleryOrganizationDto as a filter chip. The three MutableStates are shared by all rows
 * and handed to the click handlers and card content, while nameState also decides which
 * organization chip is selected.
 */
package app.ui2

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Card
import androidx.compose.material3.FilterChip
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import cz.valrator.kontrola.data.GovernanceMemberDto
import cz.valrator.kontrola.data.OplRequestDto
import cz.valrator.kontrola.data.PublicGalleryOrganizationDto
import kotlin.jvm.internal.Lambda

class GovernanceListItems(
    private val items: List<Any?>,
    private val nameState: MutableState<String?>,
    private val selectionState: MutableState<String?>,
    private val expandedState: MutableState<Boolean>,
    private val variant: Int
) : Lambda<Unit>(4), Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(itemScope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        var dirty = changed
        if ((changed and 6) == 0) {
            dirty = changed or (if (composer.changed(itemScope)) 4 else 2)
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changed(index)) 32 else 16)
        }
        // Skips only when the masked flags equal 146, which needs itemScope and index both
        // reported unchanged (2 and 16), and only while the composer is skipping.
        if (!((dirty and 0x93) != 146 || !composer.skipping)) {
            composer.skipToGroupEnd()
            return
        }
        when (variant) {
            0 -> {
                val member = items[index] as GovernanceMemberDto
                composer.startReplaceGroup(1186362931)
                composeIn(composer) {
                    Card(Modifier.fillMaxWidth(1.0f), content = CardContent(member as Any, nameState as Any, selectionState as Any, expandedState as Any, 16))
                }
                composer.endReplaceGroup()
            }

            1 -> {
                val request = items[index] as OplRequestDto
                composer.startReplaceGroup(614205510)
                composer.startReplaceGroup(-1224400529)
                // The remembered handler is rebuilt only for a new request instance; for the same
                // request it keeps the state objects it captured first.
                val invalid = composer.changedInstance(request)
                var onClick = composer.rememberedValue()
                // Composer.Empty means nothing has been remembered in this slot yet, as on the
                // first composition.
                if (invalid || onClick == Composer.Empty) {
                    onClick = ItemClickHandler(request, nameState, selectionState, expandedState, 2)
                    composer.updateRememberedValue(onClick)
                }
                composer.endReplaceGroup()
                showOplRequest(request, onClick as () -> Unit, composer, 0)
                composer.endReplaceGroup()
            }

            else -> {
                val organization = items[index] as PublicGalleryOrganizationDto
                composer.startReplaceGroup(-637846118)
                // Example: the organization whose id equals nameState.value renders as selected,
                // and every other chip in the list renders unselected.
                val selected = nameState.value == organization.id
                composer.startReplaceGroup(-1224400529)
                // Boolean or does not short-circuit, so every changed call runs and records its
                // slot on each composition.
                val invalid = composer.changed(nameState) or composer.changedInstance(organization) or
                    composer.changed(selectionState) or composer.changed(expandedState)
                var onClick = composer.rememberedValue()
                if (invalid || onClick == Composer.Empty) {
                    onClick = ItemClickHandler(organization, nameState, selectionState, expandedState, 5)
                    composer.updateRememberedValue(onClick)
                }
                composer.endReplaceGroup()
                composeIn(composer) {
                    FilterChip(selected, onClick as () -> Unit, OrganizationChipLabel(organization, 1))
                }
                composer.endReplaceGroup()
            }
        }
    }
}
