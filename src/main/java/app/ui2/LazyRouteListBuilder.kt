/*
 * Fills a LazyColumn with one M2mMailCard per result of the current page, acting as the list's
 * content lambda.
 */
package app.ui2

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import kotlinx.coroutines.CoroutineScope

class LazyRouteListBuilder(
    val results: MutableState<MailPage?>,
    val ready: Boolean,
    val scope: CoroutineScope,
    val repository: FamilyRepository,
    val context: M131Application,
    val message: MutableState<String?>,
    val error: MutableState<String?>,
    val writeBusy: MutableState<Boolean>
) : Function1<LazyListScope, Unit> {
    override fun invoke(LazyColumn: LazyListScope) {
        // The empty placeholder shows only for a loaded page with no results; a null page renders
        // nothing.
        if (results.value != null && results.value!!.results.isEmpty()) LazyColumn.item { M2mEmpty() }
        val items = results.value?.results.orEmpty()
        // Keys must be unique, so two results with the same tracking number make Compose throw.
        LazyColumn.items(
            items,
            key = { it.general.trackingNumber }
        ) { item ->
            M2mMailCard(item, ready, scope, repository, context, message, error, writeBusy)
        }
    }
}
