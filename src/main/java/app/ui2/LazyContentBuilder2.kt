/*
 * Builds list screens and starts background saves through one callback object whose behaviour is
 * fixed by kind. Each of the seven constructors sets a distinct kind from 0 to 6 and stores twelve
 * values in untyped fields. invoke switches on kind and casts those fields back, so what a field
 * holds depends on the constructor used, not on its name. Kinds 0, 3, 4, 5 and 6 take an e0.f_2
 * receiver and add entries to it in a fixed order, using e0.f_2.n for single entries and lazy.o
 * for counted lists. Kinds 1 and 2 instead start a task on the stored CoroutineScope, and every
 * branch returns y5.p_2.a.
 */
package app.ui2

import android.content.Context
import android.net.Uri
import com.google.gson.JsonObject
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.FareCategoryDto
import cz.valrator.kontrola.data.FareServiceDto
import cz.valrator.kontrola.data.FareWorkshopDto
import cz.valrator.kontrola.data.FundraisingCampaignDto
import cz.valrator.kontrola.data.FundraisingReportSaveRequest
import cz.valrator.kontrola.data.GovernanceDashboardDto
import cz.valrator.kontrola.data.GovernanceInvitationDto
import cz.valrator.kontrola.data.MileageFareRevisionDto
import cz.valrator.kontrola.data.OrganizationEntity
import cz.valrator.kontrola.data.RouteFareRevisionDto
import cz.valrator.kontrola.data.SystemMailSettingsDto
import java.time.format.DateTimeFormatter
import java.util.ArrayList
import kotlinx.coroutines.CoroutineScope

/**
 * Implements M5.c_2 through invoke(p). The argument type invoke casts p to depends on kind, so
 * passing the wrong type fails with a ClassCastException.
 */
class LazyContentBuilder2 : M5.c_2 {
    /**
     * Branch selector for invoke, set once by the constructor: 0 workshop fares, 1 attachment
     * upload, 2 report save, 3 governance, 4 organization rows, 5 mail settings, and 6 handled by
     * the else branch.
     */
    @JvmField val kind: Int
    /**
     * The twelve value fields are Any? because each constructor stores different types in them.
     * For example, context is a String for kinds 0 to 2, an Android Context for kind 3, an
     * OrganizationEntity for kind 4, a callback for kind 5 and an ArrayList for kind 6.
     */
    @JvmField val scope: Any?
    @JvmField val primaryState: Any?
    @JvmField val secondaryState: Any?
    @JvmField val application: Any?
    @JvmField val context: Any?
    @JvmField val tertiaryState: Any?
    @JvmField val quaternaryState: Any?
    @JvmField val quinaryState: Any?
    @JvmField val senaryState: Any?
    @JvmField val septenaryState: Any?
    @JvmField val payload: Any?
    @JvmField val entity: Any?

    constructor(
        scope: CoroutineScope,
        application: M131Application,
        entity: OrganizationEntity,
        primaryState: v0.V_2<*>,
        secondaryState: v0.V_2<*>,
        tertiaryState: v0.V_2<*>,
        quaternaryState: v0.V_2<*>,
        quinaryState: v0.V_2<*>,
        senaryState: v0.V_2<*>,
        septenaryState: v0.V_2<*>,
        context: Context,
        payload: v0.V_2<*>
    ) {
        // Kind 3 (governance): entity is the OrganizationEntity, context the Android Context, and
        // the remaining non-scope values are states read in that branch.
        this.kind = 3
        this.scope = scope
        this.application = application
        this.entity = entity
        this.primaryState = primaryState
        this.secondaryState = secondaryState
        this.tertiaryState = tertiaryState
        this.quaternaryState = quaternaryState
        this.quinaryState = quinaryState
        this.senaryState = senaryState
        this.septenaryState = septenaryState
        this.context = context
        this.payload = payload
    }

