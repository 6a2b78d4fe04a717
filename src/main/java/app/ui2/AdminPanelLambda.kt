/*
 * Lets one function object serve as several one-argument callbacks that list administration,
 * fundraising and volunteer data or act on their results. Each constructor fixes kind and stores
 * its arguments in the same shared fields, and invoke switches on kind to decide how those fields
 * are cast and used. Kinds 0 and 5 and the else branch take the argument as f_2 and pass it a
 * fixed sequence of items through f_2.n and o, built from the stored states. Kinds 1 to 4 and 6
 * take a response, request, draft list or Uri, and either write states or launch a coroutine on
 * host. Because every field is typed Any? or V_2, a branch works only when the matching
 * constructor stored the types it casts back.
 */
package app.ui2

import D0.i
import kotlinx.coroutines.CoroutineScope
import app.ui.actions2.ListItemInvoker
import app.ui.actions2.TokenSet
import android.content.Context
import android.net.Uri
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.AIAdministrationDto
import cz.valrator.kontrola.data.AIBudgetDto
import cz.valrator.kontrola.data.AIModelDto
import cz.valrator.kontrola.data.AIOrganizationDto
import cz.valrator.kontrola.data.AIProfileDto
import cz.valrator.kontrola.data.AIUsageRowDto
import cz.valrator.kontrola.data.BrakeCalculationWriteResponseDto
import cz.valrator.kontrola.data.DtoMappingFunction
import cz.valrator.kontrola.data.FleetEditorTargetDto
import cz.valrator.kontrola.data.FundraisingCampaignDto
import cz.valrator.kontrola.data.FundraisingRewardSaveRequest
import cz.valrator.kontrola.data.ManagedFundraisingPaymentActionRequest
import cz.valrator.kontrola.data.ManagedFundraisingPaymentDto
import cz.valrator.kontrola.data.OrganizationEntity
import cz.valrator.kontrola.data.VolunteerOpportunityDto
import cz.valrator.kontrola.data.VolunteerOrganizationDto
import e0.f_2
import kotlinx.coroutines.launch
import lists.ListCountSpec
import androidx.compose.material3.SnackbarHostState
import v0.V_2
import v0.a0_2

/**
 * Implements Function1, so an instance can be passed wherever a one-argument callback is expected;
 * what the argument means depends on kind.
 */
class AdminPanelLambda : Function1<Any?, Any?> {
    // Selects which of the merged lambda bodies invoke runs.
    val kind: Int
    /**
     * Scope on which kinds 2, 3, 4 and 6 launch their jobs; invoke returns before those jobs
     * finish.
     */
    val host: CoroutineScope
    /**
     * Handed on to item content and launched jobs; invoke never reads it directly.
     */
    val application: M131Application
    /**
     * Holds a V_2 state under kinds 0, 1, 5 and 6, and a String? when built with an explicit kind.
     * Under kind 7 it holds a VolunteerOrganizationDto; opportunity and entity vary by constructor
     * in the same way.
     */
    val organization: Any?
    val opportunity: Any?
    val entity: Any?
    val messageState: V_2<Any?>
    /**
     * Under kind 0 this holds an optional String shown as a row. Under the else branch it holds a
     * list that must be non-null, because it is cast to List<*>. Under kinds 2 to 4 its slot type
     * is chosen by each launched job.
     */
    val calculationState: V_2<Any?>
    /**
     * Kind 0 reads a String? from it, kind 1 writes ManagedEventTab.CALCULATION to it, and the
     * else branch reads a non-null list from it.
     */
    val modeState: V_2<Any?>
    /**
     * Under kind 6 this is the Context, under kind 1 the FleetEditorTargetDto and under kind 5 a
     * SnackbarHostState. Under kind 7 it is a function and under kind 0 a V_2 state. Built with an
     * explicit kind it is a String? that branches 2 to 4 turn into an empty string when null.
     */
    val payload: Any?
    val organizationsState: V_2<Any?>
    val dialogState: V_2<Any?>
    val requestState: V_2<Any?>
    val idsState: V_2<Any?>
    val rewardState: V_2<Any?>

