package app.ui2

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.FundraisingPaymentDto
import cz.valrator.kontrola.data.FundraisingReviewQueueDto
import cz.valrator.kontrola.data.OrganizationFundraisingOverviewDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Names that the fundraising tasks call and that exist nowhere else, written from those calls
// (FundraisingRewardSave, SaveFundraisingReviewJob, cancelFundraisingPaymentTask, paymentActionCoroutine,
// SaveFundraisingCampaignJob).

/** The platform review's loaded queue, the state SaveFundraisingReviewJob hands to disposeScreen. */
typealias ScreenState = FundraisingReviewQueueDto

/** The organisation's managed payments as paymentActionCoroutine reloads them: they come with its overview. */
typealias ManagedFundraisingPaymentsDto = OrganizationFundraisingOverviewDto

/** A payment being started, kept by cancelFundraisingPaymentTask's caller while it runs. */
class PaymentStartRequest(val campaignId: String, val amount: String)

/** A refund being recorded for a payment, kept by cancelFundraisingPaymentTask's caller while it runs. */
class RefundRequest(val payment: FundraisingPaymentDto, val reason: String)

fun paymentFailureText(fallback: String, error: Throwable): String = BookingScreenUtils.messageOf(error, fallback)

@Suppress("UNCHECKED_CAST")
private fun <T> MutableState<*>.put(value: T) {
    (this as MutableState<T>).value = value
}

/** Loads the organisation's campaigns and the edited campaign with its rewards again after a reward was saved. */
fun reloadFundraising(
    token: String,
    scope: CoroutineScope,
    loading: MutableState<*>,
    error: MutableState<String?>,
    application: M131Application,
    organizationId: String,
    campaigns: MutableState<*>,
    rewards: MutableState<*>,
    campaignId: String,
    selectedCampaign: MutableState<*>,
) {
    loading.put(true)
    error.value = null
    scope.launch {
        runCatching {
            application.repository.organizationFundraising(organizationId) to
                application.repository.managedFundraisingCampaign(organizationId, campaignId)
        }.onSuccess { (overview, campaign) ->
            campaigns.put(overview.campaigns)
            selectedCampaign.put(campaign)
            rewards.put(campaign.revision?.rewards.orEmpty())
        }.onFailure { error.value = failureMessage("Sbírky se nepodařilo načíst.", it) }
        loading.put(false)
    }
}

/**
 * The fundraising management's refresh (RefreshAction2 modes 0 and 1): [reloadFundraising] with the
 * states in the order that call hands them (guess: the data state holds the campaigns, the refresh
 * state the rewards, the message state the selected campaign).
 */
fun refreshManagement(
    token: String, scope: CoroutineScope, loading: MutableState<Boolean>, data: MutableState<*>, application: M131Application,
    organizationId: String, error: MutableState<*>, refresh: MutableState<*>, campaignId: String, message: MutableState<*>,
) = reloadFundraising(token, scope, loading, error as MutableState<String?>, application, organizationId, data, refresh, campaignId, message)

/** Loads the organisation's fundraising overview again after a committed bank statement import (runBankStatementImport): the RefreshFinanceAction. */
@Suppress("UNCHECKED_CAST")
fun reloadFundraisingCampaign(
    scope: CoroutineScope,
    application: M131Application,
    organizationId: String,
    loading: MutableState<Boolean>,
    overview: MutableState<*>,
    error: MutableState<String?>,
) {
    loading.value = true
    scope.launch { RefreshFinanceAction(application, organizationId, overview as MutableState<OrganizationFundraisingOverviewDto?>, error, loading).refresh() }
}

/** Closes the decided item's detail and loads the review queue again. */
fun disposeScreen(
    scope: CoroutineScope,
    application: M131Application,
    state: MutableState<ScreenState?>,
    error: MutableState<String?>,
    detailRepositoryId: MutableState<String?>,
) {
    detailRepositoryId.value = null
    scope.launch {
        runCatching { application.repository.fundraisingReviewQueue() }
            .onSuccess { state.value = it }
            .onFailure { error.value = failureMessage("Načtení se nezdařilo.", it) }
    }
}

/**
 * After a campaign payment was cancelled: the payment and the refund in progress are dropped, so
 * the campaign's form starts a new payment.
 */
fun mapCampaignAction(
    selectedCampaignId: String,
    campaignsLoading: MutableState<Boolean>,
    campaignsError: MutableState<String?>,
    campaignsRefreshTick: String,
    scope: CoroutineScope,
    payScope: MutableState<PaymentStartRequest?>,
    paymentError: MutableState<String?>,
    application: M131Application,
    currentPayment: MutableState<FundraisingPaymentDto?>,
    organizationId: String,
    paymentReference: String,
    paymentStarting: MutableState<Boolean>,
    refundReference: MutableState<String?>,
    refundReason: MutableState<String>,
    refundInProgress: MutableState<RefundRequest?>,
) {
    payScope.value = null
    currentPayment.value = null
    paymentStarting.value = false
    refundReference.value = null
    refundReason.value = ""
    refundInProgress.value = null
    paymentError.value = null
    campaignsError.value = null
}

/**
 * Loads the organisation's overview (its campaigns and payments) again after the actions of
 * the fundraising screen (a payment action, a campaign's submission, a reward's removal); their dialog closes.
 */
fun launchSubmit(
    organizationId: String,
    scope: CoroutineScope,
    busy: MutableState<Boolean>,
    errorMessage: MutableState<String?>,
    application: M131Application,
    title: String,
    payments: MutableState<ManagedFundraisingPaymentsDto?>,
    refreshTrigger: MutableState<Int>,
    paymentKind: String,
    dialog: MutableState<*>,
) {
    dialog.put(null)
    busy.value = true
    errorMessage.value = null
    scope.launch {
        runCatching { application.repository.organizationFundraising(organizationId) }
            .onSuccess {
                payments.value = it
                refreshTrigger.value = refreshTrigger.value + 1
            }
            .onFailure { errorMessage.value = failureMessage("Načtení se nezdařilo.", it) }
        busy.value = false
    }
}

/**
 * After a campaign's draft was saved (SaveFundraisingCampaignJob): the messages are cleared, the
 * saved campaign becomes the opened one and the campaigns are loaded again through their counter.
 */
fun launchSubmit(
    application: M131Application,
    submitKey: String,
    formTag: String,
    campaignKey: String,
    scope: CoroutineScope,
    loadingState: MutableState<Boolean>,
    errorMessageState: MutableState<String?>,
    errorState: MutableState<String?>,
    navigationState: MutableState<String?>,
    refreshState: MutableState<Int>,
) {
    loadingState.value = false
    errorMessageState.value = null
    errorState.value = null
    navigationState.value = campaignKey
    refreshState.value = refreshState.value + 1
}

/** The bytes of the picked image (SaveFundraisingCampaignJob's campaign picture). */
fun readImageBytes(context: Context, uri: Uri): ByteArray = context.readImageBytes(uri)

/** The bytes of the picked PDF document; an unreadable uri fails with a message. */
fun readPdfBytes(context: Context, uri: Uri): ByteArray =
    context.contentResolver.openInputStream(uri)?.use { it.readBytes() }
        ?: throw IllegalArgumentException("Dokument se nepodařilo načíst.")
