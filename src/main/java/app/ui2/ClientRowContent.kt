/*
 * Draws one client card of a lazy list for the index the list passes in, showing the client's name
 * and a detail line; tapping the card hands that client to onOpen.
 */
package app.ui2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import cz.valrator.kontrola.data.SystemIntegrationClientDto

/** Row item of the system integrations list: one client card; a tap hands the client to [onOpen]. */
class ClientRowContent(
    private val kind: Int,
    private val onOpen: (Any?) -> Unit,
    private val clients: List<SystemIntegrationClientDto>,
) : (LazyItemScope, Int, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) = s0.callComposable(composer) {
        // index is supplied by the lazy list and must lie within clients.
        val client = clients[index]
        Card(onClick = { onOpen(client) }, modifier = Modifier.fillMaxWidth()) {
            Column(modifier = Modifier.padding(12.dp)) {
                Text(client.name, fontWeight = FontWeight.Bold)
                // Blank parts are dropped before joining, so a client with only a kind shows just
                // the kind with no separator, and two blanks give an empty line.
                Text(listOf(client.kindLabel, client.organizationName).filter { it.isNotBlank() }.joinToString(" · "))
            }
        }
    }
}
