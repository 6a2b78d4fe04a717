/*
 * Packs five unrelated two-argument callbacks into one class. Each public constructor fixes kind
 * to a value from 0 to 4 and places its arguments into the ten untyped slots of the private
 * primary constructor. invoke switches on kind and casts the slots back. Kind 0 launches a send in
 * the stored scope, kinds 1 and 3 pass a deferred job to a launch helper, and kinds 2 and 4
 * forward the slots, with a fixed flags value, to PreviewMapper.SegmentExchangeCard or
 * showCheckList. What a slot holds depends on kind, so a cast made under the wrong kind throws
 * ClassCastException.
 */
package app.ui2

import android.content.Context
import android.net.Uri
import app.moderation.internal.showCheckList
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.PaidMessageRequest
import cz.valrator.kontrola.data.SegmentExchangeRemote
import cz.valrator.kontrola.data.SegmentMoneyProof
import cz.valrator.kontrola.data.SystemOrganizationDto
import cz.valrator.kontrola.data.SystemOrganizationWriteRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * All kinds share these slot names, and each constructor below decides what goes into which slot.
 * invoke must cast with that same mapping, so change a constructor and its branch together.
 */
internal class MultiActionHandler private constructor(
    val kind: Int,
    val payload: Any?,
    val state: Any?,
    val errorState: Any?,
    val store: Any?,
    val extra: Any?,
    val callback: Any?,
    val app: Any?,
    val text: Any?,
    val label: Any?
) : M5.e {
    /**
     * Kind 0: store holds the PaidMessageState and extra holds the DraftRegistry. state and
     * errorState are the two holders that invoke resets before sending.
     */
    constructor(
        scope: CoroutineScope,
        state: v0.V_2<Any?>,
        errorState: v0.V_2<Any?>,
        paidState: PaidMessageState,
        draftRegistry: DraftRegistry,
        callback: M5.c_2,
        application: M131Application,
        text: String,
        label: String
    ) : this(0, scope, state, errorState, paidState, draftRegistry, callback, application, text, label)

    /**
     * Kind 1: payload is the launch scope. errorState is the organization holder given to
     * SaveOrganizationJob. extra, callback, text and label go on to launchSave.
     */
    constructor(
        state: v0.V_2<Any?>,
        app: M131Application,
        store: Context,
        errorState: v0.V_2<Any?>,
        payload: CoroutineScope,
        extra: v0.V_2<Any?>,
        callback: v0.V_2<Any?>,
        text: v0.V_2<Any?>,
        label: v0.a0_2
    ) : this(1, payload, state, errorState, store, extra, callback, app, text, label)

    /**
     * Kind 2: each argument lands in the slot of the same name. flags is not stored, because
     * invoke uses its own fixed value.
     */
    constructor(
        text: String,
        label: String,
        payload: String,
        state: SegmentExchangeRemote,
        errorState: M5.a_2,
        store: M5.f_2,
        extra: SegmentMoneyProof,
        callback: String,
        app: androidx.compose.ui.Modifier,
        flags: Int
    ) : this(2, payload, state, errorState, store, extra, callback, app, text, label)

    /**
     * Kind 3: the same layout as kind 1, except that extra holds the Uri given to uploadSeoMedia.
     */
    constructor(
        state: v0.V_2<Any?>,
        app: M131Application,
        store: Context,
        extra: Uri,
        payload: CoroutineScope,
        errorState: v0.V_2<Any?>,
        callback: v0.V_2<Any?>,
        text: v0.V_2<Any?>,
        label: v0.a0_2
    ) : this(3, payload, state, errorState, store, extra, callback, app, text, label)

    /**
     * Kind 4: payload must hold strings because invoke casts it to List<String>. That element type
     * is erased at run time, so a wrong element only fails where it is read.
     */
    constructor(
        payload: List<*>,
        text: String,
        label: String,
        state: String,
        callback: M5.c_2,
        errorState: M5.c_2,
        store: M5.c_2,
        extra: M5.a_2,
        app: M5.c_2,
        flags: Int
    ) : this(4, payload, state, errorState, store, extra, callback, app, text, label)

    override fun invoke(first: Any?, second: Any?): Any {
        return when (kind) {
            0 -> {
                val request = first as PaidMessageRequest
                val rejected = second as M5.a_2
                
                val sendingState: v0.V_2<Any?> = state as v0.V_2<Any?>
                // The sending flag is set and the old error cleared synchronously, before the
                // coroutine is launched, so both changes are in place when invoke returns.
                sendingState.value = true
                
                val errorValue: v0.V_2<Any?> = errorState as v0.V_2<Any?>
                errorValue.value = null
                
                // The job receives the very holders reset above, cast to MutableState, together
                // with the request and the two callbacks taken from first, second and callback.
                val sendJob = PaidMessageSendCoroutine(
                    store as PaidMessageState,
                    extra as DraftRegistry,
                    request,
                    rejected as () -> Unit,
                    callback as (String) -> Unit,
                    app as M131Application,
                    text as String,
                    label as String,
                    (errorValue as androidx.compose.runtime.MutableState<String?>),
                    (sendingState as androidx.compose.runtime.MutableState<Boolean>),
                )
                
                val payload = payload as CoroutineScope
                // Starts sendJob in the stored scope.
                payload.launch { sendJob() }
                // invoke returns right after launch, without waiting for the send to finish.
                Unit
            }
            1 -> {
                val request = first as SystemOrganizationWriteRequest
                val value = second as Uri?
                
                val resetState: v0.V_2<Any?> = state as v0.V_2<Any?>
                // The holder in state is cleared before the save. errorState is a separate holder,
                // the one SaveOrganizationJob receives.
                resetState.value = null
                
                // The lambda constructs SaveOrganizationJob only when it is invoked, so nothing is
                // built during invoke itself.
                val saveJob: suspend () -> Unit = { SaveOrganizationJob(
                    app as M131Application,
                    store as Context,
                    request,
                    value,
                    errorState as v0.V_2<SystemOrganizationDto?>,
                ) }
                
                val payload = payload as CoroutineScope
                // extra, callback, text and label fill launchSave's holder parameters in that
                // order, followed by the success message and the lambda.
                launchSave(
                    payload,
                    extra as v0.V_2<Any?>,
                    callback as v0.V_2<Any?>,
                    text as v0.V_2<Any?>,
                    label as v0.a0_2,
                    "Spolek byl ulo\u017een.",
                    saveJob
                )
                Unit
            }
            2 -> {
                val helper = first as v0.n_2
                val value = second as Int
                // Recompose with the caller's changed flags forced
                val flags = v0.b_2.D(1)
                
                // Arguments follow SegmentExchangeCard's parameter order, which starts with text
                // and label rather than with the slot order of the primary constructor; first is
                // forwarded just before flags.
                PreviewMapper.SegmentExchangeCard(
                    text as String,
                    label as String,
                    payload as String,
                    state as SegmentExchangeRemote,
                    errorState as M5.a_2,
                    store as M5.f_2,
                    extra as SegmentMoneyProof,
                    callback as String,
                    app as androidx.compose.ui.Modifier,
                    helper,
                    flags
                )
                Unit
            }
            3 -> {
                val alt = first as String
                val credit = second as String
                
                val resetState: v0.V_2<Any?> = state as v0.V_2<Any?>
                // This is the same reset as in kind 1; the upload runs only when the lambda below
                // is invoked.
                resetState.value = null
                
                // alt and credit come from the call, while the app, Context and Uri were fixed
                // when the handler was built.
                val upload: suspend () -> Unit = { uploadSeoMedia(
                    app as M131Application,
                    store as Context,
                    extra as Uri,
                    alt,
                    credit,
                ) }
                
                // The holder order differs from kind 1: errorState comes first, followed by
                // callback, text and label.
                ScreenHelpers.launchWithMessage(
                    payload as CoroutineScope,
                    errorState as v0.V_2<Any?>,
                    callback as v0.V_2<Any?>,
                    text as v0.V_2<Any?>,
                    label as v0.a0_2,
                    "Obr\u00e1zek byl nahr\u00e1n.",
                    upload
                )
                Unit
            }
            else -> {
                val helper = first as v0.n_2
                val value = second as Int
                // Recompose with the caller's changed flags forced
                val flags = v0.b_2.D(100663297)
                
                // Slots are forwarded in showCheckList's order: payload as the list, the four
                // M5.c_2 values from callback, errorState, store and app, and extra as the M5.a_2.
                showCheckList(
                    payload as List<String>,
                    text as String,
                    label as String,
                    state as String,
                    callback as M5.c_2,
                    errorState as M5.c_2,
                    store as M5.c_2,
                    extra as M5.a_2,
                    app as M5.c_2,
                    helper,
                    flags
                )
                Unit
            }
        }
    }
}
