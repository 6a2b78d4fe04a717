/*
 * Builds the scrollable body of the fundraising list screen from state holders that are passed in
 * untyped. FundraisingListContent creates the list content once, and it is remembered against all
 * fourteen constructor values. invoke then lays that content out in a LazyColumn that honours the
 * caller's padding.
 */
package app.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import cz.valrator.kontrola.data.FundraisingReportLineDto
import cz.valrator.kontrola.data.FundraisingReportSaveRequest
import java.util.ArrayList

/**
 * Needed because invoke casts every star-projected state and the callback back to concrete types.
 */
@Suppress("UNCHECKED_CAST")
class ScreenBodyContent(
    private val query: MutableState<*>,
    private val category: MutableState<*>,
    private val items: ArrayList<*>,
    private val sortOrder: MutableState<*>,
    private val dateFrom: MutableState<*>,
    private val dateTo: MutableState<*>,
    private val status: MutableState<*>,
    private val filter: MutableState<*>,
    private val title: String,
    private val owner: MutableState<*>,
    private val selected: MutableState<*>,
    private val loading: Boolean,
    private val enabled: Boolean,
    private val onClick: Function1<*, *>,
) {
    @Composable
    operator fun invoke(padding: PaddingValues) {
        // the list content is only rebuilt when one of its inputs changes
        val content = remember(
            query, category, items, sortOrder, dateFrom, dateTo, status, filter,
            title, owner, selected, loading, enabled, onClick,
        ) {
            // These casts are unchecked because of erasure, so a state that holds another type
            // fails only when its value is read as a String or list.
            FundraisingListContent(
                query as MutableState<String>, category as MutableState<String>, items as ArrayList<String>, sortOrder as MutableState<String>,
                dateFrom as MutableState<String>, dateTo as MutableState<String>, status as MutableState<String>, filter as MutableState<String>,
                title, owner as MutableState<String>, selected as MutableState<List<FundraisingReportLineDto>>, loading, enabled,
                onClick as (FundraisingReportSaveRequest) -> Unit,
            )
        }
        // The outer padding keeps the list clear of the caller's insets, while the 16 dp content
        // padding scrolls with the items and 10 dp separates each item.
        LazyColumn(
            modifier = Modifier.padding(padding).fillMaxSize(),
            contentPadding = PaddingValues(16.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp),
            content = content,
        )
    }
}
