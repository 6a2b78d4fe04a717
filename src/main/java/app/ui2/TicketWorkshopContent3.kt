/*
 * Picks which ticket workshop screen fills the scaffold body and wires its callbacks to top-level
 * handlers. The class is itself a composable function of the scaffold padding, so an instance can
 * be passed directly as scaffold content. Shared state lives in the MutableState holders from the
 * constructor, and every handler gets the holders it needs. When a handler writes to one of them,
 * recomposition can switch branches. The checks run in a fixed order: no managed organizations,
 * then the open template editor, then a selected event, then the workshop overview.
 */
package app.ui2

import android.content.Context
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.OrganizationEntity
import cz.valrator.kontrola.data.TicketInventoryPageDto
import cz.valrator.kontrola.data.TicketWorkshopDto
import cz.valrator.kontrola.data.TicketWorkshopEventDto
import cz.valrator.kontrola.data.TicketWorkshopTemplateDto
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.PaddingValues
import kotlinx.coroutines.CoroutineScope

/**
 * Scaffold content of the ticket workshop: the template editor, the inventory of the selected
 * event, or the workshop overview.
 */
class TicketWorkshopContent3(
    val managedOrganizations: ArrayList<*>,
    val onAction: (Any?, Any?, Any?) -> Unit,
    val organization: OrganizationEntity,
    val scope: CoroutineScope,
    val application: M131Application,
    val context: Context,
    val title: String,
    val ticketStateHolder: MutableState<Any?>,
    val loadingState: MutableState<Any?>,
    val screenType: String,
    val subtitle: String,
    val onBack: (Any?, Any?) -> Unit,
    val searchQuery: MutableState<String?>,
    val isOffline: Boolean,
    val onRetry: (Any?, Any?) -> Unit,
    val templateEditorOpenState: MutableState<Boolean>,
    val selectedTemplateState: MutableState<TicketWorkshopTemplateDto?>,
    val selectedWorkshopState: MutableState<TicketWorkshopDto?>,
    val isRefreshingState: MutableState<Boolean>,
    val errorMessageState: MutableState<String?>,
    val noticeMessageState: MutableState<String?>,
    val statusState: MutableState<Any?>,
    val isSubmittingState: MutableState<Boolean>,
    val selectionState: MutableState<Any?>,
    val selectedEventState: MutableState<TicketWorkshopEventDto?>,
    val inventoryPageState: MutableState<TicketInventoryPageDto?>,
    val inventoryFilterState: MutableState<String?>,
    val isInventoryLoadingState: MutableState<Boolean>,
    val inventoryPageNumberState: MutableState<Any?>,
    val eventActionState: MutableState<Any?>,
    val dialogState: MutableState<Any?>,
    val sortOrderState: MutableState<Any?>,
    val searchResultState: MutableState<Any?>,
) : @Composable (PaddingValues) -> Unit {
        // This runs during composition, so reading each holder's value here subscribes to that
        // holder. A later write to any of them, such as templateEditorOpenState or
        // selectedEventState, recomposes this body and picks the branch again.
        @Composable
        override fun invoke(padding: PaddingValues) {
            // An empty list blocks everything else, including an open editor flag or a selected
            // event. Only the list's emptiness is checked here; the list itself is passed
            // unchanged to WorkshopScreen further down.
            if (managedOrganizations.isEmpty()) {
                // A fixed Czech message is shown inside the scaffold padding in place of any
                // workshop controls.
                WorkshopMessage(
                    text = "Dílna je dostupná správcům a dispečerům spolku.",
                    modifier = Modifier.padding(padding),
                )
                // The early return stops this composable here. Without it, the code would go on to
                // emit the editor, the inventory or the overview below the message.
                return
            }

            // The editor flag is checked before the selected event. While the editor is open it
            // hides the inventory, even if selectedEventState still holds an event.
            if (templateEditorOpenState.value) {
                // The template is captured once so the delete lambda below closes over a fixed
                // value. When it is null (the overview opens the editor with null), the editor
                // gets null in place of a delete action. The preview action is likewise null
                // unless the template has sheetPreviewSupported set.
                val template = selectedTemplateState.value
                // The sheet preview is offered only for templates that support it
                val previewTemplate = selectedTemplateState.value?.takeIf { it.sheetPreviewSupported }
                // Arguments are positional and must match the order of the editor's parameter
                // list. The save lambda passes the entered name and fields together with the
                // selection, refresh, error, notice and submit holders, so saveWorkshopTemplate
                // can report progress and results through them.
                WorkshopTemplateEditor(
                    onAction,
                    Modifier.padding(padding),
                    selectedTemplateState.value,
                    selectedWorkshopState.value,
                    isRefreshingState.value,
                    errorMessageState.value,
                    { name, fields ->
                        saveWorkshopTemplate(
                            name, fields, organization, scope, selectedTemplateState, isRefreshingState,
                            errorMessageState, application, context, selectedWorkshopState, templateEditorOpenState,
                            isSubmittingState, title, selectionState, noticeMessageState, ticketStateHolder,
                        )
                    },
                    { closeTemplateEditor(selectedTemplateState, loadingState) },
                    template?.let { current ->
                        {
                            // The delete lambda acts on the template that was current when this
                            // composition built it. After the selected template changes,
                            // recomposition builds a new lambda bound to the new value.
                            deleteWorkshopTemplate(
                                organization, current, application, scope, isRefreshingState,
                                errorMessageState, context, noticeMessageState,
                            )
                        }
                    },
                    previewTemplate?.let { current ->
                        { showTemplateSheetPreview(current, statusState, errorMessageState) }
                    },
                )
            }
            else {
                // This local only drives the null check. The argument below reads
                // selectedEventState again and throws IllegalArgumentException with "Required
                // value was null." if that read gives null.
                val event = selectedEventState.value
                // A non-null event switches to the inventory view. The overview's event callback
                // gets selectedEventState through openEventInventory, which is how this branch can
                // be reached from the overview.
                if (event != null) {
                    // The search, page, toggle and assign callbacks each get the filter, page
                    // number, page and loading holders along with selectedEventState. This lets
                    // them refetch inventory for the current event and filter and publish the
                    // outcome. The last callback only stores its value in eventActionState, which
                    // this class never reads.
                    WorkshopEventInventory(
                        Modifier.padding(padding),
                        selectedEventState.value ?: throw IllegalArgumentException("Required value was null."),
                        inventoryPageState.value,
                        inventoryFilterState.value,
                        isInventoryLoadingState.value,
                        isRefreshingState.value,
                        errorMessageState.value,
                        noticeMessageState.value,
                        { query ->
                            searchEventInventory(
                                query, scope, application, organization, inventoryFilterState, inventoryPageState,
                                selectedEventState, inventoryPageNumberState, isInventoryLoadingState, errorMessageState,
                            )
                        },
                        { page ->
                            loadEventInventoryPage(
                                page, scope, application, organization, inventoryPageNumberState, inventoryPageState,
                                selectedEventState, inventoryFilterState, isInventoryLoadingState, errorMessageState,
                            )
                        },
                        { item ->
                            toggleEventInventoryItem(
                                item, selectedEventState, inventoryFilterState, inventoryPageNumberState, organization,
                                scope, isInventoryLoadingState, errorMessageState, application, inventoryPageState,
                            )
                        },
                        { ticket ->
                            assignEventTicket(
                                ticket, organization, selectedEventState, application, scope, isRefreshingState,
                                errorMessageState, context, noticeMessageState,
                            )
                        },
                        { eventActionState.value = it },
                    )
                }
                else {
                    // The boolean is true only for exactly "types"; any other value, including
                    // "Types", gives false. Several callbacks only write state and call no
                    // handler: ticketStateHolder, dialogState, searchResultState and
                    // sortOrderState. Two callbacks write sortOrderState in different shapes, one
                    // storing the raw value and the other a Pair of both arguments, so any reader
                    // must handle both. The search callback passes the new query with searchQuery,
                    // selectedWorkshopState, noticeMessageState and errorMessageState to
                    // changeSearchQuery. The create-template callback calls openTemplateEditor
                    // with null, which is what leaves the editor without a delete action.
                    WorkshopScreen(
                        title,
                        screenType == "types",
                        application,
                        subtitle,
                        onAction,
                        Modifier.padding(padding),
                        managedOrganizations,
                        searchQuery.value,
                        onBack,
                        { query ->
                            changeSearchQuery(query, searchQuery, selectedWorkshopState, noticeMessageState, errorMessageState)
                        },
                        selectedWorkshopState.value,
                        selectionState.value,
                        isSubmittingState.value,
                        isRefreshingState.value,
                        errorMessageState.value,
                        noticeMessageState.value,
                        ticketStateHolder.value,
                        { ticketStateHolder.value = it },
                        { selection ->
                            changeSelection(selection, selectionState, selectedWorkshopState, noticeMessageState, errorMessageState)
                        },
                        { openTemplateEditor(null, selectedTemplateState, templateEditorOpenState, errorMessageState) },
                        {
                            // isOffline is a constructor value fixed for this instance. A change
                            // in connectivity reaches refreshWorkshops and openWorkshop only
                            // through a new instance built with the new value. onRetry and
                            // loadingState are passed along, so those handlers can retry or show
                            // loading without seeing the rest of this class.
                            refreshWorkshops(
                                organization, scope, isRefreshingState, errorMessageState, application,
                                selectedWorkshopState, isOffline, onRetry, loadingState,
                            )
                        },
                        { template ->
                            openTemplateEditor(template, selectedTemplateState, templateEditorOpenState, errorMessageState)
                        },
                        { workshop -> openWorkshop(workshop, organization, isOffline, onRetry, loadingState) },
                        { item ->
                            deleteWorkshop(
                                item, organization, application, scope, isRefreshingState, errorMessageState,
                                context, noticeMessageState,
                            )
                        },
                        { template -> showTemplateSheetPreview(template, statusState, errorMessageState) },
                        { dialogState.value = it },
                        { item ->
                            saveWorkshop(
                                item, scope, application, organization, title, isRefreshingState, isSubmittingState,
                                errorMessageState, selectionState, selectedWorkshopState, noticeMessageState,
                                ticketStateHolder,
                            )
                        },
                        { item ->
                            removeWorkshopTemplate(
                                item, scope, application, organization, title, selectedWorkshopState,
                                isRefreshingState, selectedTemplateState, templateEditorOpenState, errorMessageState,
                                isSubmittingState, selectionState, noticeMessageState, ticketStateHolder,
                            )
                        },
                        { sortOrderState.value = it },
                        { first, second -> sortOrderState.value = first to second },
                        { first, second -> searchResultState.value = first to second },
                        { first, second ->
                            updateWorkshopTicket(
                                first, second, scope, application, organization, title, isRefreshingState,
                                errorMessageState, isSubmittingState, selectionState, selectedWorkshopState,
                                noticeMessageState, ticketStateHolder,
                            )
                        },
                        { event ->
                            openEventInventory(
                                event, organization, scope, application, selectedEventState, inventoryPageState,
                                inventoryFilterState, inventoryPageNumberState, noticeMessageState, errorMessageState,
                                isInventoryLoadingState,
                            )
                        },
                        { item ->
                            printWorkshopTicket(
                                item, organization, application, scope, isRefreshingState, errorMessageState,
                                context, noticeMessageState,
                            )
                        },
                        { item ->
                            shareWorkshopTicket(
                                item, organization, application, scope, isRefreshingState, errorMessageState,
                                context, noticeMessageState,
                            )
                        },
                    )
                }
            }
        }
}
