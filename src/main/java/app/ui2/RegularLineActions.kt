/*
 * Implements several callbacks of the regular-line screens in one class, chosen by kind, and each
 * takes one untyped argument that it casts to the type its kind expects. Kind 0 fills a lazy list
 * with a trash header and rows. Kind 1 reacts to a saved integration client, and kind 4 starts
 * loading a line's detail. Kinds 2, 3, 5 and any other number pass a trash, state, presentation or
 * calendar change of the loaded line to runRegularLineUpdate. The state slots hold different
 * contents per kind, so callers must pass the states in the order each constructor lists them.
 */
package app.ui2

import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.IntegrationClientDto
import cz.valrator.kontrola.data.OrganizationEntity
import cz.valrator.kontrola.data.RegularLineCalendarRequest
import cz.valrator.kontrola.data.RegularLineDetailDto
import cz.valrator.kontrola.data.RegularLineSummaryDto
import cz.valrator.kontrola.data.TrashListDto

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// kind selects which of the screen callbacks this instance implements
class RegularLineActions(
    private val kind: Int,
    private val scope: CoroutineScope,
    private val application: M131Application,
    private val entity: OrganizationEntity?,
    private val detailState: MutableState<Any?>,
    private val trashState: MutableState<Any?>,
    private val savingState: MutableState<Any?>,
    private val statusState: MutableState<Any?>,
    private val errorState: MutableState<Any?>,
) : (Any?) -> Unit {

    /**
     * Creates the kind 0 instance. The three secondary constructors differ only in parameter
     * order, which is what tells the overloads apart, and kinds 2, 3, 5 and above are reached only
     * through the primary constructor.
     */
    constructor(
        entity: OrganizationEntity?,
        scope: CoroutineScope,
        application: M131Application,
        detailState: MutableState<Any?>,
        trashState: MutableState<Any?>,
        savingState: MutableState<Any?>,
        statusState: MutableState<Any?>,
        errorState: MutableState<Any?>,
    ) : this(0, scope, application, entity, detailState, trashState, savingState, statusState, errorState)

    constructor(
        entity: OrganizationEntity?,
        scope: CoroutineScope,
        detailState: MutableState<Any?>,
        trashState: MutableState<Any?>,
        application: M131Application,
        savingState: MutableState<Any?>,
        statusState: MutableState<Any?>,
        errorState: MutableState<Any?>,
    ) : this(4, scope, application, entity, detailState, trashState, savingState, statusState, errorState)

    constructor(
        detailState: MutableState<Any?>,
        trashState: MutableState<Any?>,
        scope: CoroutineScope,
        savingState: MutableState<Any?>,
        application: M131Application,
        entity: OrganizationEntity?,
        statusState: MutableState<Any?>,
        errorState: MutableState<Any?>,
    ) : this(1, scope, application, entity, detailState, trashState, savingState, statusState, errorState)

    /**
     * A p1 of the wrong type makes the cast in its kind throw ClassCastException, because no kind
     * checks the type first.
     */
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val lazyList = p1 as LazyListScope
                // The header item is added before the rows, so it sits at the top of the list.
                lazyList.item(
                    content = TrashListHeader(
                        1, scope, application, entity, detailState, trashState, savingState, statusState, errorState,
                    ),
                )
                // A null trash state or null results gives an empty list, so only the header is
                // shown.
                val results = (trashState.value as TrashListDto?)?.results.orEmpty()
                // The rows get the same results snapshot that is passed to items, so row content
                // and keys come from one list.
                lazyList.items(
                    results,
                    key = TrashItemKey(12),
                    itemContent = TrashListRow(
                        results, scope, application, entity, statusState, detailState, trashState, savingState,
                    ),
                )
            }
            1 -> {
                val client = p1 as IntegrationClientDto
                // In this kind, detailState carries the confirmation text and trashState carries a
                // false flag, not a detail or a trash list.
                detailState.value = "Integrace " + client.name + " byla uložena."
                trashState.value = false
                val id = client.id
                // The saving flag is set before launch, so it is already true when
                // ReloadIntegrationClient starts running.
                savingState.value = true
                scope.launch(
                    block = ReloadIntegrationClient(application, entity, id, statusState, errorState, savingState),
                )
            }
            2 -> {
                val trainId = p1 as String
                // Copying the property into a local lets the null check smart-cast it for the
                // calls below.
                val entity = entity
                if (entity != null) {
                    // Without an entity or a loaded detail the call does nothing and shows no
                    // error, and a non-null value of another type makes this cast throw.
                    val detail = detailState.value as RegularLineDetailDto?
                    if (detail != null) {
                        val update = TrashRegularLineTrain(application, entity, detail, trainId)
                        runRegularLineUpdate(
                            scope, trashState, savingState, statusState, errorState, detailState,
                            "Spoj byl přesunutý do koše.",
                            "Spoj se nepodařilo odstranit.",
                            update,
                        )
                    }
                }
            }
            3 -> {
                val action = p1 as String
                val entity = entity
                if (entity != null) {
                    val detail = detailState.value as RegularLineDetailDto?
                    if (detail != null) {
                        // Only pause and sync get their own message. Any other action, for example
                        // publish or a misspelled word, reports the line as published.
                        val status = when (action) {
                            "pause" -> "Linka je stažená z provozu."
                            "sync" -> "Výskyty linky jsou přepočítané."
                            else -> "Linka je zveřejněná."
                        }
                        // The same action string goes unchanged into ChangeRegularLineState, so
                        // both the message and the request depend on it.
                        val update = ChangeRegularLineState(application, entity, detail, action)
                        runRegularLineUpdate(
                            scope, trashState, savingState, statusState, errorState, detailState,
                            status,
                            "Stav linky se nepodařilo změnit.",
                            update,
                        )
                    }
                }
            }
            4 -> {
                val payload = p1 as RegularLineSummaryDto
                val entity = entity
                if (entity != null) {
                    // Without an entity nothing changes. Otherwise detailState becomes true and
                    // trashState becomes null before LoadRegularLineDetail is launched, so both
                    // values are already set when it runs.
                    detailState.value = true
                    trashState.value = null
                    scope.launch(
                        block = LoadRegularLineDetail(
                            application, entity, payload, savingState, statusState, trashState, errorState, detailState,
                        ),
                    )
                }
            }
            5 -> {
                // The map's keys and value types are not checked here, and they pass unchanged to
                // SaveRegularLinePresentation.
                @Suppress("UNCHECKED_CAST")
                val payload = p1 as Map<String, Any?>
                val entity = entity
                if (entity != null) {
                    val detail = detailState.value as RegularLineDetailDto?
                    if (detail != null) {
                        val update = SaveRegularLinePresentation(application, entity, detail, payload)
                        runRegularLineUpdate(
                            scope, trashState, savingState, statusState, errorState, detailState,
                            "Prezentace linky je uložená.",
                            "Prezentaci se nepodařilo uložit.",
                            update,
                        )
                    }
                }
            }
            else -> {
                // Every kind above 5, and any negative kind, falls here and expects a
                // RegularLineCalendarRequest.
                val payload = p1 as RegularLineCalendarRequest
                val entity = entity
                if (entity != null) {
                    val detail = detailState.value as RegularLineDetailDto?
                    if (detail != null) {
                        val update = SaveRegularLineCalendar(application, entity, detail, payload)
                        runRegularLineUpdate(
                            scope, trashState, savingState, statusState, errorState, detailState,
                            "Provozní kalendář je uložený.",
                            "Kalendář se nepodařilo uložit.",
                            update,
                        )
                    }
                }
            }
        }
    }
}