    /**
     * Sets kind 7, which has no case of its own, so invoke runs the else branch. That branch
     * passes entity to ScreenContentLambda17 and payload to LazyListItemContent, both as
     * functions.
     */
    constructor(
        host: CoroutineScope,
        application: M131Application,
        organization: VolunteerOrganizationDto,
        opportunity: VolunteerOpportunityDto,
        entity: (Any?) -> Any?,
        payload: (Any?) -> Any?,
        messageState: V_2<Any?>,
        calculationState: V_2<Any?>,
        modeState: V_2<Any?>,
        organizationsState: V_2<Any?>,
        dialogState: V_2<Any?>,
        requestState: V_2<Any?>,
        idsState: V_2<Any?>,
        rewardState: V_2<Any?>
    ) {
        this.kind = 7
        this.host = host
        this.application = application
        this.organization = organization
        this.opportunity = opportunity
        this.entity = entity
        this.messageState = messageState
        this.calculationState = calculationState
        this.modeState = modeState
        this.payload = payload
        this.organizationsState = organizationsState
        this.dialogState = dialogState
        this.requestState = requestState
        this.idsState = idsState
        this.rewardState = rewardState
    }

    /**
     * Sets kind 0 and keeps four extra V_2 states in organization, opportunity, entity and
     * payload. Branch 0 gives them to AdminSummaryItem, the second ContactSection and BudgetItem.
     */
    constructor(
        host: CoroutineScope,
        application: M131Application,
        messageState: V_2<Any?>,
        calculationState: V_2<Any?>,
        modeState: V_2<Any?>,
        organizationsState: V_2<Any?>,
        dialogState: V_2<Any?>,
        requestState: V_2<Any?>,
        idsState: V_2<Any?>,
        rewardState: V_2<Any?>,
        organization: V_2<Any?>,
        opportunity: V_2<Any?>,
        entity: V_2<Any?>,
        payload: V_2<Any?>
    ) {
        this.kind = 0
        this.messageState = messageState
        this.calculationState = calculationState
        this.modeState = modeState
        this.organizationsState = organizationsState
        this.host = host
        this.application = application
        this.dialogState = dialogState
        this.requestState = requestState
        this.idsState = idsState
        this.rewardState = rewardState
        this.organization = organization
        this.opportunity = opportunity
        this.entity = entity
        this.payload = payload
    }

    /**
     * Sets kind 6; the Context has no field of its own, so it is kept in payload.
     */
    constructor(
        host: CoroutineScope,
        messageState: V_2<Any?>,
        calculationState: V_2<Any?>,
        application: M131Application,
        context: Context,
        modeState: V_2<Any?>,
        organizationsState: V_2<Any?>,
        dialogState: V_2<Any?>,
        requestState: V_2<Any?>,
        idsState: V_2<Any?>,
        rewardState: V_2<Any?>,
        organization: V_2<Any?>,
        opportunity: V_2<Any?>,
        entity: V_2<Any?>
    ) {
        this.kind = 6
        this.host = host
        this.messageState = messageState
        this.calculationState = calculationState
        this.application = application
        // Branch 6 is the only reader that casts payload back to Context.
        this.payload = context
        this.modeState = modeState
        this.organizationsState = organizationsState
        this.dialogState = dialogState
        this.requestState = requestState
        this.idsState = idsState
        this.rewardState = rewardState
        this.organization = organization
        this.opportunity = opportunity
        this.entity = entity
    }

    /**
     * Takes kind from the caller. Branches 2, 3 and 4 read organization, entity and payload as
     * String? and opportunity as the DTO each of them expects.
     */
    constructor(
        organization: String?,
        host: CoroutineScope,
        messageState: V_2<Any?>,
        application: M131Application,
        opportunity: Any?,
        calculationState: V_2<Any?>,
        modeState: V_2<Any?>,
        organizationsState: V_2<Any?>,
        dialogState: V_2<Any?>,
        entity: String?,
        requestState: V_2<Any?>,
        idsState: V_2<Any?>,
        payload: String?,
        rewardState: V_2<Any?>,
        kind: Int
    ) {
        this.kind = kind
        this.organization = organization
        this.host = host
        this.messageState = messageState
        this.application = application
        this.opportunity = opportunity
        this.calculationState = calculationState
        this.modeState = modeState
        this.organizationsState = organizationsState
        this.dialogState = dialogState
        this.entity = entity
        this.requestState = requestState
        this.idsState = idsState
        this.payload = payload
        this.rewardState = rewardState
    }

