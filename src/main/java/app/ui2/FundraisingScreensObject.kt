package app.ui2

import androidx.compose.runtime.MutableState

/** The fundraising screens' shared values, as the other screens name them. */
object FundraisingScreensKt {
    /** A payment's detail in the composer form ActionDispatcher2 (kind 2) restarts: the renderPaymentDetails. */
    @JvmStatic
    fun renderPaymentDetails(
        payment: cz.valrator.kontrola.data.FundraisingPaymentDto, saving: Boolean, onDismiss: () -> Any?, onRefresh: () -> Any?,
        onOpen: () -> Any?, onCancel: () -> Any?, composer: androidx.compose.runtime.Composer, changed: Int,
    ) = composeIn(composer) { app.ui2.renderPaymentDetails(payment, saving, { onDismiss() }, { onRefresh() }, { onOpen() }, { onCancel() }) }

    /** StateFieldContent (variant 0): the renderFundraisingScreen, [onBack] as its back. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun renderFundraisingScreen(
        application: cz.valrator.kontrola.M131Application, onBack: () -> Any?, returnFromConnection: Boolean, campaignId: String?, openContribution: Boolean,
        organizationId: String?, initialTab: String?, eventTitle: String?, eventId: String?, onOpenEvent: ((String, String?) -> Unit)?,
        composer: androidx.compose.runtime.Composer, changed: Int, defaults: Int,
    ) = composeIn(composer) {
        app.ui2.renderFundraisingScreen(application, { onBack() }, returnFromConnection, campaignId, openContribution, organizationId, initialTab, eventTitle, eventId, onOpenEvent)
    }

    /** ActionRouter: the renderRewardsSection. */
    @JvmStatic
    fun renderRewardsSection(target: ContributionTarget, saving: Boolean, error: String?, onDismiss: () -> Any?, onSubmit: (Any?) -> Any?, composer: androidx.compose.runtime.Composer, changed: Int) =
        composeIn(composer) { app.ui2.renderRewardsSection(target, saving, error, { onDismiss() }) { onSubmit(it) } }

    /** ActionRouter: the renderPublicCollection. */
    @JvmStatic
    fun renderPublicCollection(campaign: cz.valrator.kontrola.data.FundraisingCampaignDto, documents: List<*>, saving: Boolean, onDismiss: () -> Any?, onConfirm: (Any?) -> Any?, composer: androidx.compose.runtime.Composer, changed: Int) =
        composeIn(composer) { app.ui2.renderPublicCollection(campaign, documents as List<cz.valrator.kontrola.data.FundraisingLegalDocumentDto>, saving, { onDismiss() }) { onConfirm(it) } }

    /** ActionRouter: the renderRewardOptions. */
    @JvmStatic
    fun renderRewardOptions(target: RewardEditorTarget, options: cz.valrator.kontrola.data.FundraisingRewardOptionsDto, saving: Boolean, onDismiss: () -> Any?, onSave: (Any?) -> Any?, composer: androidx.compose.runtime.Composer, changed: Int) =
        composeIn(composer) { app.ui2.renderRewardOptions(target, options, saving, { onDismiss() }) { onSave(it) } }

    /** ActionRouter: a ticket product's revisions (its target holds the product): the product's name, kind and the revisions' count; 'Zavřít'. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun renderRevisionSection(target: RevisionTarget, revisions: List<*>, saving: Boolean, onDismiss: () -> Any?, onSave: Any?, composer: androidx.compose.runtime.Composer, changed: Int) =
        composeIn(composer) { PassedPanel(target.product.name, listOf(target.product.kindLabel, "${revisions.size}"), "Zavřít" to onDismiss) }

    const val ZERO: Int = 0

    /** A stability marker the screens' lambdas read and do not use. */
    @JvmField
    val screenFlag: Int = 0

    fun toIntValue(state: MutableState<*>): Int = state.value as Int

    /** A flag state's value (FormStateAction: the fundraising screens' busy flag). */
    @JvmStatic
    fun getFlag(state: MutableState<*>): Boolean = state.value as Boolean

    /** A stability marker the screens' lambdas read and do not use. */
    const val STATE_FLAGS: Int = 0

    /** [app.ui2.renderCampaignHeader] for the Java callers that hand in the composer (TicketWorkshopContent4). */
    @JvmStatic
    fun renderCampaignHeader(
        campaign: cz.valrator.kontrola.data.FundraisingCampaignDto, accessToken: String?, canManage: Boolean,
        onEdit: () -> Any?, onPreview: () -> Any?, onManage: () -> Any?, onAddReward: () -> Any?, onRequestPublication: () -> Any?,
        onRemoveReward: (Any?) -> Any?, onEditReward: (Any?) -> Any?, composer: androidx.compose.runtime.Composer, changed: Int,
    ) = composeIn(composer) {
        app.ui2.renderCampaignHeader(campaign, accessToken, canManage, { onEdit() }, { onPreview() }, { onManage() }, { onAddReward() },
            { onRequestPublication() }, { onRemoveReward(it) }, { onEditReward(it) })
    }
}
