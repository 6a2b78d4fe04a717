/*
 * Compose screens for searching a public ride catalogue and for showing one regular line's
 * timetable. The filter form edits a draft filter, and applying it checks the dates and turns the
 * draft into an applied query. Effects keyed on that query then load the catalogue page, the
 * company suggestions and the calendar events through the application object. Results appear
 * either as a list of rides or as month calendars, with buttons for the previous and next page.
 * The MutableState holders belong to PublicCatalogScreen and are passed to resetForm and
 * validateDates, so those helpers change the screen's state directly.
 */
@file:JvmName("RideScreens")

package app.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.KeyboardArrowLeft
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.PublicCatalogEventDto
import cz.valrator.kontrola.data.PublicCatalogQuery
import cz.valrator.kontrola.data.PublicCatalogResponseDto
import cz.valrator.kontrola.data.PublicCatalogRideDto
import cz.valrator.kontrola.data.PublicRegularLineDto
import java.time.LocalDate
import kotlin.coroutines.cancellation.CancellationException
import app.ui2.ArchiveFilter as CatalogKind
import app.ui2.CatalogCalendarEntry as CatalogRideItem
import app.ui2.PublicCatalogCalendarDay as RideCalendarDay
import app.ui2.PublicCatalogCalendarMonth as CalendarMonth

/** Read by the Java callers to load the class. */
const val CLASS_INIT = 0

/**
 * Fixed colours for the calendar cells and the regular-line route text; COLOR_SURFACE serves both
 * as the fill of a day with rides and as the thin border of an unselected day.
 */
val COLOR_HIGHLIGHT = Color(0xFFDCA842)
val COLOR_ACCENT = Color(0xFFFF9B91)
val COLOR_MUTED = Color(0xFF10283D)
val COLOR_SURFACE = Color(0xFF8B1E1C)

/**
 * Clears the draft and the local error, then builds a fresh applied query that keeps only the
 * current kind; changing appliedQuery restarts the loading effects in PublicCatalogScreen.
 */
fun resetForm(
    queryDraft: MutableState<CatalogFilter>,
    localError: MutableState<String?>,
    catalogKind: MutableState<CatalogKind?>,
    appliedQuery: MutableState<PublicCatalogQuery>,
) {
    queryDraft.value = CatalogFilter()
    localError.value = null
    appliedQuery.value = publicCatalogQuery(kind = catalogKind.value)
}

/**
 * Checks the draft's two date fields and, only if both pass, replaces the applied query with one
 * built from the draft at the given page; returns false and leaves the applied query alone when a
 * date is bad.
 */
fun validateDates(
    queryDraft: MutableState<CatalogFilter>,
    localError: MutableState<String?>,
    catalogKind: MutableState<CatalogKind?>,
    appliedQuery: MutableState<PublicCatalogQuery>,
    page: Int,
): Boolean {
    // A blank date is allowed and means no bound; a filled one is trimmed and must parse as ISO
    // yyyy-MM-dd, so a value with extra text or in another format, such as a day written first,
    // counts as invalid.
    val invalidDate = listOf(queryDraft.value.dateFrom, queryDraft.value.dateTo)
        .firstOrNull { value ->
            value.isNotBlank() && runCatching { LocalDate.parse(value.trim()) }.isFailure
        }
    if (invalidDate != null) {
        localError.value = "Datum zadejte ve formátu RRRR-MM-DD."
        return false
    }

    // Clearing the error before changing the query hides an earlier date message as soon as a
    // valid filter is applied.
    localError.value = null
    appliedQuery.value = queryDraft.value.toQuery(catalogKind.value, page)
    return true
}

/**
 * Holds all catalogue state and three loading effects. Filter edits stay in queryDraft until they
 * are applied, and each change of appliedQuery or catalogId starts a new load. The results are
 * shown as a list or as calendar months, depending on catalogView.
 */
