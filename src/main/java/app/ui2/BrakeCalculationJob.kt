package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.BrakeCalculationRequest
import cz.valrator.kontrola.data.FleetConsistDto
import cz.valrator.kontrola.data.OrganizationEntity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The launch block that saves a brake calculation of [consist]: the stored calculation goes to
 * [onResult], a failure's text to [errorState]; [busyState] is released either way. The last
 * constructor argument is the decompiled callers' continuation slot (null), unused.
 */
class BrakeCalculationJob(
    private val onResult: (Any?) -> Any?,
    private val application: M131Application,
    private val organization: OrganizationEntity,
    private val consist: FleetConsistDto,
    private val request: BrakeCalculationRequest,
    private val errorState: MutableState<String?>,
    private val busyState: MutableState<Boolean>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val response = application.repository.createBrakeCalculation(organization.id, consist.id, request)
            onResult(response.calculation)
        } catch (e: kotlin.coroutines.cancellation.CancellationException) {
            throw e
        } catch (e: Exception) {
            errorState.value = BookingScreenUtils.messageOf(e, "Výpočet brzdění se nepodařilo uložit.")
        } finally {
            busyState.value = false
        }
    }
}
