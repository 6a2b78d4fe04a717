package app.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import cz.valrator.kontrola.data.FundraisingReviewItemDto
import cz.valrator.kontrola.data.ManagedRouteDetailDto
import cz.valrator.kontrola.data.PublicGalleryVideoDto
import cz.valrator.kontrola.data.UserSafetyTargetRequest

/** The user-safety target of a gallery item (ResultCallbackAction's report of a public video). */
object GalleryItemMapper {
    fun videoItem(video: PublicGalleryVideoDto): UserSafetyTargetRequest = UserSafetyTargetRequest("gallery_video", video.id)
}

/**
 * A fundraising review item's card body (ListItemContent's mode 0): the campaign's title, its
 * organisation and status, then a button per action the list passes; a button hands the item and
 * its action to [onAction].
 */
class ActionButtonLambda7(
    private val item: FundraisingReviewItemDto,
    private val firstAction: String,
    private val secondAction: String,
    private val thirdAction: String,
    private val onAction: Function2<*, *, *>,
    @Suppress("unused") private val kind: Int,
) : Function3<ColumnScope, Composer, Int, Unit> {
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) = composeIn(composer) {
        @Suppress("UNCHECKED_CAST") val act = onAction as (FundraisingReviewItemDto, String) -> Unit
        Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
            Text(item.revision.title, style = MaterialTheme.typography.titleMedium)
            Text("${item.organizationName} · ${item.campaignStatusLabel}")
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                listOf(firstAction, secondAction, thirdAction).filter { it.isNotEmpty() }.forEach { action ->
                    TextButton(onClick = { act(item, action) }) { Text(action) }
                }
            }
        }
    }
}

/** A managed route's reverse draft from its detail (PublishResetAction's kind 19), null when the route offers no reverse. */
internal fun createRouteDraft(detail: ManagedRouteDetailDto): RouteReverseDraft? = detail.reverseAction?.let {
    RouteReverseDraft(detail.organization.id, detail.route.id, it.editVersion, it.target?.id, it.label, it.help)
}

/**
 * What a public gallery item's card offers (GalleryItemContent): whether its actions are enabled and
 * its state shown, the edit, delete and retry actions, and its visibility switch (on, busy, its two
 * directions).
 */
class PublicGalleryItemActions(
    val enabled: Boolean,
    val showStatusLabel: Boolean,
    val onClick: () -> Any?,
    val onDismiss: () -> Any?,
    val onRetry: () -> Any?,
    val selectable: Boolean,
    val showToggle: Boolean,
    val onToggle: () -> Any?,
    val onDisable: () -> Any?,
)
