/*
 * Bundles four callbacks over one shared set of Compose state holders, chosen by an integer mode
 * that each secondary constructor fixes. Mode 0 subscribes to realtime events for the open
 * conversation while the detail view is shown. Mode 1 opens a conversation's detail, mode 2
 * launches SendOplCommentAction with a string, and any other mode saves a volunteer profile; modes
 * 1 and up return Unit. The same holders carry different types per mode: contentState is read as a
 * conversation detail in mode 0 but written as a Boolean flag in modes 2 and 3.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.InternalConversationDetailDto
import cz.valrator.kontrola.data.InternalConversationDto
import cz.valrator.kontrola.data.VolunteerProfileSaveRequest
import app.compose.lambdas.ComposeLambda
import app.ui.actions2.SaveVolunteerProfileAction
import app.ui2.ConversationUi.openDetail
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

internal class VolunteerConversationEffect(
    private val mode: Int,
    private val scope: CoroutineScope,
    private val contentState: MutableState<Any?>,
    private val detailState: MutableState<Any?>,
    private val selectedState: MutableState<Any?>,
    private val application: M131Application,
    private val requestsState: MutableState<Any?>,
    private val errorState: MutableState<Any?>
)
    : (Any?) -> Any? {
    /**
     * Selected when application is the third argument, and sets mode 3, the profile-save branch.
     * The four secondary constructors take the same seven values and differ only in where
     * application and scope sit, so argument order alone picks the mode.
     */
    constructor(
        scope: CoroutineScope,
        contentState: MutableState<Any?>,
        application: M131Application,
        detailState: MutableState<Any?>,
        selectedState: MutableState<Any?>,
        requestsState: MutableState<Any?>,
        errorState: MutableState<Any?>
    ) : this(
        mode = 3,
        scope = scope,
        contentState = contentState,
        detailState = detailState,
        selectedState = selectedState,
        application = application,
        requestsState = requestsState,
        errorState = errorState
    )

    /**
     * Application in fourth place gives mode 2, the comment-send branch.
     */
    constructor(
        scope: CoroutineScope,
        contentState: MutableState<Any?>,
        detailState: MutableState<Any?>,
        application: M131Application,
        selectedState: MutableState<Any?>,
        requestsState: MutableState<Any?>,
        errorState: MutableState<Any?>
    ) : this(
        mode = 2,
        scope = scope,
        contentState = contentState,
        detailState = detailState,
        selectedState = selectedState,
        application = application,
        requestsState = requestsState,
        errorState = errorState
    )

    /**
     * Application in fifth place gives mode 1, the open-detail branch.
     */
    constructor(
        scope: CoroutineScope,
        contentState: MutableState<Any?>,
        detailState: MutableState<Any?>,
        selectedState: MutableState<Any?>,
        application: M131Application,
        requestsState: MutableState<Any?>,
        errorState: MutableState<Any?>
    ) : this(
        mode = 1,
        scope = scope,
        contentState = contentState,
        detailState = detailState,
        selectedState = selectedState,
        application = application,
        requestsState = requestsState,
        errorState = errorState
    )

    /**
     * Application first and scope fourth gives mode 0, the realtime-observation branch.
     */
    constructor(
        application: M131Application,
        contentState: MutableState<Any?>,
        detailState: MutableState<Any?>,
        scope: CoroutineScope,
        selectedState: MutableState<Any?>,
        requestsState: MutableState<Any?>,
        errorState: MutableState<Any?>
    ) : this(
        mode = 0,
        scope = scope,
        contentState = contentState,
        detailState = detailState,
        selectedState = selectedState,
        application = application,
        requestsState = requestsState,
        errorState = errorState
    )

    /**
     * In mode 0 p1 is ignored. In mode 1 it must be a conversation DTO, in mode 2 a String, and
     * otherwise a VolunteerProfileSaveRequest; any other type makes the cast throw
     * ClassCastException.
     */
    override fun invoke(p1: Any?): Any? {
        when (this.mode) {
            0 -> {
                // Observes the open conversation only while the detail view is shown
                val detail = contentState.value as InternalConversationDetailDto?
                return if ((detailState.value as LoadingKind) == LoadingKind.DETAIL) {
                    if (detail != null) {
                        // The holder is created before subscribing and is handed to the listener.
                        // This lets the listener reach the subscription handle, which is stored in
                        // element only after observeInternalConversation returns.
                        val disposable = Ref.ObjectRef<Any?>()
                        disposable.element = application.html.observeInternalConversation(
                            detail.conversation.id,
                            ScreenContentLambda14(
                                disposable,
                                detail,
                                scope,
                                detailState,
                                selectedState,
                                requestsState,
                                application,
                                contentState,
                                errorState
                            ) as (cz.valrator.kontrola.data.MessagingRealtimeEvent) -> Unit
                        )
                        // The returned object pairs the constant 12 with the same holder, so its
                        // receiver can reach the subscription handle.
                        ComposeLambda(
                            12,
                            disposable
                        )
                    } else {
                        // With no detail loaded, nothing is observed.
                        EmptyCallback()
                    }
                } else {
                    // Any loading kind other than DETAIL also observes nothing.
                    EmptyCallback()
                }
            }

            1 -> {
                // Only the id of the given conversation is passed on, together with the shared
                // holders.
                val id = (p1 as InternalConversationDto).id
                openDetail(
                    contentState,
                    scope,
                    detailState,
                    selectedState,
                    application,
                    id,
                    requestsState,
                    errorState
                )
                return Unit
            }

            2 -> {
                val preview = p1 as String
                // Both holders are set synchronously, before the coroutine starts, so the change
                // is visible at once. SendOplCommentAction receives the same holders and can write
                // back into them.
                contentState.value = true
                detailState.value = null
                scope.launch(
                    block = SendOplCommentAction(
                        application,
                        preview,
                        selectedState,
                        requestsState,
                        errorState,
                        detailState,
                        contentState
                    )
                )
                return Unit
            }

            else -> {
                // Every mode other than 0, 1 and 2 lands here, including the 3 set by the first
                // secondary constructor. The flag is set before launching, and the save action is
                // built and invoked inside the coroutine, receiving contentState again as a
                // nullable Boolean holder.
                val draft = p1 as VolunteerProfileSaveRequest
                app.ui2.setFlag(contentState as MutableState<Boolean>, true)
                @Suppress("UNCHECKED_CAST")
                scope.launch {
                    SaveVolunteerProfileAction(
                        application,
                        draft,
                        detailState as MutableState<cz.valrator.kontrola.data.VolunteerProfileDto?>,
                        selectedState as MutableState<Boolean?>,
                        requestsState as MutableState<String?>,
                        errorState as MutableState<String?>,
                        contentState as MutableState<Boolean?>
                    )()
                }
                return Unit
            }
        }
    }
}
