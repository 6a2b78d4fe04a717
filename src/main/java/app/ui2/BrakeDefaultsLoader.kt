/*
 * Fetches brake precomputation values for an organization's fleet consist from the repository and
 * writes them into Compose state holders as display strings, or stores an error message on
 * failure. In both cases the loading flag ends false.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.BrakeDefaultsWarningDto
import cz.valrator.kontrola.data.FleetConsistDto
import cz.valrator.kontrola.data.OrganizationEntity

internal suspend fun loadBrakeDefaults(
    application: M131Application,
    organization: OrganizationEntity,
    fleet: FleetConsistDto,
    speedInput: MutableState<String>,
    gradientInput: MutableState<String>,
    loadInput: MutableState<String>,
    brakingDistance: MutableState<String?>,
    gradientKind: MutableState<String?>,
    decisiveGradient: MutableState<String?>,
    plannedSpeed: MutableState<String?>,
    requiredBrakePercentage: MutableState<String?>,
    sourceReference: MutableState<String?>,
    notice: MutableState<String?>,
    warnings: MutableState<List<String>?>,
    warningsVisible: MutableState<Boolean>,
    detailsVisible: MutableState<Boolean>,
    errorMessage: MutableState<String?>,
    loading: MutableState<Boolean>,
) = runCatching {
    application.repository.brakeDefaults(
        organization.id,
        fleet.id,
        speedInput.value,
        gradientInput.value,
        loadInput.value
    )
}.onSuccess { value ->
    brakingDistance.value = value.values.brakingDistanceM?.toInt()?.toString().orEmpty()
    // Missing values become empty strings, so fields show blank rather than null. sourceReference
    // and notice below keep null as-is.
    gradientKind.value = value.values.gradientKind.orEmpty()
    decisiveGradient.value = value.values.decisiveGradientPerMille.orEmpty()
    plannedSpeed.value = value.values.plannedSpeedKmh?.toString().orEmpty()
    requiredBrakePercentage.value = value.values.requiredBrakePercentage?.toString().orEmpty()
    sourceReference.value = value.values.sourceReference
    notice.value = value.notice
    // Only each warning's detail text is kept.
    warnings.value = value.warnings.map(BrakeDefaultsWarningDto::detail)
    // Both panels start collapsed for every freshly loaded result.
    warningsVisible.value = false
    detailsVisible.value = false
}.onFailure {
    // The fixed Czech text is the fallback message. A success does not clear errorMessage.
    errorMessage.value = extractErrorMessage(it as Exception, "Kontrolní předvýpočet DYPOD se nepodařilo načíst.", null)
}.also {
    // Runs after either branch, so loading always stops. The Result itself is returned to the
    // caller.
    loading.value = false
}
