@file:Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")

package app.ui2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.AssistChip
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.OrganizationEntity
import cz.valrator.kontrola.data.PublicCatalogEventDto
import cz.valrator.kontrola.data.PublicCatalogRideDto
import cz.valrator.kontrola.data.PublicContentDto
import cz.valrator.kontrola.data.PublicRecurringServiceDto
import cz.valrator.kontrola.data.SegmentEdgeAvailabilityDto
import cz.valrator.kontrola.data.SystemErrorListDto
import cz.valrator.kontrola.data.VehicleSeatLayoutDto
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.time.LocalDate

/*
 * The names ScheduleScreenLambda's bodies use that exist nowhere else, written from its calls: 0 the page and
 * preview rows, 1 a regular service's card with its rides (the public occurrences, served), 2 the public content
 * list, 3 the top bar's action, 4 the system errors, 5 the seat layout menu.
 */

private fun MutableState<*>.put(value: Any?) { (this as MutableState<Any?>).value = value }

/** Body 1's error message colour (as a packed colour value); its muted lines and a ride's availability take OplAdminUi's and CatalogUi's. */
internal val messageTextColor: Long = androidx.compose.ui.graphics.Color(0xFFB3261E).value.toLong()

/** Body 3 reads it and uses it nowhere. */
internal val topBarActionMarker: Any? = null

object TopBarComposables {
    val actionContent: @Composable () -> Unit = { Icon(Icons.Filled.MoreVert, "Další akce") }
}

object CatalogComposables {
    val loadMoreContent: @Composable RowScope.() -> Unit = { Text("Načíst další jízdy") }
}

/** Body 1's button label: 'Načítám…' while loading, 'Skrýt jízdy' while the rides show, else 'Zobrazit jízdy'. */
class StateContentLambda(private val loading: MutableState<*>, private val expanded: MutableState<*>, private val kind: Int) :
    Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) = composeIn(composer) {
        Text(if (loading.value == true) "Načítám…" else if (expanded.value == true) "Skrýt jízdy" else "Zobrazit jízdy")
    }
}

/** One page of the service's rides between [from] and [to], through the EventLaunchAction. */
private fun loadOccurrences(
    scope: CoroutineScope, application: M131Application, event: PublicCatalogEventDto, service: PublicRecurringServiceDto, from: LocalDate,
    to: LocalDate, page: Int, loading: MutableState<*>, error: MutableState<*>, rides: MutableState<*>, loaded: MutableState<*>, next: MutableState<*>,
) {
    EventLaunchAction(page, scope, v0.V_2.of<Any?>(loading), v0.V_2.of<Any?>(error), application, event, service, from, to,
        v0.V_2.of<Any?>(rides), v0.V_2.of<Any?>(loaded), v0.V_2.of<Any?>(next)).a()
}

/**
 * Body 1's button: the service's rides show or hide ([expanded]); the first time they show, their first page between
 * [from] and [to] loads (public/catalog/events/{slug}/regular-services/{id}/occurrences/) into [rides], the page loaded
 * into [loaded] and the next page, if any, into [next] (body 1 offers 'load more' while [next] is above [loaded]).
 */
class LoadRidesAction(
    private val expanded: MutableState<*>, private val rides: MutableState<*>, private val scope: CoroutineScope,
    private val loading: MutableState<*>, private val error: MutableState<*>, private val application: M131Application,
    private val event: PublicCatalogEventDto, private val service: PublicRecurringServiceDto, private val from: LocalDate,
    private val to: LocalDate, private val loaded: MutableState<*>, private val next: MutableState<*>,
) : () -> Unit {
    override fun invoke() {
        val open = expanded.value != true
        expanded.put(open)
        if (open && (rides.value as List<*>?).isNullOrEmpty()) {
            loadOccurrences(scope, application, event, service, from, to, 1, loading, error, rides, loaded, next)
        }
    }
}

/** Body 1's 'load more': page [nextPage] of the service's rides joins those loaded. */
class LoadMoreRidesAction(
    private val nextPage: Int, private val scope: CoroutineScope, private val loading: MutableState<*>,
    private val error: MutableState<*>, private val application: M131Application, private val event: PublicCatalogEventDto,
    private val service: PublicRecurringServiceDto, private val from: LocalDate, private val to: LocalDate,
    private val rides: MutableState<*>, private val loaded: MutableState<*>, private val next: MutableState<*>,
) : () -> Unit {
    override fun invoke() = loadOccurrences(scope, application, event, service, from, to, nextPage, loading, error, rides, loaded, next)
}

