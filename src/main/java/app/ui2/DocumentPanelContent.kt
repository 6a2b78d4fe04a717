/*
 * Supplies the body of a padded screen as a lambda taking padding, composer and a changed mask. It
 * may skip when the padding is unchanged. Otherwise it builds a list content object from the
 * rides, editor blocks and shared filter states and hands it to Dropdown. That object is
 * remembered across recompositions and rebuilt only when one of its non-state inputs changes.
 */
package app.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.OperationalDocumentRideDto
import cz.valrator.kontrola.data.OrganizationEntity
import kotlinx.coroutines.CoroutineScope

class DocumentPanelContent(
    private val onSelect: (RideDocumentKind) -> Unit,
    private val editorState: CoroutineScope,
    private val application: M131Application,
    private val organization: OrganizationEntity,
    private val blocks: kotlin.collections.ArrayList<SiteEditorBlock>,
    private val items: List<OperationalDocumentRideDto>,
    private val searchQuery: MutableState<String?>,
    private val selectedDate: MutableState<String?>,
    private val sortOrder: MutableState<String>,
    private val filterText: MutableState<String?>,
    private val pageIndex: MutableState<Int?>,
    private val selectedCategory: MutableState<String>,
    private val expanded: MutableState<Boolean>,
    private val loading: MutableState<Boolean>,
    private val editable: Boolean
) : Function3<PaddingValues, Composer, Int, Unit> {
    override fun invoke(p1: PaddingValues, p2: Composer, p3: Int) {
        val padding = p1
        var dirty = p3
        // When the caller left bits 1–2 clear, padding is compared here, adding 4 if it changed
        // and 2 if not.
        if ((dirty and 6) == 0) {
            dirty = dirty or (if (p2.changed(padding)) 4 else 2)
        }
        // Skips only with bits 1 and 4 set, bit 0 clear and a composer that may skip; e.g. p3 = 16
        // with the same padding gives 18, so output is kept, while a new padding gives 20, and 20
        // and 0x13 = 16 forces a rerun.
        if ((dirty and 0x13) == 18 && p2.skipping) {
            p2.skipToGroupEnd()
            return
        }
        val modifier = Modifier.padding(padding).fillMaxSize().padding(horizontal = 16.dp)
        val arrangement = Arrangement.spacedBy(12.dp)
        p2.startReplaceGroup(-1224400529)
        // Only these seven inputs trigger a rebuild; none of the MutableState holders is checked,
        // so passing a new holder for one of them keeps the old content.
        val invalid = p2.changed(editable) or p2.changedInstance(blocks) or p2.changed(organization) or
            p2.changedInstance(editorState) or p2.changedInstance(application) or p2.changedInstance(items) or
            p2.changed(onSelect)
        var content = p2.rememberedValue()
        if (invalid || content === Composer.Empty) {
            content = DocumentListContent(onSelect, editorState, application, organization, blocks, items, searchQuery, selectedDate, sortOrder, filterText, pageIndex, selectedCategory, expanded, loading, editable)
            p2.updateRememberedValue(content)
        }
        p2.endReplaceGroup()
        @Suppress("UNCHECKED_CAST")
        Dropdown(modifier, null, null, arrangement, null, null, false, null, content as (LazyListScope) -> Unit, p2, 24576, 494)
    }
}
