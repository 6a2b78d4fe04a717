/*
 * Bundles three background actions behind one three-argument callback. Each secondary constructor
 * fixes kind and maps its own parameters onto the shared primary slots, and invoke reads its
 * arguments according to that kind. Every branch checks that the organization or conversation id
 * it needs is present, updates some held state objects synchronously, and only then launches a
 * coroutine on scope. Because the slots are shared, the same field carries different data per
 * kind, so each branch's casts must match the constructor that built the instance.
 */
package app.ui2

import android.net.Uri
import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.InternalConversationDetailDto
import cz.valrator.kontrola.data.ManagedEventDto
import cz.valrator.kontrola.data.OrganizationEntity
import cz.valrator.kontrola.data.RegularLineDetailDto
import java.io.File
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The primary constructor is private, so kind can only be 0, 1 or 2, set through the overloads
 * below; extraState and organization are untyped because what they hold differs per kind.
 */
class ConversationActions private constructor(
    val kind: Int,
    val scope: CoroutineScope,
    val conversationState: v0.V_2<Any?>,
    val loadingState: v0.V_2<Any?>,
    val replyState: v0.V_2<Any?>,
    val application: M131Application,
    val resultState: v0.V_2<Any?>,
    val errorState: v0.V_2<Any?>,
    val extraState: Any?,
    val organization: Any?
) : Function3<Any?, Any?, Any?, Any> {

    /**
     * Kind 0: extraState receives the ManagedEventDto and organization the OrganizationEntity;
     * application comes before replyState here, unlike the primary order.
     */
    constructor(
        dto: ManagedEventDto,
        entity: OrganizationEntity?,
        scope: CoroutineScope,
        conversationState: v0.V_2<Any?>,
        loadingState: v0.V_2<Any?>,
        application: M131Application,
        replyState: v0.V_2<Any?>,
        resultState: v0.V_2<Any?>,
        errorState: v0.V_2<Any?>
    ) : this(0, scope, conversationState, loadingState, replyState, application, resultState, errorState, dto, entity)

    /**
     * Kind 2: organization holds the OrganizationEntity, and extraState holds a state holder that
     * the kind-2 branch casts to a list of strings.
     */
    constructor(
        scope: CoroutineScope,
        application: M131Application,
        entity: OrganizationEntity?,
        conversationState: v0.V_2<Any?>,
        loadingState: v0.V_2<Any?>,
        replyState: v0.V_2<Any?>,
        resultState: v0.V_2<Any?>,
        errorState: v0.V_2<Any?>,
        extraState: v0.V_2<Any?>
    ) : this(2, scope, conversationState, loadingState, replyState, application, resultState, errorState, extraState, entity)

    /**
     * Kind 1: both extraState and organization are state holders; the entity parameter goes into
     * organization and is later cast to a state holding a list of files.
     */
    constructor(
        scope: CoroutineScope,
        conversationState: v0.V_2<Any?>,
        application: M131Application,
        loadingState: v0.V_2<Any?>,
        replyState: v0.V_2<Any?>,
        resultState: v0.V_2<Any?>,
        errorState: v0.V_2<Any?>,
        extraState: v0.V_2<Any?>,
        entity: v0.V_2<Any?>
    ) : this(1, scope, conversationState, loadingState, replyState, application, resultState, errorState, extraState, entity)


    /**
     * Always returns Unit, since any work happens in a launched coroutine. A branch throws if an
     * argument has the wrong type, e.g. a null p3 in kind 0 or a non-String p1 in kinds 1 and 2.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        val result = Unit
        when (kind) {
            0 -> {
                // p1 and p2 are two optional URIs and p3 is a non-null Boolean; all three are
                // forwarded unchanged to EventMediaSaveTask.
                val dto = p1 as Uri?
                val entity = p2 as Uri?
                val index = p3 as Boolean
                val org = organization as OrganizationEntity?
                if (org != null) {
                    // Both assignments run before launch is called, so the true flag and the
                    // cleared value are in place before the coroutine body can run.
                    conversationState.value = true
                    loadingState.value = null

                    val reply = extraState as ManagedEventDto

                    scope.launch {
                        // The state casts are unchecked generic casts, so a wrong element type
                        // only surfaces where the value is read.
                        EventMediaSaveTask(
                            application,
                            org,
                            reply,
                            dto,
                            entity,
                            index,
                            (replyState as androidx.compose.runtime.MutableState<List<ManagedEventDto>>),
                            (resultState as androidx.compose.runtime.MutableState<ManagedEventDto?>),
                            (errorState as androidx.compose.runtime.MutableState<String?>),
                            (loadingState as androidx.compose.runtime.MutableState<String?>),
                            (conversationState as androidx.compose.runtime.MutableState<Boolean>),
                        )
                    }
                }
                return result
            }

            1 -> {
                val body = p1 as String
                val images = p2 as List<*>
                val clearReply = p3 as Function0<Unit>

                @Suppress("UNUSED_VARIABLE")
                val formatter: DateTimeFormatter = ConversationUi.dateTimeFormatter

                // The conversation detail is read from conversationState; a null detail, null
                // conversation or null id each ends the call without touching any state.
                val dto = conversationState.value as InternalConversationDetailDto?
                if (dto != null) {
                    val entity = dto.conversation
                    if (entity != null) {
                        val identifier = entity.id
                        if (identifier != null) {
                            // ConversationUi.setChecked is called on loadingState with true, and
                            // replyState is cleared, before the coroutine starts.
                            ConversationUi.setChecked(loadingState as MutableState<Boolean>, true)
                            replyState.value = null

                            scope.launch {
                                // Here run() is called on the constructed task inside the
                                // coroutine, and scope itself is passed in as one of its
                                // arguments; the images list is cast to a list of Uri without
                                // checking its elements.
                                ReplyConversationTask(
                                    application,
                                    identifier,
                                    body,
                                    images as List<Uri>,
                                    clearReply,
                                    (resultState as androidx.compose.runtime.MutableState<String?>),
                                    (loadingState as androidx.compose.runtime.MutableState<Boolean>),
                                    scope,
                                    (errorState as androidx.compose.runtime.MutableState<Boolean>),
                                    extraState as androidx.compose.runtime.MutableState<ConversationThread?>,
                                    (replyState as androidx.compose.runtime.MutableState<String?>),
                                    (conversationState as androidx.compose.runtime.MutableState<String?>),
                                    organization as androidx.compose.runtime.MutableState<List<File>>,
                                ).run()
                            }
                        }
                    }
                }
                return result
            }

            else -> { // case 2
                // All three arguments must be non-null Strings, or the cast throws.
                val title = p1 as String
                val routeId = p2 as String
                val summary = p3 as String
                val org = organization as OrganizationEntity?

                if (org != null) {
                    conversationState.value = true
                    loadingState.value = null

                    scope.launch {
                        createRegularLine(
                            application,
                            org,
                            title,
                            routeId,
                            summary,
                            replyState as MutableState<Boolean>,
                            resultState as MutableState<RegularLineDetailDto?>,
                            errorState as MutableState<List<RegularLineDetailDto>>,
                            loadingState as MutableState<String?>,
                            extraState as MutableState<List<String>>,
                            conversationState as MutableState<Boolean>,
                        )
                    }
                }
                return result
            }

        }
    }
}
