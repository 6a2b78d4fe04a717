package app.ui2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import cz.valrator.kontrola.data.ManagedRouteDto
import cz.valrator.kontrola.data.RegularLineSummaryDto
import cz.valrator.kontrola.data.TicketProductDto

/*
 * The list bodies that ComposeActionDispatcher's restart lambda calls (cases 2 to 4) and that
 * exist nowhere else, written from its calls: each shows what it is passed. Guesses: the first
 * flag is "busy" (buttons off), the second "may manage" (the create button shown); the labels.
 */

/** The regular lines: the search text over [OpenableList] of them ("Nová linka"). */
@Composable
internal fun RegularLineList(lines: List<*>, query: String, busy: Boolean, canManage: Boolean, onQuery: M5.c_2, onCreate: M5.a_2, onOpen: M5.c_2) {
    Column {
        OutlinedTextField(query, { onQuery.invoke(it) }, Modifier.fillMaxWidth(), label = { Text("Hledat") })
        OpenableList(lines.filterIsInstance<RegularLineSummaryDto>(), busy, canManage, "Nová linka", onCreate, onOpen) { it.title to "${it.statusLabel} · ${it.routeName}" }
    }
}

/** The managed routes as [OpenableList] ("Nová trasa"); [onOther] is handed on and not read. */
@Composable
@Suppress("UNUSED_PARAMETER")
internal fun ManagedRouteList(routes: List<*>, busy: Boolean, canManage: Boolean, onOpen: M5.c_2, onOther: M5.c_2, onCreate: M5.a_2) =
    OpenableList(routes.filterIsInstance<ManagedRouteDto>(), busy, canManage, "Nová trasa", onCreate, onOpen) { it.name to "${it.startName} → ${it.endName}" }

/** [createLabel] while managing, then each item a button (its title over its line) handing it to [onOpen]; busy turns them off. */
@Composable
private fun <T : Any> OpenableList(items: List<T>, busy: Boolean, canManage: Boolean, createLabel: String, onCreate: M5.a_2, onOpen: M5.c_2, texts: (T) -> Pair<String, String>) {
    Column {
        if (canManage) Button({ onCreate.a() }, enabled = !busy) { Text(createLabel) }
        items.forEach { item ->
            val (title, line) = texts(item)
            TextButton({ onOpen.invoke(item) }, enabled = !busy) { Column { Text(title, fontWeight = FontWeight.SemiBold); Text(line) } }
        }
    }
}

/** A ticket product: its name, kind and state, then the given [content]; the callbacks are handed on and not read. */
@Composable
@Suppress("UNUSED_PARAMETER")
internal fun TicketProductBlock(product: TicketProductDto, busy: Boolean, canManage: Boolean, content: M5.e, composer: Composer) {
    Column {
        Text(product.name, fontWeight = FontWeight.SemiBold)
        Text("${product.kindLabel} · ${if (product.isActive) "aktivní" else "neaktivní"}")
        content.invoke(composer, 0)
    }
}
