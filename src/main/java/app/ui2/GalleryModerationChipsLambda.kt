/*
 * Renders the moderation status filter chips for a gallery list. GalleryModerationFilterRowLambda
 * is the lazy list item: it lays out a full-width FlowRow with 8 dp gaps and gives it a
 * GalleryModerationChipsLambda, which emits one chip for each entry of statusFilters. Each chip's
 * label can append a count, picked from the moderation DTO according to type. Tapping a chip
 * reports that filter's value through onSelect, and the caller passes the current choice back in
 * as selectedKey.
 */
package app.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import cz.valrator.kontrola.data.GalleryModerationDto

@OptIn(ExperimentalLayoutApi::class)
class GalleryModerationChipsLambda(
    val type: String,
    val moderationDto: GalleryModerationDto?,
    val selectedKey: String,
    val onSelect: (String) -> Unit
) : @Composable (FlowRowScope) -> Unit {
    @Composable
    override fun invoke(flowRowScope: FlowRowScope) {
        statusFilters.forEach { filter ->
            val count = when (type) {
                "photo" -> moderationDto?.counts?.photos?.get(filter.value)
                "video" -> moderationDto?.counts?.videos?.get(filter.value)
                else -> {
                    // For any type other than photo or video, the photo and video counts are
                    // summed, with a missing count taken as 0. For example, 3 photos and no video
                    // entry give 3.
                    val photoCount = moderationDto?.counts?.photos?.get(filter.value) ?: 0
                    val videoCount = moderationDto?.counts?.videos?.get(filter.value) ?: 0
                    // In this mixed case the "all" filter gets no count, so its label shows only
                    // its name.
                    if (filter.value == "all") null else photoCount + videoCount
                }
            }
            AppSelectionChip(
                selected = selectedKey == filter.value,
                onClick = { onSelect(filter.value) },
                label = {
                    Text(
                        buildString {
                            append(filter.label)
                            // A null count leaves the label without the separator and the number.
                            // This happens when there is no DTO, no counts map or no entry for the
                            // key.
                            if (count != null) {
                                append(" · ")
                                append(count)
                            }
                        }
                    )
                }
            )
        }
    }
}

// List item that lays the filter chips out in a full-width row
@OptIn(ExperimentalLayoutApi::class)
class GalleryModerationFilterRowLambda(
    val type: String,
    val moderationDto: GalleryModerationDto?,
    val selectedKey: String,
    val onSelect: (String) -> Unit
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(lazyItemScope: LazyItemScope) {
        FlowRow(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            content = GalleryModerationChipsLambda(type, moderationDto, selectedKey, onSelect)
        )
    }
}