@Composable
fun PublicCatalogScreen(
    application: M131Application,
    catalogId: Int,
    title: String,
    subtitle: String,
    note: String,
    initialKind: CatalogKind?,
    onInitialKindHandled: () -> Unit,
    onOpen: (PublicCatalogRideDto) -> Unit,
    onOpenMapEvent: (PublicCatalogRideDto) -> Unit,
    modifier: Modifier,
) {
    // rememberSaveable values survive recreation of the activity; the remember values below do
    // not, so the draft and loaded data start over after it.
    val catalogKind = rememberSaveable { mutableStateOf(initialKind) }
    val catalogView = rememberSaveable { mutableStateOf<CatalogView?>(null) }
    val companyQuery = rememberSaveable { mutableStateOf("") }
    val showFilters = rememberSaveable { mutableStateOf(false) }
    val queryDraft = remember { mutableStateOf(CatalogFilter()) }
    // The first applied query uses the empty draft at page 1, so the first catalogue load runs
    // without filters.
    val appliedQuery = remember { mutableStateOf(queryDraft.value.toQuery(catalogKind.value, 1)) }
    val catalogResponse = remember { mutableStateOf(PublicCatalogResponseDto()) }
    val companySuggestions = remember { mutableStateOf(emptyList<String>()) }
    val companiesLoading = remember { mutableStateOf(false) }
    // Starts as true because the catalogue effect begins loading on first composition.
    val isLoading = remember { mutableStateOf(true) }
    val loadError = remember { mutableStateOf<String?>(null) }
    val localError = remember { mutableStateOf<String?>(null) }
    // The calendar's events: every page of the applied filter (CalendarEventsLoader, only in the calendar view).
    val calendarEvents = remember { mutableStateOf(emptyList<PublicCatalogEventDto>()) }
    val calendarLoading = remember { mutableStateOf(false) }

    // A kind passed from outside switches the catalog and rebuilds the applied query.
    LaunchedEffect(initialKind) {
        // A null kind is ignored. The view goes back to null and the query is rebuilt at page 1
        // from the current draft before the caller is told the kind has been taken over.
        if (initialKind != null) {
            catalogKind.value = initialKind
            catalogView.value = null
            appliedQuery.value = queryDraft.value.toQuery(initialKind, 1)
            onInitialKindHandled()
        }
    }

    // Keyed on the query value and the catalogue id, so a new query cancels a load still in
    // progress and starts another one.
    LaunchedEffect(appliedQuery.value, catalogId) {
        isLoading.value = true
        loadError.value = null
        // runCatching would also catch coroutine cancellation, so it is rethrown; otherwise a
        // cancelled load would show up as an error message. Any other failure shows its message in
        // loadError, and the previous response stays on screen.
        runCatching { application.loadPublicCatalog(catalogId, appliedQuery.value) }
            .onSuccess { catalogResponse.value = it }
            .onFailure { if (it is CancellationException) throw it; loadError.value = it.message }
        // This line is not reached after cancellation, but the restarted effect has already set
        // isLoading to true again.
        isLoading.value = false
    }

    // Also restarts when the view changes. Failures are written to the same loadError as the
    // catalogue load, and only the catalogue effect clears it when it starts.
    LaunchedEffect(catalogView.value, appliedQuery.value, catalogId) {
        companiesLoading.value = true
        runCatching { application.loadPublicCompanies(catalogId, appliedQuery.value) }
            .onSuccess { companySuggestions.value = it }
            .onFailure { if (it is CancellationException) throw it; loadError.value = it.message }
        companiesLoading.value = false
    }

    // The loader is called with this effect's coroutine scope and restarts whenever the view or
    // the applied query changes.
    LaunchedEffect(catalogView.value, appliedQuery.value) {
        @Suppress("UNCHECKED_CAST")
        CalendarEventsLoader(1, application, catalogView as MutableState<ViewMode>, calendarLoading, calendarEvents, appliedQuery, loadError)(this)
    }

    LazyColumn(
        modifier = modifier.fillMaxSize(),
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        item {
            Column {
                Text(title, style = MaterialTheme.typography.titleLarge)
                if (subtitle.isNotBlank()) {
                    Text(subtitle)
                }
                if (note.isNotBlank()) {
                    Text(note, color = MaterialTheme.colorScheme.onSurfaceVariant)
                }
            }
        }
        item {
            // Typing in the company field also updates companyQuery, which keeps the suggestion
            // chips matched to the draft; the suggestions are copied into a new ArrayList because
            // FilterSection takes that type.
            FilterSection(
                query = queryDraft.value,
                onQueryChanged = {
                    queryDraft.value = it
                    companyQuery.value = it.companyName
                },
                companySuggestions = ArrayList(companySuggestions.value),
                companyQuery = companyQuery.value,
                onApply = { validateDates(queryDraft, localError, catalogKind, appliedQuery, 1) },
                onReset = { resetForm(queryDraft, localError, catalogKind, appliedQuery) },
            )
        }
        // The view tabs (SettingsListContent 26); the map tab needs map data, which the catalogue has none of.
        item(content = D0.i(SettingsListContent(v0.V_2.of(catalogView), v0.V_2.of(mutableStateOf(TripOverview(null))), 26), true, 0))
        // Each error gets its own row only while it is non-null; date errors and load errors can
        // show at the same time.
        localError.value?.let { message ->
            item { Text(message, color = MaterialTheme.colorScheme.error) }
        }
        loadError.value?.let { message ->
            item { Text(message, color = MaterialTheme.colorScheme.error) }
        }
        // One spinner covers the catalog load, the company suggestion load and the calendar load.
        if (isLoading.value || companiesLoading.value || calendarLoading.value) {
            // One indicator appears while any of the three loads is running.
            item { CircularProgressIndicator() }
        }
        // The calendar's months of the rides (RideDayPicker; a picked day's ride opens as in the list), else the rides
        // of the events found; a ride's button opens it.
        if (catalogView.value == CatalogView.CALENDAR) {
            // Each occurrence of each event becomes one calendar entry, dated by the first ten
            // characters of its startsAt, which must be an ISO date.
            val rides = calendarEvents.value.flatMap { event ->
                event.occurrences.map { ride -> CatalogRideItem(LocalDate.parse(ride.startsAt.take(10)), event, ride) }
            }
            // The calendar item is added only when at least one ride was loaded.
            if (rides.isNotEmpty()) item { with(CalendarMonthsItem(rides, "", { onOpen(it.ride) }, catalogKind as MutableState<CatalogKind>)) { Draw() } }
        } else catalogResponse.value.results.forEach { event ->
            items(event.occurrences) { ride ->
                RideItem(CatalogRideItem(LocalDate.parse(ride.startsAt.take(10)), event, ride), false, { onOpen(ride) })
            }
        }
        // The catalogue's pages (CatalogActions 4 and 5: the previous and the next page of the applied filter).
        item {
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // Variant 4 goes with the previous page and 5 with the next; a button appears only
                // when the response has that page, so on the first page only the next-page button
                // shows.
                listOf(4 to catalogResponse.value.previousPage, 5 to catalogResponse.value.nextPage).forEach { (variant, page) ->
                    if (page != null) OutlinedButton(onClick = {
                        CatalogActions(variant, v0.V_2.of<Any?>(catalogResponse), v0.V_2.of<Any?>(queryDraft), v0.V_2.of<Any?>(localError),
                            v0.V_2.of<Any?>(catalogKind), v0.V_2.of<Any?>(appliedQuery)).a()
                    }) { Text(if (variant == 4) "Předchozí strana" else "Další strana") }
                }
            }
        }
    }
}

