package app.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.unit.dp
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.GalleryModeratorListDto
import cz.valrator.kontrola.data.GalleryModeratorUserDto
import kotlinx.coroutines.launch

/**
 * The gallery's moderators on the moderation screen (route "gallery-moderation"), for a superuser:
 * loaded and searched through the first-commit LoadGalleryModerators; each moderator's "Odebrat"
 * and each found account's "Pověřit" are the first-commit moderator button (as TicketWorkshopContent2
 * kind 0 builds it: ModeratorUserAction -> SetModeratorPermissionJob), which reloads the moderators.
 */
@Composable
internal fun GalleryModeratorsPanel(application: M131Application) {
    val scope = rememberCoroutineScope()
    val found = remember { mutableStateOf<GalleryModeratorListDto?>(null) }
    val moderators = remember { mutableStateOf<List<GalleryModeratorUserDto>>(emptyList()) }
    val query = remember { mutableStateOf("") }
    val pendingUser = remember { mutableStateOf<Any?>(null) }
    val cleared = remember { mutableStateOf<Any?>(null) }
    val error = remember { mutableStateOf<String?>(null) }
    val message = remember { mutableStateOf<String?>(null) }
    val busy = remember { mutableStateOf(true) }
    LaunchedEffect(Unit) {
        LoadGalleryModerators(null, application, null, error, found, busy)(this)
        moderators.value = found.value?.moderators.orEmpty()
    }
    Text("Moderátoři", style = MaterialTheme.typography.titleMedium)
    message.value?.let { Text(it) }
    error.value?.let { Text(it, color = MaterialTheme.colorScheme.error) }
    @Composable
    fun userRow(user: GalleryModeratorUserDto, grant: Boolean) = Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(user.displayName)
        val action = remember(user, grant) { ModeratorUserAction(scope, application, user, pendingUser, cleared, error, message, query, busy, moderators, grant) }
        @Suppress("UNCHECKED_CAST")
        Button(onClick = { action.invoke() }) { ActionButtonContent3(grant, 5)(this) }
    }
    moderators.value.forEach { userRow(it, false) }
    OutlinedTextField(query.value, { query.value = it }, label = { Text("Hledat uživatele") })
    TextButton(
        onClick = {
            busy.value = true
            scope.launch { LoadGalleryModerators(query.value, application, null, error, found, busy)(this) }
        },
        enabled = query.value.isNotBlank(),
    ) { Text("Hledat") }
    found.value?.candidates.orEmpty().filter { c -> moderators.value.none { it.id == c.id } }.forEach { userRow(it, true) }
}
