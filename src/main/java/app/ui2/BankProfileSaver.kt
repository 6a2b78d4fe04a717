/*
 * Sends the bank profile form of one fundraising campaign to the repository and writes the outcome
 * back into shared Compose state. The class is itself a suspending function of a CoroutineScope,
 * so an instance can be handed straight to a coroutine launcher, and invoking it runs save. Every
 * form field is a MutableState that is read when the request is built. On success it clears the
 * draft message and saving flag, posts a success text, calls launchAction with the same campaign
 * and state holders, and then calls onSaved. On failure it writes an error text instead.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.FundraisingBankProfileSaveRequest
import cz.valrator.kontrola.data.OrganizationFundraisingOverviewDto
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.cancellation.CancellationException

internal class BankProfileSaver(
    private val application: M131Application,
    private val campaignId: String,
    private val holderName: MutableState<String>,
    private val bankName: MutableState<String>,
    private val accountNumber: MutableState<String>,
    private val swiftCode: MutableState<String>,
    private val iban: MutableState<String>,
    private val currency: MutableState<String>,
    private val message: MutableState<String>,
    private val saving: MutableState<Boolean>,
    private val note: MutableState<String>,
    private val contactEmail: MutableState<String>,
    private val contactPhone: MutableState<String>,
    private val street: MutableState<String>,
    private val city: MutableState<String>,
    private val postalCode: MutableState<String>,
    private val country: MutableState<String>,
    private val vatNumber: MutableState<String>,
    private val taxNumber: MutableState<String>,
    private val onSaved: () -> Any?,
    private val successMessage: MutableState<String>,
    private val launchScope: CoroutineScope,
    private val loading: MutableState<Boolean>,
    private val pending: MutableState<OrganizationFundraisingOverviewDto?>,
    private val errorMessage: MutableState<String?>,
    private val continuation: kotlin.coroutines.Continuation<*>? = null,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is ignored. The follow-up work receives launchScope instead.
     */
    override suspend fun invoke(p1: CoroutineScope) = save()

    suspend fun save() {
        // runCatching also catches coroutine cancellation, which onFailure rethrows so it keeps
        // propagating.
        runCatching {
            // Each field value is read once, when the request is built, so edits made while this
            // call suspends are not sent. The arguments are positional, so their order must match
            // the FundraisingBankProfileSaveRequest constructor.
            application.repository.saveFundraisingBankProfile(
                campaignId,
                FundraisingBankProfileSaveRequest(
                    holderName.value,
                    bankName.value,
                    accountNumber.value,
                    swiftCode.value,
                    iban.value,
                    currency.value,
                    message.value,
                    saving.value,
                    note.value,
                    contactEmail.value,
                    contactPhone.value,
                    street.value,
                    city.value,
                    postalCode.value,
                    country.value,
                    vatNumber.value,
                    taxNumber.value
                )
            )
        }.onSuccess {
            message.value = ""
            saving.value = false
            successMessage.value = "Bankovní profil byl uložen a případná změna čeká na rozhodnutí superadmina."
            // launchAction is given launchScope rather than the coroutine running this save,
            // together with the same loading, error and pending holders.
            launchAction(launchScope, application, campaignId, loading, errorMessage, pending)
            // onSaved runs last, after all state updates, and its return value is discarded.
            onSaved()
        }.onFailure {
            if (it is CancellationException) throw it
            // The form fields are left untouched so the user can retry. The text comes from
            // failureMessage, given a fixed fallback and the caught error.
            errorMessage.value = failureMessage("Bankovní profil se nepodařilo uložit.", it)
        }
        // This runs after either branch but not when cancellation is rethrown. save never sets
        // loading to true or clears errorMessage itself, so the caller must do that before
        // starting it.
        loading.value = false
    }
}
