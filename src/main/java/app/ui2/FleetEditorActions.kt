/*
 * Implements the fleet consist editor's screen actions as one zero-argument callback, where kind
 * chooses between reloading through FleetScreens.startFleetLoad, saving the edited consist, and
 * going back through handleBack. The three untyped holders hold different objects for each kind.
 * For a reload they are the organization, the state of the loaded consist and the editor target.
 * For a save they are the organization, the consist being edited or null, and a callback that
 * receives the saved consist. The Compose states are shared with the screen: a save reads the
 * name, vehicles and flag states and writes the error, saving and selection states.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.ConsistWriteRequest
import cz.valrator.kontrola.data.FleetConsistDto
import cz.valrator.kontrola.data.FleetEditorTargetDto
import cz.valrator.kontrola.data.OrganizationEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Odkaz na akci obrazovky; [kind] 0 = obnovení, 1 = uložení soupravy, 2 = návrat zpět. */
internal class FleetEditorActions(
    private val kind: Int,
    private val holder: Any?,
    private val dtoHolder: Any?,
    private val extraHolder: Any?,
    private val application: M131Application,
    private val nameState: MutableState<String>,
    private val vehiclesState: MutableState<List<Long>>,
    private val savingState: MutableState<Boolean>,
    private val errorState: MutableState<String?>,
    private val flagState: MutableState<Boolean>,
    private val selectionState: MutableState<Long?>,
    private val busyState: MutableState<Boolean>,
    private val scope: CoroutineScope,
) : () -> Unit {

    /** Kind 2, the messages' back (SettingsSectionContent's navigation icon), in its caller's argument order. */
    constructor(
        onBack: () -> Any?, first: MutableState<String>, second: MutableState<List<Long>>, third: MutableState<String?>,
        fourth: MutableState<Boolean>, scope: CoroutineScope, fifth: MutableState<Boolean>, sixth: MutableState<Long?>,
        application: M131Application, seventh: MutableState<Boolean>, eighth: MutableState<String?>, ninth: MutableState<String?>,
    ) : this(2, onBack, eighth, ninth, application, first, second, fourth, third, fifth, sixth, seventh, scope)

    /**
     * The holders are cast according to kind, so each kind needs the constructor to have received
     * the matching objects; a mismatch fails with ClassCastException only when the action is
     * invoked.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            0 -> FleetScreens.startFleetLoad(
                scope,
                application,
                extraHolder as FleetEditorTargetDto,
                holder as OrganizationEntity,
                nameState, vehiclesState, errorState, savingState, flagState, selectionState, busyState,
                dtoHolder as MutableState<FleetConsistDto?>,
            )
            1 -> {
                // The checks run in order and only the first failure is shown: with a non-blank
                // name and vehicles [5, 7, 5], distinct gives 2 of 3 ids, so the duplicate message
                // is set.
                errorState.value = when {
                    nameState.value.isBlank() -> "Doplňte název soupravy."
                    vehiclesState.value.isEmpty() -> "Souprava musí obsahovat alespoň jedno vozidlo."
                    vehiclesState.value.distinct().size != vehiclesState.value.size -> "Každé vozidlo může být v soupravě právě jednou."
                    else -> null
                }
                if (errorState.value == null) {
                    // The saving flag is raised before the coroutine starts and cleared after the
                    // request, whether it succeeded or failed.
                    savingState.value = true
                    scope.launch {
                        runCatching {
                            // Every vehicle is sent on create and update; the list is
                            // non-empty thanks to the check above.
                            val vehicleIds = vehiclesState.value.map { it.toString() }
                            val dto = dtoHolder as FleetConsistDto?
                            val request = ConsistWriteRequest(nameState.value, dto?.description.orEmpty(), flagState.value, vehicleIds)
                            // A null consist means a new one is created for the organization;
                            // otherwise the existing consist is updated by its id, and in both
                            // cases the consist from the response is used.
                            val updated = if (dto == null) application.repository.createFleetConsist(
                                (holder as OrganizationEntity).id,
                                request,
                            ).consist else application.repository.updateFleetConsist(
                                (holder as OrganizationEntity).id,
                                dto.id,
                                request,
                            ).consist
                            // An id that is not a decimal number leaves the selection null.
                            selectionState.value = updated.id.toLongOrNull()
                            (extraHolder as (Any?) -> Unit).invoke(updated)
                        }.onFailure { errorState.value = wrapError("Soupravu se nepodařilo uložit.", it) }
                        savingState.value = false
                    }
                }
            }
            else -> handleBack(
                holder as () -> Any?,
                nameState, vehiclesState, errorState, savingState, scope, flagState, selectionState,
                application, busyState,
                dtoHolder as MutableState<String?>,
                extraHolder as MutableState<String?>,
            )
        }
    }
}
