package app.ui.actions

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Cards of the public feed: a news item and an upcoming event. */
object SharedComposables {
    @Composable
    fun PublicNewsCard(news: PublicNewsDto) {
        Card(modifier = Modifier.fillMaxWidth()) {
            Column(modifier = Modifier.padding(16.dp)) {
                Text(news.title, style = MaterialTheme.typography.titleMedium)
                if (news.body.isNotBlank()) Text(news.body)
            }
        }
    }

    @Composable
    fun PublicNextCard(event: PublicNextEventDto) {
        Card(modifier = Modifier.fillMaxWidth()) {
            Column(modifier = Modifier.padding(16.dp)) {
                Text(event.title, style = MaterialTheme.typography.titleMedium)
                val details = listOf(event.startsAt, event.place).filter { it.isNotBlank() }
                if (details.isNotEmpty()) Text(details.joinToString(" · "))
            }
        }
    }
}
