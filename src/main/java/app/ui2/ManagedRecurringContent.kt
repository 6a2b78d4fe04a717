/*
 * Draws the body of the recurring-service screen inside the scaffold padding. When isEditMode is
 * set it shows ServiceEditor for one service, otherwise ServiceListSection for the list. All
 * screen data lives in the MutableState holders passed to the constructor, and invoke reads their
 * current values with unchecked casts. Each callback is built inside remember from those same
 * holders, together with navController (a CoroutineScope), the application, locale and time zone.
 * The editor, the list and the callbacks therefore all share one set of holders.
 */
package app.ui2

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.ManagedRecurringChoicesDto
import cz.valrator.kontrola.data.ManagedRecurringExceptionDto
import cz.valrator.kontrola.data.ManagedRecurringPreviewDto
import cz.valrator.kontrola.data.ManagedRecurringServiceDto
import cz.valrator.kontrola.data.ManagedRecurringServiceListDto
import cz.valrator.kontrola.data.ManagedRecurringServiceWriteRequest
import kotlinx.coroutines.CoroutineScope

// Padded screen content: the service editor in edit mode, otherwise the service list.
class ManagedRecurringContent(
    private val isEditMode: Boolean,
    private val isReadOnly: Boolean,
    private val writeRequestState: MutableState<*>,
    private val selectedServiceState: MutableState<*>,
    private val exceptionState: MutableState<*>,
    private val serviceState: MutableState<*>,
    private val savingState: MutableState<*>,
    private val navController: CoroutineScope,
    private val previewState: MutableState<*>,
    private val application: M131Application,
    private val localeTag: String,
    private val timeZoneId: String,
    private val servicesListState: MutableState<*>,
    private val exceptionsListState: MutableState<*>,
    private val choicesState: MutableState<*>,
    private val onSaveAction: M5.a_2,
    private val selectedDateState: MutableState<*>,
    private val idState: MutableState<*>,
    private val isLoadingState: MutableState<*>
) {

    /**
     * Each call re-reads the holders' values. The casts throw if a holder carries a value of
     * another type, and the Boolean casts also throw on null.
     */
    @Composable
    operator fun invoke(padding: PaddingValues) {
        // Each branch has its own remember calls. Callbacks remembered in one branch are dropped
        // when the other branch is composed instead, and are rebuilt on return.
        if (isEditMode) {
            val contentModifier = Modifier.padding(padding)
            // serviceState may be null, but writeRequestState must already hold a request: its
            // cast has no '?', so null would throw.
            val editor = serviceState.value as ManagedRecurringServiceDto?
            val writeRequest = writeRequestState.value as ManagedRecurringServiceWriteRequest
            // When the list is unset or carries no choices, an empty ManagedRecurringChoicesDto is
            // passed, so the editor never gets null choices.
            val choices =
                (servicesListState.value as ManagedRecurringServiceListDto?)?.choices
                    ?: ManagedRecurringChoicesDto()
            // Here exceptionsListState, idState and choicesState are read as a nullable exception
            // list, RecurringExceptionEditor and preview, so each may be unset while the editor is
            // open.
            val exceptions =
                exceptionsListState.value as List<ManagedRecurringExceptionDto>?
            val editor2 = idState.value as RecurringExceptionEditor?
            val preview =
                choicesState.value as ManagedRecurringPreviewDto?
            val isSaving = savingState.value as Boolean
            // Both selection holders are read as nullable strings, and null is passed on to the
            // editor unchanged.
            val selectedService = selectedServiceState.value as String?
            val selectedException = exceptionState.value as String?

            val onBack =
                remember(writeRequestState, selectedServiceState, exceptionState) {
                    // onBack survives recomposition and is rebuilt only when one of its three keys
                    // is replaced by a different holder. It gets 13 as its last argument.
                    TripleStateCallback(writeRequestState.typed(), selectedServiceState.typed(), exceptionState.typed(), 13)
                }
            // The keys mirror the holders used inside. A holder left out here would let the
            // remembered callback keep pointing at a holder that has since been replaced.
            val onSave =
                remember(
                    writeRequestState,
                    serviceState,
                    selectedServiceState,
                    savingState,
                    exceptionState,
                    navController,
                    previewState,
                    application,
                    localeTag,
                    timeZoneId,
                    servicesListState,
                    exceptionsListState,
                    choicesState,
                    onSaveAction
                ) {
                    // onSaveAction is wrapped in a new lambda rather than passed as is.
                    // servicesListState goes in without typed(), unlike the other holders.
                    SaveRecurringServiceAction(
                        { onSaveAction() },
                        navController,
                        application,
                        localeTag,
                        timeZoneId,
                        writeRequestState.typed(),
                        serviceState.typed(),
                        selectedServiceState.typed(),
                        savingState.typed(),
                        exceptionState.typed(),
                        previewState.typed(),
                        servicesListState,
                        exceptionsListState.typed(),
                        choicesState.typed()
                    )
                }
            val onChoiceSelected =
                remember(
                    serviceState,
                    savingState,
                    selectedServiceState,
                    exceptionState,
                    navController,
                    application,
                    localeTag,
                    timeZoneId,
                    servicesListState,
                    writeRequestState,
                    exceptionsListState,
                    choicesState,
                    previewState,
                    onSaveAction
                ) {
                    // The first four holders go through typed(), while servicesListState,
                    // writeRequestState, exceptionsListState, choicesState and previewState are
                    // passed untyped.
                    RecurringServiceActionLambda(
                        navController,
                        serviceState.typed(),
                        savingState.typed(),
                        selectedServiceState.typed(),
                        exceptionState.typed(),
                        application,
                        localeTag,
                        timeZoneId,
                        { onSaveAction() },
                        servicesListState,
                        writeRequestState,
                        exceptionsListState,
                        choicesState,
                        previewState
                    )
                }
            // onRefresh is given no list, request or preview holder and no onSaveAction, so only
            // its nine keys can cause a rebuild.
            val onRefresh =
                remember(
                    serviceState,
                    savingState,
                    selectedServiceState,
                    navController,
                    application,
                    localeTag,
                    timeZoneId,
                    choicesState,
                    exceptionState
                ) {
                    SeatPlanActionReference(
                        navController,
                        serviceState.typed(),
                        savingState.typed(),
                        selectedServiceState.typed(),
                        application,
                        localeTag,
                        timeZoneId,
                        choicesState,
                        exceptionState
                    )
                }
            // onDelete wraps every holder with v0.V_2.of instead of typed() and takes onSaveAction
            // directly, not inside a lambda.
            val onDelete =
                remember(
                    serviceState,
                    savingState,
                    selectedServiceState,
                    exceptionState,
                    navController,
                    application,
                    localeTag,
                    timeZoneId,
                    servicesListState,
                    writeRequestState,
                    exceptionsListState,
                    choicesState,
                    previewState,
                    onSaveAction
                ) {
                    ScreenAction(
                        onSaveAction,
                        navController,
                        application,
                        localeTag,
                        timeZoneId,
                        v0.V_2.of<Any?>(serviceState),
                        v0.V_2.of<Any?>(savingState),
                        v0.V_2.of<Any?>(selectedServiceState),
                        v0.V_2.of<Any?>(exceptionState),
                        v0.V_2.of<Any?>(servicesListState),
                        v0.V_2.of<Any?>(writeRequestState),
                        v0.V_2.of<Any?>(exceptionsListState),
                        v0.V_2.of<Any?>(choicesState),
                        v0.V_2.of<Any?>(previewState)
                    )
                }
            // onSelectDate and onSelectTime are built on the same selectedDateState and differ
            // only in their first argument, 2 versus 3.
            val onSelectDate =
                remember(selectedDateState) {
                    ValueSetterAction(2, v0.V_2.of<Any?>(selectedDateState))
                }
            val onSelectTime =
                remember(selectedDateState) {
                    ValueSetterAction(3, v0.V_2.of<Any?>(selectedDateState))
                }
            // Built from idState and selectedServiceState with 4 as its last argument. The cast to
            // (Any?) -> Unit below is not checked at run time beyond the function arity.
            val onActionChanged =
                remember(selectedServiceState, idState) {
                    ValueUpdateAction(idState.typed(), selectedServiceState.typed(), 4)
                }
            // onAddException and onClearException share StateUpdater4 with different first
            // arguments: 13 on idState and 14 on selectedDateState.
            val onAddException =
                remember(idState) {
                    StateUpdater4(13, idState.typed())
                }
            // onEditException takes the request, service, selection, saving and exception holders
            // plus idState, but no preview or choices holder.
            val onEditException =
                remember(
                    writeRequestState,
                    serviceState,
                    selectedServiceState,
                    savingState,
                    exceptionState,
                    navController,
                    application,
                    localeTag,
                    timeZoneId,
                    exceptionsListState,
                    idState,
                    onSaveAction
                ) {
                    RecurringServiceActions(
                        { onSaveAction() },
                        navController,
                        application,
                        localeTag,
                        timeZoneId,
                        serviceState.typed(),
                        writeRequestState.typed(),
                        selectedServiceState.typed(),
                        savingState.typed(),
                        exceptionState.typed(),
                        exceptionsListState.typed(),
                        idState.typed()
                    )
                }
            val onClearException =
                remember(selectedDateState) {
                    StateUpdater4(14, selectedDateState.typed())
                }

            // Every argument is passed by position and several callbacks share the same type, so
            // this order must match ServiceEditor's parameter list exactly.
            RecurringScheduleComponents.ServiceEditor(
                contentModifier,
                editor,
                writeRequest,
                choices,
                exceptions,
                editor2,
                preview,
                isReadOnly,
                isSaving,
                selectedService,
                selectedException,
                onBack,
                onSave,
                onChoiceSelected,
                onRefresh,
                onDelete,
                onSelectDate,
                onSelectTime,
                onActionChanged as (Any?) -> Unit,
                onAddException,
                onEditException,
                onClearException
            )
        } else {
            // The list branch reads only the list, loading, saving and selection holders. The
            // others are passed only to callbacks.
            val contentModifier = Modifier.padding(padding)
            // services may be null, while isLoading and isSaving must hold Boolean values or their
            // casts throw.
            val services = servicesListState.value as ManagedRecurringServiceListDto?
            val isLoading = isLoadingState.value as Boolean
            val isSaving = savingState.value as Boolean
            val selectedService = selectedServiceState.value as String?
            val selectedException = exceptionState.value as String?

            val onAddException =
                remember(
                    isLoadingState,
                    selectedServiceState,
                    exceptionState,
                    navController,
                    application,
                    localeTag,
                    timeZoneId,
                    serviceState,
                    writeRequestState,
                    exceptionsListState,
                    choicesState,
                    previewState
                ) {
                    // Here RecurringServiceActions is built in a different argument order than in
                    // edit mode: it starts with the scope and the loading holder and gets no
                    // onSaveAction.
                    RecurringServiceActions(
                        navController,
                        isLoadingState.typed(),
                        selectedServiceState.typed(),
                        exceptionState.typed(),
                        application,
                        localeTag,
                        timeZoneId,
                        serviceState.typed(),
                        writeRequestState.typed(),
                        exceptionsListState.typed(),
                        choicesState.typed(),
                        previewState.typed()
                    )
                }
            val onEditException =
                remember(
                    serviceState,
                    writeRequestState,
                    exceptionsListState,
                    choicesState,
                    previewState,
                    selectedServiceState,
                    exceptionState
                ) {
                    // Unlike the other callbacks, this one gets no scope, application, locale or
                    // time zone, only seven holders and the constant 2.
                    RecurringServiceFormAction(
                        serviceState.typed(),
                        writeRequestState.typed(),
                        exceptionsListState.typed(),
                        choicesState.typed(),
                        previewState.typed(),
                        selectedServiceState.typed(),
                        exceptionState.typed(),
                        2
                    )
                }
            val onMapRootClick =
                remember(
                    selectedServiceState,
                    isLoadingState,
                    navController,
                    application,
                    localeTag,
                    timeZoneId,
                    servicesListState
                ) {
                    // ReloadListFunction gets the scope, the loading and selected-service holders,
                    // the locale data and servicesListState, with 1 as its last argument.
                    ReloadListFunction(
                        navController,
                        isLoadingState.typed(),
                        selectedServiceState.typed(),
                        application,
                        localeTag,
                        timeZoneId,
                        servicesListState.typed(),
                        1
                    )
                }

            // ServiceListSection is handed currentComposer and 0 explicitly as its last two
            // arguments, unlike ServiceEditor above.
            RecurringScheduleComponents.ServiceListSection(
                contentModifier,
                services,
                isLoading,
                isReadOnly,
                isSaving,
                selectedService,
                selectedException,
                onAddException,
                onEditException,
                onMapRootClick,
                currentComposer,
                0
            )
        }
    }
}