/**
 * Keeps no state of its own: every field hands the parent a copy of the filter with one property
 * changed, so an edit sticks only if the parent stores it. The apply and reset buttons go straight
 * to the callbacks.
 */
@Composable
fun FilterSection(
    query: CatalogFilter,
    onQueryChanged: (CatalogFilter) -> Unit,
    companySuggestions: ArrayList<String>,
    companyQuery: String,
    onApply: () -> Unit,
    onReset: () -> Unit,
) {
    Card(shape = RoundedCornerShape(8.dp)) {
        Column(
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // The dates are free text here and are checked only when the filter is applied.
            InputField(
                "Datum od",
                query.dateFrom,
                { onQueryChanged(query.copy(dateFrom = it)) }
            )
            InputField(
                "Datum do",
                query.dateTo,
                { onQueryChanged(query.copy(dateTo = it)) }
            )
            InputField(
                "Počátek",
                query.origin,
                { onQueryChanged(query.copy(origin = it)) }
            )
            InputField(
                "Cíl",
                query.destination,
                { onQueryChanged(query.copy(destination = it)) }
            )
            // The company field shows companyQuery, not query.companyName; the parent keeps the
            // two equal on each change.
            CompanyList(
                companyQuery,
                companySuggestions,
                { onQueryChanged(query.copy(companyName = it)) }
            )
            InputField(
                "Ev. číslo vozidla",
                query.carrierId,
                { onQueryChanged(query.copy(carrierId = it)) }
            )
            InputField(
                "Ev. číslo provozovatele",
                query.ownerId,
                { onQueryChanged(query.copy(ownerId = it)) }
            )
            RegionPicker(
                query.regionCode,
                { onQueryChanged(query.copy(regionCode = it)) }
            )
            VehicleTypePicker(
                query.vehicleType,
                { onQueryChanged(query.copy(vehicleType = it)) }
            )
            InputField(
                "Číslo linky",
                query.lineNumber,
                { onQueryChanged(query.copy(lineNumber = it)) }
            )
            InputField(
                "Číslo jízdy",
                query.directionCode,
                { onQueryChanged(query.copy(directionCode = it)) }
            )
            InputField(
                "Název linky",
                query.routeName,
                { onQueryChanged(query.copy(routeName = it)) }
            )
            SwitchRow(
                "Dražební",
                query.auctionOnly,
                { onQueryChanged(query.copy(auctionOnly = it)) }
            )
            SwitchRow(
                "Jen s počtem",
                query.withSeatCount,
                { onQueryChanged(query.copy(withSeatCount = it)) }
            )
            InputField(
                "Modifikátor kódu",
                query.codeModifier,
                { onQueryChanged(query.copy(codeModifier = it)) }
            )
            // Applying does not change the draft; only the applied query built from it changes.
            Button(onClick = onApply, modifier = Modifier.fillMaxWidth(), shape = RoundedCornerShape(8.dp)) {
                Text("Použít filtr")
            }
            OutlinedButton(onClick = onReset, modifier = Modifier.fillMaxWidth(), shape = RoundedCornerShape(8.dp)) {
                Text("Vymazat filtr")
            }
        }
    }
}

