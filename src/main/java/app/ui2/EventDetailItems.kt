/*
 * Adds the detail rows of a public catalog event to a lazy list as three items: a padded column
 * with the description, enabled feature tags and the reservation contact, followed by two labeled
 * cards. Because Function1<LazyListScope, Unit> is the same type as LazyListScope.() -> Unit, an
 * instance can be passed directly as lazy list content.
 */
package app.ui2

import androidx.compose.foundation.lazy.LazyListScope
import cz.valrator.kontrola.data.PublicCatalogEventDto
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.material3.Text
import androidx.compose.material3.MaterialTheme

class EventDetailItems(
    private val event: PublicCatalogEventDto,
) : Function1<LazyListScope, Unit> {

    override fun invoke(scope: LazyListScope) {
        scope.item {
            Column(
                Modifier.padding(horizontal = 16.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // The description block appears when either the HTML or the plain text is
                // non-blank. The plain text is passed as the fallback.
                if (!event.descriptionHtml.orEmpty().isBlank() || !event.description.orEmpty().isBlank()) {
                    ConditionsHtml(html = event.descriptionHtml.orEmpty(), fallback = event.description.orEmpty())
                }
                // Tags are collected in a fixed order. For example, familyFriendly plus dogAllowed
                // gives "Pro rodiny · Psi". When no flag is set, no tag line is drawn.
                val flags = buildList {
                    if (event.flags.familyFriendly) add("Pro rodiny")
                    if (event.flags.refreshmentsAvailable) add("Občerstvení")
                    if (event.flags.eveningRide) add("Večerní jízda")
                    if (event.flags.wheelchairAccessible) add("Bezbariérové")
                    if (event.flags.bicycleAllowed) add("Jízdní kola")
                    if (event.flags.strollerAllowed) add("Kočárky")
                    if (event.flags.dogAllowed) add("Psi")
                }
                if (flags.isNotEmpty()) {
                    Text(flags.joinToString(" · "), color = ContentColor)
                }
                // Email and phone are joined after dropping null or blank values. If neither
                // remains, the contact is hidden. A non-blank organization name is inserted after
                // the label, so organization "X" with only an email gives "Rezervace · X: email".
                event.reservationContact?.let { c ->
                    val line = listOfNotNull(c.email, c.phone).filter { it.isNotBlank() }.joinToString(" · ")
                    if (line.isNotBlank()) {
                        Text(
                            "Rezervace${c.organization?.takeIf { it.isNotBlank() }?.let { " · $it" } ?: ""}: $line",
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                        )
                    }
                }
            }
        }
        // The two cards are always added as separate list items, whatever the event data holds.
        scope.item {
            ShowLabeledCard(
                title = "Program zážitku",
                plain = event.experienceProgram,
                html = event.experienceProgramHtml,
            )
        }
        scope.item {
            ShowLabeledCard(
                title = "Praktické informace",
                plain = event.practicalInfo,
                html = event.practicalInfoHtml,
            )
        }
    }
}
