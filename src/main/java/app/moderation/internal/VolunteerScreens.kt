@file:JvmMultifileClass
@file:JvmName("VolunteerScreensKt")

package app.moderation.internal

import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.foundation.horizontalScroll
import androidx.compose.ui.unit.dp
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

/**
 * [label] over one chip per option (see [app.ui2.optionPairsOf]); the chip of [value] is selected
 * and a tap hands the option's key to [onSelect].
 */
fun showChipGroup(changed: Int, onSelect: (Any?) -> Any?, label: String, value: String, options: List<*>?, composer: Composer) =
    composeIn(composer) {
        androidx.compose.foundation.layout.Column {
            Text(label, style = MaterialTheme.typography.labelMedium)
            androidx.compose.foundation.layout.Row(
                modifier = androidx.compose.ui.Modifier.horizontalScroll(androidx.compose.foundation.rememberScrollState()),
                horizontalArrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(6.dp),
            ) {
                app.ui2.optionPairsOf(options).forEach { (key, text) ->
                    androidx.compose.material3.FilterChip(selected = key == value, onClick = { onSelect(key) }, label = { Text(text) })
                }
            }
        }
    }

/**
 * A confirmation dialog with [title], [message] and a text field labelled [hint]: "Potvrdit" hands
 * the text to [onConfirm] (needs a text when [required]; off while [loading]), "Zrušit" and
 * dismissing run [onDismiss] (ScreenContentComposable's second variant).
 */
fun showConfirmDialog(title: String, message: String, hint: String, required: Boolean, loading: Boolean, onDismiss: () -> Any?, onConfirm: (Any?) -> Any?, composer: Composer, changed: Int, defaults: Int) =
    composeIn(composer) {
        var reason by rememberSaveable { mutableStateOf("") }
        app.ui2.ReasonPrompt(title, message, required, reason, true, hint, loading, { reason = it as String }, { onConfirm(reason) }, onDismiss)
    }

/**
 * [label] above an outlined button showing [value] (ActionLambda2, its other kinds); a tap hands
 * [number] to [onClick]. Guess: the number is what the click reports.
 */
fun showLabeledButton(number: Int, changed: Int, defaults: Int, onClick: (Any?) -> Any?, value: String, label: String?, composer: Composer) =
    composeIn(composer) {
        androidx.compose.foundation.layout.Column {
            if (!label.isNullOrBlank()) Text(label, style = MaterialTheme.typography.labelMedium)
            OutlinedButton(onClick = { onClick(number) }) { Text(value) }
        }
    }
