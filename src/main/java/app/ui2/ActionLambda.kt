/*
 * Turns one click into one of many screen actions, choosing the body by an integer kind fixed at
 * construction. Each constructor stores six untyped values in the same fields. invoke casts them
 * back to the types that its kind's branch needs. Some branches set loading or error MutableStates
 * and launch a coroutine on a captured CoroutineScope. Others read MutableStates and pass the
 * values to a callback, or clear related states in a fixed order. The fields are never reassigned,
 * so changes are visible only through the MutableState objects the caller owns.
 */
package app.ui2

import android.content.Context
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.CreativeStudioRepository
import cz.valrator.kontrola.data.FundraisingPaymentDto
import cz.valrator.kontrola.data.MailComposeDefaultsDto
import cz.valrator.kontrola.data.MailMessageDetailDto
import cz.valrator.kontrola.data.ManagedRouteKapoPrepareDto
import cz.valrator.kontrola.data.ManagedRouteKapoProductDto
import cz.valrator.kontrola.data.OrganizationEntity
import cz.valrator.kontrola.data.PublicCatalogEventDto
import cz.valrator.kontrola.data.RegularLineExceptionRequest
import cz.valrator.kontrola.data.RideNoticeKindChoiceDto
import cz.valrator.kontrola.data.RideNoticeOptionsDto
import cz.valrator.kontrola.data.StudioPrintDocumentDto
import cz.valrator.kontrola.data.TicketProductRuleCreateRequest
import cz.valrator.kontrola.data.TicketWorkshopTemplateDto
import cz.valrator.kontrola.data.TrainLocationSessionEntity
import java.util.ArrayList
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Click action shared by several screens; [kind] selects which body runs.
class ActionLambda : () -> Unit {
    /**
     * Chooses the branch in invoke; 0 to 21 have their own branches, and any other value,
     * including 22 set by the TrainLocationSessionEntity constructor, falls to the else branch.
     */
    val kind: Int
    /**
     * Holds a CoroutineScope in most launching branches, but a callback, a list or a DTO in
     * others; the cast in invoke decides which.
     */
    val scope: Any?
    val owner: Any?
    val state: MutableState<Any?>
    /**
     * Like the other untyped slots, this is cast per kind, so building with one constructor and a
     * kind meant for another layout throws ClassCastException on click.
     */
    val extra: Any?
    val argument: Any?
    val details: Any?

    constructor(
        kind: Int,
        scope: Any?,
        owner: Any?,
        state: MutableState<Any?>,
        extra: MutableState<Any?>,
        argument: MutableState<Any?>,
        details: MutableState<Any?>
    ) {
        // The caller supplies the kind; extra, argument and details arrive typed as MutableState
        // but are stored untyped.
        this.kind = kind
        this.scope = scope
        this.owner = owner
        this.state = state
        this.extra = extra
        this.argument = argument
        this.details = details
    }

    /**
     * Fixes kind 13, which submits the RequestDraft through RequestDraftTask and then can run the
     * extra callback passed to it.
     */
    constructor(
        extra: () -> Unit,
        scope: CoroutineScope,
        details: M131Application,
        argument: RequestDraft,
        state: MutableState<Any?>,
        owner: MutableState<Any?>
    ) {
        // Fixed to 13, which must match the branch that reads scope, argument, details and extra
        // with these exact types.
        this.kind = 13
        this.scope = scope
        this.state = state
        this.owner = owner
        this.argument = argument
        this.details = details
        this.extra = extra
    }

    /**
     * Fixes kind 20, the layered back action; details must be a MutableIntState because that
     * branch increments it.
     */
    constructor(
        extra: () -> Unit,
        state: MutableState<Any?>,
        scope: MutableState<Any?>,
        owner: MutableState<Any?>,
        argument: MutableState<Any?>,
        details: MutableIntState
    ) {
        this.kind = 20
        this.extra = extra
        this.state = state
        this.scope = scope
        this.owner = owner
        this.argument = argument
        this.details = details
    }

    /**
     * Kind 22 has no branch of its own and reaches else, which stops train location sharing for
     * the session.
     */
    constructor(
        scope: CoroutineScope,
        owner: M131Application,
        extra: TrainLocationSessionEntity,
        argument: Context,
        state: MutableState<Any?>,
        details: MutableState<Any?>
    ) {
        this.kind = 22
        this.scope = scope
        this.owner = owner
        this.extra = extra
        this.argument = argument
        this.state = state
        this.details = details
    }

