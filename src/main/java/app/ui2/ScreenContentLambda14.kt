/*
 * Builds lazy-list contents and starts background work for several screens from one function
 * object whose constructor fixes a branch number. Each secondary constructor stores its typed
 * arguments in the ten untyped fields, and invoke casts them back according to branch, so a field
 * such as stateHolder means something different in each branch. List branches (0, 3, 6, 8 and the
 * default) take a LazyListScope and add items in a fixed order. Action branches (1, 2, 4, 5, 7)
 * take a request, reason or realtime event and launch tasks or reload a conversation through the
 * captured MutableStates and CoroutineScope. Every branch returns Unit.
 */
package app.ui2

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.ui2.ConversationUi.openDetail as load
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.CreationEventFormDto
import cz.valrator.kontrola.data.CreationFormRowDto
import cz.valrator.kontrola.data.DataSelector
import cz.valrator.kontrola.data.EventMapColorRequest
import cz.valrator.kontrola.data.InternalConversationDetailDto
import cz.valrator.kontrola.data.ManagedRouteWriteRequest
import cz.valrator.kontrola.data.MessagingRealtimeConnection
import cz.valrator.kontrola.data.MessagingRealtimeEvent
import cz.valrator.kontrola.data.TicketProductDto
import cz.valrator.kontrola.data.TicketProductIssueRequest
import keys.IndexedKeyFunction
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import screens.JsonFormState
import types.ListContentType
import widgets.WidgetContentType
import widgets.WidgetIndexedKey
import widgets.WidgetItems

