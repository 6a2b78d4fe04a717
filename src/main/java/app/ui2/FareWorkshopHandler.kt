/*
 * Turns one four-argument UI callback into fare-workshop actions, with the branch fixed by an
 * integer variant set at construction. Variants 0 and 1 save a category or a service. They build a
 * FareWorkshopActionRequest with the edited item's id and edit version, then pass it to
 * submitFareWorkshopAction along with a completion StateAction over the loading flag. Any other
 * variant raises loading, clears the error and launches OplRequestSenderGuard in the given scope.
 * The untyped crewState and vehicleState slots hold different things per variant, so the
 * constructor used must match the variant.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.FareWorkshopActionRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class FareWorkshopHandler private constructor(
    private val variant: Int,
    private val scope: CoroutineScope,
    private val application: M131Application,
    private val loadingState: MutableState<Boolean>,
    private val errorState: MutableState<String?>,
    private val dataState: MutableState<OplRequestSender>,
    private val selectedTabState: MutableState<String>,
    private val crewState: Any?,
    private val vehicleState: Any?,
) : (Any?, Any?, Any?, Any?) -> Unit {

    /**
     * Always takes the launch branch; the two flags fill the slots that branch casts to
     * MutableState<Boolean>.
     */
    constructor(
        scope: CoroutineScope,
        application: M131Application,
        loadingState: MutableState<Boolean>,
        errorState: MutableState<String?>,
        dataState: MutableState<OplRequestSender>,
        selectedTabState: MutableState<String>,
        crewState: MutableState<Boolean>,
        vehicleState: MutableState<Boolean>,
    ) : this(2, scope, application, loadingState, errorState, dataState, selectedTabState, crewState, vehicleState)

    /**
     * The variant must be 0 or 1: the editor fills crewState and workshopId fills vehicleState,
     * which those branches cast back to String.
     */
    constructor(
        editor: Any?,
        loadingState: MutableState<Boolean>,
        scope: CoroutineScope,
        errorState: MutableState<String?>,
        dataState: MutableState<OplRequestSender>,
        application: M131Application,
        workshopId: String,
        selectedTabState: MutableState<String>,
        variant: Int,
    ) : this(variant, scope, application, loadingState, errorState, dataState, selectedTabState, editor, workshopId)

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?) {
        when (variant) {
            0 -> {
                // Argument order is name, description, sort order, active; any other order or type
                // throws ClassCastException.
                val name = p1 as String
                val description = p2 as String
                val sortOrder = p3 as Int
                val active = p4 as Boolean
                // With no category in the editor, its id and edit version are sent as null.
                val category = (crewState as CategoryEditorState).category
                val request = FareWorkshopActionRequest(
                    "save_category", null, category?.id, null, null, name, sortOrder, description, active, null,
                    category?.editVersion,
                )
                val onDone = StateAction(19, loadingState)
                submitFareWorkshopAction(scope, errorState, dataState, application, vehicleState as String, selectedTabState, request, onDone)
            }
            1 -> {
                // Unlike variant 0, the order here is name, sort order, price, active, and no
                // description is sent.
                val name = p1 as String
                val sortOrder = p2 as Int
                val price = p3 as Int
                val active = p4 as Boolean
                val service = (crewState as ServiceEditorState).service
                val request = FareWorkshopActionRequest(
                    "save_service", null, null, service?.id, null, name, sortOrder, null, active, price,
                    service?.editVersion,
                )
                val onDone = StateAction(18, loadingState)
                submitFareWorkshopAction(scope, errorState, dataState, application, vehicleState as String, selectedTabState, request, onDone)
            }
            else -> {
                // The four arguments become title, description, category and a nullable note for
                // the guard.
                val title = p1 as String
                val description = p2 as String
                val category = p3 as String
                val note = p4 as String?
                loadingState.value = true
                errorState.value = null
                @Suppress("UNCHECKED_CAST")
                val nc = OplRequestSenderGuard(
                    application,
                    title,
                    description,
                    category,
                    note,
                    dataState,
                    selectedTabState,
                    crewState as MutableState<Boolean>,
                    vehicleState as MutableState<Boolean>,
                    errorState,
                    loadingState,
                    null,
                )
                // The guard object is itself the coroutine body and receives every state holder
                // rather than returning a result.
                scope.launch(block = nc)
            }
        }
    }
}
