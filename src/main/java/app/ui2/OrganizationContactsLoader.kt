/*
 * Fetches the organization's governance contacts and spreads the result over several Compose
 * states: members, SMS length and part limits, and message channels. The
 * `OrganizationContactsLoader` class wraps the function as a suspend block taking a
 * `CoroutineScope` so it can be launched. Its `invoke` forwards the stored fields in the same
 * order.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.GovernanceMemberDto
import cz.valrator.kontrola.data.MessageChannelOptionDto
import cz.valrator.kontrola.data.OrganizationEntity

internal suspend fun organizationContactsLoader(
    application: M131Application,
    entity: OrganizationEntity,
    resultsState: MutableState<List<GovernanceMemberDto>>,
    smsLengthState: MutableState<Int>,
    smsPartsState: MutableState<Int>,
    channelsState: MutableState<List<MessageChannelOptionDto>>,
    errorState: MutableState<String?>,
    loadingState: MutableState<Boolean>,
) {
    // Any `Throwable`, cancellation included, is caught and reported through `errorState`. In that
    // case the earlier results, limits and channels stay as they were.
    val dto = try {
        val repository = application.repository
        repository.governance.contacts(entity.id)
    } catch (e: Throwable) {
        errorState.value = MembershipLoaders.errorMessage(e)
        null
    }
    if (dto != null) {
        val results = dto.results
        resultsState.value = results
        // Missing limits fall back to 402 for length and 6 for parts.
        smsLengthState.value = dto.smsMaxLength ?: 402
        smsPartsState.value = dto.smsMaxParts ?: 6
        // A null channel list becomes an empty list.
        channelsState.value = dto.messageChannels.orEmpty()
    }
    // Loading is cleared on both outcomes. This function neither sets loading to true nor clears
    // `errorState` on success.
    loadingState.value = false
}

/** organizationContactsLoader as the coroutine block the Java moderator screen launches. */
class OrganizationContactsLoader(
    private val application: M131Application,
    private val entity: OrganizationEntity,
    private val resultsState: MutableState<List<GovernanceMemberDto>>,
    private val smsLengthState: MutableState<Int>,
    private val smsPartsState: MutableState<Int>,
    private val channelsState: MutableState<List<MessageChannelOptionDto>>,
    private val errorState: MutableState<String?>,
    private val loadingState: MutableState<Boolean>,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /**
     * Runs the loader with the constructor's states. The `scope` argument is not used.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) =
        organizationContactsLoader(application, entity, resultsState, smsLengthState, smsPartsState, channelsState, errorState, loadingState)
}
