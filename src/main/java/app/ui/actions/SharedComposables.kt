/*
 * Supplies the building blocks of the public feed's lazy list: four fixed item lambdas, each
 * written as a LazyItemScope extension so it can be handed straight to a list's item slot, and two
 * cards that each draw one news item or one upcoming event. Both cards fill the width, use 16 dp
 * inner padding and draw only the fields that hold text.
 */
package app.ui.actions

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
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
    /** Fixed list items of the public feed: empty notice, the two section headers and the end spacer. */
    val publicFeedEmptyItem: @Composable LazyItemScope.() -> Unit = {
        Text("Zatím tu nejsou žádné novinky ani akce.")
    }
    /**
     * Both section headers use the titleLarge style, one step above the cards' titleMedium titles.
     */
    val publicNewsHeaderItem: @Composable LazyItemScope.() -> Unit = {
        Text("Novinky", style = MaterialTheme.typography.titleLarge)
    }
    val publicNextHeaderItem: @Composable LazyItemScope.() -> Unit = {
        Text("Nejbližší akce", style = MaterialTheme.typography.titleLarge)
    }
    val publicFeedEndItem: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(24.dp))
    }

    @Composable
    fun PublicNewsCard(news: PublicNewsDto) {
        Card(modifier = Modifier.fillMaxWidth()) {
            Column(modifier = Modifier.padding(16.dp)) {
                Text(news.title, style = MaterialTheme.typography.titleMedium)
                // A body that is empty or only whitespace is left out, so that item shows just its
                // title line.
                if (news.body.isNotBlank()) Text(news.body)
            }
        }
    }

    @Composable
    fun PublicNextCard(event: PublicNextEventDto) {
        Card(modifier = Modifier.fillMaxWidth()) {
            Column(modifier = Modifier.padding(16.dp)) {
                Text(event.title, style = MaterialTheme.typography.titleMedium)
                // Blank parts are dropped before joining: a start time with a blank place shows
                // the time alone, both filled give "time · place", and both blank give no second
                // line at all.
                val details = listOf(event.startsAt, event.place).filter { it.isNotBlank() }
                if (details.isNotEmpty()) Text(details.joinToString(" · "))
            }
        }
    }
}
