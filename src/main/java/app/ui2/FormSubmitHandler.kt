/*
 * Serves as a three-string callback whose behavior is fixed by the public constructor that built
 * it, which is stored in mode. Mode 0 copies an organization id into two states, stores an event
 * id and title, and switches the section and tab states to fixed values. Mode 1 flags loading and
 * clears the error, then, in the supplied scope, sends the three strings as a member password
 * change. Success hides the dialog and marks the password as changed, while failure stores a
 * readable message. invoke casts the untyped fields back, so each field must hold what its mode's
 * constructor put there.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The fields are untyped because both modes share them: target and extra hold a section state and
 * a tab state in mode 0, and a scope and the application in mode 1.
 */
class FormSubmitHandler private constructor(
    val mode: Int,
    val target: Any?,
    val firstState: MutableState<*>,
    val secondState: MutableState<*>,
    val extra: Any?,
    val thirdState: MutableState<*>,
    val fourthState: MutableState<*>,
) : (String, String, String) -> Unit {
    constructor(
        organizationId: MutableState<String>,
        selectedOrganizationId: MutableState<String>,
        eventId: MutableState<String>,
        eventTitle: MutableState<String>,
        section: MutableState<String>,
        tab: MutableState<String>,
    ) : this(
        mode = 0,
        target = section,
        firstState = organizationId,
        secondState = selectedOrganizationId,
        extra = tab,
        thirdState = eventId,
        fourthState = eventTitle,
    )

    constructor(
        scope: CoroutineScope,
        loading: MutableState<Boolean>,
        errorState: MutableState<String?>,
        application: M131Application,
        dialogVisible: MutableState<Boolean>,
        passwordChanged: MutableState<Boolean>,
    ) : this(
        mode = 1,
        target = scope,
        firstState = loading,
        secondState = errorState,
        extra = application,
        thirdState = dialogVisible,
        fourthState = passwordChanged,
    )

    @Suppress("UNCHECKED_CAST")
    override fun invoke(first: String, second: String, third: String) {
        // Any mode other than 0 takes the password branch.
        when (mode) {
            0 -> {
                // Example: invoke("org-1", "ev-2", "Gala") sets both organization states to org-1,
                // the event to ev-2, the title to Gala and the section to events.
                val organizationId = first
                val eventId = second
                val eventTitle = third
                (firstState as MutableState<String>).value = organizationId
                (secondState as MutableState<String>).value = organizationId
                (thirdState as MutableState<String>).value = eventId
                (fourthState as MutableState<String>).value = eventTitle
                (target as MutableState<String>).value = "events"
                (extra as MutableState<String>).value = "creative-studio"
            }

            else -> {
                val currentPassword = first
                val newPassword = second
                val confirmation = third
                val loading = firstState as MutableState<Boolean>
                val errorState = secondState as MutableState<String?>
                // Both are set before launching, so the UI shows progress and drops a stale
                // message before the request starts.
                loading.value = true
                errorState.value = null
                (target as CoroutineScope).launch {
                    try {
                        (extra as M131Application).repository.governance.changeMemberPassword(cz.valrator.kontrola.data.MemberPasswordRequest(currentPassword, newPassword, confirmation))
                        (thirdState as MutableState<Boolean>).value = false
                        (fourthState as MutableState<Boolean>).value = true
                    } catch (t: Throwable) {
                        errorState.value = t.adminErrorMessage()
                    } finally {
                        // This runs after success and failure alike, so a failed request still
                        // clears loading.
                        loading.value = false
                    }
                }
            }
        }
    }
}
