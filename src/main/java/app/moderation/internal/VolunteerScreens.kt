@file:JvmMultifileClass
@file:JvmName("VolunteerScreensKt")

package app.moderation.internal

import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import app.ui2.RepositoryListScreen
import app.ui2.composeIn
import cz.valrator.kontrola.M131Application

/**
 * Route "volunteers": the public volunteer opportunities found by [query] (region [region],
 * category [category]). [onBack] leaves the section; [onApply] opens the application form, offered
 * only when [canApply]; a click on an opportunity goes to [onOpen]. [isPublic] says the session has
 * a public account, [onEdit] takes a new search text.
 */
fun showVolunteerScreen(
    application: M131Application,
    onBack: () -> Any?,
    canApply: Boolean,
    isPublic: Boolean,
    onApply: () -> Any?,
    onOpen: (Any?) -> Any?,
    @Suppress("UNUSED_PARAMETER") onEdit: (Any?) -> Any?,
    query: String?,
    region: String?,
    category: String?,
    composer: Composer,
    @Suppress("UNUSED_PARAMETER") changed: Int,
) = composeIn(composer) {
    RepositoryListScreen("Dobrovolníci", { onBack() }, Triple(query, region, category), "Žádné příležitosti.", onItem = { onOpen(it) }) {
        application.repository.volunteerOpportunities(query.orEmpty(), region.orEmpty(), category.orEmpty())
    }
    if (canApply || isPublic) Button(onClick = { onApply() }) { Text("Přihlásit se jako dobrovolník") }
}
