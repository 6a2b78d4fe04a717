/*
 * Loads one brake calculation detail for an organization and protocol pair and writes the result
 * into Compose state: the calculation on success, an error message on failure.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.BrakeCalculationDto
import cz.valrator.kontrola.data.OrganizationEntity

class BrakeCalculationLoader(
    private val application: M131Application,
    private val entity: OrganizationEntity,
    private val dto: BrakeCalculationDto,
    private val calculationState: MutableState<BrakeCalculationDto?>,
    private val errorState: MutableState<String?>,
    private val loadingState: MutableState<Boolean>,
) {
    suspend operator fun invoke() {
        runCatching {
            application.repository.brakeCalculation(entity.id, dto.id)
        }.onSuccess { detail ->
            calculationState.value = detail.calculation
        }.onFailure { exception ->
            errorState.value = extractErrorMessage(
                exception as Exception,
                "Detail protokolu se nepodařilo načíst.",
                null,
            )
        }
        // This runs after both branches, so the loading indicator stops even when the request
        // fails.
        loadingState.value = false
    }
}