    /**
     * Sets kind 1. Branch 1 casts entity and payload back to the OrganizationEntity and
     * FleetEditorTargetDto and gives them to FleetScreens.startFleetLoad together with the state
     * fields.
     */
    constructor(
        messageState: V_2<Any?>,
        calculationState: V_2<Any?>,
        modeState: V_2<Any?>,
        entity: OrganizationEntity,
        host: CoroutineScope,
        organizationsState: V_2<Any?>,
        dialogState: V_2<Any?>,
        application: M131Application,
        payload: FleetEditorTargetDto,
        requestState: V_2<Any?>,
        idsState: V_2<Any?>,
        rewardState: V_2<Any?>,
        organization: V_2<Any?>,
        opportunity: V_2<Any?>
    ) {
        this.kind = 1
        this.messageState = messageState
        this.calculationState = calculationState
        this.modeState = modeState
        this.entity = entity
        this.host = host
        this.organizationsState = organizationsState
        this.dialogState = dialogState
        this.application = application
        this.payload = payload
        this.requestState = requestState
        this.idsState = idsState
        this.rewardState = rewardState
        this.organization = organization
        this.opportunity = opportunity
    }

    /**
     * Sets kind 5. opportunity, entity and payload keep their a0_2 and SnackbarHostState types so branch 5 can
     * cast them back and pass them to ScanScreenLambda unchanged.
     */
    constructor(
        messageState: V_2<Any?>,
        calculationState: V_2<Any?>,
        modeState: V_2<Any?>,
        organizationsState: V_2<Any?>,
        dialogState: V_2<Any?>,
        requestState: V_2<Any?>,
        idsState: V_2<Any?>,
        rewardState: V_2<Any?>,
        application: M131Application,
        host: CoroutineScope,
        organization: V_2<Any?>,
        opportunity: a0_2,
        entity: a0_2,
        payload: SnackbarHostState
    ) {
        this.kind = 5
        this.messageState = messageState
        this.calculationState = calculationState
        this.modeState = modeState
        this.organizationsState = organizationsState
        this.dialogState = dialogState
        this.requestState = requestState
        this.idsState = idsState
        this.rewardState = rewardState
        this.application = application
        this.host = host
        this.organization = organization
        this.opportunity = opportunity
        this.entity = entity
        this.payload = payload
    }

