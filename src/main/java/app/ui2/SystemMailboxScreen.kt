/*
 * Provides one callback class whose kind, fixed by the constructor used, decides what invoke does
 * with its argument. Kind 0 takes a SeoTargetCreateRequest, hides the dialog held in mainState and
 * launches a creation task with a fixed success message. Kind 1 takes a lazy list scope and adds
 * one item per conversation in mainState, followed by a footer. The same mainState field thus
 * holds a Boolean dialog flag for kind 0 and a conversation list for kind 1.
 */
package app.ui2

import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.SeoTargetCreateRequest
import cz.valrator.kontrola.data.SystemMailboxConversationDto
import cz.valrator.kontrola.data.SystemMailboxConversationListDto
import kotlinx.coroutines.CoroutineScope

/**
 * Shared callback: kind 0 creates an SEO target from a request,
 * kind 1 fills the system mailbox conversation list.
 */
class SystemMailboxScreen : (Any?) -> Unit {
    /**
     * Only the two constructors set this, to 1 or 0; invoke treats every value other than 0 as the
     * list case.
     */
    val kind: Int
    val mainState: v0.V_2<Any?>
    val scope: CoroutineScope
    val application: M131Application
    val itemState: v0.V_2<Any?>
    val busyState: v0.V_2<Any?>
    val messageState: v0.V_2<Any?>
    val errorState: v0.V_2<Any?>
    val hostState: v0.a0_2

    /**
     * This constructor builds the list callback; mainState gets the conversation list holder.
     */
    constructor(
        conversations: v0.V_2<Any?>,
        scope: CoroutineScope,
        application: M131Application,
        itemState: v0.V_2<Any?>,
        busyState: v0.V_2<Any?>,
        messageState: v0.V_2<Any?>,
        errorState: v0.V_2<Any?>,
        hostState: v0.a0_2,
    ) {
        kind = 1
        mainState = conversations
        this.scope = scope
        this.application = application
        this.itemState = itemState
        this.busyState = busyState
        this.messageState = messageState
        this.errorState = errorState
        this.hostState = hostState
    }

    /**
     * This constructor builds the create callback; mainState gets the dialog visibility flag.
     */
    constructor(
        dialogVisible: v0.V_2<Any?>,
        application: M131Application,
        itemState: v0.V_2<Any?>,
        scope: CoroutineScope,
        busyState: v0.V_2<Any?>,
        messageState: v0.V_2<Any?>,
        errorState: v0.V_2<Any?>,
        hostState: v0.a0_2,
    ) {
        kind = 0
        mainState = dialogVisible
        this.application = application
        this.itemState = itemState
        this.scope = scope
        this.busyState = busyState
        this.messageState = messageState
        this.errorState = errorState
        this.hostState = hostState
    }

    override fun invoke(argument: Any?) {
        when (kind) {
            0 -> {
                val request = argument as SeoTargetCreateRequest
                // The dialog is hidden before the task is launched, so it closes even if creation
                // later fails.
                mainState.value = false
                val task = CreateSeoTargetTask(application, request, itemState, null)
                ScreenHelpers.launchWithMessage(
                    scope, busyState, messageState, errorState, hostState, "SEO c\u00edl byl zalo\u017een.", task
                )
            }
            else -> {
                val lazyScope = argument as e0.f_2
                val listValue = mainState.value as SystemMailboxConversationListDto?
                val results: List<SystemMailboxConversationDto>? = listValue?.results
                // A list that is not loaded, or that has null results, gives zero conversation
                // items, though the footer is still added.
                val list = results ?: emptyList()
                val keyFunction = ConversationKey(0)
                val size = list.size
                // Key, content-type and content builders all wrap the same list, so each index
                // refers to the same conversation in all three.
                val itemKey = IndexedItemKey(12, keyFunction, list)
                val itemContentType = IndexedContentType(false, 16, list)
                val itemContent = ConversationItemContent(
                    list, scope, application, itemState, busyState, messageState, errorState, 2
                )
                lazyScope.o(size, itemKey, itemContentType, D0.i(itemContent, true, -632812321))
                val footer = MailboxFooterContent(2, messageState, mainState, hostState)
                // The footer is added after the items and gets the message, list and host holders.
                e0.f_2.n(lazyScope, null, D0.i(footer, true, 514760240), 3)
            }
        }
    }
}
