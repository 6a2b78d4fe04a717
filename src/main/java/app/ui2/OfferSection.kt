/*
 * Works as a composable content lambda whose mode picks one of three layouts over the same shared
 * states. Mode 0 draws a contacts header with an action button and shows error, message and
 * loading indicators. Mode 1 feeds notification preferences into NotificationPreferencesEditor
 * with setters and a save action, and any other mode draws a single top-bar icon button. The same
 * state objects are cast to different types per mode, so callers must supply states whose values
 * match the mode they build.
 */
package app.ui2

import androidx.compose.foundation.layout.Row
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.NotificationPreferenceDto
import cz.valrator.kontrola.data.OrganizationEntity
import kotlinx.coroutines.CoroutineScope

// Bundles three contents of the organization screen; mode selects which one is shown.
class OfferSection(
    val organization: OrganizationEntity?,
    val scope: CoroutineScope,
    val application: M131Application,
    val loadingState: MutableState<*>,
    val toggleState: MutableState<*>,
    val textState: MutableState<*>,
    val savingState: MutableState<*>,
    val busyState: MutableState<*>,
    val errorState: MutableState<*>,
    val messageState: MutableState<*>,
    val mode: Int,
) : @Composable (Any) -> Unit {

    /**
     * Defaults mode to 2, so this constructor always yields the top-bar button layout.
     */
    constructor(
        organization: OrganizationEntity?,
        scope: CoroutineScope,
        application: M131Application,
        loadingState: MutableState<*>,
        toggleState: MutableState<*>,
        textState: MutableState<*>,
        savingState: MutableState<*>,
        busyState: MutableState<*>,
        errorState: MutableState<*>,
        messageState: MutableState<*>,
    ) : this(
        organization,
        scope,
        application,
        loadingState,
        toggleState,
        textState,
        savingState,
        busyState,
        errorState,
        messageState,
        2,
    )

    @Composable
    override fun invoke(receiver: Any) {
        when (this.mode) {
            0 -> {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // organization is dereferenced with !!, so mode 0 throws if it is null.
                    Text(
                        "Kontakty ${organization!!.name}",
                        modifier = Modifier.weight(1f),
                        style = MaterialTheme.typography.titleLarge,
                    )
                    // Keyed only on scope, application and organization; the states are captured
                    // at first composition and are not keys, so passing new state objects later
                    // keeps the old action.
                    val onClick = remember(scope, application, organization) {
                        OrganizationSettingsAction(
                            scope,
                            loadingState,
                            application,
                            organization,
                            toggleState,
                            textState,
                            savingState,
                            busyState,
                            errorState,
                        )
                    }
                    IconButton(onClick = onClick, content = ContactsSectionContent.actionIcon)
                }
                val error = errorState.value as String?
                if (error != null) {
                    Text(error, color = MaterialTheme.colorScheme.error)
                }
                val message = messageState.value as String?
                if (message != null) {
                    Text(message, color = StatusColors.message)
                }
                if (loadingState.value as Boolean) {
                    CircularProgressIndicator()
                }
            }

            1 -> {
                // Here loadingState holds the preferences object rather than the Boolean read in
                // mode 0, so a state is only usable with the mode it was filled for.
                val preferences = loadingState.value as NotificationPreferenceDto?
                val toggled = toggleState.value as Boolean
                val text = textState.value as String?
                val enabled = !(savingState.value as Boolean) && !(busyState.value as Boolean)
                // remember without keys builds each setter once for this composition position, so
                // it keeps the first toggleState or textState it saw.
                val onToggle = remember { StateSetter(6, toggleState) }
                val onTextChange = remember { StateSetter(7, textState) }
                // OrganizationSettingsAction gets a different argument list here than in mode 0.
                val onSave = remember(organization, scope, application) {
                    OrganizationSettingsAction(
                        organization,
                        scope,
                        savingState,
                        errorState,
                        messageState,
                        application,
                        toggleState,
                        textState,
                        loadingState,
                    )
                }
                NotificationPreferencesEditor(preferences, toggled, text, enabled, onToggle, onTextChange, onSave)
            }

            else -> {
                val onClick = remember(loadingState, organization, toggleState, scope, application) {
                    TopBarAction(
                        loadingState,
                        textState,
                        organization,
                        scope,
                        toggleState,
                        savingState,
                        busyState,
                        application,
                        errorState,
                    )
                }
                // messageState is cast to Boolean in this branch, not String? as in mode 0; the
                // button is enabled only when neither flag is set and organization is non-null.
                IconButton(
                    onClick = onClick,
                    enabled = !(savingState.value as Boolean) && !(messageState.value as Boolean) && organization != null,
                    content = TopBarContent.actionIcon,
                )
            }
        }
    }
}
