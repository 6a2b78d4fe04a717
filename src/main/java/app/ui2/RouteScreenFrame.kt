package app.ui2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.flow.Flow

/** Runs [content] in [composer], for the screens RouteContent calls with the composer passed in. */
internal fun composeIn(composer: Composer, content: @Composable () -> Unit) {
    // A composable lambda is a (Composer, Int) -> Unit at run time.
    @Suppress("UNCHECKED_CAST")
    (content as (Composer, Int) -> Unit).invoke(composer, 1)
}

/** A section's frame: a back button (when there is a back step), the title, then the content ([scrolls]: the whole frame scrolls; a list in it then needs a bounded height). */
@Composable
internal fun RouteScreenFrame(title: String, onBack: (() -> Unit)?, scrolls: Boolean = false, content: @Composable ColumnScope.() -> Unit) {
    val scroll = if (scrolls) Modifier.verticalScroll(rememberScrollState()) else Modifier
    Column(modifier = Modifier.fillMaxSize().then(scroll).padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            if (onBack != null) TextButton(onClick = onBack) { Text("Zpět") }
            Text(title, style = MaterialTheme.typography.titleLarge)
        }
        content()
    }
}

/** What a section's load gave: still loading, the data, or the error message. */
internal sealed class Loaded {
    object Loading : Loaded()
    class Done(val data: Any?) : Loaded()
    class Failed(val message: String) : Loaded()
}

/** Loads [load] once per [key]; a failure keeps its message for the screen. */
@Composable
internal fun rememberLoaded(key: Any?, load: suspend () -> Any?): Loaded {
    val state by produceState<Loaded>(Loaded.Loading, key) {
        value = try {
            Loaded.Done(load())
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Loaded.Failed(e.message ?: "Načtení se nezdařilo.")
        }
    }
    return state
}

/** The list a reply holds: the reply itself when it is a list, else its first non-empty list member. */
internal fun listIn(data: Any?): List<Any?> {
    if (data == null) return emptyList()
    if (data is List<*>) return data
    // getMethods has no fixed order: a reply with several lists (events and collaboration events)
    // shows the one that holds rows.
    val lists = data.javaClass.methods.filter {
        it.parameterCount == 0 && List::class.java.isAssignableFrom(it.returnType) && it.name.startsWith("get")
    }.map { it.invoke(data) as? List<*> }
    return lists.firstOrNull { !it.isNullOrEmpty() } ?: lists.firstOrNull() ?: listOf(data)
}

/** A row's text: the item's title, name, label or message, whichever it has first. */
internal fun itemLabel(item: Any?): String {
    if (item == null) return ""
    // An enum shows its title when it has one (GovernanceTool), else its name.
    if (item is String) return item
    for (name in listOf("Title", "Name", "DisplayName", "Label", "Subject", "EventTitle", "Message", "Code", "Id")) {
        val getter = item.javaClass.methods.firstOrNull { it.name == "get$name" && it.parameterCount == 0 }
        val value = getter?.invoke(item)?.toString()
        if (!value.isNullOrBlank()) return value
    }
    return item.toString()
}

/** A loading indicator, the error, or the loaded list (one row per item, [onItem] on a click; [row] draws a row of its own). */
@Composable
internal fun LoadedList(loaded: Loaded, emptyText: String, onItem: ((Any?) -> Unit)? = null, row: (@Composable LazyItemScope.(Any?) -> Unit)? = null) {
    when (loaded) {
        Loaded.Loading -> CircularProgressIndicator()
        is Loaded.Failed -> Text(loaded.message, color = MaterialTheme.colorScheme.error)
        is Loaded.Done -> {
            val items = listIn(loaded.data)
            if (items.isEmpty()) {
                Text(emptyText)
            } else {
                LazyColumn(modifier = Modifier.fillMaxWidth()) {
                    items(items) { item ->
                        if (row != null) row(this, item) else {
                            val rowModifier = if (onItem != null) Modifier.clickable { onItem(item) } else Modifier
                            Text(itemLabel(item), modifier = rowModifier.fillMaxWidth().padding(vertical = 12.dp))
                            HorizontalDivider()
                        }
                    }
                }
            }
        }
    }
}

/** A section that loads one list through the repository and shows it. */
@Composable
internal fun RepositoryListScreen(
    title: String,
    onBack: (() -> Unit)?,
    key: Any?,
    emptyText: String,
    onItem: ((Any?) -> Unit)? = null,
    load: suspend () -> Any?,
) {
    RouteScreenFrame(title, onBack) {
        LoadedList(rememberLoaded(key, load), emptyText, onItem)
    }
}

/**
 * The rows kept in the database ([local]), refreshed from the server once; a failed refresh is
 * shown above the rows already kept.
 */
@Composable
internal fun RefreshedList(
    local: Flow<List<Any?>>,
    emptyText: String,
    onItem: ((Any?) -> Unit)? = null,
    refresh: suspend () -> Any?,
) {
    val items by local.collectAsState(emptyList())
    val refreshed = rememberLoaded(Unit, refresh)
    if (refreshed is Loaded.Failed) Text(refreshed.message, color = MaterialTheme.colorScheme.error)
    if (refreshed is Loaded.Loading && items.isEmpty()) CircularProgressIndicator()
    else LoadedList(Loaded.Done(items), emptyText, onItem)
}
