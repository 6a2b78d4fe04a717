/*
 * Turns no-argument UI clicks into form validation or background tasks, chosen by a kind code set
 * at construction. The private constructor stores that code plus ten untyped slots: scope, state0
 * to state3 and arg1 to arg4. Each public constructor fixes a kind and places its arguments into
 * those slots in a kind-specific order. invoke casts the slots back to the types that kind
 * expects, then either validates form state and passes a built request to a callback held in
 * scope, or updates busy and error states and launches a task in the CoroutineScope held in scope.
 */
package app.ui2

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.CapacityQueueEntry
import cz.valrator.kontrola.data.CreativeStudioRepository
import cz.valrator.kontrola.data.InternalConversationCreateRequest
import cz.valrator.kontrola.data.OplAdminEntryDto
import cz.valrator.kontrola.data.OrganizationEntity
import cz.valrator.kontrola.data.ReservationDestinationWrite
import cz.valrator.kontrola.data.ScanOutcome
import cz.valrator.kontrola.data.SeatWindowDto
import cz.valrator.kontrola.data.SystemPublicAccountDto
import cz.valrator.kontrola.data.SystemPublicAccountListDto
import cz.valrator.kontrola.data.TicketPackageCreateRequest
import cz.valrator.kontrola.data.TicketWorkshopTicketTypeDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * No-argument click handler shared by several screens; [kind] selects which action runs
 * and how the captured values are interpreted.
 */
