/*
 * Emits the error list screen as lazy items in a fixed order, with the optional parts chosen from
 * errorList and hasEmptyState. A null errorList and a list with empty results lead to different
 * placeholders. The result rows, their keys and their content types all read the same results
 * list.
 */
package app.ui2

import androidx.compose.foundation.lazy.LazyListScope
import lazylist.items
import cz.valrator.kontrola.data.SystemErrorListDto

/**
 * Vykreslí obsah výpisu systémových chyb v jednom `LazyListScope`:
 * záhlaví, volitelný souhrn, pole filtrů, seznam položek (nebo prázdný stav) a stránkovací lištu.
 */
class SystemErrorListContent(
    val errorList: SystemErrorListDto?,
    val hasEmptyState: Boolean,
    val title: String, val titleContent: Function1<Any, Unit>, val isCompact: Boolean,
    val subtitle: String, val subtitleContent: Function1<Any, Unit>, val footer: String,
    val footerContent: Function1<Any, Unit>, val detail: String,
    val detailContent: Function1<Any, Unit>, val onRetry: () -> Unit,
    val itemContent: Function1<Any, Unit>, val onPrevious: () -> Unit,
    val onNext: () -> Unit
) : Function1<LazyListScope, Unit> {
    override fun invoke(p1: LazyListScope) {
        p1.item {
            SubmitErrorAction()
        }
        if (errorList != null) {
            p1.item {
                DetailScreenContent(29, errorList)(this)
            }
        }
        p1.item { FilterChips(readFilterOptions, title, isCompact, titleContent) }

        p1.item {
            FilterChips(sourceFilterOptions, subtitle, isCompact, subtitleContent)
        }

        p1.item {
            ErrorAction(
                isCompact,
                footer,
                footerContent,
                detail,
                detailContent,
                onRetry
            )
        }
        when {
            // Worked cases: a null list with hasEmptyState shows SubmitErrorHint. A null list
            // without it falls through, because the results of a null list count as null or empty,
            // so it shows QuickIssueOptionValue.
            hasEmptyState && errorList == null -> {
                p1.item {
                    SubmitErrorHint()
                }
            }

            errorList?.results.isNullOrEmpty() -> {
                p1.item {
                    QuickIssueOptionValue()
                }
            }

            else -> {
                // The non-null assertion holds because one of the earlier cases catches a null
                // list.
                val e = errorList!!.results
                // The row count, the key and contentType all index into e, so they stay in step.
                p1.items(e.size, itemContent = D0.i(ListItemContent5(
                    13,
                    itemContent,
                    e
                ), true, -632812321), key = ListItemInvoker(
                    0,
                    ItemMapper(
                        27
                    ),
                    e
                ), contentType = IndexedListAccessor(
                    false,
                    15,
                    e
                ))
            }
        }
        // The pager appears only when pages exceeds 1; with pages = 1 or a null list, no pager is
        // shown.
        if (errorList != null && errorList.pages > 1) p1.item {
            PagerContent(
                onPrevious,
                errorList,
                hasEmptyState,
                isCompact,
                onNext
            )
        }
    }
}