/** A ride's free places per section of its route. */
internal fun SegmentEdgeAvailabilityRow(edges: List<SegmentEdgeAvailabilityDto>, composer: Composer, changed: Int) = composeIn(composer) {
    edges.forEach { Text("${it.fromName} – ${it.toName}: ${it.free} volných míst", style = MaterialTheme.typography.bodySmall) }
}

/** A ride's click: [onItem] gets the ride. */
class ItemCallbackAction(private val onItem: Function1<*, *>, private val item: Any?, private val kind: Int) : () -> Unit {
    override fun invoke() {
        (onItem as (Any?) -> Any?)(item)
    }
}

/** A ride's button: [label], enabled while the ride is [bookable]; [onWaitlist] gets the ride of a full one with a waitlist. */
internal fun RideActionButton(
    ride: PublicCatalogRideDto, bookable: Boolean, label: String, onClick: Function0<*>, onWaitlist: Function1<*, *>,
    modifier: Modifier?, composer: Composer, changed: Int, defaults: Int,
) = composeIn(composer) {
    if (!bookable && ride.waitlistOpen) {
        OutlinedButton(onClick = { (onWaitlist as (Any?) -> Any?)(ride) }, modifier = modifier ?: Modifier) { Text("Zapsat se do fronty") }
    } else {
        OutlinedButton(onClick = { onClick.invoke() }, enabled = bookable, modifier = modifier ?: Modifier) { Text(label) }
    }
}

/**
 * Body 0's rows: each of [items] as a chip, the one at [page] marked, a tap picks it; body 2's list: the public
 * information ([news]'s content): the brand (ContentInfoItem 0), the information pages by title, the news card with
 * its newsletter form (NewsCard), the answers and the version line (ContentInfoItem 1).
 */
class LazyContentLambda private constructor(private val items: List<*>, private val page: MutableIntState?, private val news: NewsStates?) :
    (LazyListScope) -> Unit {
    /** Body 2's states in the roles the information screen gives them (guess: their order). */
    private class NewsStates(
        val scope: CoroutineScope, val application: M131Application, val error: MutableState<*>, val result: MutableState<*>,
        val content: MutableState<*>, val name: MutableState<*>, val email: MutableState<*>, val phone: MutableState<*>,
        val privacy: MutableState<*>, val marketing: MutableState<*>, val linkResult: MutableState<*>, val sending: MutableState<*>,
        val pending: MutableState<*>,
    )

    constructor(
        pages: List<*>, expanded: MutableState<*>, selected: MutableState<*>, scope: CoroutineScope, page: MutableIntState,
        loading: MutableState<*>, application: M131Application, organization: OrganizationEntity?, error: MutableState<*>,
        filter: MutableState<*>, settings: MutableState<*>, from: MutableState<*>, to: MutableState<*>,
    ) : this(pages, page, null)

    constructor(
        scope: CoroutineScope, application: M131Application, error: MutableState<*>, result: MutableState<*>,
        content: MutableState<*>, name: MutableState<*>, email: MutableState<*>, phone: MutableState<*>,
        privacy: MutableState<*>, marketing: MutableState<*>, linkResult: MutableState<*>, sending: MutableState<*>, pending: MutableState<*>,
    ) : this(emptyList<Any?>(), null, NewsStates(scope, application, error, result, content, name, email, phone, privacy, marketing, linkResult, sending, pending))

    override fun invoke(scope: LazyListScope) {
        val s = news
        if (s != null) {
            (s.linkResult.value as String?)?.let { scope.item { Text(it, style = MaterialTheme.typography.titleMedium) } }
            (s.error.value as String?)?.let { scope.item { Text(it, color = MaterialTheme.colorScheme.error) } }
            val dto = s.content.value as PublicContentDto? ?: return
            scope.item { ContentInfoItem(dto, 0)(this) }
            dto.information.forEach { section -> scope.item { Text(section.title, style = MaterialTheme.typography.titleMedium) } }
            scope.item {
                NewsCard(dto, s.name as MutableState<String>, s.email as MutableState<String>, s.phone as MutableState<String>,
                    s.privacy as MutableState<Boolean>, s.marketing as MutableState<Boolean>, s.scope, s.application,
                    s.sending as MutableState<Boolean>, s.pending as MutableState<Boolean>, s.result as MutableState<String?>)
            }
            (s.result.value as String?)?.let { scope.item { Text(it) } }
            scope.item { ContentInfoItem(dto, 1)(this) }
            return
        }
        items.forEachIndexed { index, item ->
            scope.item {
                AssistChip(onClick = { page?.intValue = index }, label = {
                    Text((if (page?.intValue == index) "● " else "") + item.toString())
                })
            }
        }
    }
}