class WizardAction private constructor(
    @JvmField val kind: Int,
    @JvmField val scope: Any?,
    @JvmField val state0: MutableState<Any?>,
    @JvmField val state1: MutableState<Any?>,
    @JvmField val state2: MutableState<Any?>,
    @JvmField val state3: Any?,
    @JvmField val arg1: Any?,
    @JvmField val arg2: Any?,
    @JvmField val arg3: Any?,
    @JvmField val arg4: Any?,
) : () -> Unit {

    /**
     * Kind 10 puts the onCreate callback in scope, the ticket types in arg1, the prior request in
     * arg2, the quantity map in arg3 and the count in arg4.
     */
    constructor(
        quantities: SnapshotStateMap<Long?, Int>,
        onCreate: (TicketPackageCreateRequest) -> Unit,
        request: TicketPackageCreateRequest?,
        ticketTypes: ArrayList<TicketWorkshopTicketTypeDto>,
        state0: MutableState<Any?>,
        state1: MutableState<Any?>,
        state2: MutableState<Any?>,
        state3: MutableState<Any?>,
        count: MutableIntState,
    ) : this(10, onCreate, state0, state1, state2, state3, ticketTypes, request, quantities, count)

    /**
     * Kind 2 stores update in state3, and arg1 to arg4 hold tariffSelector, onDone, categoryState
     * and the list state.
     */
    internal constructor(
        onDone: (Any?) -> Unit,
        update: M5.e,
        scope: CoroutineScope,
        target: androidx.compose.foundation.lazy.LazyListState,
        categoryState: CategoryState,
        tariffSelector: MileageTariffSelector,
        state0: MutableState<Any?>,
        state1: MutableState<Any?>,
        state2: MutableState<Any?>,
    ) : this(2, scope, state0, state1, state2, update, tariffSelector, onDone, categoryState, target)

    /**
     * Kind 1 stores repository, context and uri in arg1 to arg3, and state4 in arg4.
     */
    constructor(
        scope: CoroutineScope,
        context: Context,
        uri: Uri,
        repository: CreativeStudioRepository,
        state0: MutableState<Any?>,
        state1: MutableState<Any?>,
        state2: MutableState<Any?>,
        state3: MutableState<Any?>,
        state4: MutableState<Any?>,
    ) : this(1, scope, state0, state1, state2, state3, repository, context, uri, state4)

    /**
     * Kind 0 stores application, first, second and the queue entry in arg1 to arg4.
     */
    constructor(
        scope: CoroutineScope,
        application: M131Application,
        entry: CapacityQueueEntry,
        first: String,
        second: String,
        state0: MutableState<Any?>,
        state1: MutableState<Any?>,
        state2: MutableState<Any?>,
        state3: MutableState<Any?>,
    ) : this(0, scope, state0, state1, state2, state3, application, first, second, entry)

    /**
     * Kind 3 stores application, entity and target in arg1 to arg3, and state4 in arg4.
     */
    constructor(
        scope: CoroutineScope,
        application: M131Application,
        entity: OrganizationEntity,
        target: InvitationSendTarget,
        state0: MutableState<Any?>,
        state1: MutableState<Any?>,
        state2: MutableState<Any?>,
        state3: MutableState<Any?>,
        state4: MutableState<Any?>,
    ) : this(3, scope, state0, state1, state2, state3, application, entity, target, state4)

    /**
     * Kind 9 stores application and text in arg1 and arg2, and state4 and state5 in arg3 and arg4.
     */
    constructor(
        scope: CoroutineScope,
        application: M131Application,
        text: String,
        state0: MutableState<Any?>,
        state1: MutableState<Any?>,
        state2: MutableState<Any?>,
        state3: MutableState<Any?>,
        state4: MutableState<Any?>,
        state5: MutableState<Any?>,
    ) : this(9, scope, state0, state1, state2, state3, application, text, state4, state5)

    /**
     * Kind 6 puts the entry in scope and onSave in arg1, with state4 to state6 in arg2 to arg4.
     */
    constructor(
        entry: OplAdminEntryDto,
        onSave: (String, String?, Long?, String, String, String) -> Unit,
        state0: MutableState<Any?>,
        state1: MutableState<Any?>,
        state2: MutableState<Any?>,
        state3: MutableState<Any?>,
        state4: MutableState<Any?>,
        state5: MutableState<Any?>,
        state6: MutableState<Any?>,
    ) : this(6, entry, state0, state1, state2, state3, onSave, state4, state5, state6)

    /**
     * Passes an explicit kind straight through. It is the only constructor that builds kinds 4, 5
     * and 8, or any kind outside 0 to 10; such a kind reaches the else branch, which expects a
     * SeatWindowDto in scope and hands its states to FareComposables.launchClearRoutes.
     */
    constructor(
        scope: Any?,
        state0: MutableState<Any?>,
        state1: MutableState<Any?>,
        state2: MutableState<Any?>,
        state3: MutableState<Any?>,
        arg1: Any?,
        arg2: Any?,
        arg3: Any?,
        arg4: Any?,
        kind: Int,
    ) : this(kind, scope, state0, state1, state2, state3, arg1, arg2, arg3, arg4)

    /**
     * Kind 7 stores application, account, state4 and count in arg1 to arg4.
     */
    constructor(
        state0: MutableState<Any?>,
        application: M131Application,
        account: SystemPublicAccountDto,
        state1: MutableState<Any?>,
        scope: CoroutineScope,
        state2: MutableState<Any?>,
        state3: MutableState<Any?>,
        state4: MutableState<Any?>,
        count: MutableIntState,
    ) : this(7, scope, state0, state1, state2, state3, application, account, state4, count)

    /**
     * Casts restore each slot's type for the current kind; a slot of the wrong class throws
     * ClassCastException at click time, while the unchecked generic casts on states are not
     * verified until a value is read.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            0 -> {
                // Kind 0 marks processing before launching, so the flag is set on the click
                // itself; the same state is passed to withdrawQueueEntry as isProcessing.
                ConversationUi.setFlagState(state0 as MutableState<Boolean>, true)
                (scope as CoroutineScope).launch {
                    withdrawQueueEntry(
                        arg1 as M131Application,
                        arg2 as String,
                        arg3 as String,
                        arg4 as CapacityQueueEntry,
                        state1 as MutableState<String?>,
                        state2 as MutableState<String?>,
                        refreshToken = state3 as MutableState<Int>,
                        isProcessing = state0 as MutableState<Boolean>,
                    )
                }
            }
            1 -> {
                // Kind 1 sets the busy flag and clears state1 before the import starts; both
                // states are also passed to ProjectImporter.
                ConversationUi.setFlag(state0 as MutableState<Boolean>, true)
                state1.value = null
                (scope as CoroutineScope).launch {
                    ProjectImporter(arg1 as CreativeStudioRepository, arg2 as Context, arg3 as Uri, state2 as MutableState<Boolean?>, state3 as MutableState<String?>, arg4 as MutableState<String?>, state1 as MutableState<String?>, state0 as MutableState<Boolean>).importProject()
                }
            }
            2 -> {
                // Kind 2 sets state0 to false, then hands the prepared pricing step to launchClear
                // along with the category state, scope and list state.
                state0.value = false
                val prepare = PreparePricingUpdates(state3 as M5.e, arg1 as MileageTariffSelector, arg2 as (Any?) -> Unit, state1)
                launchClear(arg3 as CategoryState, scope as CoroutineScope, state2, state1, arg4 as androidx.compose.foundation.lazy.LazyListState, prepare)
            }
            3 -> (scope as CoroutineScope).launch {
                // Kind 3 passes SendInvitationTask the same scope the task is launched in, plus
                // the application, entity, target and five states.
                SendInvitationTask(arg1 as M131Application, arg2 as OrganizationEntity, arg3 as InvitationSendTarget, state0 as MutableState<String?>, state1 as MutableState<InvitationDraft?>, scope, state2 as MutableState<Boolean>, state3 as MutableState<Any?>, arg4 as MutableState<String?>).run()
            }
            4 -> {
                // Kind 4 requires mode, subject and message to be non-null Strings; a null in any
                // of them throws here.
                val mode = state0.value as String
                val subject = state1.value as String
                val message = state2.value as String
                val recipient = (state3 as MutableState<Any?>).value as String?
                val organizationA = (arg1 as MutableState<Any?>).value as String?
                val organizationB = (arg2 as MutableState<Any?>).value as String?
                val author = (arg3 as MutableState<Any?>).value as String?
                val errorState = arg4 as MutableState<Any?>
                // The first failing check sets the message, so the order of checks is their
                // precedence: a blank subject is reported even when a recipient is also missing.
                // For example, mode organization with both organizations equal to "7" passes the
                // null check and fails the next one.
                errorState.value = when {
                    subject.isBlank() -> "Doplňte předmět."
                    message.isBlank() -> "Napište zprávu."
                    mode == "member_direct" && recipient == null -> "Vyberte člena spolku."
                    mode == "organization" && (organizationA == null || organizationB == null) -> "Vyberte oba spolky."
                    mode == "organization" && organizationA == organizationB -> "Vyberte dva různé spolky."
                    mode == "admin_direct" && author == null -> "Vyberte uživatele."
                    else -> null
                }
                // The callback in scope is called only when no error was set; subject and message
                // are trimmed, and recipient and author become null unless they parse as Long, so
                // "12" becomes 12 and "abc" becomes null.
                if (errorState.value as String? == null) {
                    (scope as (InternalConversationCreateRequest) -> Unit)(
                        InternalConversationCreateRequest(
                            mode,
                            (state1.value as String).trim(),
                            (state2.value as String).trim(),
                            recipient?.toLongOrNull(),
                            organizationA,
                            organizationB,
                            author?.toLongOrNull(),
                        ),
                    )
                }
            }
            5 -> {
                // Kind 5 handles one step per click: it clears state0 if set, otherwise state1,
                // otherwise resets the filters when state2 holds a value, and only then calls the
                // callback in scope.
                when {
                    state0.value as Boolean -> state0.value = false
                    state1.value as Boolean -> state1.value = false
                    (state2.value as String?) != null -> resetOplAdminFilters(
                        state2,
                        state3 as MutableState<Any?>,
                        state1,
                        state0,
                        arg1 as MutableState<Any?>,
                        arg2 as MutableState<Any?>,
                        arg3 as MutableState<Any?>,
                        arg4 as MutableIntState,
                    )
                    else -> (scope as () -> Unit)()
                }
            }
            6 -> {
                // Kind 6 takes originalStatus from the entry captured at construction, and
                // compares the edited status against it.
                val originalStatus = (scope as OplAdminEntryDto).status
                val status = state0.value as String
                val rejectionReason = state1.value as String
                val statusNote = state2.value as String
                val errorState = state3 as MutableState<Any?>
                // A rejection without a reason is reported before a missing note. For example,
                // original "pending", new "approved" and a blank note give the second message,
                // while leaving the status at "pending" passes both checks.
                errorState.value = when {
                    status == "rejected" && rejectionReason.isBlank() -> "Doplňte důvod zamítnutí."
                    status != originalStatus && statusNote.isBlank() -> "Ke změně stavu doplňte poznámku."
                    else -> null
                }
                // On success, onSave receives the status, the optional arg2 and arg3 values, then
                // the trimmed reason, arg4 text and note, in that order.
                if (errorState.value as String? == null) {
                    (arg1 as (String, String?, Long?, String, String, String) -> Unit)(
                        state0.value as String,
                        (arg2 as MutableState<Any?>).value as String?,
                        (arg3 as MutableState<Any?>).value as Long?,
                        (state1.value as String).trim(),
                        ((arg4 as MutableState<Any?>).value as String).trim(),
                        (state2.value as String).trim(),
                    )
                }
            }
            7 -> {
                // Kind 7 clears state0 first, then runs the account deletion through
                // launchWithMessage, which also receives the success message and the count state.
                state0.value = null
                ScreenHelpers.launchWithMessage(scope as CoroutineScope, state2, state3 as MutableState<Any?>, arg3 as MutableState<Any?>, arg4 as MutableIntState, "Uživatelský účet byl odstraněn.") { DeleteSystemPublicAccountAction(arg1 as M131Application, arg2 as SystemPublicAccountDto, state1 as MutableState<SystemPublicAccountListDto?>)() }
            }
            8 -> {
                // The destination is built from the states at click time, before the launch, so
                // later edits do not change what is sent.
                val destination = ReservationDestinationWrite(state0.value as Long?, state1.value as Boolean)
                PrintExportActions.setFlag(state2 as MutableState<Boolean>, true)
                val errorState = state3 as MutableState<Any?>
                // The saving flag is set and any previous error cleared before the task starts;
                // the task receives the same error and flag states.
                errorState.value = null
                (scope as CoroutineScope).launch {
                    UpdateReservationDestinationTask(arg1 as M131Application, arg2 as String, arg3 as String, destination, arg4 as () -> Unit, errorState as MutableState<String?>, state2 as MutableState<Boolean>).run()
                }
            }
            // Kind 9 acts only when state0 holds a ScanOutcome with a checkinId; otherwise the
            // click does nothing, and state1 is set to true only on that path.
            9 -> (state0.value as ScanOutcome?)?.let { outcome ->
                outcome.checkinId?.let { checkinId ->
                    state1.value = true
                    (scope as CoroutineScope).launch {
                        entitlementRestoreTask(arg1 as M131Application, arg2 as String, checkinId, state2 as MutableState<String>, state3 as MutableState<Boolean>, state0 as MutableState<String?>, arg3 as MutableState<String?>, arg4 as MutableState<Boolean>, state1 as MutableState<Boolean>)
                    }
                }
            }
            10 -> {
                state0.value = false
                // Kind 10 throws IllegalArgumentException when no ticket type id is selected, and
                // state0 has already been set to false by then.
                val ticketTypeId = requireNotNull(state1.value as Long?)
                val tickets = arg1 as ArrayList<TicketWorkshopTicketTypeDto>
                // Quantities are keyed by ticket id as a string, and zero or missing counts are
                // dropped: ids 3, 4 and 5 with counts 3 to 2 and 4 to 0 give a map holding only
                // "3" to 2.
                val quantities = arg3 as SnapshotStateMap<Long?, Int>
                // A null previous request leaves both preparation fields null; the count comes
                // from arg4 and the last field from state3.
                val request = arg2 as TicketPackageCreateRequest?
                (scope as (TicketPackageCreateRequest) -> Unit)(
                    TicketPackageCreateRequest(
                        ticketTypeId,
                        tickets.associate { ticket -> ticket.id.toString() to (quantities[ticket.id] ?: 0) }
                            .filterValues { quantity -> quantity > 0 },
                        (arg4 as MutableIntState).intValue,
                        state2.value as Boolean,
                        request?.creationPreparation,
                        request?.creationPreparationFingerprint,
                        (state3 as MutableState<Any?>).value as String?,
                    ),
                )
            }
            else -> FareComposables.launchClearRoutes(
                state1,
                state2,
                state3 as MutableState<Any?>,
                arg1 as MutableState<Any?>,
                arg2 as MutableState<Any?>,
                arg3 as MutableState<Any?>,
                arg4 as MutableState<Any?>,
                ActionDispatcher(21, scope as SeatWindowDto, state0),
            )
        }
    }
}
