package app.ui2

import kotlinx.coroutines.CoroutineScope
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.OrganizationEntity
import runtime.MutableState

class ServiceSaveHandler(
    val controller: PendingReservationAction,
    val pendingState: MutableState<Any?>,
    val organization: OrganizationEntity,
    val fares: CoroutineScope,
    val stopsState: MutableState<Any?>,
    val timesState: MutableState<Any?>,
    val faresState: MutableState<Any?>,
    val priceState: MutableState<Any?>,
    val routeState: MutableState<Any?>,
    val application: M131Application,
    val dateState: MutableState<Any?>,
    val zonesState: MutableState<Any?>,
    val noteState: MutableState<Any?>,
    val editor: PublicGalleryJobLauncher,
    val ownerState: MutableState<Any?>,
    val savedState: MutableState<Any?>,
    val errorState: MutableState<Any?>,
    val busyState: MutableState<Any?>,
    val dirtyState: MutableState<Any?>,
    val serviceId: String
) : (String, String, Boolean, Boolean) -> Unit {
    override fun invoke(reason: String, account: String, value3: Boolean, value4: Boolean) {
        // The pending confirmation is cleared first so the dialog closes even if the action
        // fails or is slow.
        pendingState.value = null
        // All form state is passed through so startRefundFlow can read the edited fields and set
        // busy, error, saved and dirty flags. The argument order differs from this constructor:
        // pendingState comes after faresState and controller after serviceId.
        ReservationManagementScreen.startRefundFlow(
            organization,
            fares,
            stopsState,
            timesState,
            faresState,
            pendingState,
            priceState,
            routeState,
            application,
            dateState,
            zonesState,
            noteState,
            editor,
            ownerState,
            savedState,
            errorState,
            busyState,
            dirtyState,
            serviceId,
            controller,
            reason,
            account,
            value3,
            value4
        )
    }
}