    /**
     * Kind 0 (workshop fares): context carries the selected text as a String, while payload and
     * entity are the state pair used by the route-revision section.
     */
    constructor(
        scope: CoroutineScope,
        application: M131Application,
        context: String,
        primaryState: v0.V_2<*>,
        secondaryState: v0.V_2<*>,
        tertiaryState: v0.V_2<*>,
        quaternaryState: v0.V_2<*>,
        quinaryState: v0.V_2<*>,
        senaryState: v0.V_2<*>,
        septenaryState: v0.V_2<*>,
        payload: v0.V_2<*>,
        entity: v0.V_2<*>
    ) {
        this.kind = 0
        this.primaryState = primaryState
        this.secondaryState = secondaryState
        this.tertiaryState = tertiaryState
        this.scope = scope
        this.application = application
        this.context = context
        this.quaternaryState = quaternaryState
        this.quinaryState = quinaryState
        this.senaryState = senaryState
        this.septenaryState = septenaryState
        this.payload = payload
        this.entity = entity
    }

    /**
     * Kind 6: payload is the list offered to the selector and context the list that gets one entry
     * row per element. entity is the list whose emptiness chooses between the empty item and the
     * header.
     */
    constructor(
        scope: CoroutineScope,
        application: M131Application,
        payload: ArrayList<*>,
        context: ArrayList<*>,
        entity: List<*>,
        primaryState: v0.V_2<*>,
        secondaryState: v0.V_2<*>,
        tertiaryState: v0.V_2<*>,
        quaternaryState: v0.V_2<*>,
        quinaryState: v0.V_2<*>,
        senaryState: v0.V_2<*>,
        septenaryState: v0.V_2<*>
    ) {
        this.kind = 6
        this.payload = payload
        this.entity = entity
        this.context = context
        this.primaryState = primaryState
        this.secondaryState = secondaryState
        this.tertiaryState = tertiaryState
        this.quaternaryState = quaternaryState
        this.quinaryState = quinaryState
        this.senaryState = senaryState
        this.scope = scope
        this.application = application
        this.septenaryState = septenaryState
    }

    /**
     * Kind 2 (report save): payload is the campaign, and entity is the action that invoke wraps in
     * a lambda for SaveReportTask.
     */
    constructor(
        scope: CoroutineScope,
        primaryState: v0.V_2<*>,
        application: M131Application,
        context: String,
        payload: FundraisingCampaignDto,
        secondaryState: v0.V_2<*>,
        entity: M5.a_2,
        tertiaryState: v0.V_2<*>,
        quaternaryState: v0.V_2<*>,
        quinaryState: v0.V_2<*>,
        senaryState: v0.V_2<*>,
        septenaryState: v0.V_2<*>
    ) {
        this.kind = 2
        this.scope = scope
        this.primaryState = primaryState
        this.application = application
        this.context = context
        this.payload = payload
        this.secondaryState = secondaryState
        this.entity = entity
        this.tertiaryState = tertiaryState
        this.quaternaryState = quaternaryState
        this.quinaryState = quinaryState
        this.senaryState = senaryState
        this.septenaryState = septenaryState
    }

    /**
     * Kind 1 (attachment upload): built like kind 2, but the campaign lands in septenaryState and
     * payload holds the Android Context passed to the upload task.
     */
    constructor(
        scope: CoroutineScope,
        primaryState: v0.V_2<*>,
        secondaryState: v0.V_2<*>,
        application: M131Application,
        context: String,
        septenaryState: FundraisingCampaignDto,
        payload: Context,
        entity: M5.a_2,
        tertiaryState: v0.V_2<*>,
        quaternaryState: v0.V_2<*>,
        quinaryState: v0.V_2<*>,
        senaryState: v0.V_2<*>
    ) {
        this.kind = 1
        this.scope = scope
        this.primaryState = primaryState
        this.secondaryState = secondaryState
        this.application = application
        this.context = context
        this.septenaryState = septenaryState
        this.payload = payload
        this.entity = entity
        this.tertiaryState = tertiaryState
        this.quaternaryState = quaternaryState
        this.quinaryState = quinaryState
        this.senaryState = senaryState
    }

