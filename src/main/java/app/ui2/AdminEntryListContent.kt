/*
 * Builds the rows of a Compose lazy list for one of two admin screens, picked by kind: a single
 * OplAdminEntryDto with its comments, or a list of regular lines. Each public constructor fixes
 * kind and puts its arguments into shared untyped fields. invoke then casts those fields back and
 * emits items in screen order. Rows that depend on data are added only when their condition holds:
 * the rejection section, the empty-comments notice, and the line rows or their fallback.
 */
package app.ui2

import app.ui.ActionCallback
import app.ui.ComposableLambda
import cz.valrator.kontrola.data.OplAdminCommentDto
import cz.valrator.kontrola.data.OplAdminEntryDto
import cz.valrator.kontrola.data.RegularLineListDto
import cz.valrator.kontrola.data.RegularLineSummaryDto
import androidx.compose.foundation.lazy.LazyListScope
import java.util.ArrayList
import lazylist.items

/**
 * kind picks the branch in invoke. dto and extra hold different types per kind: the entry and an
 * ActionCallback for 0, a nullable line list and an ArrayList for 1. Each must be read only
 * through the matching cast.
 */
class AdminEntryListContent private constructor(
    private val kind: Int,
    private val dto: Any?,
    private val expanded: Boolean,
    private val onToggle: ActionCallback,
    private val title: String,
    private val onSelect: Function1<Any?, Any>,
    private val extra: Any?,
    private val loading: Boolean,
    private val onConfirm: Function1<Any?, Any>,
) : Function1<Any?, Any> {
    /**
     * Kind 0. extra must be an ActionCallback, because invoke casts it back and hands it to the
     * interest card.
     */
    constructor(
        dto: OplAdminEntryDto,
        expanded: Boolean,
        onToggle: ActionCallback,
        title: String,
        onSelect: Function1<Any?, Any>,
        extra: ActionCallback,
        loading: Boolean,
        onConfirm: Function1<Any?, Any>,
    ) : this(0, dto, expanded, onToggle, title, onSelect, extra, loading, onConfirm)

    /**
     * Kind 1. The parameter order differs from the kind 0 constructor, and list is stored in
     * extra.
     */
    constructor(
        expanded: Boolean,
        dto: RegularLineListDto?,
        list: ArrayList<Any?>,
        title: String,
        onSelect: Function1<Any?, Any>,
        onToggle: ActionCallback,
        loading: Boolean,
        onConfirm: Function1<Any?, Any>,
    ) : this(1, dto, expanded, onToggle, title, onSelect, list, loading, onConfirm)
    override operator fun invoke(p1: Any?): Any {
        // p1 must be the LazyListScope being filled. Any other value throws ClassCastException.
        val lazyDispatch: LazyListScope = p1 as LazyListScope
        when (kind) {
            0 -> {
                val onInstallUpdate: ActionCallback = onToggle
                val first: OplAdminEntryDto = dto as OplAdminEntryDto
                val heroBlockId = BrakeItemContent(first, { onInstallUpdate() }, expanded, 7)
                lazyDispatch.item(content = ComposableLambda(heroBlockId, true, 781293491))
                val greetingBlockId = OplAdminEntrySection(first, 0)
                lazyDispatch.item(content = ComposableLambda(greetingBlockId, true, 257057756))
                val menuBlockId = OplAdminEntrySection(first, 1)
                lazyDispatch.item(content = ComposableLambda(menuBlockId, true, 1551476603))
                // isBlank treats whitespace-only text as empty, so a reason of "  " skips section
                // 2 just as "" does.
                if (!first.rejectionReason.isBlank()) {
                    val progressBlockId = OplAdminEntrySection(first, 2)
                    lazyDispatch.item(content = ComposableLambda(progressBlockId, true, -380175304))
                }
                val infoBlockId = OplAdminEntrySection(first, 3)
                lazyDispatch.item(content = ComposableLambda(infoBlockId, true, -1449071846))
                lazyDispatch.item(content = ScreenLambdas.communicationItem)
                // With no comments, the notice row is added and the items call below emits zero
                // rows. With three comments there is no notice, and three rows follow the
                // communication header.
                if (first.comments.isEmpty()) {
                    lazyDispatch.item(content = ScreenLambdas.noMessagesItem)
                }
                val items: List<OplAdminCommentDto> = first.comments
                // The selector reads each comment's id, and the cast assumes every element is an
                // OplAdminCommentDto.
                val itemsItemSource: ItemKeyLambda = ItemKeyLambda(0, { (it as OplAdminCommentDto).id }, items)
                val itemsItemKey: CategoryKeyProvider = CategoryKeyProvider(3, items)
                val itemsItemContent: UsageItem = UsageItem(9, items)
                lazyDispatch.items(items.size, itemsItemSource, itemsItemKey, ComposableLambda(itemsItemContent, true, -632812321))
                val list: ActionCallback = extra as ActionCallback
                // The interest card goes after all comment rows and before section 4. Selections
                // and confirmations are forwarded to onSelect and onConfirm.
                val evidenceBlockId = InterestCardContent(title, M5.c_2 { onSelect(it) }, expanded, M5.a_2 { list() }, loading, M5.c_2 { onConfirm(it) })
                lazyDispatch.item(content = ComposableLambda(evidenceBlockId, true, 1139765848))
                val offerBlockId = OplAdminEntrySection(first, 4)
                lazyDispatch.item(content = ComposableLambda(offerBlockId, true, -1860782601))
            }

            else -> {
                // Kind 1 allows a null line list. A null here ends in either the studioKey36 row
                // or the studioKey20 row, never in line rows.
                val second: RegularLineListDto? = dto as RegularLineListDto?
                val list2: ArrayList<Any?> = extra as ArrayList<Any?>
                val evidenceBlockId2 = AdminScreenContent(list2, title, onSelect, 19)
                lazyDispatch.item(content = ComposableLambda(evidenceBlockId2, true, 1166901324))
                val offerBlockId2 = ComposeLambda(onToggle, loading, expanded, second, 2)
                lazyDispatch.item(content = ComposableLambda(offerBlockId2, true, -2040215115))
                // While loading with no data yet, only a placeholder is shown.
                if (expanded && second == null) {
                    lazyDispatch.item(content = StudioFieldKeys.studioKey36)
                } else {
                    // Reached when expanded is false or data exists. For example, expanded=false
                    // with second=null gives items2=null and falls through to the studioKey20 row,
                    // and an empty results list does the same.
                    val items2: List<RegularLineSummaryDto>? = second?.results
                    if (items2 != null) {
                        if (items2.isNotEmpty()) {
                            // second cannot be null here because items2 was read from it, so
                            // checkNotNull does not throw.
                            val items3: List<RegularLineSummaryDto> = checkNotNull(second).results
                            val itemsItemSource2: IndexedFunction = IndexedFunction(28)
                            val itemsItemKey2 = IndexedLookup<RegularLineSummaryDto, Any?>(itemsItemSource2, items3)
                            val itemsItemContent2: IndexedListLookup = IndexedListLookup(19, false, items3)
                            val itemsItemType: Function1<Any?, Any> = onConfirm
                            val itemsItemType2: LazyListItemContent2 = LazyListItemContent2(items3, { itemsItemType(it) }, loading, 2)
                            lazyDispatch.items(items3.size, itemsItemKey2, itemsItemContent2, ComposableLambda(itemsItemType2, true, -632812321))
                            // Returning here skips the studioKey20 fallback, which is meant only
                            // for null or empty results.
                            return Unit
                        }
                    }
                    lazyDispatch.item(content = StudioFieldKeys.studioKey20)
                }
            }

        }
        return Unit
    }

}