    /**
     * Runs the branch chosen by kind. The argument must have the type that branch casts it to,
     * otherwise the cast throws ClassCastException.
     */
    override fun invoke(viewModel: Any?): Any? {
        when (this.kind) {
            0 -> {
                val updateData = viewModel as f_2
                // The header and subheader are passed on every call, before any conditional item.
                f_2.n(updateData, null, AdminPanelLambda2.headerItem, 3)
                f_2.n(updateData, null, AdminPanelLambda2.subheaderItem, 3)
                // The flag item is included only when messageState.readFlag2() returns true.
                if (messageState.readFlag2()) {
                    f_2.n(updateData, null, AdminPanelLambda2.flagItem, 3)
                }
                // Each of the two optional strings becomes an OrganizationRow: variant 0 for
                // calculationState and variant 1 for modeState. For example, a message in
                // calculationState with modeState null gives a single row, variant 0.
                val str = calculationState.value as String?
                if (str != null) {
                    f_2.n(
                        updateData,
                        null, i(
                            OrganizationRow(
                                str,
                                0
                            ), true, -399235100
                        ), 3
                    )
                }
                val str2 = modeState.value as String?
                if (str2 != null) {
                    f_2.n(
                        updateData,
                        null, i(
                            OrganizationRow(
                                str2,
                                1
                            ), true, -1650757299
                        ), 3
                    )
                }
                // All the administration sections below appear only once organizationsState holds
                // an AIAdministrationDto. While it is null, the header rows go straight to the
                // footer.
                val administrationDto = organizationsState.value as AIAdministrationDto?
                if (administrationDto != null) {
                    f_2.n(updateData, null, AdminPanelLambda2.organizationsHeader, 3)
                    val fromSpec: List<AIOrganizationDto> = administrationDto.organizations
                    // Each DTO list is passed with its size as the count, plus a ListCountSpec and
                    // a ListContentType built from the same list, plus one content lambda.
                    // StudioListItemContent gets variant 0 here and variant 1 for models.
                    updateData.o(
                        fromSpec.size,
                        ListCountSpec(23, DtoMappingFunction(5), fromSpec),
                        ListContentType(3, fromSpec),
                        i(
                            StudioListItemContent(
                                fromSpec,
                                host,
                                application,
                                messageState,
                                calculationState,
                                modeState as androidx.compose.runtime.MutableState<cz.valrator.kontrola.data.SystemMailboxConversationDto?>,
                                organizationsState as androidx.compose.runtime.MutableState<Boolean>,
                                0
                            ), true,
                            -632812321
                        )
                    )
                    f_2.n(updateData, null, AdminPanelLambda2.organizationsFooter, 3)
                    // FareComponentContent is skipped when organizations is empty. The models,
                    // profiles, budgets and usage lists that follow are passed even at size zero.
                    if (!administrationDto.organizations.isEmpty()) {
                        f_2.n(
                            updateData,
                            null, i(
                                FareComponentContent(
                                    host,
                                    application,
                                    administrationDto,
                                    messageState,
                                    calculationState,
                                    modeState,
                                    organizationsState
                                ), true,
                                -1730906819
                            ), 3
                        )
                    }
                    // Models reuse StudioListItemContent with the same states as the organizations
                    // list, differing only in the list and variant 1.
                    val fromSpec2: List<AIModelDto> = administrationDto.models
                    updateData.o(
                        fromSpec2.size,
                        ListCountSpec(24, DtoMappingFunction(6), fromSpec2),
                        ListContentType(4, fromSpec2),
                        i(
                            StudioListItemContent(
                                fromSpec2,
                                host,
                                application,
                                messageState,
                                calculationState,
                                modeState as androidx.compose.runtime.MutableState<cz.valrator.kontrola.data.SystemMailboxConversationDto?>,
                                organizationsState as androidx.compose.runtime.MutableState<Boolean>,
                                1
                            ), true,
                            -632812321
                        )
                    )
                    // This ContactSection gets dialogState with variant 1; the later one gets the
                    // entity state with variant 0.
                    f_2.n(
                        updateData,
                        null, i({ _: androidx.compose.foundation.lazy.LazyItemScope, c: androidx.compose.runtime.Composer, _: Int -> composeIn(c) {
                            ContactSection(
                                dialogState,
                                messageState,
                                1
                            ) } }, true,
                            -994563904
                        ), 3
                    )
                    // Unlike the StudioListItemContent lists, LazyItemContent3 also receives the
                    // whole administrationDto and requestState.
                    val fromSpec3: List<AIProfileDto> = administrationDto.profiles
                    updateData.o(
                        fromSpec3.size,
                        ListCountSpec(20, DtoMappingFunction(7), fromSpec3),
                        ListContentType(0, fromSpec3),
                        i(
                            LazyItemContent3(
                                fromSpec3,
                                administrationDto,
                                messageState,
                                requestState,
                                host,
                                application,
                                calculationState,
                                modeState,
                                organizationsState
                            ), true,
                            -632812321
                        )
                    )
                    // AdminSummaryItem needs the organization and opportunity states stored by the
                    // kind-0 constructor, together with idsState and rewardState.
                    f_2.n(
                        updateData,
                        null, i(
                            AdminSummaryItem(
                                administrationDto,
                                idsState,
                                rewardState,
                                organization as V_2<Any?>,
                                host,
                                application,
                                opportunity as V_2<Any?>,
                                messageState,
                                calculationState,
                                modeState,
                                organizationsState
                            ), true,
                            1643295135
                        ), 3
                    )
                    f_2.n(
                        updateData,
                        null, i({ _: androidx.compose.foundation.lazy.LazyItemScope, c: androidx.compose.runtime.Composer, _: Int -> composeIn(c) {
                            ContactSection(
                                entity as V_2<Any?>,
                                messageState,
                                0
                            ) } }, true,
                            -13813122
                        ), 3
                    )
                    // BudgetItem receives the payload state kept by the kind-0 constructor,
                    // alongside messageState.
                    val fromSpec4: List<AIBudgetDto> = administrationDto.budgets
                    updateData.o(
                        fromSpec4.size,
                        ListCountSpec(21, DtoMappingFunction(8), fromSpec4),
                        ListContentType(1, fromSpec4),
                        i(
                            BudgetItem(
                                0,
                                fromSpec4,
                                messageState,
                                payload as V_2<Any?>
                            ), true,
                            -632812321
                        )
                    )
                    // Two AdministrationItemContent items are built from the same DTO, variants 0
                    // and 2, and sit between the budgets and the usage rows.
                    f_2.n(
                        updateData,
                        null, i(
                            AdministrationItemContent(
                                administrationDto,
                                0
                            ), true,
                            -1670921379
                        ), 3
                    )
                    f_2.n(
                        updateData,
                        null, i(
                            AdministrationItemContent(
                                administrationDto,
                                2
                            ), true,
                            966937660
                        ), 3
                    )
                    // Usage rows come from administrationDto.usage.rows and form the last
                    // administration section.
                    val rows: List<AIUsageRowDto> = administrationDto.usage.rows
                    updateData.o(
                        rows.size,
                        ListCountSpec(22, DtoMappingFunction(9), rows),
                        ListContentType(2, rows),
                        i(
                            UsageItem(
                                0,
                                rows
                            ), true,
                            -632812321
                        )
                    )
                }
                // The footer is passed whether or not the administration data is present.
                f_2.n(updateData, null, AdminPanelLambda2.footerItem, 3)
            }
            1 -> {
                // The write response arrives as the argument, and its message and calculation are
                // copied into states before the tab changes.
                val brakeCalculationWriteResponseDto = viewModel as BrakeCalculationWriteResponseDto
                messageState.value = brakeCalculationWriteResponseDto.message
                calculationState.value = brakeCalculationWriteResponseDto.calculation
                // modeState is switched to the calculation tab before startFleetLoad, which
                // receives that same modeState.
                modeState.value = ManagedEventTab.CALCULATION
                // The reload uses the FleetEditorTargetDto and OrganizationEntity kept by the
                // kind-1 constructor.
                FleetScreens.startFleetLoad(
                    host,
                    application,
                    payload as FleetEditorTargetDto,
                    entity as OrganizationEntity,
                    organizationsState,
                    dialogState,
                    requestState,
                    idsState,
                    rewardState,
                    organization as V_2<Any?>,
                    opportunity as V_2<Any?>,
                    modeState
                )
            }
            2 -> {
                // The request describing the payment action arrives as the argument and is passed
                // to the job unchanged.
                val managedFundraisingPaymentActionRequest = viewModel as ManagedFundraisingPaymentActionRequest
                // A null organization string makes the action do nothing. messageState is left
                // alone and nothing is launched.
                val str3 = organization as String?
                if (str3 != null) {
                    // messageState is set to true before the action is launched, and the same state is
                    // handed to paymentActionCoroutine.
                    messageState.value = true
                    // The job runs after invoke returns. str3 is passed twice, and null entity or
                    // payload strings reach the job as empty strings through orEmpty.
                    host.launch {
                        paymentActionCoroutine(
                            application,
                            str3,
                            opportunity as ManagedFundraisingPaymentDto,
                            managedFundraisingPaymentActionRequest,
                            calculationState as androidx.compose.runtime.MutableState<String?>,
                            modeState as androidx.compose.runtime.MutableState<String?>,
                            str3,
                            host,
                            organizationsState as androidx.compose.runtime.MutableState<Boolean>,
                            dialogState as androidx.compose.runtime.MutableState<String?>,
                            (entity as String?).orEmpty(),
                            requestState as androidx.compose.runtime.MutableState<ManagedFundraisingPaymentsDto?>,
                            idsState as androidx.compose.runtime.MutableState<Int>,
                            (payload as String?).orEmpty(),
                            rewardState as androidx.compose.runtime.MutableState<ManagedFundraisingPaymentDto?>,
                            messageState as androidx.compose.runtime.MutableState<Boolean>
                        )
                    }
                }
            }
            3 -> {
                // The argument is the list of reward drafts. It is later cast to List<Any> without
                // a check, so its element type is not verified here.
                val fundraisingRewardDrafts = viewModel as List<*>
                // As in kind 2, a null organization string skips both the messageState update and
                // the launch.
                val str4 = organization as String?
                if (str4 != null) {
                    messageState.value = true
                    // SubmitFundraisingCampaign is built inside the coroutine and invoked with
                    // that coroutine's own scope, while host is passed to it separately.
                    host.launch {
                        SubmitFundraisingCampaign(
                            application,
                            str4,
                            opportunity as FundraisingCampaignDto,
                            fundraisingRewardDrafts as List<Any>,
                            (calculationState as androidx.compose.runtime.MutableState<Throwable?>),
                            (modeState as androidx.compose.runtime.MutableState<String?>),
                            str4,
                            host,
                            (organizationsState as androidx.compose.runtime.MutableState<Boolean>),
                            (dialogState as androidx.compose.runtime.MutableState<String?>),
                            (entity as String?).orEmpty(),
                            (requestState as androidx.compose.runtime.MutableState<Any>),
                            (idsState as androidx.compose.runtime.MutableState<Any>),
                            (payload as String?).orEmpty(),
                            (rewardState as androidx.compose.runtime.MutableState<Any>),
                            (messageState as androidx.compose.runtime.MutableState<Boolean>)
                        ).invoke(this)
                    }
                }
            }
            4 -> {
                // opportunity is cast to RewardEditorTarget, so the explicit-kind constructor must
                // have received one for this kind.
                val fundraisingRewardSaveRequest = viewModel as FundraisingRewardSaveRequest
                // A null organization string skips the launch and leaves messageState untouched,
                // as in kinds 2 and 3.
                val str5 = organization as String?
                if (str5 != null) {
                    messageState.value = true
                    // organizationsState, requestState, idsState and rewardState go to
                    // FundraisingRewardSave as V_2, without the MutableState casts the other
                    // fundraising branches apply.
                    host.launch {
                        FundraisingRewardSave(
                            application,
                            str5,
                            opportunity as RewardEditorTarget,
                            fundraisingRewardSaveRequest,
                            (calculationState as androidx.compose.runtime.MutableState<RewardEditorTarget?>),
                            (modeState as androidx.compose.runtime.MutableState<String?>),
                            str5,
                            host,
                            organizationsState,
                            (dialogState as androidx.compose.runtime.MutableState<String?>),
                            (entity as String?).orEmpty(),
                            requestState,
                            idsState,
                            (payload as String?).orEmpty(),
                            rewardState,
                            (messageState as androidx.compose.runtime.MutableState<Boolean>)
                        )
                    }
                }
            }
            5 -> {
                // Kind 5 passes the header and three fixed items on every call, in this order.
                val updateData2 = viewModel as f_2
                f_2.n(updateData2, null, SettingKeysExtended.headerItem, 3)
                f_2.n(
                    updateData2,
                    null, i({ _: androidx.compose.foundation.lazy.LazyItemScope, c: androidx.compose.runtime.Composer, _: Int -> composeIn(c) {
                        // This ContactSection pairs messageState and calculationState under
                        // variant 17.
                        ContactSection(
                            messageState,
                            calculationState,
                            17
                        ) } }, true,
                        1015393830
                    ), 3
                )
                // DraftListContent2 gets modeState, organizationsState and dialogState with
                // variant 1; GalleryScreenContent then gets four states with variant 2.
                f_2.n(
                    updateData2,
                    null, i(
                        DraftListContent2(
                            modeState,
                            organizationsState,
                            dialogState,
                            1
                        ), true,
                        2022075077
                    ), 3
                )
                f_2.n(
                    updateData2,
                    null, i(
                        GalleryScreenContent(
                            requestState,
                            messageState,
                            idsState,
                            rewardState,
                            2
                        ), true,
                        -1266210972
                    ), 3
                )
                // This is the only item in kind 5 that depends on a state value. It receives the
                // string together with the a0_2 and SnackbarHostState values stored by the kind-5 constructor.
                val str6 = messageState.value as String?
                if (str6 != null) {
                    f_2.n(
                        updateData2,
                        null, i(
                            ScanScreenLambda(
                                str6,
                                application,
                                host,
                                organizationsState,
                                calculationState,
                                idsState,
                                organization as V_2<Any?>,
                                opportunity as a0_2,
                                entity as a0_2,
                                payload as SnackbarHostState
                            ), true,
                            1742203933
                        ), 3
                    )
                }
            }
            6 -> {
                // A null Uri returns without launching anything, so no upload starts and no state
                // changes.
                val uri: Uri? = viewModel as Uri?
                if (uri != null) {
                    host.launch {
                        // The job is built with the Context that the kind-6 constructor stored in
                        // payload, and it is invoked once inside the coroutine.
                        ProfilePhotoUploadJob(
                            (messageState as androidx.compose.runtime.MutableState<Boolean>),
                            (calculationState as androidx.compose.runtime.MutableState<String?>),
                            application,
                            payload as Context,
                            uri,
                            (modeState as androidx.compose.runtime.MutableState<String>),
                            host,
                            (organizationsState as androidx.compose.runtime.MutableState<Boolean>),
                            dialogState as androidx.compose.runtime.MutableState<cz.valrator.kontrola.data.MemberProfileDto?>,
                            (requestState as androidx.compose.runtime.MutableState<Boolean>),
                            (idsState as androidx.compose.runtime.MutableState<Boolean>),
                            (rewardState as androidx.compose.runtime.MutableState<Boolean>),
                            organization as V_2<Boolean>,
                            opportunity as V_2<Int>,
                            entity as androidx.compose.runtime.MutableState<cz.valrator.kontrola.data.MemberProfileDto?>
                        ).invoke()
                    }
                }
            }
            else -> {
                // Serves kind 7 and any kind without a case. It requires calculationState and
                // modeState to hold non-null lists, since both are cast to List<*>.
                val updateData3 = viewModel as f_2
                f_2.n(
                    updateData3,
                    null, i(
                        ScreenContentLambda17(
                            host,
                            application,
                            organization as VolunteerOrganizationDto,
                            opportunity as VolunteerOpportunityDto,
                            entity as (Any?) -> Any?,
                            messageState,
                            calculationState,
                            modeState,
                            8
                        ), true,
                        2032286691
                    ), 3
                )
                // An empty calculationState list adds TokenSet.emptyListItem, and the list itself
                // is still passed right after with count 0.
                if ((calculationState.value as List<*>).isEmpty()) {
                    f_2.n(updateData3, null, TokenSet.emptyListItem, 3)
                }
                val fromSpec5 = calculationState.value as List<*>
                // Each list here is passed with its size, a ListItemInvoker over a DtoIdMapper and
                // an IndexedListAccessor. LazyListItemContent receives the payload function kept
                // by the kind-7 constructor.
                updateData3.o(
                    fromSpec5.size,
                    ListItemInvoker(0, DtoIdMapper(18), fromSpec5),
                    IndexedListAccessor(false, 28, fromSpec5),
                    i(
                        LazyListItemContent(
                            1,
                            payload as (Any?) -> Any?,
                            fromSpec5,
                            organizationsState,
                            dialogState
                        ), true,
                        -632812321
                    )
                )
                // LazyItemContent6 sits between the two lists and is built from requestState and
                // idsState.
                f_2.n(
                    updateData3,
                    null, i(
                        LazyItemContent6(
                            requestState,
                            idsState,
                            1
                        ), true,
                        961767002
                    ), 3
                )
                // modeState supplies the second list, and its item content receives rewardState.
                val fromSpec6 = modeState.value as List<*>
                updateData3.o(
                    fromSpec6.size,
                    ListItemInvoker(1, DtoIdMapper(19), fromSpec6),
                    IndexedListAccessor(false, 29, fromSpec6),
                    i(
                        LazyItemContent(
                            fromSpec6,
                            rewardState,
                            11
                        ), true,
                        -632812321
                    )
                )
            }
        }
        // Unit is returned for every kind, so callers get no result from the branch that ran.
        return Unit
    }
}