/**
 * Only the checkbox toggles the value; the label next to it does not react to taps.
 */
@Composable
fun SwitchRow(
    label: String,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
) {
    Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        Checkbox(checked = checked, onCheckedChange = onCheckedChange)
        Text(label)
    }
}

/** [SwitchRow] for callers that hand in the composer (ActionDispatcher6 mode 1). */
fun SwitchRow(changed: Int, onChange: (Any?) -> Any?, label: String, composer: androidx.compose.runtime.Composer, checked: Boolean) =
    composeIn(composer) { SwitchRow(label, checked) { onChange(it) } }

/**
 * A single-line field that passes every edit to the caller unchanged and shows whatever value the
 * caller holds.
 */
@Composable
fun InputField(
    label: String,
    value: String,
    onValueChange: (String) -> Unit,
) {
    OutlinedTextField(
        value = value,
        onValueChange = { onValueChange(it) },
        label = { Text(label) },
        modifier = Modifier.fillMaxWidth(),
        singleLine = true,
    )
}

/**
 * A free-text company field with a row of suggestion chips under it; a chip fills the field
 * through the same callback used for typing.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CompanyList(
    value: String,
    options: ArrayList<String>,
    onValueChange: (String) -> Unit,
) {
    InputField("Název spolku", value, onValueChange)
    // The chip row is left out when there are no suggestions.
    if (options.isNotEmpty()) {
        LazyRow(horizontalArrangement = Arrangement.spacedBy(7.dp)) {
            items(options) { option ->
                FilterChip(
                    selected = option == value,
                    onClick = { onValueChange(option) },
                    label = { Text(option) },
                )
            }
        }
    }
}

/**
 * Offers the regions in RegisterRegions as chips labelled through regionName; tapping a chip
 * stores the region code, and tapping the selected chip again only sets the same code.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun RegionPicker(
    value: String,
    onValueChange: (String) -> Unit,
) {
    Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
        Text("Kraj", style = MaterialTheme.typography.labelLarge)
        LazyRow(horizontalArrangement = Arrangement.spacedBy(7.dp)) {
            items(RegisterRegions) { region ->
                FilterChip(
                    selected = region == value,
                    onClick = { onValueChange(region) },
                    label = { Text(regionName(region)) },
                )
            }
        }
    }
}

/**
 * Offers the entries of VehicleTypeFilterOption as chips, with the current one marked selected by
 * exact string match.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun VehicleTypePicker(
    value: String,
    onValueChange: (String) -> Unit,
) {
    Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
        Text("Typ vozidla", style = MaterialTheme.typography.labelLarge)
        LazyRow(horizontalArrangement = Arrangement.spacedBy(7.dp)) {
            // The blank option gets a visible label, so choosing "no vehicle type" is also a chip.
            items(VehicleTypeFilterOption) { option ->
                FilterChip(
                    selected = option == value,
                    onClick = { onValueChange(option) },
                    label = { Text(option.ifBlank { "Libovoln\u00fd" }) },
                )
            }
        }
    }
}

/**
 * Shows one month at a time with arrows to move between months, a grid of day cells, and under it
 * the rides of the tapped day.
 */
