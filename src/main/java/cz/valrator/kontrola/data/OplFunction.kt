/*
 * A Function1 whose untyped first, second and third fields are cast differently for each classId,
 * so whoever creates it must store the types that its case expects. Id 0 passes them as Strings,
 * with flag, to M131Dao_Impl.segmentSyncedImpl on an SQLiteConnection. Id 1 fills a LazyListScope
 * with an OplRequestDto's sections and comments. Any other id, as set by the secondary
 * constructor, handles a chosen TicketWorkshopTemplateDto.
 */
package cz.valrator.kontrola.data

import androidx.compose.foundation.lazy.LazyListScope
import androidx.sqlite.SQLiteConnection
import app.ui2.DefaultShapeTokens
import app.ui2.DtoIdSelector
import app.ui2.FieldDropdownContent
import app.ui2.LazyItemRenderer2
import app.ui2.ListIndexLookup
import app.ui2.ListItemInvoker
import app.ui2.RequestContentLambda
import app.ui2.TicketScreens
import app.ui2.item
import app.ui2.items
import v0.V_2

class OplFunction(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val flag: Boolean,
    @JvmField val third: Any?,
    @JvmField val classId: Int,
) : Function1<Any?, Any?> {
    /**
     * Stores carrierId as first, checkId as second, segmentId as flag and status as third, and
     * fixes classId at 2.
     */
    constructor(
        carrierId: OrganizationEntity?,
        segmentId: Boolean,
        checkId: Function2<Any?, Any?, Any?>,
        status: V_2<Any?>,
    ) : this(carrierId, checkId, segmentId, status as Any?, 2)

    override operator fun invoke(p1: Any?): Any? =
        when (classId) {
            0 -> {
                val s = second as String
                M131Dao_Impl.segmentSyncedImpl(
                    first as String,
                    s,
                    flag,
                    third as String,
                    p1 as SQLiteConnection,
                )
            }
            1 -> {
                val lazyListScope = p1 as LazyListScope
                val dto = first as OplRequestDto
                lazyListScope.item(
                    content = D0.i(RequestContentLambda(dto, 0), true, 465264512),
                )
                lazyListScope.item(
                    content = D0.i(RequestContentLambda(dto, 2), true, 1289393655),
                )
                lazyListScope.item(content = DefaultShapeTokens.communicationHeaderItem)
                // The no-messages item is added only when there are no comments, and the comments
                // block after it then holds zero items.
                if (dto.comments.isEmpty()) {
                    lazyListScope.item(content = DefaultShapeTokens.noMessagesGreyItem)
                }
                val list = dto.comments
                // Adds one item per comment, passing the same comments list to each helper and to
                // LazyItemRenderer2.
                lazyListScope.items(list.size, ListItemInvoker(3, DtoIdSelector(8), list) as (Int) -> Any, ListIndexLookup(6, list), D0.i(LazyItemRenderer2(10, list), true, -632812321))
                // Here second must be a V_2<String> and third a one-argument function, while flag
                // is forwarded to FieldDropdownContent.
                lazyListScope.item(
                    content = D0.i(
                        FieldDropdownContent(third as Function1<Any?, Unit>, second as V_2<String>, flag),
                        true,
                        1937986425,
                    ),
                )
                lazyListScope.item(content = D0.i(RequestContentLambda(dto, 3), true, 114799162))
            }
            else -> {
                // A null first skips all work, and the case still returns Unit.
                val template = p1 as TicketWorkshopTemplateDto
                (first as OrganizationEntity?)?.let { customerId ->
                    if (flag) {
                        // With flag set, the template id becomes the value of the V_2 in third;
                        // otherwise second is called with the customer's id and the template id.
                        val l = template.id
                        val flags = TicketScreens.defaultFlags
                        (third as V_2<Any?>).value = l
                    } else {
                        val l = template.id
                        (second as Function2<Any?, Any?, Any?>)(customerId.id, l)
                    }
                }
                Unit
            }
        }
}
