/*
 * Implements one function type, (Any?) -> Any?, that five screens share. Each secondary
 * constructor packs its screen's values into the same eight fields and sets a fixed variant
 * number; invoke switches on that number to decide how to cast the fields back and what to build.
 * Variant 0 expects a String and starts a submission. Variants 1 to 4 cast the argument to e0.f_2
 * and add header items and lists to it in a fixed order. The mapping from constructor argument to
 * field differs for each constructor, so a constructor and its invoke branch must be changed
 * together.
 */
package app.ui2

import android.content.Context
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.InternalConversationDetailDto
import cz.valrator.kontrola.data.InternalMessageDto
import cz.valrator.kontrola.data.MailMessageDetailDto
import cz.valrator.kontrola.data.OrganizationEntity
import cz.valrator.kontrola.data.SystemMailboxAssignmentOptionDto
import cz.valrator.kontrola.data.SystemMailboxConversationDto
import cz.valrator.kontrola.data.SystemMailboxUnmatchedDetailDto
import java.util.ArrayList
import kotlinx.coroutines.CoroutineScope

/**
 * Callback shared by several screens; [variant] selects which content is built
 * and how the captured values are interpreted.
 */
class LazyContentBuilder private constructor(
    @JvmField val variant: Int,
    @JvmField val subject: Any?,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val flag: Boolean,
    @JvmField val third: Any?,
    @JvmField val fourth: Any?,
    @JvmField val fifth: Any?,
) : (Any?) -> Any? {

    /**
     * Variant 0: subject holds the FareWorkspace, first and second the two M5.e values, third
     * function1, fourth the CoroutineScope and fifth the LazyListState, while z becomes flag.
     */
    constructor(
        function1: (Any?) -> Any?,
        coroutineFunction2: M5.e,
        coroutineFunction22: M5.e,
        coroutineScope: CoroutineScope,
        errorSink: androidx.compose.foundation.lazy.LazyListState,
        fareWorkspace: FareWorkspace,
        z: Boolean,
    ) : this(0, fareWorkspace, coroutineFunction2, coroutineFunction22, z, function1, coroutineScope, errorSink)

    /**
     * Variant 2: first is onLoadMore, second the text, and third, fourth and fifth are
     * firstCallback, secondCallback and thirdCallback in that order.
     */
    constructor(
        dto: InternalConversationDetailDto,
        z: Boolean,
        onLoadMore: M5.a_2,
        text: String,
        firstCallback: (Any?) -> Any?,
        secondCallback: (Any?) -> Any?,
        thirdCallback: (Any?) -> Any?,
    ) : this(2, dto, onLoadMore, text, z, firstCallback, secondCallback, thirdCallback)

    /**
     * Variant 3: first is the application, second the context, third firstState, fourth the
     * CoroutineScope and fifth secondState.
     */
    constructor(
        dto: MailMessageDetailDto,
        z: Boolean,
        coroutineScope: CoroutineScope,
        application: M131Application,
        context: Context,
        firstState: v0.V_2<Any?>,
        secondState: v0.V_2<Any?>,
    ) : this(3, dto, application, context, z, firstState, coroutineScope, secondState)

    /**
     * Variant 1 stores its arguments in a different order from its parameter list: first is the
     * list, second onToolClick, third onSelect, fourth shopContent and fifth onSettingClick.
     */
    constructor(
        entity: OrganizationEntity,
        z: Boolean,
        list: ArrayList<*>,
        onSelect: (Any?) -> Any?,
        onToolClick: (Any?) -> Any?,
        shopContent: D0.i,
        onSettingClick: (Any?) -> Any?,
    ) : this(1, entity, list, onToolClick, z, onSelect, shopContent, onSettingClick)

    /**
     * Variant 4: first is headerCallback, second onItemSelect, third onToggle, fourth headerAction
     * and fifth state.
     */
    constructor(
        dto: SystemMailboxUnmatchedDetailDto,
        headerAction: M5.f_2,
        headerCallback: M5.e,
        z: Boolean,
        state: v0.V_2<Any?>,
        onToggle: (Any?) -> Any?,
        onItemSelect: M5.e,
    ) : this(4, dto, headerCallback, onItemSelect, z, onToggle, headerAction, state)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(o: Any?): Any? {
        // Each branch casts the argument and the fields back to the types its constructor stored,
        // and a mismatch throws ClassCastException before anything is built. The primary
        // constructor is private, so variant is only ever 0 to 4, and the else branch serves
        // variant 4 alone.
        when (variant) {
            0 -> {
                val value = o as String
                val fareWorkspace = subject as FareWorkspace
                val coroutineFunction2 = first as M5.e
                val coroutineFunction22 = second as M5.e
                // A new DraftAutoSave is built on every call from the string passed in and from
                // flag. Its two suspend functions come from first and second, cast to suspend
                // function types.
                val draftAutoSave = DraftAutoSave(fareWorkspace, coroutineFunction2 as suspend (com.google.gson.JsonObject) -> com.google.gson.JsonObject, value,
                    coroutineFunction22 as suspend (Long?) -> com.google.gson.JsonObject, flag)
                // startSubmit receives the workspace, the callback, the scope and the list state,
                // plus a lambda wrapping the auto-save. The save itself runs only when that lambda
                // is invoked, not at this point.
                AiSettingsScreens.startSubmit(
                    fareWorkspace,
                    third as (Any?) -> Any?,
                    fourth as CoroutineScope,
                    fifth as androidx.compose.foundation.lazy.LazyListState,
                    { draftAutoSave() },
                )
            }
            1 -> {
                val lazyListScope = o as e0.f_2
                val list = first as ArrayList<*>
                val onSelect = third as (Any?) -> Any?
                val organizationEntity = subject as OrganizationEntity
                val headerContent = ScreenContentLambda15(list, organizationEntity, onSelect, 29)
                e0.f_2.n(lazyListScope, null, D0.i(headerContent, true, 1195395698), 3)
                val label = OrganizationLabel(organizationEntity, 2)
                e0.f_2.n(lazyListScope, null, D0.i(label, true, 1091940329), 3)
                e0.f_2.n(lazyListScope, null, SecondaryTokens.secondaryFixed, 3)
                // Tools depend on active membership and on roles. Without an active membership the
                // list is empty, and the count passed below is 0. Example: an active member who is
                // only a driver, with flag false, gets EVENTS, ROUTES, DOCUMENTS and GALLERY, plus
                // RESERVATIONS or FLEET if the two checks below grant them.
                val tools = buildList<GovernanceTool> {
                    if (organizationEntity.hasActiveMembership) {
                        if (organizationEntity.canManageEvents() || organizationEntity.isDriver) {
                            add(GovernanceTool.EVENTS)
                        }
                        if (organizationEntity.isManager || organizationEntity.isDispatcher || organizationEntity.isDriver) {
                            add(GovernanceTool.ROUTES)
                        }
                        // flag alone is enough here and for FARES, but only inside the membership
                        // check, so flag never adds tools for someone without an active
                        // membership.
                        if (flag || organizationEntity.isManager || organizationEntity.isDispatcher) {
                            add(GovernanceTool.PRINT_MATERIALS)
                            add(GovernanceTool.CREATIVE_STUDIO)
                            add(GovernanceTool.CREATION)
                        }
                        if (BoardingValidator.canManageReservations(organizationEntity)) {
                            add(GovernanceTool.RESERVATIONS)
                        }
                        if (organizationEntity.isManager || organizationEntity.isDispatcher) {
                            add(GovernanceTool.TICKETS)
                        }
                        if (flag || organizationEntity.isManager) {
                            add(GovernanceTool.FARES)
                        }
                        if (FareComposables.canManageFleet(organizationEntity)) {
                            add(GovernanceTool.FLEET)
                        }
                        if (organizationEntity.isManager || organizationEntity.isDispatcher || organizationEntity.isDriver) {
                            add(GovernanceTool.DOCUMENTS)
                        }
                        // GALLERY is the one tool that every active member receives, whatever the
                        // role.
                        add(GovernanceTool.GALLERY)
                        if (organizationEntity.isManager || organizationEntity.canManageVolunteers) {
                            add(GovernanceTool.VOLUNTEERS)
                        }
                        if (organizationEntity.isManager || organizationEntity.isTreasurer) {
                            add(GovernanceTool.FUNDRAISING)
                        }
                    }
                }
                // The same tools list feeds the key mapper, the type invoker and the item content,
                // so all three index one list, and toolCount must equal its size.
                val toolSelectors = DtoSelectors(6)
                val toolCount = tools.size
                val toolKeyMapper = IndexedMapper(11, toolSelectors, tools)
                val toolTypes = ListIndexInvoker(tools, 0)
                val onToolClick = second as (Any?) -> Any?
                val toolContent = ItemListContent(tools, { onToolClick(it) }, 0)
                lazyListScope.o(toolCount, toolKeyMapper, toolTypes, D0.i(toolContent, true, -632812321))
                // The shop card is added only when buildShopAdminUrl returns a value for this
                // entity and flag. It is the only item in this branch given a fixed key,
                // "shop-management".
                if (buildShopAdminUrl(organizationEntity, flag) != null) {
                    val shopContent = fourth as D0.i
                    // The wrapper ignores its first and third arguments and uses the second as the
                    // Composer for the shop content.
                    val cardWrapper: (Any?, Any?, Any?) -> Any? = { _, composer, _ ->
                        composeIn(composer as androidx.compose.runtime.Composer) { CardWrapper(2) { shopContent.e(this, androidx.compose.runtime.currentComposer, 0) } }
                    }
                    e0.f_2.n(lazyListScope, "shop-management", D0.i(cardWrapper, true, 120451341), 2)
                }
                e0.f_2.n(lazyListScope, null, SecondaryTokens.secondaryFixedDim, 3)
                val settings = buildList<OrganizationSettingsItem> {
                    if (organizationEntity.hasActiveMembership) {
                        add(OrganizationSettingsItem.ACCOUNT)
                        if (organizationEntity.hasActiveMembership && (organizationEntity.isManager || organizationEntity.isDispatcher || organizationEntity.isInspector || organizationEntity.isDriver)) {
                            add(OrganizationSettingsItem.CONTACTS)
                        }
                        if (organizationEntity.hasActiveMembership && organizationEntity.isManager) {
                            add(OrganizationSettingsItem.MEMBERS)
                        }
                        // && binds tighter than ||, so a manager always gets PROFILE and SITES. A
                        // dispatcher gets both only when canEditProfile is true, and without it
                        // gets neither.
                        if (organizationEntity.hasActiveMembership && (organizationEntity.isManager || organizationEntity.isDispatcher && organizationEntity.canEditProfile)) {
                            add(OrganizationSettingsItem.PROFILE)
                            add(OrganizationSettingsItem.SITES)
                        }
                        // These four settings go to managers only. An active member with no role
                        // still gets ACCOUNT, so settingCount is at least 1 whenever membership is
                        // active.
                        if (organizationEntity.isManager) {
                            add(OrganizationSettingsItem.CANCELLATION)
                            add(OrganizationSettingsItem.PROMOTION)
                            add(OrganizationSettingsItem.INTEGRATIONS)
                            add(OrganizationSettingsItem.TRASH)
                        }
                    }
                }
                val settingCount = settings.size
                val settingTypes = ListIndexInvoker(settings, 1)
                val onSettingClick = fifth as (Any?) -> Any?
                val settingContent = ItemListContent(settings, { onSettingClick(it) }, 1)
                // Unlike the tool list, the settings list passes null in place of a key mapper.
                lazyListScope.o(settingCount, null, settingTypes, D0.i(settingContent, true, -632812321))
            }
            2 -> {
                val lazyListScope2 = o as e0.f_2
                val internalConversationDetailDto = subject as InternalConversationDetailDto
                // The load-more item goes before the messages, and only when the loaded page is
                // below the page count. For example, page 1 of 3 shows it, while page 3 of 3, or 0
                // pages, does not.
                if (internalConversationDetailDto.messages.page < internalConversationDetailDto.messages.pages) {
                    val onLoadMore = first as M5.a_2
                    val loadMoreContent = ListItemContent3(flag, { onLoadMore.a() }, 1)
                    e0.f_2.n(lazyListScope2, null, D0.i(loadMoreContent, true, 44256742), 3)
                }
                val results: List<InternalMessageDto> = internalConversationDetailDto.messages.results
                val messageSelectors = DtoSelectors(17)
                val messageCount = results.size
                val messageKeyMapper = IndexedMapper(17, messageSelectors, results)
                val messageTypes = ListIndexCallback(20, results)
                val text = second as String
                val secondCallback = fourth as (Any?) -> Any?
                val thirdCallback = fifth as (Any?) -> Any?
                val firstCallback = third as (Any?) -> Any?
                val messageContent = ListItemContent4(results, internalConversationDetailDto, text, { firstCallback(it) }, { secondCallback(it) }, { thirdCallback(it) })
                lazyListScope2.o(messageCount, messageKeyMapper, messageTypes, D0.i(messageContent, true, -632812321))
            }
            3 -> {
                val lazyListScope3 = o as e0.f_2
                val mailMessageDetailDto = subject as MailMessageDetailDto
                val firstState = third as v0.V_2<Any?>
                val secondState = fifth as v0.V_2<Any?>
                val coroutineScope = fourth as CoroutineScope
                val application = first as M131Application
                val context = second as Context
                // The whole mail detail is added as a single item built from all six captured
                // values and flag.
                val mailContent = MailMessageContent(mailMessageDetailDto, flag, coroutineScope, application, context, firstState, secondState)
                e0.f_2.n(lazyListScope3, null, D0.i(mailContent, true, -163963576), 3)
            }
            else -> {
                val lazyListScope4 = o as e0.f_2
                val unmatchedDetailDto = subject as SystemMailboxUnmatchedDetailDto
                val headerAction = fourth as M5.f_2
                val headerCallback = first as M5.e
                // Items go in this order: detail header, toggle section, assignments header with
                // its list, then conversations header with its list.
                val headerContent = DetailHeaderContent(unmatchedDetailDto, headerAction, headerCallback, 23)
                e0.f_2.n(lazyListScope4, null, D0.i(headerContent, true, -185222749), 3)
                val state = fifth as v0.V_2<Any?>
                val onToggle = third as (Any?) -> Any?
                val toggleContent = ToggleSectionContent(flag, state, onToggle, 2)
                e0.f_2.n(lazyListScope4, null, D0.i(toggleContent, true, -44122534), 3)
                e0.f_2.n(lazyListScope4, null, MailboxSingletons.assignmentsHeader, 3)
                val assignmentResults: List<SystemMailboxAssignmentOptionDto> = unmatchedDetailDto.assignmentResults
                val assignmentSelectors = MailboxSelectors(1)
                val assignmentCount = assignmentResults.size
                val assignmentKeyMapper = ItemKeyLambda(14, assignmentSelectors, assignmentResults)
                val assignmentTypes = ListContentType(false, 18, assignmentResults)
                val onItemSelect = second as M5.e
                // Both mailbox lists share onItemSelect and flag. Only the list and the trailing 0
                // or 1 differ between the two item contents.
                val assignmentContent = MailboxItemContent(assignmentResults, onItemSelect, flag, 0)
                lazyListScope4.o(assignmentCount, assignmentKeyMapper, assignmentTypes, D0.i(assignmentContent, true, -632812321))
                e0.f_2.n(lazyListScope4, null, MailboxSingletons.conversationsHeader, 3)
                val conversationResults: List<SystemMailboxConversationDto> = unmatchedDetailDto.conversationResults
                val conversationSelectors = MailboxSelectors(2)
                val conversationCount = conversationResults.size
                val conversationKeyMapper = ItemKeyLambda(15, conversationSelectors, conversationResults)
                val conversationTypes = ListContentType(false, 19, conversationResults)
                val conversationContent = MailboxItemContent(conversationResults, onItemSelect, flag, 1)
                // An empty conversationResults gives a count of 0, so only the conversations
                // header appears.
                lazyListScope4.o(conversationCount, conversationKeyMapper, conversationTypes, D0.i(conversationContent, true, -632812321))
            }
        }
        // Every branch falls through to here, so the callback always returns Unit and its result
        // carries no data.
        return Unit
    }
}
