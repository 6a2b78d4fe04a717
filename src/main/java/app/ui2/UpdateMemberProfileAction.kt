/*
 * Runs as a suspend call. It raises the loading flag and clears any earlier error, then sends the
 * form values to the governance repository. On success it writes the returned profile back into
 * the field states and sets a confirmation message; on failure it shows a readable error. It ends
 * by clearing the loading flag.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.GovernanceRepository
import cz.valrator.kontrola.data.MemberProfileUpdateRequest

/**
 * Saves the edited member profile, then refills the form fields or shows the error.
 */
internal class UpdateMemberProfileAction(
    private val loadingState: MutableState<Any?>,
    private val errorState: MutableState<Any?>,
    private val application: M131Application,
    private val firstNameState: MutableState<Any?>,
    private val lastNameState: MutableState<Any?>,
    private val phoneState: MutableState<Any?>,
    private val emailState: MutableState<Any?>,
    private val addressState: MutableState<Any?>,
    private val consentState: MutableState<Any?>,
    private val profileState: MutableState<Any?>,
    private val messageState: MutableState<Any?>,
) {
    /**
     * Callers must run this from a coroutine, because the repository call suspends.
     */
    suspend operator fun invoke() {
        loadingState.value = true
        // Clearing the old error first means a failed earlier attempt does not keep showing its
        // message during a retry.
        errorState.value = null
        // Everything inside runCatching, including the casts of the field states, ends up in
        // onFailure if it throws.
        runCatching {
            val repository: GovernanceRepository = application.repository.governance
            // Phone, email and address are trimmed, while the names are sent as stored. Consent
            // becomes true only when it is exactly true, so both null and false are sent as false.
            repository.updateMemberProfile(
                MemberProfileUpdateRequest(
                    firstNameState.value as String,
                    lastNameState.value as String,
                    (phoneState.value as String).trim(),
                    (emailState.value as String).trim(),
                    (addressState.value as String).trim(),
                    consentState.value as Boolean? == true,
                )
            )
        }.onSuccess { profile ->
            MembershipScreens.populateProfileFields(
                currentProfileState = profileState,
                profile = profile,
                firstNameState = firstNameState,
                lastNameState = lastNameState,
                phoneState = phoneState,
                emailState = emailState,
                addressState = addressState,
                consentState = consentState,
            )
            // The confirmation is set only after the fields have been refilled from the returned
            // profile.
            messageState.value = "Profil byl uložen."
        }.onFailure { error ->
            errorState.value = MembershipScreens.errorMessage(error)
        }
        // Reached after either branch, but only when the success or failure handler returns
        // normally.
        loadingState.value = false
    }
}