    /**
     * Kind 5 (mail settings) takes no scope or application. Those fields hold callbacks instead,
     * and the three JSON values and the settings DTO may be null.
     */
    constructor(
        primaryState: SystemMailSettingsDto?,
        secondaryState: JsonObject?,
        tertiaryState: JsonObject?,
        quaternaryState: M5.a_2,
        quinaryState: M5.a_2,
        senaryState: JsonObject?,
        septenaryState: M5.a_2,
        payload: M5.c_2,
        entity: M5.e,
        scope: M5.a_2,
        application: M5.f_2,
        context: M5.a_2
    ) {
        this.kind = 5
        this.primaryState = primaryState
        this.secondaryState = secondaryState
        this.tertiaryState = tertiaryState
        this.quaternaryState = quaternaryState
        this.quinaryState = quinaryState
        this.senaryState = senaryState
        this.septenaryState = septenaryState
        this.payload = payload
        this.entity = entity
        this.scope = scope
        this.application = application
        this.context = context
    }

    /**
     * Kind 4: payload is the row list, context the OrganizationEntity, and entity a v0.a0_2 passed
     * through to each row.
     */
    constructor(
        payload: List<*>,
        primaryState: v0.V_2<*>,
        scope: CoroutineScope,
        entity: v0.a0_2,
        secondaryState: v0.V_2<*>,
        application: M131Application,
        context: OrganizationEntity,
        tertiaryState: v0.V_2<*>,
        quaternaryState: v0.V_2<*>,
        quinaryState: v0.V_2<*>,
        senaryState: v0.V_2<*>,
        septenaryState: v0.V_2<*>
    ) {
        this.kind = 4
        this.payload = payload
        this.primaryState = primaryState
        this.scope = scope
        this.entity = entity
        this.secondaryState = secondaryState
        this.application = application
        this.context = context
        this.tertiaryState = tertiaryState
        this.quaternaryState = quaternaryState
        this.quinaryState = quinaryState
        this.senaryState = senaryState
        this.septenaryState = septenaryState
    }

