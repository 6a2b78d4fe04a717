/*
 * Acts as a one-argument callback whose caseIndex selects one of five behaviours. Cases 0 and 1
 * receive an e0.f_2 and hand it a section built by OrganizationSectionItems, then one row per
 * IntegrationClientDto or OrganizationSiteDto taken from pendingValue. Cases 2 and 3 store a
 * received string in selectedValue, clear pendingValue and call TicketScreens.launchSubmit; the
 * last case calls it with a received Int. The MutableState fields are shared with the caller and
 * read each time invoke runs, and their roles shift by case: in the last case selectedValue holds
 * the event and eventState a string.
 */
package app.ui2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.IntegrationClientDto
import cz.valrator.kontrola.data.IntegrationListDto
import cz.valrator.kontrola.data.OrganizationEntity
import cz.valrator.kontrola.data.OrganizationSiteDto
import cz.valrator.kontrola.data.OrganizationSiteListDto
import cz.valrator.kontrola.data.TicketWorkshopEventDto
import kotlinx.coroutines.CoroutineScope

class OrganizationCallback(
    // Selects which of the merged callbacks this instance runs.
    val caseIndex: Int,
    val siteState: CoroutineScope,
    val application: M131Application,
    val organization: OrganizationEntity,
    val selectedValue: MutableState<Any?>,
    val pendingValue: MutableState<Any?>,
    val eventState: MutableState<Any?>,
    val filterState: MutableState<Any?>,
    val siteListState: MutableState<Any?>,
    val typeState: MutableState<Any?>,
) : (Any?) -> Any {

    /**
     * Fixes caseIndex to 0; the three secondary constructors differ from each other only in
     * parameter order, so the order alone picks the case.
     */
    constructor(
        siteState: CoroutineScope,
        application: M131Application,
        organization: OrganizationEntity,
        selectedValue: MutableState<Any?>,
        pendingValue: MutableState<Any?>,
        eventState: MutableState<Any?>,
        filterState: MutableState<Any?>,
        siteListState: MutableState<Any?>,
        typeState: MutableState<Any?>,
    ) : this(
        0,
        siteState,
        application,
        organization,
        selectedValue,
        pendingValue,
        eventState,
        filterState,
        siteListState,
        typeState,
    )

    /**
     * Same parameters in another order, fixing caseIndex to 1.
     */
    constructor(
        organization: OrganizationEntity,
        siteState: CoroutineScope,
        application: M131Application,
        selectedValue: MutableState<Any?>,
        pendingValue: MutableState<Any?>,
        eventState: MutableState<Any?>,
        filterState: MutableState<Any?>,
        siteListState: MutableState<Any?>,
        typeState: MutableState<Any?>,
    ) : this(
        1,
        siteState,
        application,
        organization,
        selectedValue,
        pendingValue,
        eventState,
        filterState,
        siteListState,
        typeState,
    )

    /**
     * Fixes caseIndex to 4, which falls to the else branch; cases 2 and 3 can only be reached
     * through the primary constructor.
     */
    constructor(
        selectedValue: MutableState<Any?>,
        pendingValue: MutableState<Any?>,
        eventState: MutableState<Any?>,
        organization: OrganizationEntity,
        siteState: CoroutineScope,
        filterState: MutableState<Any?>,
        siteListState: MutableState<Any?>,
        application: M131Application,
        typeState: MutableState<Any?>,
    ) : this(
        4,
        siteState,
        application,
        organization,
        selectedValue,
        pendingValue,
        eventState,
        filterState,
        siteListState,
        typeState,
    )

    override fun invoke(o: Any?): Any {
        return when (caseIndex) {
            0 -> {
                // The argument must be an e0.f_2 here, or the cast throws ClassCastException.
                val scope = o as e0.f_2
                val sectionItems: @Composable LazyItemScope.() -> Unit = {
                    OrganizationSectionItems(siteState, application, organization, selectedValue.typed(), pendingValue, eventState.typed(), filterState.typed(), siteListState.typed())
                }
                e0.f_2.n(scope, null, D0.i(sectionItems, true, -1631378607), 3)
                // pendingValue must hold an IntegrationListDto or null; a null list or null
                // results both yield an empty list, so the size passed on is 0.
                val integrationList = pendingValue.value as IntegrationListDto?
                val results: List<IntegrationClientDto>? = integrationList?.results
                val list: List<IntegrationClientDto> = results ?: emptyList()
                val keySelector = DtoSelectors(13)
                val size = list.size
                // Key, content-type and renderer objects are all built over the same list
                // instance, so an index refers to the same element in each.
                val itemKey = ListItemInvoker(15, keySelector, list)
                val itemContentType = ListIndexLookup(18, list)
                val itemRenderer = LazyListItemRenderer(0, list, siteState, application, organization, selectedValue.typed(), typeState.typed(), eventState.typed())
                scope.o(size, itemKey, itemContentType, D0.i(itemRenderer, true, -632812321))
                // The scope section is added only when the list is non-null and its
                // scopeDefinitions is both non-null and non-empty.
                val integrationList1 = pendingValue.value as IntegrationListDto?
                if (integrationList1 != null) {
                    val scopeDefinitions: Collection<*>? = integrationList1.scopeDefinitions
                    if (scopeDefinitions != null && !scopeDefinitions.isEmpty()) {
                        val scopeSection = MainScreenContent(11, pendingValue)
                        e0.f_2.n(scope, null, D0.i(scopeSection, true, -2007345748), 3)
                    }
                }
                Unit
            }
            1 -> {
                val scope = o as e0.f_2
                val sectionItems: @Composable LazyItemScope.() -> Unit = {
                    OrganizationSectionItems(2, siteState, application, organization, selectedValue.typed(), pendingValue, eventState.typed(), filterState.typed(), siteListState.typed())
                }
                e0.f_2.n(scope, null, D0.i(sectionItems, true, 248849555), 3)
                // Same pattern as case 0 but over OrganizationSiteListDto, with no trailing scope
                // section; the header lambda passes 2 as its first argument.
                val siteList = pendingValue.value as OrganizationSiteListDto?
                val results: List<OrganizationSiteDto>? = siteList?.results
                val list: List<OrganizationSiteDto> = results ?: emptyList()
                val keySelector = DtoIdSelector(10)
                val size = list.size
                val itemKey = ListItemInvoker(5, keySelector, list)
                val itemContentType = ListIndexLookup(8, list)
                val itemRenderer = LazyListItemRenderer(1, list, siteState, application, organization, selectedValue.typed(), typeState.typed(), eventState.typed())
                scope.o(size, itemKey, itemContentType, D0.i(itemRenderer, true, -632812321))
                Unit
            }
            2 -> {
                val selected = o as String
                // selectedValue is set and pendingValue cleared before the launch, so while
                // pendingValue stays null, cases 0 and 1 reading these shared states see an empty
                // list.
                selectedValue.value = selected
                pendingValue.value = null
                // requireNotNull throws IllegalArgumentException when no event is stored, so this
                // case must run only after eventState is set.
                val event = requireNotNull(eventState.value as TicketWorkshopEventDto?)
                val filter = filterState.value as String?
                TicketScreens.launchSubmit(
                    organization,
                    siteState,
                    siteListState,
                    typeState,
                    application,
                    pendingValue,
                    event,
                    selected,
                    filter,
                    1,
                )
                Unit
            }
            // Differs from case 2 only in argument order: filter comes before the received string
            // in the launchSubmit call.
            3 -> {
                val query = o as String
                selectedValue.value = query
                pendingValue.value = null
                val event = requireNotNull(eventState.value as TicketWorkshopEventDto?)
                val filter = filterState.value as String?
                TicketScreens.launchSubmit(
                    organization,
                    siteState,
                    siteListState,
                    typeState,
                    application,
                    pendingValue,
                    event,
                    filter,
                    query,
                    1,
                )
                Unit
            }
            else -> {
                // Reached for caseIndex 4 and any other value outside 0 to 3. Here selectedValue
                // must hold the TicketWorkshopEventDto while pendingValue and eventState hold
                // strings, and the states go to launchSubmit in other positions than in cases 2
                // and 3.
                val index = o as Int
                val event = requireNotNull(selectedValue.value as TicketWorkshopEventDto?)
                val pending = pendingValue.value as String?
                val eventValue = eventState.value as String?
                TicketScreens.launchSubmit(
                    organization,
                    siteState,
                    filterState,
                    siteListState,
                    application,
                    typeState,
                    event,
                    pending,
                    eventValue,
                    index,
                )
                Unit
            }
        }
    }
}
