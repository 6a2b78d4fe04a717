package app.ui2

import androidx.compose.foundation.lazy.LazyListScope

internal class ListContentBuilder(
    private val showEmpty: Boolean,
    private val items: List<Any?>,
    private val ids: List<Any?>,
    private val showFooter: Boolean,
    private val showHeader: Boolean,
    private val headerContent: Function1<*, *>,
    private val itemAction: Function1<*, *>,
    private val footerAction: ActionCallback,
) : LazyListScope.() -> Unit {
    override fun invoke(lazy: LazyListScope) {
        // The header item is always emitted, including when the list is empty.
        lazy.item { ScreenContent5(screenIndex = 1, inProgress = showHeader, payload = headerContent).invoke() }
        // With showEmpty set, an empty list shows the cached placeholder; otherwise the
        // action-button item appears instead.
        if (showEmpty && items.isEmpty()) {
            lazy.item(content = SecondComposableLambdas.cachedLambda22)
        } else if (items.isEmpty()) {
            lazy.item { ActionButtonContent3(variant = 8, readOnly = showHeader).invoke() }
        } else {
            // Count, keys and content types all come from ids rather than items, so the two lists
            // are expected to match in size.
            lazy.items(
                count = ids.size,
                key = IndexedMapper(18, DtoSelectors(18), ids),
                contentType = ListIndexCallback(21, ids),
            ) {
                ListItemContent5(kind = 5, onAction = itemAction, items = ids).invoke(it)
            }
            // The footer appears only when the list has items.
            if (showFooter) {
                lazy.item {
                    ListItemContent3(variant = showEmpty, disabled = footerAction, archive = 2).invoke()
                }
            }
        }
    }
}
