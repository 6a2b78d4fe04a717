/*
 * Packs two Compose callbacks into one function object whose kind is fixed by the secondary
 * constructor that built it. Kind 0 serves as a DisposableEffect body: it may open a notification
 * connection and always registers its disposal. Kind 1 forwards a conversation id, together with
 * the same shared states, to MainScreenContent2.setMessageRoute.
 */
package app.ui2

import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.InternalMessagingSessionState
import cz.valrator.kontrola.data.MessagingRealtimeConnection
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Kind 0 keeps the realtime notification connection open while the effect is active;
 * kind 1 opens a conversation by its id.
 */
class MessagingConnectionEffect private constructor(
    private val kind: Int,
    private val coroutineScope: CoroutineScope,
    private val canLoadData: MutableState<Boolean>,
    private val application: M131Application,
    private val internalMessagingSession: MutableState<InternalMessagingSessionState?>,
) : (Any?) -> Any {

    /**
     * The two constructors differ only in parameter order: this one, with scope first, builds kind
     * 1.
     */
    constructor(
        coroutineScope: CoroutineScope,
        canLoadData: MutableState<Boolean>,
        application: M131Application,
        internalMessagingSession: MutableState<InternalMessagingSessionState?>,
    ) : this(1, coroutineScope, canLoadData, application, internalMessagingSession)

    /**
     * With application first and scope last, this constructor builds kind 0.
     */
    constructor(
        application: M131Application,
        canLoadData: MutableState<Boolean>,
        internalMessagingSession: MutableState<InternalMessagingSessionState?>,
        coroutineScope: CoroutineScope,
    ) : this(0, coroutineScope, canLoadData, application, internalMessagingSession)

    override fun invoke(p1: Any?): Any {
        return when (kind) {
            0 -> {
                // p1 must be the effect scope for kind 0 and a String for kind 1; any other type
                // makes the cast throw.
                val effectScope = p1 as DisposableEffectScope
                // The session cast runs only once canLoadData is true, so the session must be
                // non-null whenever data may load. Otherwise no connection is opened.
                val connection: MessagingRealtimeConnection? =
                    if (canLoadData.value &&
                        (internalMessagingSession.value as InternalMessagingSessionState).canUseInternalMessages
                    ) {
                        // Each notification launches a fresh InternalConversationLoader load in
                        // the shared coroutineScope.
                        application.repository.observeInternalMessageNotifications {
                            coroutineScope.launch { InternalConversationLoader(application).load() }
                        }
                    } else {
                        null
                    }
                // The onDispose result is what invoke returns. When no connection was opened,
                // disposal does nothing.
                effectScope.onDispose { connection?.close() }
            }

            else -> {
                val conversationId = p1 as String
                MainScreenContent2.setMessageRoute(
                    coroutineScope, canLoadData.typed(), application, internalMessagingSession.typed(), conversationId
                )
                // invoke must return Any, so kind 1 returns Unit explicitly.
                Unit
            }
        }
    }
}
