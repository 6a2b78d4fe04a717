/*
 * Wraps one of three organisation actions as a no-argument callable that a button can invoke:
 * refreshing contacts, saving a notification preference, or toggling route sharing. The three
 * constructors take the same nine values in different parameter orders, which is what tells the
 * overloads apart, and each fixes mode. invoke branches on mode, updates the shared MutableState
 * holders at once, then launches the work in the given scope and hands the holders on to that job.
 * The companion adds a composable row of two buttons.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.ManagedRouteDetailDto
import cz.valrator.kontrola.data.ManagedRouteSharingDto
import cz.valrator.kontrola.data.OrganizationEntity
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The arity 0 passed to FunctionReferenceImpl matches invoke, which takes no arguments.
 */
class OrganizationActions : kotlin.jvm.internal.FunctionReferenceImpl, () -> Any? {
    // Selects the action: 0 refreshes contacts, 1 saves a notification preference, anything else toggles route sharing.
    @JvmField val mode: Int
    /**
     * Every job started by invoke is launched in this scope, so cancelling the scope cancels that
     * job.
     */
    @JvmField val scope: CoroutineScope
    /**
     * Modes 0 and 1 set this to true before launching; mode 2 reads it instead as the
     * ManagedRouteDetailDto to act on.
     */
    @JvmField val busy: MutableState<Any?>
    @JvmField val application: M131Application
    /**
     * Nullable: mode 0 asserts it non-null inside the launched job, mode 1 does nothing when it is
     * null, and mode 2 forwards it as is.
     */
    @JvmField val entity: OrganizationEntity?
    @JvmField val lastError: MutableState<Any?>
    /**
     * These four holders are only handed on to the jobs, except that mode 1 clears routeDetail
     * first.
     */
    @JvmField val routeDetail: MutableState<Any?>
    @JvmField val refreshTrigger: MutableState<Any?>
    @JvmField val reloadFlag: MutableState<Any?>
    @JvmField val toggleState: MutableState<Any?>

    constructor(
        scope: CoroutineScope,
        busy: MutableState<Any?>,
        application: M131Application,
        entity: OrganizationEntity?,
        lastError: MutableState<Any?>,
        routeDetail: MutableState<Any?>,
        refreshTrigger: MutableState<Any?>,
        reloadFlag: MutableState<Any?>,
        toggleState: MutableState<Any?>
    ) : super(0, kotlin.jvm.internal.l_2::class.java, "refresh", "OrganizationContactsPanel\$refresh\$146(Lkotlinx/coroutines/CoroutineScope;Landroidx/compose/runtime/MutableState;Lcz/valrator/kontrola/M131Application;Lcz/valrator/kontrola/data/OrganizationEntity;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;)V", 0) {
        this.mode = 0
        this.scope = scope
        this.busy = busy
        this.application = application
        this.entity = entity
        this.lastError = lastError
        this.routeDetail = routeDetail
        this.refreshTrigger = refreshTrigger
        this.reloadFlag = reloadFlag
        this.toggleState = toggleState
    }

    constructor(
        scope: CoroutineScope,
        busy: MutableState<Any?>,
        lastError: MutableState<Any?>,
        application: M131Application,
        entity: OrganizationEntity?,
        routeDetail: MutableState<Any?>,
        refreshTrigger: MutableState<Any?>,
        reloadFlag: MutableState<Any?>,
        toggleState: MutableState<Any?>
    ) : super(0, kotlin.jvm.internal.l_2::class.java, "changeSharing", "RouteManagementScreen\$changeSharing(Lkotlinx/coroutines/CoroutineScope;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Lcz/valrator/kontrola/M131Application;Lcz/valrator/kontrola/data/OrganizationEntity;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;)V", 0) {
        // In this overload the busy and lastError slots receive the route detail and the flag that
        // invoke checks.
        this.mode = 2
        this.scope = scope
        this.busy = busy
        this.lastError = lastError
        this.application = application
        this.entity = entity
        this.routeDetail = routeDetail
        this.refreshTrigger = refreshTrigger
        this.reloadFlag = reloadFlag
        this.toggleState = toggleState
    }

