/*
 * Renders one row of a lazy list, where kind decides how items[index] is cast and drawn. Kind 0
 * renders a form group directly, kind 1 shows a ZonesItem for a draft, and any other kind shows a
 * ChecklistItem for a task, both inside showContainer.
 */
package app.ui2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.data.CreationDraftDto
import cz.valrator.kontrola.data.CreationFormGroupDto
import cz.valrator.kontrola.data.CreationTaskDto

private class CreationItemContent2(
    private val kind: Int,
    private val items: List<Any>,
    private val theme: EventViewModel,
    private val filterState: MutableState<CreationEventFormState>
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // Every element of items must match the type cast for this kind, or the cast throws when
        // the row is composed.
        when (kind) {
            0 -> renderFormGroup(items[index] as CreationFormGroupDto, filterState.value, theme)
            1 -> { val item = items[index] as CreationDraftDto; showContainer { ZonesItem(item, theme, filterState) } }
            else -> { val item = items[index] as CreationTaskDto; showContainer { ChecklistItem(item, theme, filterState) } }
        }
    }
}