    /**
     * Fixes kind 1, which runs CreativeStudioTask for the bundle id with three states.
     */
    constructor(
        scope: CoroutineScope,
        owner: CreativeStudioRepository,
        argument: String,
        state: MutableState<Any?>,
        extra: MutableState<Any?>,
        details: MutableState<Any?>
    ) {
        this.kind = 1
        this.scope = scope
        this.owner = owner
        this.argument = argument
        this.state = state
        this.extra = extra
        this.details = details
    }

    /**
     * This constructor and the two that follow take an explicit kind and differ only in where
     * state sits among the parameters; the stored fields are the same.
     */
    constructor(
        scope: Any?,
        owner: Any?,
        extra: Any?,
        state: MutableState<Any?>,
        argument: Any?,
        details: Any?,
        kind: Int
    ) {
        this.kind = kind
        this.scope = scope
        this.owner = owner
        this.extra = extra
        this.state = state
        this.argument = argument
        this.details = details
    }

    constructor(
        scope: Any?,
        state: MutableState<Any?>,
        owner: Any?,
        extra: Any?,
        argument: Any?,
        details: Any?,
        kind: Int
    ) {
        this.kind = kind
        this.scope = scope
        this.state = state
        this.owner = owner
        this.extra = extra
        this.argument = argument
        this.details = details
    }

    /**
     * Fixes kind 3; the two FloatRefs are read at click time, so later changes to their element
     * are seen.
     */
    constructor(
        scope: List<*>,
        argument: String,
        owner: SnapshotStateMap<String, Float>,
        extra: Ref.FloatRef,
        details: Ref.FloatRef,
        state: MutableState<Any?>
    ) {
        this.kind = 3
        this.scope = scope
        this.argument = argument
        this.owner = owner
        this.extra = extra
        this.details = details
        this.state = state
    }

    constructor(
        state: MutableState<Any?>,
        scope: Any?,
        owner: Any?,
        extra: Any?,
        argument: Any?,
        details: Any?,
        kind: Int
    ) {
        this.kind = kind
        this.state = state
        this.scope = scope
        this.owner = owner
        this.extra = extra
        this.argument = argument
        this.details = details
    }

