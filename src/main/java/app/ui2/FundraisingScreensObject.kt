package app.ui2

import androidx.compose.runtime.MutableState

/** The fundraising screens' shared values, as the other screens name them. */
object FundraisingScreensKt {
    /** A payment's detail in the composer form ActionDispatcher2 (kind 2) restarts: the first-commit renderPaymentDetails. */
    @JvmStatic
    fun renderPaymentDetails(
        payment: cz.valrator.kontrola.data.FundraisingPaymentDto, saving: Boolean, onDismiss: () -> Any?, onRefresh: () -> Any?,
        onOpen: () -> Any?, onCancel: () -> Any?, composer: androidx.compose.runtime.Composer, changed: Int,
    ) = composeIn(composer) { app.ui2.renderPaymentDetails(payment, saving, { onDismiss() }, { onRefresh() }, { onOpen() }, { onCancel() }) }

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
        campaign: cz.valrator.kontrola.data.FundraisingCampaignDto, accessToken: String?, saving: Boolean,
        onEdit: () -> Any?, onPreview: () -> Any?, onManage: () -> Any?, onAddReward: () -> Any?, onRequestPublication: () -> Any?,
        onContribute: (Any?) -> Any?, onEditReward: (Any?) -> Any?, composer: androidx.compose.runtime.Composer, changed: Int,
    ) = composeIn(composer) {
        app.ui2.renderCampaignHeader(campaign, accessToken, saving, { onEdit() }, { onPreview() }, { onManage() }, { onAddReward() },
            { onRequestPublication() }, { onContribute(it) }, { onEditReward(it) })
    }
}
