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

/** The regular lines: the search text, "Nová linka" while managing, each line a button that opens it. */
@Composable
internal fun RegularLineList(lines: List<*>, query: String, busy: Boolean, canManage: Boolean, onQuery: M5.c_2, onCreate: M5.a_2, onOpen: M5.c_2) {
    Column {
        OutlinedTextField(query, { onQuery.invoke(it) }, Modifier.fillMaxWidth(), label = { Text("Hledat") })
        if (canManage) Button({ onCreate.a() }, enabled = !busy) { Text("Nová linka") }
        lines.filterIsInstance<RegularLineSummaryDto>().forEach { line ->
            TextButton({ onOpen.invoke(line) }, enabled = !busy) {
                Column { Text(line.title, fontWeight = FontWeight.SemiBold); Text("${line.statusLabel} · ${line.routeName}") }
            }
        }
    }
}

/** The managed routes: "Nová trasa" while managing, each route a button that opens it; [onOther] is handed on and not read. */
@Composable
@Suppress("UNUSED_PARAMETER")
internal fun ManagedRouteList(routes: List<*>, busy: Boolean, canManage: Boolean, onOpen: M5.c_2, onOther: M5.c_2, onCreate: M5.a_2) {
    Column {
        if (canManage) Button({ onCreate.a() }, enabled = !busy) { Text("Nová trasa") }
        routes.filterIsInstance<ManagedRouteDto>().forEach { route ->
            TextButton({ onOpen.invoke(route) }, enabled = !busy) {
                Column { Text(route.name, fontWeight = FontWeight.SemiBold); Text("${route.startName} → ${route.endName}") }
            }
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