    /**
     * Branches cast on every call, so a wrong type surfaces only when the action runs.
     */
    override fun invoke(): Unit {
        when (kind) {
            // Kind 0: a pending "reload" value submits a ReloadRequest for the bundle id and node;
            // any other value resets the DraftStore UI state and runs the extra callback.
            0 -> {
                if (state.value as String? == "reload") {
                    val bundleId = argument as String
                    val node = details as String
                    val request = ReloadRequest(bundleId, node, null)
                    (scope as ApiClient).submit(request)
                } else {
                    val store = owner as DraftStore
                    store.uiState.value = DraftUiState()
                    (extra as () -> Unit)()
                }
                // Cleared on both paths, so the same pending value is not acted on again by a
                // later click.
                state.value = null
            }
            // Kind 1: the task gets the repository, the bundle id and all three states, and runs
            // on the captured scope.
            1 -> {
                val firstState = extra as MutableState<Any?>
                val secondState = details as MutableState<Any?>
                val repository = owner as CreativeStudioRepository
                val bundleId = argument as String
                (scope as CoroutineScope).launch { CreativeStudioTask(repository, bundleId, state, firstState, secondState).run() }
            }
            // Kind 2: clears the flag in state before submitting, and wraps the backup suspend
            // function in a SessionRefresher that startSubmit calls through the trailing lambda.
            2 -> {
                state.value = false
                val backupViewModel = scope as CategoryState
                val backup = owner as Function2<*, *, *>
                val refresher = SessionRefresher(backupViewModel, backup as suspend (Long?) -> com.google.gson.JsonObject)
                val coroutineScope = argument as CoroutineScope
                val messages = details as androidx.compose.foundation.lazy.LazyListState
                val profile = extra as Function1<*, *>
                AiSettingsScreens.startSubmit(backupViewModel, profile, coroutineScope, messages) { refresher() }
            }
            // Kind 3: keeps the keys from scope, in list order, that have a recorded offset, then
            // picks the one nearest to the viewport center.
            3 -> {
                val nearestVisibleKey = ArrayList<String>()
                val iterator = (scope as List<*>).iterator()
                val scrollOffsets = owner as SnapshotStateMap<String, Float>
                while (iterator.hasNext()) {
                    val key = iterator.next() as String
                    if (scrollOffsets.containsKey(key)) {
                        nearestVisibleKey.add(key)
                    }
                }
                // Picks the key whose offset lies closest to the viewport center.
                val entries = nearestVisibleKey.iterator()
                // With one candidate it is taken without computing any distance; with none, key
                // stays null and nothing is reported.
                var key: String? = null
                if (entries.hasNext()) {
                    key = entries.next()
                    if (entries.hasNext()) {
                        val offset = scrollOffsets[key]
                        val baseOffset = extra as Ref.FloatRef
                        val viewportCenter = details as Ref.FloatRef
                        // Distance is |offset - base - center|; for example base 100 and center
                        // 300 give key a at 350 a distance of 50 and key b at 420 a distance of
                        // 20, so b wins.
                        var targetOffset = abs(
                            (offset ?: baseOffset.element) - baseOffset.element - viewportCenter.element
                        )
                        do {
                            val candidate = entries.next()
                            val storedOffset = scrollOffsets[candidate]
                            val candidateDistance = abs(
                                (storedOffset ?: baseOffset.element) - baseOffset.element - viewportCenter.element
                            )
                            // The comparison is strict, so on equal distances the key that comes
                            // first in the list is kept.
                            if (targetOffset.compareTo(candidateDistance) > 0) {
                                key = candidate
                                targetOffset = candidateDistance
                            }
                        } while (entries.hasNext())
                    }
                }
                // The handler is called only when the nearest key differs from the current one,
                // and receives the old key first and the new key second.
                if (key != null) {
                    val currentKey = argument as String
                    if (key != currentKey) {
                        val handler = state.value as (String, String) -> Unit
                        handler.invoke(currentKey, key)
                    }
                }
            }
            // Kind 4: the loading flag is raised before the launch, and refreshFundraisingPayment
            // receives the paid, error and loading states to update.
            4 -> {
                val isLoading = state
                isLoading.value = true
                val payment = extra as FundraisingPaymentDto
                val paid = argument as MutableState<Any?>
                val error = details as MutableState<Any?>
                val posterApp = owner as M131Application
                (scope as CoroutineScope).launch {
                    refreshFundraisingPayment(posterApp, payment, paid as MutableState<FundraisingPaymentDto?>, error as MutableState<String?>, isLoading as MutableState<Boolean>)
                }
            }
            // Kind 5: same launch pattern as kind 4, but opens the payment PDF through the given
            // Context.
            5 -> {
                val isLoading = state
                isLoading.value = true
                val payment = extra as FundraisingPaymentDto
                val posterContext = argument as Context
                val error = details as MutableState<Any?>
                val posterApp = owner as M131Application
                (scope as CoroutineScope).launch { openFundraisingPaymentPdf(posterApp, payment, posterContext, error, isLoading) }
            }
            // Kind 6: the URL is trimmed when clicked, and loading is set and the old poster URI
            // cleared before the launch, so no stale poster shows during the fetch.
            6 -> {
                val trimmedPosterUrl = (state.value as String).trim()
                val app = argument as M131Application
                val isLoadingPosterUrl = owner as MutableState<Any?>
                isLoadingPosterUrl.value = true
                val posterUri = extra as MutableState<Any?>
                posterUri.value = null
                val posterState = details as MutableState<Any?>
                (scope as CoroutineScope).launch { PosterUrlTask(app, trimmedPosterUrl, posterState, posterUri, isLoadingPosterUrl).run() }
            }
            // Kind 7: fills the compose fields from the reply defaults of the opened message and
            // passes its id; kind 8 uses the same helper with plain defaults and no message id.
            7 -> {
                val draftSeedGeneration = scope as MailMessageDetailDto
                val replySubject = draftSeedGeneration.replyDefaults
                applyComposeDefaults(
                    owner,
                    extra as EmailDraftCache,
                    state as MutableState<String>,
                    argument as MutableState<String>,
                    details as MutableState<String>,
                    replySubject,
                    draftSeedGeneration.message.id
                )
            }
            8 -> applyComposeDefaults(
                owner,
                extra as EmailDraftCache,
                state as MutableState<String>,
                argument as MutableState<String>,
                details as MutableState<String>,
                scope as MailComposeDefaultsDto,
                null
            )
            // Kind 9: a blank subject is reported first. A description shorter than 5 characters
            // after trimming is reported next; for example "  abcd " trims to length 4 and fails.
            9 -> {
                val isSubjectBlank = (state.value as String).isBlank()
                val requestError = owner as MutableState<String?>
                if (isSubjectBlank) {
                    requestError.value = "Doplňte předmět."
                } else {
                    val subjectLabel = extra as MutableState<String>
                    if (subjectLabel.value.trim().length < 5) {
                        requestError.value = "Doplňte popis žádosti."
                    } else {
                        // The error is cleared only when both checks pass, just before the
                        // callback receives the trimmed subject, the trimmed description, the
                        // pair's first element and the organization id.
                        requestError.value = null
                        val subject = (state.value as String).trim()
                        val description = subjectLabel.value.trim()
                        val selectedState = (argument as MutableState<Pair<*, *>>).value.first
                        val organization = (details as MutableState<OrganizationEntity?>).value
                        // A null organization passes a null id instead of failing.
                        val organizationId = organization?.id
                        val onSubmitted = scope as (String, String, Any?, Any?) -> Unit
                        onSubmitted.invoke(subject, description, selectedState, organizationId)
                    }
                }
            }
            // Kind 10: refreshes the studio print document and writes the result, error and
            // loading states from the coroutine.
            10 -> {
                val isLoading = state
                isLoading.value = true
                val document = owner as StudioPrintDocumentDto
                val firstState = argument as MutableState<Any?>
                val secondState = details as MutableState<Any?>
                val repository = extra as CreativeStudioRepository
                (scope as CoroutineScope).launch {
                    refreshDocument(repository, document, firstState as MutableState<StudioPrintDocumentDto?>, secondState as MutableState<String?>, isLoading as MutableState<Boolean>)
                }
            }
            // Kind 11: raises loading and clears the previous error before launching the template
            // task with the three-argument image function.
            11 -> {
                val isLoading = state
                isLoading.value = true
                val errorState = owner as MutableState<Any?>
                errorState.value = null
                val resultState = details as MutableState<Any?>
                val image = extra as Function3<*, *, *, *>
                val template = argument as TicketWorkshopTemplateDto
                (scope as CoroutineScope).launch { TicketWorkshopTemplateTask(image, template, resultState, errorState, isLoading).run() }
            }
            // Kind 12: same loading and error setup, then shares the catalog event PDF through the
            // given Context.
            12 -> {
                val isLoading = state
                isLoading.value = true
                val errorState = owner as MutableState<Any?>
                errorState.value = null
                val app = extra as M131Application
                val event = argument as PublicCatalogEventDto
                val context = details as Context
                (scope as CoroutineScope).launch {
                    sharePdf(app, event, context, errorState as MutableState<String?>, isLoading as MutableState<Boolean>)
                }
            }
            // Kind 13: clears any earlier error before the draft is submitted, so only the new
            // attempt's error is shown.
            13 -> {
                val isLoading = state
                isLoading.value = true
                val errorMessage = owner as MutableState<Any?>
                errorMessage.value = null
                val draft = argument as RequestDraft
                val app = details as M131Application
                val onDone = extra as () -> Unit
                (scope as CoroutineScope).launch { RequestDraftTask(draft, app, onDone, errorMessage, isLoading).run() }
            }
            // Kind 14: a null existing request gives a null id, which builds a request without an
            // id.
            14 -> {
                val key = owner as RegularLineExceptionRequest?
                val resId = key?.id
                val value = (state.value as String).trim()
                val next = extra as MutableState<String?>
                // This value is passed as the request's third field, empty when null, and is also
                // compared with "include".
                val date = next.value
                val rangeEnd = (argument as MutableState<String>).value.trim()
                // The id in details is sent only when the value equals "include"; otherwise it is
                // null.
                val targetSyncId = if (next.value == "include") (details as MutableState<Any?>).value as Int? else null
                val token = RegularLineExceptionRequest(resId, value, date.orEmpty(), rangeEnd, targetSyncId)
                scope as Function1<RegularLineExceptionRequest, Unit>
                scope.invoke(token)
            }
            // Kind 15: reads five current state values and forwards them, in that order, to the
            // five-argument callback.
            15 -> {
                val zone = state.value as String?
                val inputDateTime = (owner as MutableState<Boolean>).value
                val date = (extra as MutableState<Boolean>).value
                val value = (argument as MutableState<Boolean>).value
                val time = (details as MutableState<String?>).value
                val route = scope as Function5<String?, Boolean, Boolean, Boolean, String?, Unit>
                route.invoke(zone, inputDateTime, date, value, time)
            }
            // Kind 16: stores the ride view, then selects the first notice kind; this throws when
            // noticeOptions is null or kindChoices is empty.
            16 -> {
                val currentOptions = scope as RideNoticeRideView
                state.value = currentOptions
                val options: RideNoticeOptionsDto = currentOptions.noticeOptions!!
                val selectedChoice: RideNoticeKindChoiceDto = options.kindChoices.first()
                val kindValue = selectedChoice.value
                val selectedKind = owner as MutableState<String?>
                selectedKind.value = kindValue
                val pixels = extra as MutableState<Any?>
                // Dependent values are reset after the kind changes, so no input from the previous
                // choice is kept.
                pixels.value = null
                val onUseNotice = argument as MutableState<Boolean>
                onUseNotice.value = false
                (details as MutableState<Boolean>).value = false
            }
            // Kind 17: stores the new list, then resets the four dependent states through
            // resetDependentStates.
            17 -> {
                state.value = scope as List<*>
                resetDependentStates(
                    owner as MutableState<Any?>,
                    extra as MutableState<Any?>,
                    argument as MutableState<Any?>,
                    details as MutableState<Any?>
                )
            }
            // Kind 18: stores the chosen product value and clears the error flag and the selected
            // option.
            18 -> {
                val value = scope as ManagedRouteKapoProductDto
                state.value = value.value
                val errorState = extra as MutableState<Boolean>
                errorState.value = false
                val selectedOption = argument as MutableState<String?>
                selectedOption.value = null
                // For "P1", default stops are filled in only when the stop list is empty, so stops
                // already entered are kept.
                if (value.value == "P1") {
                    val stopsState = details as MutableState<List<*>>
                    if (stopsState.value.isEmpty()) {
                        val prepare = owner as ManagedRouteKapoPrepareDto
                        stopsState.value = prepare.defaultStops
                    }
                }
            }
            // Kind 19: runs SEO diagnostics through runWithStatus, which gets the scope, three
            // states, the counter and the success message.
            19 -> {
                val app = scope as M131Application
                val runner = SeoDiagnosticsCoroutine(app)
                runWithStatus(
                    owner as CoroutineScope,
                    state,
                    extra as MutableState<Any?>,
                    argument as MutableState<Any?>,
                    details as MutableIntState,
                    "Diagnostika byla dokončena.",
                    runner::run
                )
            }
            // Kind 20: an open dialog is closed first. Otherwise a selected item is cleared
            // together with two related states, and the counter is bumped. Only when neither is
            // open does extra run.
            20 -> {
                if (state.value as DialogState? != null) {
                    state.value = null
                } else {
                    val selectedItem = scope as MutableState<String?>
                    if (selectedItem.value != null) {
                        selectedItem.value = null
                        (owner as MutableState<Any?>).value = null
                        (argument as MutableState<Any?>).value = null
                        (details as MutableIntState).intValue += 1
                    } else {
                        (extra as () -> Unit)()
                    }
                }
            }
            // Kind 21: builds a product rule from five state values and passes it to the callback
            // in scope.
            21 -> {
                val firstValue = state.value as String
                val trimmedName = (owner as MutableState<String>).value.trim()
                val thirdValue = (extra as MutableState<String>).value
                val fourthValue = (argument as MutableState<String>).value
                // toInt throws NumberFormatException when the amount text is empty or not a whole
                // number, for example "12.5".
                val amount = (details as MutableState<String>).value.toInt()
                val token = TicketProductRuleCreateRequest(firstValue, trimmedName, thirdValue, fourthValue, amount)
                scope as Function1<TicketProductRuleCreateRequest, Unit>
                scope.invoke(token)
            }
            else -> {
                val app = owner as M131Application
                val resultState = details as MutableState<Any?>
                val session = extra as TrainLocationSessionEntity
                val context = argument as Context
                (scope as CoroutineScope).launch {
                    StopTrainSharingJob(app, session, context, state as MutableState<Boolean>, resultState as MutableState<String?>).run()
                }
            }
        }
    }
}
