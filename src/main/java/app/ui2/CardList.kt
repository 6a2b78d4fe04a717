package app.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import cz.valrator.kontrola.data.SystemErrorListDto

/** Cards of the administration lists. */
object CardList {
    /** The system error list's counters: total, unread, server and API errors. */
    @Composable
    fun SystemErrorItem(list: SystemErrorListDto) {
        val metrics = list.metrics
        Column(Modifier.padding(12.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
            Text("Systémové chyby: ${metrics.total}", fontWeight = FontWeight.SemiBold)
            Text("Nepřečtené ${metrics.unread} · server ${metrics.server} · API ${metrics.api}")
        }
    }
}
