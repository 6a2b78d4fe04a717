package app.ui2

import androidx.compose.ui.graphics.Color

/** Values of the system error screen that other screens read. */
object SystemErrorScreen {
    /** Whether a flag state reads on (FormStateUpdateAction's default case clears its target while it is off). */
    @JvmStatic
    fun `access$booleanAtfalseFlag`(state: androidx.compose.runtime.MutableState<Boolean>): Boolean = state.value

    // The screen's accent text colour (the same value as textColor in SystemErrorScreen.kt).
    val textColor: Color = Color(0xFFDCA842)


    /** The error list with its filters (SystemErrorScreen.kt's errorListContent), for callers that hand in the composer. */
    @JvmStatic
    fun errorListFilterBar(
        dto: cz.valrator.kontrola.data.SystemErrorListDto,
        readFilter: String,
        onReadFilterChange: (Any?) -> Any?,
        sourceFilter: String,
        onSourceFilterChange: (Any?) -> Any?,
        statusInput: String,
        onStatusInputChange: (Any?) -> Any?,
        queryInput: String,
        onQueryInputChange: (Any?) -> Any?,
        onSearch: () -> Any?,
        loading: Boolean,
        busy: Boolean,
        onOpenError: (Any?) -> Any?,
        onPrevious: () -> Any?,
        onNext: () -> Any?,
        composer: androidx.compose.runtime.Composer,
        changed: Int,
    ) = composeIn(composer) {
        app.ui2.errorListContent(
            dto, readFilter, { onReadFilterChange(it) }, sourceFilter, { onSourceFilterChange(it) }, statusInput, { onStatusInputChange(it) },
            queryInput, { onQueryInputChange(it) }, { onSearch() }, loading, busy, { onOpenError(it) }, { onPrevious() }, { onNext() },
        )
    }

    /** The error's detail (SystemErrorScreen.kt's errorDetailContent). */
    @JvmStatic
    fun errorDetailContent(dto: cz.valrator.kontrola.data.SystemErrorDetailDto, composer: androidx.compose.runtime.Composer, changed: Int) =
        composeIn(composer) { app.ui2.errorDetailContent(dto) }

    /** The error's occurrences and users (SystemErrorScreen.kt's detailMetadata). */
    @JvmStatic
    fun detailMetadata(dto: cz.valrator.kontrola.data.SystemErrorDetailDto, composer: androidx.compose.runtime.Composer, changed: Int) =
        composeIn(composer) { app.ui2.detailMetadata(dto) }

    /** The read-state filter options of the error list (readFilterOptions of SystemErrorScreen.kt). */
    @JvmField
    val readFilterOptions: List<Any> = app.ui2.readFilterOptions

    /** Shows [page] of the error list: the page counter takes the new number. */
    @JvmStatic
    fun scrollTo(pageState: androidx.compose.runtime.MutableIntState, page: Int) {
        pageState.intValue = page
    }

    /** The monospace error text (SystemErrorScreen.kt's errorText). */
    @JvmStatic
    fun errorText(changed: Int, text: String, composer: androidx.compose.runtime.Composer) = composeIn(composer) { app.ui2.errorText(text) }


    /** A titled section (SystemErrorScreen.kt's sectionWithTitle). */
    @JvmStatic
    fun sectionWithTitle(title: String, content: Any?, composer: androidx.compose.runtime.Composer, changed: Int) =
        composeIn(composer) { app.ui2.sectionWithTitle(title, slotOf(content)) }

    /** The colour of this HTTP status code as the packed value the Java callers pass to Text. */
    @JvmStatic
    fun statusColor(statusCode: Int): Long = app.ui2.statusColor(statusCode).value.toLong()

}
