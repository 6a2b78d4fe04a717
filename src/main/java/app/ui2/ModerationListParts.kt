package app.ui2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import cz.valrator.kontrola.data.GalleryModerationDto
import cz.valrator.kontrola.data.GalleryModerationPhotoDto
import cz.valrator.kontrola.data.GalleryModerationVideoDto
import cz.valrator.kontrola.data.VolunteerOrganizationDto
import kotlinx.coroutines.CoroutineScope

// Names that ModerationListContent (the gallery moderation list and the organisation's members and
// requests) calls and that exist nowhere else, written from its calls: its rows, keys and fixed items.

/** The content type of a moderation row: the rows of a list share one (null), as ListContentType gives. */
typealias IndexedContentTypeLambda = ListContentType

/** The fixed items of the gallery moderation list. */
object ModerationSingletons {
    val loadingContent: @Composable LazyItemScope.() -> Unit = { CircularProgressIndicator() }
    val emptyContent: @Composable LazyItemScope.() -> Unit = { Text("Žádná média k moderaci.") }
}

/** The key of a moderation row: 23 a photo's id, 24 a video's id (kept apart, as one list holds both). */
class ModerationKeyLambda(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? =
        if (kind == 23) "photo-" + (item as GalleryModerationPhotoDto).id else "video-" + (item as GalleryModerationVideoDto).id
}

/** The key of a member (15) or a request (16) row: the row's text, kept apart by the list's kind. */
class VolunteerKeyLambda(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = "$kind-$item"
}

/** A fixed row of a moderation list, a lambda of the item scope. */
abstract class ModerationRow : Function3<LazyItemScope, Composer, Int, Unit> {
    @Composable
    abstract fun Content()

    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) = composeIn(composer) { Content() }
}

/** The row of one item of a moderation list, a lambda of the item scope and the index. */
abstract class ModerationItemRow(private val items: List<*>) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    @Composable
    abstract fun Content(item: Any?)

    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) =
        composeIn(composer) { Content(items[index]) }
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun FilterButtons(filters: List<ModerationFilter>, selected: String?, onSelect: Function1<Any?, Any?>?) {
    FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        filters.forEach { filter ->
            Button(onClick = { onSelect?.invoke(filter.value) }, enabled = filter.value != selected) { Text(filter.label) }
        }
    }
}

/** The list's header: the media filter, [selected] the chosen one, [onSelect] takes a new one's key. */
class ModerationHeaderItem(
    private val selected: String?,
    private val onSelect: Function1<Any?, Any?>?,
    private val kind: Int,
) : ModerationRow() {
    @Composable
    override fun Content() = FilterButtons(mediaFilters, selected, onSelect)
}

/** The status filter under the header, with the loaded moderation's counts (the GalleryModerationChipsLambda for the media filter [kindFilter]). */
class ModerationDetailItem(
    private val kindFilter: String?,
    private val dto: GalleryModerationDto?,
    private val selected: String?,
    private val onSelect: Function1<Any?, Any?>?,
    private val kind: Int,
) : ModerationRow() {
    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    override fun Content() = FlowRow(
        Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp),
        content = GalleryModerationChipsLambda(kindFilter ?: "all", dto, selected ?: dto?.selectedStatus.orEmpty()) { onSelect?.invoke(it) },
    )
}

/** A message over the list: 3 an error, 4 a success. */
class MessageItem(private val text: String, private val kind: Int) : ModerationRow() {
    @Composable
    override fun Content() = Text(text, color = if (kind == 3) MaterialTheme.colorScheme.error else MaterialTheme.colorScheme.primary)
}

/** A photo row: a tap selects it ([onSelect] takes its id, [selectedId] the selected one); [onOpen] takes the photo. */
class PhotoItemContent(
    items: List<*>,
    private val selectedId: String?,
    private val onSelect: Function1<Any?, Any?>?,
    private val dto: GalleryModerationDto?,
    private val onOpen: Function1<Any?, Any?>?,
    private val kind: Int,
) : ModerationItemRow(items) {
    @Composable
    override fun Content(item: Any?) {
        val photo = item as GalleryModerationPhotoDto
        Card(Modifier.fillMaxWidth().clickable { onSelect?.invoke(photo.id) }) {
            showPhotoItem(photo, photo.id == selectedId, { onSelect?.invoke(photo.id) }, { onOpen?.invoke(it) })
        }
    }
}