    /**
     * Copies every field to a local, then casts only the locals its branch needs. Fields stored by
     * a different constructor are not touched, so the casts hold only while kind and constructor
     * agree.
     */
    override fun invoke(p: Any?): Any? {
        val unit = y5.p_2.a
        val scopeValue = this.scope
        val senary = this.senaryState
        val quinary = this.quinaryState
        val septenary = this.septenaryState
        val app = this.application
        val quaternary = this.quaternaryState
        val ctx = this.context
        val entityValue = this.entity
        val tertiary = this.tertiaryState
        val secondary = this.secondaryState
        val payloadValue = this.payload
        val primary = this.primaryState
        when (this.kind) {
            0 -> {
                // Workshop screen, top to bottom: an optional loading entry, an optional message,
                // the workshop sections when a workshop is loaded, and the footer in every case.
                val lazy = p as e0.f_2
                val showFlag = primary as v0.V_2<Any?>
                // The loading entry shows only while this flag is true. The same flag is also
                // handed to the header and to every category, service and revision row.
                if (showFlag.value as Boolean) {
                    e0.f_2.n(lazy, null, FareWorkshopSingletons.loadingItem, 3)
                }
                val selected = secondary as v0.V_2<Any?>
                // A null message adds nothing; any non-null text gets its own row.
                val text = selected.value as String?
                if (text != null) {
                    val row = MessageTextContent(text, 27)
                    e0.f_2.n(lazy, null, D0.i(row, true, -580048295), 3)
                }
                val workshopState = tertiary as v0.V_2<Any?>
                // Every later section is built only when a workshop is present. A null workshop
                // leaves just the loading, message and footer entries.
                val workshop = workshopState.value as FareWorkshopDto?
                if (workshop != null) {
                    val appValue = app as M131Application
                    val selectedText = ctx as String
                    val scopeA = scopeValue as CoroutineScope
                    val content = WorkshopHeaderContent(scopeA, appValue, workshop, selectedText, showFlag, selected, workshopState)
                    e0.f_2.n(lazy, null, D0.i(content, true, -671426027), 3)
                    val quaternaryValue = quaternary as v0.V_2<Any?>
                    val header = SectionHeaderContent(18, quaternaryValue)
                    e0.f_2.n(lazy, null, D0.i(header, true, -1995627764), 3)
                    // Each of the four workshop lists follows one pattern: a section header bound
                    // to its state, then lazy.o with the list size, a FareIndexedKey and a
                    // FareContentType over that same list, and the item content. Because all three
                    // get the same list as the count, index i in each refers to the same element.
                    val categories: List<FareCategoryDto> = workshop.categories
                    val categoryKey = FareKeySelector(23)
                    val categoriesSize = categories.size
                    val categoryItem = FareIndexedKey(12, categoryKey, categories)
                    val categoryKind = FareContentType(22, categories)
                    val categoryContent = FareItemContent(1, categories, quaternaryValue, showFlag)
                    // An empty category list still keeps its section header, but lazy.o is called
                    // with a count of 0.
                    lazy.o(categoriesSize, categoryItem, categoryKind, D0.i(categoryContent, true, -632812321))
                    val quinaryValue = quinary as v0.V_2<Any?>
                    val servicesHeader = SectionHeaderContent(19, quinaryValue)
                    e0.f_2.n(lazy, null, D0.i(servicesHeader, true, 1900626765), 3)
                    val services: List<FareServiceDto> = workshop.services
                    val serviceKey = FareKeySelector(24)
                    val servicesSize = services.size
                    val serviceItem = FareIndexedKey(13, serviceKey, services)
                    val serviceKind = FareContentType(23, services)
                    val serviceContent = FareItemContent(2, services, quinaryValue, showFlag)
                    lazy.o(servicesSize, serviceItem, serviceKind, D0.i(serviceContent, true, -632812321))
                    val senaryValue = senary as v0.V_2<Any?>
                    val septenaryValue = septenary as v0.V_2<Any?>
                    // Each revision section uses a pair of states, shared by its header and rows:
                    // senary/septenary for mileage and payload/entity for routes.
                    val sectionA = StatePairContent(senaryValue, septenaryValue, 12)
                    e0.f_2.n(lazy, null, D0.i(sectionA, true, 1501913998), 3)
                    val mileage: List<MileageFareRevisionDto> = workshop.mileageRevisions
                    val mileageKey = FareKeySelector(25)
                    val mileageSize = mileage.size
                    val mileageItem = FareIndexedKey(10, mileageKey, mileage)
                    val mileageKind = FareContentType(20, mileage)
                    // Apart from the list and its state pair, the trailing 0 here versus 1 for
                    // routes is the only difference in how RevisionItemContent is built for the
                    // two sections.
                    val mileageContent = RevisionItemContent(mileage, scopeA, appValue, selectedText, senaryValue, septenaryValue, showFlag, selected, workshopState, 0)
                    lazy.o(mileageSize, mileageItem, mileageKind, D0.i(mileageContent, true, -632812321))
                    val payloadState = payloadValue as v0.V_2<Any?>
                    val entityState = entityValue as v0.V_2<Any?>
                    val sectionB = StatePairContent(payloadState, entityState, 11)
                    e0.f_2.n(lazy, null, D0.i(sectionB, true, 1103201231), 3)
                    val routes: List<RouteFareRevisionDto> = workshop.routeRevisions
                    val routeKey = FareKeySelector(26)
                    val routeSize = routes.size
                    val routeItem = FareIndexedKey(11, routeKey, routes)
                    val routeKind = FareContentType(21, routes)
                    val routeContent = RevisionItemContent(routes, scopeA, appValue, selectedText, payloadState, entityState, showFlag, selected, workshopState, 1)
                    lazy.o(routeSize, routeItem, routeKind, D0.i(routeContent, true, -632812321))
                }
                // Added after the optional sections, so the footer always ends the list.
                e0.f_2.n(lazy, null, FareWorkshopSingletons.footerItem, 3)
                return unit
            }
            1 -> {
                // Receives a possibly null Uri. Nothing happens unless both the Uri and the
                // AttachmentTarget currently held in primaryState are non-null.
                val uri = p as Uri?
                val rowState = primary as v0.V_2<Any?>
                val value = rowState.value as AttachmentTarget?
                if (value != null && uri != null) {
                    val flag = secondary as v0.V_2<Any?>
                    // The flag state is set to true synchronously, before the task is started, and
                    // the same state is passed into UploadAttachmentTask.
                    StateHelpers.setFlag(flag.typed(), true)
                    val text = ctx as String
                    val campaign = septenary as FundraisingCampaignDto
                    val quinaryValue = quinary as v0.V_2<Any?>
                    val senaryValue = senary as v0.V_2<Any?>
                    val appValue = app as M131Application
                    val ctxValue = payloadValue as Context
                    val action = entityValue as M5.a_2
                    val tertiaryValue = tertiary as v0.V_2<Any?>
                    val scopeA = scopeValue as CoroutineScope
                    val quaternaryValue = quaternary as v0.V_2<Any?>
                    // W5.x_2.w is called with the stored scope and the task. That scope is also
                    // passed into the task itself, together with the target row, the flag and four
                    // further states.
                    W5.x_2.w(scopeA, null, null,
                        UploadAttachmentTask(uri, appValue, text, campaign, value, ctxValue, action, rowState, tertiaryValue, scopeA, flag, quaternaryValue, quinaryValue, senaryValue, null), 3)
                }
                return unit
            }
            2 -> {
                // Receives the save request and always starts a save; unlike kind 1, there is no
                // null check here.
                val request = p as FundraisingReportSaveRequest
                val flag = primary as v0.V_2<Any?>
                // Set synchronously before the task starts; the task gets a typed view of this
                // same state.
                flag.value = true
                val text = ctx as String
                val campaign = payloadValue as FundraisingCampaignDto
                val senaryValue = senary as v0.V_2<Any?>
                val septenaryValue = septenary as v0.V_2<Any?>
                val appValue = app as M131Application
                val secondaryValue = secondary as v0.V_2<Any?>
                val action = entityValue as M5.a_2
                val tertiaryValue = tertiary as v0.V_2<Any?>
                val quaternaryValue = quaternary as v0.V_2<Any?>
                val scopeA = scopeValue as CoroutineScope
                val quinaryValue = quinary as v0.V_2<Any?>
                // The stored action is wrapped in a lambda so SaveReportTask receives a plain
                // function. The task object is then cast to a two-argument function before being
                // started in scopeA.
                W5.x_2.w(scopeA, null, null,
                    SaveReportTask(appValue, text, campaign, request, secondaryValue.typed(), { action() }, tertiaryValue.typed(), quaternaryValue.typed(), scopeA, flag.typed(), quinaryValue, senaryValue, septenaryValue.typed(), null) as (Any?, Any?) -> Any?, 3)
                return unit
            }
            3 -> {
                // Governance screen: a header, the member list, an invitations header only when
                // invitations exist, then the invitation list.
                val lazy = p as e0.f_2
                val appValue = app as M131Application
                val quinaryValue = quinary as v0.V_2<Any?>
                val senaryValue = senary as v0.V_2<Any?>
                val scopeA = scopeValue as CoroutineScope
                val entityA = entityValue as OrganizationEntity
                val primaryValue = primary as v0.V_2<Any?>
                val dashboardState = secondary as v0.V_2<Any?>
                val tertiaryValue = tertiary as v0.V_2<Any?>
                val quaternaryValue = quaternary as v0.V_2<Any?>
                val header = GovernanceHeaderContent(scopeA, appValue, entityA, primaryValue, dashboardState, tertiaryValue, quaternaryValue, quinaryValue, senaryValue)
                e0.f_2.n(lazy, null, D0.i(header, true, 1134233297), 3)
                // A missing dashboard or member list falls back to the empty list. lazy.o is then
                // still called, with a count of 0, rather than being skipped.
                val dashboard = dashboardState.value as GovernanceDashboardDto?
                var members: List<*>? = if (dashboard != null) dashboard.members else null
                // This empty list also serves as the fallback for invitations further down; list
                // is reassigned only when the dashboard has an invitations list.
                var list: List<*> = emptyList<Any?>()
                if (members == null) {
                    members = list
                }
                val memberKey = GovernanceKeySelector(2)
                val memberSize = members.size
                val memberItem = GovernanceIndexedKey(13, memberKey, members)
                val memberKind = GovernanceContentType(16, members)
                val septenaryValue = septenary as v0.V_2<Any?>
                val memberContent = MemberItemContent(members, scopeA, appValue, entityA, dashboardState, septenaryValue, tertiaryValue, quaternaryValue, primaryValue)
                lazy.o(memberSize, memberItem, memberKind, D0.i(memberContent, true, -632812321))
                // dashboardState.value is read again for each section, so each part uses whatever
                // the state holds at that point.
                val dashboard1 = dashboardState.value as GovernanceDashboardDto?
                if (dashboard1 != null) {
                    val invitations: Collection<*>? = dashboard1.invitations
                    // The header needs a non-null, non-empty collection. An empty invitations list
                    // still reaches lazy.o below with zero items, so neither a header nor rows
                    // appear.
                    if (invitations != null && !invitations.isEmpty()) {
                        e0.f_2.n(lazy, null, GovernanceSingletons.invitationsHeader, 3)
                    }
                }
                val dashboard2 = dashboardState.value as GovernanceDashboardDto?
                val invitations: List<GovernanceInvitationDto>? = if (dashboard2 != null) dashboard2.invitations else null
                if (invitations != null) {
                    list = invitations
                }
                val inviteKey = GovernanceKeySelector(3)
                val inviteSize = list.size
                val inviteItem = GovernanceIndexedKey(14, inviteKey, list)
                val inviteKind = GovernanceContentType(17, list)
                // In this kind, context is the Android Context, handed to each invitation row
                // along with the shared states.
                val contextValue = ctx as Context
                val payloadState = payloadValue as v0.V_2<Any?>
                val inviteContent = InvitationItemContent(list, scopeA, appValue, entityA, contextValue, quaternaryValue, tertiaryValue, payloadState, primaryValue, dashboardState, 1)
                lazy.o(inviteSize, inviteItem, inviteKind, D0.i(inviteContent, true, -632812321))
                return unit
            }
            4 -> {
                // A single counted list: one RowItemContent entry per element of payload, with no
                // header or footer.
                val lazy = p as e0.f_2
                val key = RowKeySelector(19)
                val list = payloadValue as List<*>
                val size = list.size
                val listKey = IndexedKey(7, key, list)
                val listKind = IndexedContentType(10, list)
                val primaryValue = primary as v0.V_2<Any?>
                val appValue = app as M131Application
                val tertiaryValue = tertiary as v0.V_2<Any?>
                val quaternaryValue = quaternary as v0.V_2<Any?>
                val quinaryValue = quinary as v0.V_2<Any?>
                val senaryValue = senary as v0.V_2<Any?>
                val septenaryValue = septenary as v0.V_2<Any?>
                val scopeA = scopeValue as CoroutineScope
                val entityState = entityValue as v0.a0_2
                val secondaryValue = secondary as v0.V_2<Any?>
                // In kind 4 the OrganizationEntity sits in context and a v0.a0_2 in entity, unlike
                // kind 3, where entity holds the organization.
                val entityA = ctx as OrganizationEntity
                val content = RowItemContent(list, primaryValue, scopeA, entityState, secondaryValue, appValue, entityA, tertiaryValue, quaternaryValue, quinaryValue, senaryValue, septenaryValue)
                lazy.o(size, listKey, listKind, D0.i(content, true, -632812321))
                return unit
            }
            5 -> {
                // Mail settings screen in fixed order: two action rows, a settings row, the
                // profiles header and profiles, a status section, an optional SMS section, two
                // more status sections, then the recent messages.
                val lazy = p as e0.f_2
                val firstAction = quaternary as M5.a_2
                val firstRow = ActionItemContent(4, firstAction)
                e0.f_2.n(lazy, null, D0.i(firstRow, true, -2113900805), 3)
                val secondAction = quinary as M5.a_2
                val secondRow = ActionItemContent(5, secondAction)
                e0.f_2.n(lazy, null, D0.i(secondRow, true, 1534980004), 3)
                // settingsJson may be null; JsonActionContent receives it as is, together with its
                // callback.
                val settingsJson = senary as JsonObject?
                val settingsAction = septenary as M5.a_2
                val settingsContent = JsonActionContent(26, settingsJson, settingsAction)
                e0.f_2.n(lazy, null, D0.i(settingsContent, true, 875913923), 3)
                e0.f_2.n(lazy, null, MailSettingsSingletons.profilesHeader, 3)
                // A null DTO or null profile list falls back to an empty list, giving a profiles
                // header with no rows.
                val dto = primary as SystemMailSettingsDto?
                var profiles: List<*>? = if (dto != null) dto.profiles else null
                val empty: List<*> = emptyList<Any?>()
                if (profiles == null) {
                    profiles = empty
                }
                val profileKeySelector = MailKeySelector(0)
                val profilesSize = profiles.size
                val profileKey = IndexedKey(21, profileKeySelector, profiles)
                val profileKind = IndexedContentType(22, profiles)
                // In this kind, payload holds an M5.c_2 and entity an M5.e; both go to every
                // profile row.
                val profileAction = payloadValue as M5.c_2
                val profileEdit = entityValue as M5.e
                val profileContent = ProfileItemContent(profiles, profileAction, profileEdit, 1)
                lazy.o(profilesSize, profileKey, profileKind, D0.i(profileContent, true, -632812321))
                val contextAction = ctx as M5.a_2
                val statusJson = tertiary as JsonObject?
                val scopeAction = scopeValue as M5.a_2
                val messageAction = app as M5.f_2
                // Gets the possibly null status JSON and three callbacks, which kind 5 stores in
                // the scope, application and context fields.
                val statusContent = StatusSectionContent(statusJson, scopeAction, messageAction, contextAction, 22)
                e0.f_2.n(lazy, null, D0.i(statusContent, true, -442218239), 3)
                val rootJson = secondary as JsonObject?
                if (rootJson != null) {
                    // Gson's getAsJsonObject returns null for an absent member. The SMS section
                    // therefore appears only when the root JSON has provider and, inside it,
                    // sms_v2; if either is missing, the section is skipped.
                    val providerJson = rootJson.getAsJsonObject("provider")
                    if (providerJson != null) {
                        val smsJson = providerJson.getAsJsonObject("sms_v2")
                        if (smsJson != null) {
                            val smsSection = JsonSectionContent(smsJson, 2)
                            e0.f_2.n(lazy, null, D0.i(smsSection, true, 874996261), 3)
                        }
                    }
                }
                // Both sections are added even when statusJson is null; JsonSectionContent gets
                // the null as is.
                val statusSection = JsonSectionContent(statusJson, 3)
                e0.f_2.n(lazy, null, D0.i(statusSection, true, -1101284320), 3)
                val detailSection = JsonSectionContent(statusJson, 4)
                e0.f_2.n(lazy, null, D0.i(detailSection, true, -1760350401), 3)
                // recent_messages becomes a list of strings. Each element goes through Gson's
                // asString, which throws for JSON objects and JSON nulls.
                var recentMessages: ArrayList<String>? = null
                val messagesJson = if (statusJson != null) statusJson.getAsJsonArray("recent_messages") else null
                if (messagesJson != null) {
                    val capacity = z5.n_2.p(messagesJson, 10)
                    recentMessages = ArrayList(capacity)
                    for (element in messagesJson) {
                        recentMessages.add(element.asString)
                    }
                }
                // Without a status JSON or without recent_messages, the message list stays empty
                // and lazy.o gets a count of 0.
                var list: List<*> = empty
                if (recentMessages != null) {
                    list = recentMessages
                }
                val messageKeySelector = MailKeySelector(1)
                val listSize = list.size
                val listKey = IndexedKey(22, messageKeySelector, list)
                val listKind = e0.e(1, list)
                // Each message row gets messageAction, the same callback given to the status
                // section.
                val messageContent = I0.b_2(3, list, messageAction)
                lazy.o(listSize, listKey, listKind, D0.i(messageContent, true, -632812321))
                return unit
            }
            else -> {
                // Else branch, used by kind 6: an optional notice and an optional selector. Then
                // comes either the empty item or a header, an optional pair section, and one entry
                // per element of context.
                val lazy = p as e0.f_2
                val formatter: DateTimeFormatter = DateFormats.formatter
                // The same text state is also passed to every entry row at the end.
                val text = primary as v0.V_2<Any?>
                val value = text.value as String?
                if (value != null) {
                    val notice = NoticeTextContent(value, 24)
                    e0.f_2.n(lazy, null, D0.i(notice, true, 720269390), 3)
                }
                val list = payloadValue as ArrayList<*>
                // The selector appears only with two or more choices; a list of one or zero
                // entries shows none.
                if (list.size > 1) {
                    val selection = secondary as v0.V_2<Any?>
                    val selector = ListSelectorContent(list, selection)
                    e0.f_2.n(lazy, null, D0.i(selector, true, 740150259), 3)
                }
                val list1 = entityValue as List<*>
                // Emptiness of the entity list picks exactly one of the empty item and the header,
                // so one of the two is always added.
                if (list1.isEmpty()) {
                    e0.f_2.n(lazy, null, ListScreenSingletons.emptyItem, 3)
                }
                val empty = list1.isEmpty()
                val tertiaryValue = tertiary as v0.V_2<Any?>
                if (!empty) {
                    val headerContent = StateHeaderContent(22, tertiaryValue)
                    e0.f_2.n(lazy, null, D0.i(headerContent, true, -935016325), 3)
                }
                val empty1 = list1.isEmpty()
                val list2 = ctx as ArrayList<*>
                // The pair section needs a non-empty entity list and an empty entry list. For
                // example, entity [a] with context [] adds the header, the pair section and zero
                // entries; with context [x, y] it adds the header and two entries.
                if (!empty1 && list2.isEmpty()) {
                    val quaternaryValue = quaternary as v0.V_2<Any?>
                    val pairContent = StatePairContent(tertiaryValue, quaternaryValue, 28)
                    e0.f_2.n(lazy, null, D0.i(pairContent, true, 2024577242), 3)
                }
                val entryKey = EntryKeySelector(7)
                // The entry count comes from context, not from entity, so entries can still follow
                // the empty item.
                val size = list2.size
                val entryItem = EntryIndexedKey(0, entryKey, list2)
                val entryKind = H1.g_2(21, list2)
                val appValue = app as M131Application
                val septenaryValue = septenary as v0.V_2<Any?>
                val quinaryValue = quinary as v0.V_2<Any?>
                val senaryValue = senary as v0.V_2<Any?>
                val scopeA = scopeValue as CoroutineScope
                val entryContent = EntryItemContent(list2, quinaryValue, senaryValue, tertiaryValue, scopeA, appValue, septenaryValue, text)
                lazy.o(size, entryItem, entryKind, D0.i(entryContent, true, -632812321))
                return unit
            }
        }
    }
}