    constructor(
        entity: OrganizationEntity?,
        scope: CoroutineScope,
        busy: MutableState<Any?>,
        lastError: MutableState<Any?>,
        routeDetail: MutableState<Any?>,
        application: M131Application,
        refreshTrigger: MutableState<Any?>,
        reloadFlag: MutableState<Any?>,
        toggleState: MutableState<Any?>
    ) : super(0, kotlin.jvm.internal.l_2::class.java, "savePreference", "MemberNotificationsScreen\$savePreference(Lcz/valrator/kontrola/data/OrganizationEntity;Lkotlinx/coroutines/CoroutineScope;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Lcz/valrator/kontrola/M131Application;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;)V", 0) {
        this.mode = 1
        this.entity = entity
        this.scope = scope
        this.busy = busy
        this.lastError = lastError
        this.routeDetail = routeDetail
        this.application = application
        this.refreshTrigger = refreshTrigger
        this.reloadFlag = reloadFlag
        this.toggleState = toggleState
    }

    override fun invoke(): Any? {
        when (this.mode) {
            0 -> {
                val messages = ErrorMessages2.messages
                // Set before the launch, so busy is already true when the coroutine starts; the
                // entity!! is evaluated inside the job, so a null entity fails there, not in
                // invoke.
                this.busy.value = true
                this.scope.launch { organizationContactsLoader(application, entity!!, lastError.typed(), routeDetail.typed(), refreshTrigger.typed(), reloadFlag.typed(), toggleState.typed(), busy.typed()) }
            }
            1 -> {
                val dateTimeFormatter: DateTimeFormatter = DateFormats2.dateTimeFormatter
                // Copied to a local so the null check below smart-casts it for the launched job.
                val organizationEntity = this.entity
                val mutableState = this.busy
                // With no entity the call changes no state and launches nothing.
                if (organizationEntity != null) {
                    mutableState.value = true
                    // Error and route detail are reset before the launch, so the job starts with
                    // both empty.
                    this.lastError.value = null
                    this.routeDetail.value = null
                    this.scope.launch { saveNotificationPrefsJob(application, organizationEntity, refreshTrigger.typed(), reloadFlag.typed(), toggleState.typed(), routeDetail.typed(), lastError.typed(), mutableState.typed()) }
                }
            }
            else -> {
                val noFlags = BookingScreenUtils.NO_FLAGS
                // A null detail, or a detail whose sharing is null, makes the call a no-op.
                val managedRouteDetailDto = this.busy.value as ManagedRouteDetailDto?
                if (managedRouteDetailDto != null) {
                    val sharing: ManagedRouteSharingDto? = managedRouteDetailDto.sharing
                    if (sharing != null) {
                        val mutableState2 = this.lastError
                        // lastError's value must be a non-null Boolean here and acts as an
                        // in-flight flag: a toggle starts only when it is false, canToggle is true
                        // and readOnly is false, and it is set to true before the launch, so calls
                        // made while it stays true start nothing.
                        if (!(mutableState2.value as Boolean) && sharing.canToggle && !sharing.readOnly) {
                            mutableState2.value = true
                            this.scope.launch { RouteSharingToggleTask(application, managedRouteDetailDto, sharing, entity, routeDetail.typed(), busy.typed(), refreshTrigger.typed(), reloadFlag.typed(), toggleState.typed(), mutableState2.typed()).run() }
                        }
                    }
                }
            }
        }
        // Every branch, the no-op ones included, returns Unit.
        return Unit
    }

    companion object {
        /** ScreenContentLambda's organisation row: its open and dispatch buttons. */
        @JvmStatic
        @Suppress("UNUSED_PARAMETER")
        fun ActionRow(onOpen: () -> Unit, onDispatch: () -> Unit, composer: androidx.compose.runtime.Composer, changed: Int) =
            s0.callComposable(composer) {
                // The changed argument is ignored; both buttons sit in one Row with no modifier,
                // open first.
                androidx.compose.foundation.layout.Row {
                    androidx.compose.material3.TextButton(onClick = onOpen) { androidx.compose.material3.Text("Otevřít") }
                    androidx.compose.material3.TextButton(onClick = onDispatch) { androidx.compose.material3.Text("Synchronizovat") }
                }
            }
    }
}