/** A video row, as a photo's; [onRetry] takes a video whose processing can be retried. */
class VideoItemContent(
    items: List<*>,
    private val selectedId: String?,
    private val onSelect: Function1<Any?, Any?>?,
    private val dto: GalleryModerationDto?,
    private val onOpen: Function1<Any?, Any?>?,
    private val onRetry: Function1<Any?, Any?>?,
) : ModerationItemRow(items) {
    @Composable
    override fun Content(item: Any?) {
        val video = item as GalleryModerationVideoDto
        Card(Modifier.fillMaxWidth().clickable { onSelect?.invoke(video.id) }) {
            showVideoItem(video, video.id == selectedId, { onSelect?.invoke(video.id) }, { onOpen?.invoke(it) }, { onRetry?.invoke(it) })
            if (video.canRetry) TextButton(onClick = { onRetry?.invoke(video) }) { Text("Zpracovat znovu") }
        }
    }
}

/** The organisation's header: its name, the pending entries' count and a refresh while nothing loads. */
class OrganizationHeaderItem(
    private val organization: VolunteerOrganizationDto?,
    private val loading: Boolean,
    private val onRefresh: Function0<*>?,
    private val organizationState: v0.V_2<Any?>?,
    private val pending: List<*>?,
    private val onAction: Function1<Any?, Any?>?,
) : ModerationRow() {
    @Composable
    override fun Content() {
        Row {
            Text(organization?.name ?: "", Modifier.weight(1f), style = MaterialTheme.typography.titleLarge)
            OutlinedButton(onClick = { onRefresh?.invoke() }, enabled = !loading) { Text("Obnovit") }
        }
        if (!pending.isNullOrEmpty()) Text("Čeká na vyřízení: ${pending.size}")
    }
}

/** A member's row: a tap opens the member ([onOpen]); [onSelect] and [onRemove] take the member, not while loading. */
class MemberItemContent(
    items: List<*>,
    private val onSelect: Function1<Any?, Any?>?,
    private val onOpen: Function1<Any?, Any?>?,
    private val onRemove: Function1<Any?, Any?>?,
    private val loading: Boolean,
) : ModerationItemRow(items) {
    /** A governance member's row (LazyContentBuilder2 kind 3): a tap chooses the member into [chosen]. */
    @Suppress("UNCHECKED_CAST")
    constructor(
        items: List<*>, scope: CoroutineScope, application: cz.valrator.kontrola.M131Application, entity: cz.valrator.kontrola.data.OrganizationEntity,
        dashboard: androidx.compose.runtime.MutableState<*>, chosen: androidx.compose.runtime.MutableState<*>,
        third: androidx.compose.runtime.MutableState<*>, fourth: androidx.compose.runtime.MutableState<*>, first: androidx.compose.runtime.MutableState<*>,
    ) : this(items, null, { (chosen as androidx.compose.runtime.MutableState<Any?>).value = it }, null, false)

    @Composable
    override fun Content(item: Any?) {
        Card(Modifier.fillMaxWidth().clickable { onOpen?.invoke(item) }) {
            Text(item.toString(), Modifier.padding(12.dp))
            Row {
                TextButton(onClick = { onSelect?.invoke(item) }, enabled = !loading) { Text("Upravit") }
                TextButton(onClick = { onRemove?.invoke(item) }, enabled = !loading) { Text("Odebrat") }
            }
        }
    }
}

/** A membership request's row: [onAccept] takes the request, not while loading. */
class RequestItemContent(
    items: List<*>,
    private val loading: Boolean,
    private val onAccept: Function1<Any?, Any?>?,
    private val kind: Int,
) : ModerationItemRow(items) {
    @Composable
    override fun Content(item: Any?) {
        Card(Modifier.fillMaxWidth()) {
            Text(item.toString(), Modifier.padding(12.dp))
            Button(onClick = { onAccept?.invoke(item) }, enabled = !loading) { Text("Přijmout") }
        }
    }
}