@Composable
fun RideDayPicker(
    days: List<CalendarMonth>,
    selectedDate: String,
    onValueChange: (CatalogRideItem) -> Unit,
) {
    val values = days.map { month -> month.month.toString() }
    // Keyed on the month labels, so a new list of months resets the view to the first month.
    val selectedIndex = rememberSaveable(values) { mutableStateOf(0) }
    // The tapped day stays chosen when moving to another month, but its rides show only while the
    // shown month contains that date.
    val selectedDayKey = rememberSaveable { mutableStateOf<String?>(null) }

    // Keeps the index in range when the list of months gets shorter; with three months it stays
    // between 0 and 2.
    val dayIndex = selectedIndex.value.coerceIn(0, days.lastIndex)
    val day = days[dayIndex]
    // Weeks hold null cells for days outside the month, so they are removed before the selected
    // date is looked up.
    val selectedDay = (day.weeks as List<List<RideCalendarDay?>>).flatten().filterNotNull()
        .firstOrNull { it.date.toString() == selectedDayKey.value }
    Card(modifier = Modifier.fillMaxWidth(), shape = RoundedCornerShape(10.dp)) {
        Column(modifier = Modifier.padding(12.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                // The arrows are disabled at the first and last month, so the index never moves
                // out of range by tapping.
                IconButton(onClick = { selectedIndex.value = dayIndex - 1 }, enabled = dayIndex > 0) {
                    Icon(Icons.Filled.KeyboardArrowLeft, contentDescription = null)
                }
                Text(values[dayIndex], modifier = Modifier.weight(1f), fontWeight = FontWeight.Bold)
                IconButton(onClick = { selectedIndex.value = dayIndex + 1 }, enabled = dayIndex < days.lastIndex) {
                    Icon(Icons.Filled.KeyboardArrowRight, contentDescription = null)
                }
            }
            (day.weeks as List<List<RideCalendarDay?>>).forEach { week ->
                Row(modifier = Modifier.fillMaxWidth()) {
                    // A null cell still takes an equal share of the row width, which keeps the
                    // week's columns aligned.
                    week.forEach { calendarDay ->
                        CalendarDay(
                            calendarDay,
                            calendarDay != null && calendarDay.date.toString() == selectedDayKey.value,
                            { selectedDayKey.value = calendarDay?.date?.toString() },
                            Modifier.weight(1f),
                        )
                    }
                }
            }
            // A ride whose startsAt equals selectedDate is drawn as already chosen, with its
            // button disabled.
            selectedDay?.rides?.forEach { ride ->
                RideItem(ride, ride.ride.startsAt == selectedDate, { onValueChange(ride) })
            }
        }
    }
}