// Holds the captured values of several list and action lambdas; [branch] selects which one runs.
class ScreenContentLambda14(
    val branch: Int,
    val dataSource: Any?,
    val stateHolder: Any?,
    val context: Any?,
    val errorState: Any?,
    val loadingState: Any?,
    val filterState: Any?,
    val actions: Any?,
    val extraState: Any?,
    val callback: Any?
) : Function1<Any?, Any?> {

    /**
     * Branch 9: dataSource is the snapshot list of services, and the eight MutableStates each get
     * one item, in the same order as these parameters.
     */
    constructor(
        dataSource: SnapshotStateList<*>,
        errorState: MutableState<*>,
        loadingState: MutableState<*>,
        filterState: MutableState<*>,
        actions: MutableState<*>,
        extraState: MutableState<*>,
        stateHolder: MutableState<*>,
        context: MutableState<*>,
        callback: MutableState<*>
    ) : this(9, dataSource, stateHolder, context, errorState, loadingState, filterState, actions, extraState, callback)

    /**
     * Branch 3: context is the two-argument function passed only to the entries item, and
     * filterState reaches only the footer item.
     */
    constructor(
        callback: Function1<*, *>,
        context: Function2<*, *, *>,
        dataSource: CoroutineScope,
        stateHolder: LazyListState,
        extraState: EditorController,
        actions: JsonFormState,
        errorState: MutableState<*>,
        loadingState: MutableState<*>,
        filterState: MutableState<*>
    ) : this(3, dataSource, stateHolder, context, errorState, loadingState, filterState, actions, extraState, callback)

    /**
     * Branch 6: the CoroutineScope is stored in stateHolder and the application in context, and
     * invoke reads them back in those roles.
     */
    constructor(
        callback: Function1<*, *>,
        stateHolder: CoroutineScope,
        context: M131Application,
        dataSource: ArrayList<*>,
        errorState: MutableState<*>,
        loadingState: MutableState<*>,
        filterState: MutableState<*>,
        actions: MutableState<*>,
        extraState: MutableState<*>
    ) : this(6, dataSource, stateHolder, context, errorState, loadingState, filterState, actions, extraState, callback)

    /**
     * Branch 1: the String goes to stateHolder and is passed both to UpdateEventMapColorTask and
     * to runEventMapRequest.
     */
    constructor(
        context: CoroutineScope,
        dataSource: M131Application,
        stateHolder: String,
        errorState: MutableState<*>,
        loadingState: MutableState<*>,
        filterState: MutableState<*>,
        actions: MutableState<*>,
        extraState: MutableState<*>,
        callback: MutableState<*>
    ) : this(1, dataSource, stateHolder, context, errorState, loadingState, filterState, actions, extraState, callback)

    /**
     * Branch 2: actions holds the scope the save is launched in, errorState the saving flag and
     * loadingState the error slot that is cleared before each save.
     */
    constructor(
        actions: CoroutineScope,
        errorState: MutableState<*>,
        loadingState: MutableState<*>,
        extraState: M131Application,
        stateHolder: String,
        callback: Function1<*, *>,
        dataSource: ArrayList<*>,
        context: Function1<*, *>,
        filterState: MutableState<*>
    ) : this(2, dataSource, stateHolder, context, errorState, loadingState, filterState, actions, extraState, callback)

    /**
     * Branch 8: errorState holds the row list and dataSource the function handed to every row.
     */
    constructor(
        errorState: List<*>,
        stateHolder: String,
        callback: Function1<*, *>,
        context: String,
        loadingState: Function1<*, *>,
        filterState: Function0<*>,
        actions: String,
        extraState: Function1<*, *>,
        dataSource: Function1<*, *>
    ) : this(8, dataSource, stateHolder, context, errorState, loadingState, filterState, actions, extraState, callback)

    /**
     * Branch 5: the connection holder goes to dataSource and the application to callback, where
     * the reload call takes it from.
     */
    constructor(
        dataSource: Ref.ObjectRef<*>,
        stateHolder: InternalConversationDetailDto,
        context: CoroutineScope,
        errorState: MutableState<*>,
        loadingState: MutableState<*>,
        filterState: MutableState<*>,
        callback: M131Application,
        actions: MutableState<*>,
        extraState: MutableState<*>
    ) : this(5, dataSource, stateHolder, context, errorState, loadingState, filterState, actions, extraState, callback)

    /**
     * Branch 0: errorState must hold a MutableState of CreationFormUiState, because invoke casts
     * it that way; the two Strings go to both the header and the placeholder.
     */
    constructor(
        errorState: MutableState<*>,
        dataSource: CreationFormViewModel,
        stateHolder: String,
        context: String,
        callback: Function1<*, *>,
        loadingState: MutableState<*>,
        filterState: MutableState<*>,
        actions: MutableState<*>,
        extraState: MutableState<*>
    ) : this(0, dataSource, stateHolder, context, errorState, loadingState, filterState, actions, extraState, callback)

    /**
     * Casts happen only here, so a field of the wrong type fails with ClassCastException when
     * invoked, not when constructed. Any branch number outside 0 to 8 runs the default list
     * branch.
     */
    override fun invoke(p1: Any?): Any? = when (branch) {
        0 -> {
            val scope = p1 as LazyListScope
            val uiState = errorState as MutableState<CreationFormUiState>
            // Status rows come first and can stack: the busy indicator, error and message may all
            // appear together above the form.
            if (uiState.value.isBusy) {
                scope.item(content = FormItems.busyIndicator)
            }
            val error = uiState.value.error
            if (error != null) {
                scope.item(content = composableLambdaInstance(319903818, true, TextItemContent(error, 4)))
            }
            val message = uiState.value.message
            if (message != null) {
                scope.item(content = composableLambdaInstance(246261427, true, TextItemContent(message, 5)))
            }
            val eventForm: CreationEventFormDto? = uiState.value.eventForm
            val loading = uiState.value.isLoading
            val text2 = context as String
            val viewModel = dataSource as CreationFormViewModel
            val text = stateHolder as String
            // The form is shown only when loading has finished and a form exists. While isLoading
            // is true the placeholder is shown, even if an older eventForm is still present.
            if (!loading && eventForm != null) {
                // A completed form gets a single summary item and none of the editing items,
                // actions included.
                if (eventForm.completed) {
                    val completedItem = CompletedFormItem(eventForm, callback as Function1<*, *>, 1)
                    scope.item(content = composableLambdaInstance(1408033039, true, completedItem))
                } else {
                    val headerItem = FormHeaderItem(
                        eventForm, uiState, viewModel, text, text2, loadingState as MutableState<*>, 1
                    )
                    scope.item(content = composableLambdaInstance(1526348143, true, headerItem))
                    val form: CreationFormRowDto? = eventForm.form
                    // The top-level row is optional; a form whose form field is null skips that
                    // item.
                    if (form != null) {
                        val rowItem = FormRowItem(3, form, viewModel, uiState)
                        scope.item(content = composableLambdaInstance(-1019368840, true, rowItem))
                    }
                    // Null groups count as an empty list, so items gets a count of 0 and adds
                    // nothing. With three groups, three rows are added, each keyed and typed by
                    // its index through the two selector objects.
                    val groups = eventForm.groups ?: emptyList()
                    scope.items(
                        groups.size,
                        IndexedKeyFunction(28, DataSelector(28), groups),
                        ItemTypeSelector(9, groups),
                        composableLambdaInstance(-632812321, true, GroupItemContent(groups, viewModel, uiState, 0))
                    )
                    val actionsItem = FormActionsItem(
                        eventForm,
                        uiState,
                        filterState as MutableState<*>,
                        actions as MutableState<*>,
                        viewModel,
                        extraState as MutableState<*>,
                        1
                    )
                    scope.item(content = composableLambdaInstance(576200856, true, actionsItem))
                }
            } else {
                val placeholderItem = FormPlaceholderItem(viewModel, text, text2, uiState, 1)
                scope.item(content = composableLambdaInstance(-1021090280, true, placeholderItem))
            }
            // The footer is appended in every case, after whichever form state was rendered.
            scope.item(content = FormItems.footer)
            Unit
        }
        1 -> {
            val request = p1 as EventMapColorRequest
            val application = dataSource as M131Application
            val text = stateHolder as String
            // All captured states are forwarded unchanged. This branch does no checks of its own
            // and adds no list items.
            runEventMapRequest(
                UpdateEventMapColorTask(application, text, request),
                context as CoroutineScope,
                application,
                text,
                errorState as MutableState<*>,
                loadingState as MutableState<*>,
                filterState as MutableState<*>,
                actions as MutableState<*>,
                extraState as MutableState<*>,
                callback as MutableState<*>
            )
            Unit
        }
        2 -> {
            val request = p1 as ManagedRouteWriteRequest
            val saving = errorState as MutableState<Boolean>
            // The saving flag blocks re-entry, so a second request that arrives while a save is
            // running is dropped, not queued. Nothing here sets the flag back to false; it is
            // handed to the task as its last argument.
            if (!saving.value) {
                saving.value = true
                val error = loadingState as MutableState<Any?>
                // The earlier error is cleared before the new attempt starts, so an old message is
                // not shown while the save runs.
                error.value = null
                val saveTask = SaveManagedRouteTask(
                    extraState as M131Application,
                    stateHolder as String,
                    request,
                    callback as Function1<*, *>,
                    dataSource as ArrayList<*>,
                    context as Function1<*, *>,
                    filterState as MutableState<*>,
                    error,
                    saving
                )
                (actions as CoroutineScope).launch(block = saveTask)
            }
            Unit
        }
        3 -> {
            val scope = p1 as LazyListScope
            val formState = actions as JsonFormState
            val controller = extraState as EditorController
            val coroutineScope = dataSource as CoroutineScope
            val listState = stateHolder as LazyListState
            val onChange = callback as Function1<*, *>
            val firstState = errorState as MutableState<*>
            val secondState = loadingState as MutableState<*>
            val headerItem = HeaderItemContent(formState, controller, coroutineScope, listState, onChange, firstState, secondState)
            // The header is always added, even when the form JSON is empty.
            scope.item(content = composableLambdaInstance(-1003029029, true, headerItem))
            // Entries and footer need at least one element in the JSON array. With a size of 0,
            // only the header appears.
            if (formState.json.value.size() > 0) {
                val entriesItem = EntriesItemContent(
                    formState, controller, coroutineScope, listState, context as Function2<*, *, *>, firstState, secondState, 1
                )
                scope.item(content = composableLambdaInstance(-841694304, true, entriesItem))
                val footerItem = FooterItemContent(formState, firstState, filterState as MutableState<*>, 1)
                scope.item(content = composableLambdaInstance(-1791841591, true, footerItem))
            }
            Unit
        }
        4 -> {
            val reason = p1 as String
            val submitting = errorState as MutableState<Boolean>
            // The submitting flag is set without checking its current value, so each call launches
            // another task, even while one is running.
            submitting.value = true
            val coroutineScope = dataSource as CoroutineScope
            val submitTask = SubmitReasonTask(
                stateHolder as ReportTarget,
                context as M131Application,
                reason,
                loadingState as MutableState<*>,
                filterState as MutableState<*>,
                coroutineScope,
                actions as MutableState<*>,
                extraState as MutableState<*>,
                callback as MutableState<*>,
                submitting
            )
            // The task runs in the captured scope, so cancelling that scope also cancels the
            // submission.
            coroutineScope.launch(block = submitTask)
            Unit
        }
        5 -> {
            val event = p1 as MessagingRealtimeEvent
            val detail = stateHolder as InternalConversationDetailDto
            // Event types other than the three below are ignored.
            when (event.type) {
                "connection.ready" -> {
                    // The holder must be filled before this event arrives. If its element is null,
                    // a UninitializedPropertyAccessException with the lateinit message is thrown.
                    val connectionRef = dataSource as Ref.ObjectRef<MessagingRealtimeConnection?>
                    val connection = connectionRef.element
                        ?: throw UninitializedPropertyAccessException("lateinit property connection has not been initialized")
                    // Only messages from others are marked delivered, because isMine filters out
                    // the user's own before their ids are collected. An empty id list still
                    // results in the call, and markRead follows it after a second null check of
                    // the holder.
                    connection.markDelivered(
                        detail.messages.results.filter { !it.isMine }.map { it.id }
                    )
                    (connectionRef.element
                        ?: throw UninitializedPropertyAccessException("lateinit property connection has not been initialized"))
                        .markRead()
                }
                "message.created" -> {
                    // A new message reloads the open conversation only when the event's
                    // conversationId matches it; events for other conversations are skipped.
                    if (event.conversationId == detail.conversation.id) {
                        load(
                            errorState as MutableState<*>,
                            context as CoroutineScope,
                            loadingState as MutableState<*>,
                            filterState as MutableState<*>,
                            callback as M131Application,
                            detail.conversation.id,
                            actions as MutableState<*>,
                            extraState as MutableState<*>
                        )
                    }
                }
                "receipt.updated" -> {
                    // Receipt updates reload only for this conversation and only when they name at
                    // least one message, so an empty messageIds list changes nothing.
                    if (event.conversationId == detail.conversation.id &&
                        event.messageIds.isNotEmpty()
                    ) {
                        load(
                            errorState as MutableState<*>,
                            context as CoroutineScope,
                            loadingState as MutableState<*>,
                            filterState as MutableState<*>,
                            callback as M131Application,
                            detail.conversation.id,
                            actions as MutableState<*>,
                            extraState as MutableState<*>
                        )
                    }
                }
            }
            Unit
        }
        6 -> {
            val scope = p1 as LazyListScope
            val messageState = errorState as MutableState<*>
            // A null value means no banner item is added.
            val message = messageState.value as String?
            if (message != null) {
                scope.item(content = composableLambdaInstance(531731880, true, TextBannerContent(message, 25)))
            }
            val tabs = loadingState as MutableState<List<*>>
            // The tab row appears only with two or more tabs. A list of size 1 adds nothing,
            // because there is nothing to switch between.
            if (tabs.value.size > 1) {
                val tabsItem = TabsItemContent(tabs, filterState as MutableState<*>, 29)
                scope.item(content = composableLambdaInstance(1148038819, true, tabsItem))
            }
            val sections = actions as MutableState<List<*>>
            val empty = sections.value.isEmpty()
            val application = context as M131Application
            val coroutineScope = stateHolder as CoroutineScope
            // The section header and the section rows are added together, and only when at least
            // one section exists.
            if (!empty) {
                scope.item(content = SharedItems.sectionHeader)
                val sectionList = sections.value
                scope.items(
                    sectionList.size,
                    IndexedKey(1, KeyFunctions(8), sectionList),
                    ContentTypes(false, 27, sectionList),
                    composableLambdaInstance(
                        -632812321, true, SectionRowContent(sectionList, coroutineScope, application, messageState)
                    )
                )
            }
            val entries = dataSource as ArrayList<*>
            // An empty entries list gets the empty-state item, and the items call below then adds
            // zero rows, so the empty state never appears next to entry rows.
            if (entries.isEmpty()) {
                scope.item(content = SharedItems.emptyState)
            }
            val entryRow = EntryRowContent(
                entries, coroutineScope, application, callback as Function1<*, *>, extraState as MutableState<*>, messageState
            )
            scope.items(
                entries.size,
                IndexedKey(2, KeyFunctions(9), entries),
                ListContentType(22, entries),
                composableLambdaInstance(-632812321, true, entryRow)
            )
            Unit
        }
        7 -> {
            val request = p1 as TicketProductIssueRequest
            val issuing = errorState as MutableState<Boolean>
            // As in branch 4, the issuing flag is set without a check, and each call launches
            // another task in the scope held by dataSource.
            issuing.value = true
            val issueTask = IssueTicketTask(
                stateHolder as M131Application,
                context as TicketProductDto,
                request,
                loadingState as MutableState<*>,
                filterState as MutableState<*>,
                actions as MutableState<*>,
                extraState as MutableState<*>,
                callback as MutableState<*>,
                issuing
            )
            (dataSource as CoroutineScope).launch(block = issueTask)
            Unit
        }
        8 -> {
            val scope = p1 as LazyListScope
            // The header receives every String and callback except the row list and the row
            // function.
            val headerItem = HeaderItemContent(
                stateHolder as String,
                callback as Function1<*, *>,
                context as String,
                loadingState as Function1<*, *>,
                filterState as Function0<*>,
                actions as String,
                extraState as Function1<*, *>,
                12
            )
            scope.item(content = composableLambdaInstance(1482657534, true, headerItem))
            val list = errorState as List<*>
            // An empty list gives the empty-state item followed by zero rows. The footer is added
            // in either case.
            if (list.isEmpty()) {
                scope.item(content = WidgetItems.emptyState)
            }
            scope.items(
                list.size,
                WidgetIndexedKey(2, RowKeyFunction(17), list),
                WidgetContentType(0, list),
                composableLambdaInstance(-632812321, true, ListRowContent(15, dataSource as Function1<*, *>, list))
            )
            scope.item(content = WidgetItems.footer)
            Unit
        }
        else -> {
            val scope = p1 as LazyListScope
            // Eight single items come first, one for each captured MutableState, in the order the
            // branch 9 constructor takes them.
            scope.item(content = composableLambdaInstance(-2032305204, true, StateItemContent(22, errorState as MutableState<*>)))
            scope.item(content = composableLambdaInstance(500876163, true, StateItemContent(23, loadingState as MutableState<*>)))
            scope.item(content = composableLambdaInstance(-730416380, true, StateItemContent(24, filterState as MutableState<*>)))
            scope.item(content = composableLambdaInstance(-1961708923, true, StateItemContent(25, actions as MutableState<*>)))
            scope.item(content = composableLambdaInstance(1101965830, true, StateItemContent(26, extraState as MutableState<*>)))
            scope.item(content = composableLambdaInstance(-129326713, true, StateItemContent(27, stateHolder as MutableState<*>)))
            scope.item(content = composableLambdaInstance(-1360619256, true, StateItemContent(28, context as MutableState<*>)))
            scope.item(content = composableLambdaInstance(1703055497, true, StateItemContent(29, callback as MutableState<*>)))
            val services = dataSource as SnapshotStateList<*>
            // Service rows are added without a key or content type, so the lazy list identifies
            // them by position alone. The summary item follows all rows.
            scope.items(services.size, itemContent = composableLambdaInstance(1500304277, true, ServiceRowContent(1, services)))
            scope.item(content = composableLambdaInstance(471762954, true, SummaryItemContent(14, services)))
            Unit
        }
    }
}