/** Body 0's preview row: each preview by name. */
class PreviewRowContentLambda(
    private val previews: List<*>, settings: MutableState<*>, scope: CoroutineScope, page: MutableIntState,
    loading: MutableState<*>, application: M131Application, organization: OrganizationEntity?, error: MutableState<*>,
    filter: MutableState<*>, expanded: MutableState<*>, from: MutableState<*>, to: MutableState<*>,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        previews.forEach { preview -> scope.item { Text(preview.toString()) } }
    }
}

/** Body 3's top bar action: its menu ([expanded]) opens. */
class OrganizationAction(
    private val expanded: MutableState<*>, organization: OrganizationEntity?, scope: CoroutineScope, selected: MutableState<*>,
    loading: MutableState<*>, application: M131Application, first: String?, second: String?, error: MutableState<*>,
    filter: MutableState<*>, settings: MutableState<*>, from: MutableState<*>, to: MutableState<*>,
) : () -> Unit {
    override fun invoke() = expanded.put(true)
}

/** Body 4's head: the error and the notice held, when set. */
internal fun SystemErrorHeader(error: String?, notice: String?, composer: Composer, changed: Int) = composeIn(composer) {
    if (error != null) errorText(error)
    if (notice != null) Text(notice)
}

/** Body 4's list: the built error list (errorListContent), with the same filters, search, paging and selection. */
internal fun SystemErrorList(
    errors: SystemErrorListDto?, readFilter: String?, onReadFilter: Function1<*, *>, sourceFilter: String?,
    onSourceFilter: Function1<*, *>, status: String?, onStatus: Function1<*, *>, query: String?, onQuery: Function1<*, *>,
    onApply: Function0<*>, loading: Boolean, busy: Boolean, onSelect: Function1<*, *>, onPrevious: Function0<*>,
    onNext: Function0<*>, composer: Composer, changed: Int,
) = composeIn(composer) {
    if (errors != null) {
        errorListContent(errors, readFilter.orEmpty(), onReadFilter as (String) -> Unit, sourceFilter.orEmpty(),
            onSourceFilter as (String) -> Unit, status.orEmpty(), onStatus as (String) -> Unit, query.orEmpty(),
            onQuery as (String) -> Unit, { onApply.invoke() }, loading, busy, onSelect as (String) -> Unit,
            { onPrevious.invoke() }, { onNext.invoke() })
    }
}

/** A filter of body 4 changed (kind 0 the read filter, 1 the source): the value held, the selection closed, page 1. */
class FilterChangeLambda(private val kind: Int, private val filter: MutableState<*>, private val selected: MutableState<*>, private val page: MutableIntState) :
    (Any?) -> Unit {
    override fun invoke(value: Any?) {
        filter.put(value)
        selected.put(null)
        page.intValue = 1
    }
}

/** Body 4's search: the typed status and query ([statusInput], [queryInput]) become the applied ones, page 1. */
class ApplyFiltersAction(
    private val statusInput: MutableState<*>, private val status: MutableState<*>, private val queryInput: MutableState<*>,
    private val query: MutableState<*>, private val page: MutableIntState,
) : () -> Unit {
    override fun invoke() {
        status.put((statusInput.value as String?)?.trim()?.toIntOrNull())
        query.put((queryInput.value as String?)?.trim().orEmpty())
        page.intValue = 1
    }
}

/** Body 4's selection: the error's id is held and its old detail cleared, so the detail loads. */
class ErrorSelectionLambda(private val selected: MutableState<*>, private val detail: MutableState<*>, private val error: MutableState<*>, private val kind: Int) :
    (Any?) -> Unit {
    override fun invoke(id: Any?) {
        selected.put(id)
        detail.put(null)
        error.put(null)
    }
}

/** Body 4's paging: kind 18 the previous page (not below 1), 19 the next. */
internal fun PageStepAction(page: MutableIntState, kind: Int): () -> Unit = {
    page.intValue = if (kind == 18) maxOf(1, page.intValue - 1) else page.intValue + 1
}

/** Body 5's item label: the layout's name, 'Bez rozložení' for none. */
class LayoutLabelContent(private val kind: Int, private val layout: VehicleSeatLayoutDto?) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = composeIn(composer) { Text(layout?.name ?: "Bez rozložení") }
}

/** Body 5's pick: the layout chosen ([selection]) and the menu ([menu]) closed. */
class SelectLayoutAction(
    private val layout: VehicleSeatLayoutDto?, private val menu: MutableState<*>, private val selection: MutableState<*>,
    vararg others: Any?,
) : () -> Unit {
    override fun invoke() {
        selection.put(layout)
        menu.put(false)
    }
}