/**
 * Draws one calendar cell: empty for a null day, otherwise the day number and a short summary of
 * its rides. Only days with rides react to taps.
 */
@Composable
fun CalendarDay(
    day: RideCalendarDay?,
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier,
) {
    val hasRides = day != null && day.rides.isNotEmpty()
    // For a null day this compares null with today's date and is false.
    val isToday = day?.date == LocalDate.now()
    // A selected cell or today's cell gets a 2 dp highlight border and every other cell a 1 dp
    // border; the fill colour shows whether the day has rides.
    Column(
        modifier = modifier
            .height(58.dp)
            .background(color = if (hasRides) COLOR_SURFACE else COLOR_MUTED, shape = RectangleShape)
            .border(
                width = if (!selected && !isToday) 1.dp else 2.dp,
                color = if (selected || isToday) COLOR_HIGHLIGHT else COLOR_SURFACE,
                shape = RectangleShape,
            )
            .clickable(enabled = hasRides, onClick = onClick)
            .padding(4.dp),
        verticalArrangement = Arrangement.SpaceBetween,
    ) {
        day?.let {
            Text(day.date.dayOfMonth.toString(), color = Color.White, fontWeight = FontWeight.Bold, fontSize = 12.sp)
            if (hasRides) {
                val count = day.rides.size
                // With one ride, the cell shows the hours and minutes from its startsAt, taken
                // from the first 16 characters after the 'T'. With three rides it shows "3 jízd".
                Text(
                    if (count == 1) day.rides.first().ride.startsAt.take(16).substringAfter('T') else "$count jízd",
                    color = Color(0xFFFFD681),
                    fontSize = 9.sp,
                    fontWeight = FontWeight.Bold,
                    maxLines = 1,
                )
            }
        }
    }
}

/**
 * One ride row with the event title, formatted start time, route and an action button.
 */
@Composable
fun RideItem(
    item: CatalogRideItem,
    favorite: Boolean,
    onOpenRide: (() -> Unit)?,
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column(modifier = Modifier.weight(1f)) {
            Text(item.event.title, fontWeight = FontWeight.Bold)
            Text(
                text = formatRideDateTime(item.ride.startsAt),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
            )
            Text(item.ride.route, maxLines = 2)
        }
        // The button works only when the row is not marked as chosen and a callback is given; a
        // chosen row shows a check icon instead of a plus.
        Button(
            onClick = { onOpenRide?.invoke() },
            enabled = !favorite && onOpenRide != null,
        ) {
            Icon(if (favorite) Icons.Filled.Check else Icons.Filled.Add, contentDescription = null)
        }
    }
}

/**
 * Shows a regular line's route and service calendar, then one card per train sorted by its start
 * label.
 */
