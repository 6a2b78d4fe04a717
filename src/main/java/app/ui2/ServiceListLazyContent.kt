/*
 * Supplies LazyColumn content for two screens from one class, chosen by caseIndex: case 0 lists
 * managed recurring services, and any other index lists positions of a volunteer opportunity. The
 * untyped primaryData, payload and extraData fields change meaning with the case and are cast on
 * each invoke. A caller must therefore pass values of the types the chosen case expects. The
 * expanded and readOnly flags and the callbacks are passed on to the item lambdas, and expanded
 * also decides which fixed items appear.
 */
package app.ui2

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.internal.composableLambdaInstance
import app.volunteer.PositionContentType
import app.volunteer.PositionItemKey
import app.volunteer.VolunteerPositionItems
import cz.valrator.kontrola.data.ManagedRecurringServiceDto
import cz.valrator.kontrola.data.ManagedRecurringServiceListDto
import cz.valrator.kontrola.data.VolunteerActiveBanDto
import cz.valrator.kontrola.data.VolunteerOpportunityDto
import cz.valrator.kontrola.data.VolunteerPositionDto

internal class ServiceListLazyContent(
    private val caseIndex: Int,
    private val expanded: Boolean,
    private val onItemClick: (Any?) -> Any?,
    private val readOnly: Boolean,
    private val onAction: () -> Unit,
    private val primaryData: Any?,
    private val payload: Any?,
    private val extraData: Any?,
) : Function1<Any?, Any?> {
    override fun invoke(p: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val `$this$LazyColumn` = p as LazyListScope
                // Items are emitted in a fixed order: expanded item, optional labels, action item
                // only when collapsed, empty placeholder, rows, footer. With expanded false,
                // primaryData "A", payload null and no results, the list is label, action,
                // placeholder, footer.
                if (expanded) {
                    `$this$LazyColumn`.item(
                        content = ManagedServicesLambdas.expandedItem,
                    )
                }
                (primaryData as String?)?.let {
                    `$this$LazyColumn`.item(
                        content =
                            composableLambdaInstance(
                                1072779964,
                                true,
                                LabelledContent(it, 12),
                            ),
                    )
                }
                (payload as String?)?.let {
                    `$this$LazyColumn`.item(
                        content =
                            composableLambdaInstance(
                                1445133861,
                                true,
                                LabelledContent(it, 13),
                            ),
                    )
                }
                if (!expanded) {
                    `$this$LazyColumn`.item(
                        content =
                            composableLambdaInstance(
                                -1982871926,
                                true,
                                ActionItemContent(readOnly, onAction, 5),
                            ),
                    )
                }
                // extraData must be a ManagedRecurringServiceListDto here, or the cast throws.
                val list = extraData as ManagedRecurringServiceListDto
                // An empty result list adds the placeholder, and the items call below then adds
                // nothing.
                if (list.results.isEmpty()) {
                    `$this$LazyColumn`.item(
                        content =
                            ManagedServicesLambdas.emptyItem,
                    )
                }
                val items: List<ManagedRecurringServiceDto> = list.results
                `$this$LazyColumn`.items(
                    count = items.size,
                    key = ListItemKey(20, ItemKeySelector(22), items),
                    contentType = ListContentType(false, 17, items),
                    itemContent = composableLambdaInstance(-632812321, true, RecurringServiceItem(items, readOnly, onItemClick, expanded)),
                )
                `$this$LazyColumn`.item(
                    content =
                        ManagedServicesLambdas.footerItem,
                )
                return Unit
            }

            else -> {
                val `$this$LazyColumn` = p as LazyListScope
                // In this case primaryData must be the opportunity and payload an optional active
                // ban, both handed to the header.
                val opportunity = primaryData as VolunteerOpportunityDto
                val activeBan = payload as VolunteerActiveBanDto?
                `$this$LazyColumn`.item(
                    content =
                        composableLambdaInstance(
                            1534624880,
                            true,
                            VolunteerPositionsHeader(opportunity, expanded, activeBan, onItemClick, 25),
                        ),
                )
                val positions: List<VolunteerPositionDto> = opportunity.positions
                // extraData is cast to a one-argument function and handed to each position row;
                // the suppression covers the unchecked cast of its generic types.
                @Suppress("UNCHECKED_CAST")
                `$this$LazyColumn`.items(
                    count = positions.size,
                    key = PositionItemKey(7, PositionKeySelector(20), positions),
                    contentType = PositionContentType(5, positions),
                    itemContent = composableLambdaInstance(-632812321, true, VolunteerPositionItems(positions, expanded, readOnly, extraData as (Any?) -> Any?, onAction)),
                )
                return Unit
            }
        }
    }
}
