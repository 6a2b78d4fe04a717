/*
 * Draws the regular-lines screen: a header, then either the line list or the detail of one opened
 * line, chosen by whether `detail` holds a value. The caller owns every piece of state and passes
 * it in as `MutableState`. The screen reads those values while composing and changes them only
 * inside the lambdas it hands to the sections. Most lambdas forward to top-level functions and
 * pass along the states they work on, so writes made there recompose this screen.
 */
package app.ui2

import android.content.Context
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.OrganizationEntity
import cz.valrator.kontrola.data.RegularLineChoicesDto
import cz.valrator.kontrola.data.RegularLineDetailDto
import cz.valrator.kontrola.data.RegularLineListDto
import kotlinx.coroutines.CoroutineScope
import java.util.ArrayList

/**
 * Every parameter named after screen state must be the same `MutableState` instance the caller
 * keeps between recompositions; a state created fresh on each call would drop what the callbacks
 * write into it.
 */
@Composable
fun RegularLineScreen(
    onContractAction: ((String, String) -> Unit)?,
    organization: OrganizationEntity?,
    application: M131Application,
    lines: ArrayList<SharedRegularLineDto>,
    selectedLine: MutableState<SharedRegularLineDto?>,
    showCreate: MutableState<Boolean>,
    scope: CoroutineScope,
    exportLauncher: ActivityResultLauncher<Any?>,
    context: Context,
    title: MutableState<String?>,
    subtitle: MutableState<String?>,
    detail: MutableState<RegularLineDetailDto?>,
    list: MutableState<RegularLineListDto?>,
    isLoading: MutableState<Boolean>,
    isBusy: MutableState<Boolean>,
    choices: MutableState<RegularLineChoicesDto?>,
    pendingAction: MutableState<M131ContractAction?>,
    contractDraft: MutableState<RegularLineDraft?>,
    message: MutableState<String?>,
    pendingExport: MutableState<Any?>,
    showForm: MutableState<Boolean>,
    pendingRemoval: MutableState<Boolean>,
    padding: androidx.compose.foundation.layout.PaddingValues,
) {
    // Stays null when no organization is passed in, and the list section then gets null as its
    // organization id.
    val organizationId = organization?.id
    Column(Modifier.padding(padding).fillMaxSize()) {
        // The header reads `title` and `subtitle` on every composition, so the callbacks below
        // that receive those states can retitle the screen without extra wiring.
        RegularLinesHeader(title.value, subtitle.value)
        // An opened line shows its detail instead of the list.
        when {
            detail.value == null -> {
                // The contract host needs both the callback and an organization. If either is
                // missing, the list is drawn without it.
                if (onContractAction != null && organization != null) {
                    M131ContractHost(
                        application,
                        organization.id,
                        "regular_line",
                        onContractAction,
                        Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp),
                    )
                }
                // Choosing a line only records it in `selectedLine`, and the create action only
                // sets `showCreate`. Opening a line goes through `openRegularLine`, which gets
                // `detail` among its states and can switch this screen to the detail branch.
                RegularLinesSection(
                    lines,
                    organizationId,
                    list.value,
                    isLoading.value,
                    isBusy.value,
                    { selectedLine.value = it },
                    { showCreate.value = true },
                    { line ->
                        openRegularLine(organization, scope, isLoading, title, application, choices, detail, subtitle, line)
                    },
                )
            }
            else -> RegularLineDetailSection(
                application,
                organization!!.id,
                detail.value!!,
                choices.value,
                isBusy.value,
                { line ->
                    editRegularLine(scope, application, organization, isBusy, title, pendingAction, contractDraft, message, line)
                },
                { request ->
                    saveRegularLine(scope, application, organization, detail, isBusy, title, subtitle, choices, request)
                },
                { item -> exportRegularLine(exportLauncher, pendingExport, item) },
                { stop ->
                    addRegularLineStop(scope, application, organization, detail, isBusy, title, subtitle, choices, stop)
                },
                { removeRegularLine(organization, detail, application, scope, isBusy, title, subtitle, choices) },
                { index, stop ->
                    updateRegularLineStop(scope, application, organization, detail, isBusy, title, subtitle, choices, index, stop)
                },
                { stop ->
                    removeRegularLineStop(scope, application, organization, detail, isBusy, title, subtitle, choices, stop)
                },
                { from, to ->
                    moveRegularLineStop(scope, application, organization, detail, isBusy, title, subtitle, choices, from, to)
                },
                { fare ->
                    updateRegularLineFare(scope, application, organization, detail, isBusy, title, subtitle, choices, fare)
                },
                { shareRegularLine(scope, detail, isBusy, title, application, context, subtitle) },
                { showForm.value = true },
                { pendingRemoval.value = true },
            )
        }
    }
}