@Composable
fun RegularLineDetails(
    regularLine: PublicRegularLineDto,
) {
    Column(
        modifier = Modifier.padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
    ) {
        Text(
            "Jízdní řád pravidelné linky",
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.titleLarge,
        )
        if (regularLine.route.isNotBlank()) {
            Text(regularLine.route, color = COLOR_HIGHLIGHT)
        }
        regularLine.calendar.let { calendar ->
            if (calendar.label.isNotBlank()) {
                Text(calendar.label, fontWeight = FontWeight.Bold)
            }
            // The validity line appears when either bound is filled, so a missing bound leaves
            // that side of the dash empty.
            if (calendar.validFrom.isNotBlank() || calendar.validUntil.isNotBlank()) {
                Text("Platnost ${calendar.validFrom} – ${calendar.validUntil}")
            }
            if (calendar.exactDates.isNotEmpty()) {
                // At most twelve dates are listed; with fifteen, the rest reads " · a 3 dalších",
                // and with five nothing is added because hidden is clamped to 0.
                val dateLine = calendar.exactDates.take(12).joinToString(", ")
                val hidden = (calendar.exactDates.size - 12).coerceAtLeast(0)
                Text("Vybraná data: $dateLine${if (hidden > 0) " · a ${hidden} dalších" else ""}")
            }
            if (calendar.holidayLabel.isNotBlank()) {
                Text(calendar.holidayLabel, color = MaterialTheme.colorScheme.onSurfaceVariant)
            }
        }
        // Sorting compares the labels as strings, character by character, so "07:05" comes before
        // "07:40".
        regularLine.trains.sortedBy { it.startsAtLabel }.forEach { train ->
            Card(modifier = Modifier.fillMaxWidth(), shape = RoundedCornerShape(8.dp)) {
                Column(modifier = Modifier.padding(24.dp)) {
                    Text(train.operator.title, fontWeight = FontWeight.Bold)
                    if (train.vehicleCodes.isNotEmpty()) {
                        Text("Vozidla: ${train.vehicleCodes.joinToString(", ")}")
                    }
                    if (train.suppressedDates.isNotEmpty()) {
                        Text("S výjimkami: ${train.suppressedDates.joinToString(", ")}")
                    }
                    Text(formatRideLabel(train.rideCount, train.startsAtLabel, train.route))
                }
            }
        }
    }
}

/**
 * Returns an empty string when the departure is null or blank, whatever the route and count.
 */
fun formatRideLabel(count: Int, lastDeparture: String?, route: String): String {
    if (lastDeparture == null || lastDeparture.isBlank()) {
        return ""
    }
    // With route "A – B", departure "08:15" and count 3, the result is "A – B 08:15 (+3) "
    // including the trailing space; with count 0 the bracket is left out.
    return "$route $lastDeparture${if (count > 0) " (+$count)" else ""} "
}

/**
 * The ride search as the public customer's page and the workflow call it: the catalogue
 * ([PublicCatalogScreen]) of [rideSearchQuery], titled [ridePublicKey] (else "Hledat jízdy") over
 * [rideFilterHeader] and [ridesScreen], starting on the kind in [ridesOnly] if it holds one.
 */
@Composable
fun SearchScreen(
    application: M131Application,
    rideSearchQuery: Int,
    ridePublicKey: String?,
    rideFilterHeader: String?,
    ridesScreen: String?,
    ridesOnly: Any?,
    onOpenRideAction: () -> Unit,
    onSyncRideOrganization: (PublicCatalogRideDto) -> Unit,
    onRideSaved: (PublicCatalogRideDto) -> Unit,
    modifier: Modifier,
) = PublicCatalogScreen(application, rideSearchQuery, ridePublicKey ?: "Hledat jízdy", rideFilterHeader.orEmpty(), ridesScreen.orEmpty(),
    ridesOnly as? CatalogKind, onOpenRideAction, onSyncRideOrganization, onRideSaved, modifier)

/** A one-line outlined field with the composer passed in (StringArgLambda's last kind): FareComposables.InputField, the same arguments. */
fun InputField(changed: Int, onValueChange: M5.c_2, label: String, value: String?, composer: androidx.compose.runtime.Composer) =
    FareComposables.InputField(changed, { onValueChange.invoke(it) }, label, value, composer)
