@file:JvmMultifileClass
@file:JvmName("VolunteerScreensKt")

package app.moderation.internal

import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import app.ui2.LoadedList
import app.ui2.Loaded
import app.ui2.RouteScreenFrame
import app.ui2.composeIn
import app.ui2.rememberLoaded
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.VolunteerOpportunityDto

/**
 * Route "volunteers": the public volunteer opportunities, or the one opened ([opportunityId], from
 * a link, or a click) with its description. [onBack] leaves the section; without a login
 * ([loggedIn]) the sign-in form is offered ([onSignIn]); an opportunity with a conversation opens
 * it through [onOpenConversation]. [isPublic] (a public account), [onOpenPublic], [date] and
 * [organizationId] are taken as the callers pass them.
 */
fun showVolunteerScreen(
    application: M131Application,
    onBack: () -> Any?,
    loggedIn: Boolean,
    @Suppress("UNUSED_PARAMETER") isPublic: Boolean,
    onSignIn: () -> Any?,
    onOpenConversation: (Any?) -> Any?,
    @Suppress("UNUSED_PARAMETER") onOpenPublic: (Any?) -> Any?,
    opportunityId: String?,
    @Suppress("UNUSED_PARAMETER") date: String?,
    @Suppress("UNUSED_PARAMETER") organizationId: String?,
    composer: Composer,
    @Suppress("UNUSED_PARAMETER") changed: Int,
) = composeIn(composer) {
    var opened by rememberSaveable(opportunityId) { mutableStateOf(opportunityId) }
    val current = opened
    RouteScreenFrame("Dobrovolníci", { if (current != null && current != opportunityId) opened = null else onBack() }) {
        if (!loggedIn) Button(onClick = { onSignIn() }) { Text("Přihlásit se") }
        if (current == null) {
            LoadedList(
                rememberLoaded(Unit) { application.repository.volunteerOpportunities("", "", "") },
                "Žádné příležitosti.",
                onItem = { item -> opened = (item as VolunteerOpportunityDto).id },
            )
        } else {
            when (val loaded = rememberLoaded(current) { application.repository.volunteerOpportunity(current) }) {
                is Loaded.Done -> {
                    val opportunity = loaded.data as VolunteerOpportunityDto
                    Text(opportunity.title, style = MaterialTheme.typography.titleMedium)
                    Text(listOf(opportunity.municipality, opportunity.region).filter { it.isNotBlank() }.joinToString(", "))
                    Text(opportunity.description.ifBlank { opportunity.summary })
                    opportunity.conversationId?.let { id ->
                        OutlinedButton(onClick = { onOpenConversation(id) }) { Text("Zprávy") }
                    }
                }
                else -> LoadedList(loaded, "")
            }
        }
    }
}
