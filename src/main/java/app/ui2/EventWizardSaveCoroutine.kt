/*
 * Saves an event either through the event wizard or as a direct managed event creation, then
 * reports the outcome through Compose states. The repository call runs in runCatching: success
 * publishes the message and either a draft to reopen or a bump of draftErrorState, while failure
 * publishes an error message and, for wizard saves, pricing issues from the HTTP error body.
 * Unless the coroutine was cancelled, busyState is cleared last.
 */
package app.ui2

import android.net.Uri
import androidx.compose.runtime.MutableState
import com.google.gson.Gson
import app.moderation.internal.JsonParser
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.EventWizardCrewRequest
import cz.valrator.kontrola.data.ManagedEventCreateRequest
import cz.valrator.kontrola.data.ManagedEventDto
import cz.valrator.kontrola.data.OrganizationEntity
import cz.valrator.kontrola.data.WizardPricingSaveIssueDto
import retrofit2.HttpException
import kotlin.coroutines.cancellation.CancellationException

internal class EventWizardSaveCoroutine(
    private val saveWizard: Boolean,
    private val application: M131Application,
    private val organization: OrganizationEntity,
    private val request: ManagedEventCreateRequest,
    private val photoUri: Uri?,
    private val crewRequest: EventWizardCrewRequest,
    private val isDraft: Boolean,
    private val events: MutableState<List<ManagedEventDto>>,
    private val loadingState: MutableState<Boolean>,
    private val errorState: MutableState<String>,
    private val draftErrorState: MutableState<Int>,
    private val draftIdState: MutableState<String?>,
    private val savedIdState: MutableState<String?>,
    private val pricingIssuesState: MutableState<List<WizardPricingSaveIssueDto>?>,
    private val errorMessageState: MutableState<String?>,
    private val busyState: MutableState<Boolean>
) {
    /**
     * Written inside runCatching and read after it, so it stays null for direct creation, for
     * failures and when no pricing issues came back.
     */
    suspend fun run() {
        var draftId: String? = null
        val result = runCatching {
            if (saveWizard) {
                // The result joins the message and each wizard issue with newlines, e.g. "Saved"
                // with issues ["A", "B"] gives "Saved\nA\nB".
                val response = application.repository.saveEventWizard(application, organization.id, request, photoUri, crewRequest, isDraft)
                // The draft is reopened only when the server reported pricing issues.
                if (!response.pricingIssues.isNullOrEmpty()) {
                    draftId = response.draftId
                }
                (listOf(response.message) + response.wizardIssues.orEmpty()).joinToString("\n")
            } else {
                // A null photoUri makes requireNotNull throw inside runCatching, so it takes the
                // failure path like a server error.
                val response = application.repository.createManagedEvent(application, organization.id, request, requireNotNull(photoUri))
                // distinctBy keeps the first element per id, so an event already in the list wins
                // over the returned one.
                events.value = (events.value + response.event).distinctBy { it.id }
                response.message
            }
        }
        result.onSuccess { message ->
            loadingState.value = false
            errorState.value = message
            val issues = draftId
            if (issues == null) {
                incrementState(draftErrorState)
            } else {
                draftIdState.value = issues
                savedIdState.value = organization.id
            }
        }
        // runCatching also catches CancellationException; rethrowing it keeps cancellation working
        // and skips every reset below, busyState included.
        result.exceptionOrNull()?.let { throwable ->
            if (throwable is CancellationException) throw throwable
            loadingState.value = false
            if (saveWizard) {
                // Pricing issues may come back in the body of an HTTP error response.
                pricingIssuesState.value = runCatching {
                    // Any error other than an HttpException with a body, and any parse failure,
                    // yields an empty list; peek reads the body without consuming it.
                    val errorBody = (throwable as? HttpException)?.response()?.errorBody()
                    if (errorBody != null) {
                        JsonParser.parseString(errorBody.source().peek().readUtf8()).asJsonObject
                            .optObjectList("pricing_issues")
                            .map { item -> Gson().fromJson(item, WizardPricingSaveIssueDto::class.java) }
                    } else {
                        emptyList()
                    }
                }.getOrDefault(emptyList())
            }
            val fallbackMessage = if (isDraft) {
                "Rozpracovanou akci se nepodařilo uložit."
            } else {
                "Akci se nepodařilo vytvořit."
            }
            errorMessageState.value = errorMessage(fallbackMessage, throwable)
        }
        busyState.value = false
    }
}

/** Counts one more failed draft save, so its observers react even to a repeated failure. */
private fun incrementState(state: MutableState<Int>) {
    state.value = state.value + 1
}

/** The JSON objects of the array [name]; empty when it is missing or not an array. */
private fun com.google.gson.JsonObject.optObjectList(name: String): List<com.google.gson.JsonObject> =
    (get(name) as? com.google.gson.JsonArray)?.mapNotNull { it as? com.google.gson.JsonObject }.orEmpty()
