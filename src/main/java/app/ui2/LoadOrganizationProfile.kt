/*
 * Fetches an organization's profile from the application's repository by the entity's id and
 * writes the outcome into Compose state holders. Only the repository call is wrapped in
 * runCatching. On success the profile is handed to fillProfileFields together with twenty-five
 * field states, while media and the reservation-management flag are copied straight from the
 * response. On failure errorState receives a formatted message instead. loadingState is set to
 * false last, after either outcome.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.OrganizationEntity
import kotlinx.coroutines.CoroutineScope

/**
 * Loads the organization profile and fills the screen state; on failure an error message is shown.
 * The loading flag is cleared in both cases.
 */
internal class LoadOrganizationProfile(
    private val application: M131Application,
    private val entity: OrganizationEntity,
    private val nameState: MutableState<Any?>,
    private val descriptionState: MutableState<Any?>,
    private val addressState: MutableState<Any?>,
    private val phoneState: MutableState<Any?>,
    private val emailState: MutableState<Any?>,
    private val websiteState: MutableState<Any?>,
    private val registrationState: MutableState<Any?>,
    private val taxIdState: MutableState<Any?>,
    private val foundedState: MutableState<Any?>,
    private val employeesState: MutableState<Any?>,
    private val sectorState: MutableState<Any?>,
    private val missionState: MutableState<Any?>,
    private val openingHoursState: MutableState<Any?>,
    private val accessibilityState: MutableState<Any?>,
    private val parkingState: MutableState<Any?>,
    private val transportState: MutableState<Any?>,
    private val languagesState: MutableState<Any?>,
    private val certificatesState: MutableState<Any?>,
    private val partnersState: MutableState<Any?>,
    private val socialState: MutableState<Any?>,
    private val newsState: MutableState<Any?>,
    private val eventsState: MutableState<Any?>,
    private val contactPersonState: MutableState<Any?>,
    private val bannerState: MutableState<Any?>,
    private val logoState: MutableState<Any?>,
    private val mediaState: MutableState<Any?>,
    private val canManageReservationState: MutableState<Any?>,
    private val errorState: MutableState<Any?>,
    private val loadingState: MutableState<Any?>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Any exception thrown by the repository call becomes a failed Result here instead of
        // propagating out of invoke.
        val result = runCatching {
            application.repository.governance.organizationProfile(entity.id)
        }
        if (result.isSuccess) {
            val responseDto = result.getOrThrow()
            val profile = responseDto.profile
            // Only the nested profile goes to this helper; the two response-level values are
            // assigned separately just below.
            fillProfileFields(
                nameState,
                descriptionState,
                addressState,
                phoneState,
                emailState,
                websiteState,
                registrationState,
                taxIdState,
                foundedState,
                employeesState,
                sectorState,
                missionState,
                openingHoursState,
                accessibilityState,
                parkingState,
                transportState,
                languagesState,
                certificatesState,
                partnersState,
                socialState,
                newsState,
                eventsState,
                contactPersonState,
                bannerState,
                logoState,
                profile
            )
            // media and canManageReservationSystem are read from the response itself, not from the
            // nested profile.
            mediaState.value = responseDto.media
            canManageReservationState.value = responseDto.canManageReservationSystem
        }
        // This is non-null exactly when the success branch above was skipped, so for one call
        // either the fields or the error state are written, never both.
        val throwable = result.exceptionOrNull()
        if (throwable != null) {
            errorState.value = formatError("Profil organizace se nepodařilo načíst.", throwable)
        }
        // This runs after both branches. An exception from fillProfileFields or from the state
        // writes is not caught by runCatching, so it would skip this line.
        loadingState.value = false
    }
}
