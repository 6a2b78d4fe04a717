/*
 * Composable item content that forwards its captured values to
 * RecurringScheduleComponents.ExceptionsSection.
 */
package app.ui2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal class LayoutItemContent(
    private val items: List<Any?>,
    private val header: ExceptionForm?,
    private val enabled: Boolean,
    private val readOnly: Boolean,
    private val expanded: Boolean,
    private val unit: (Any?) -> Unit,
    private val unit2: (Any?) -> Unit,
    private val unit3: (Any?) -> Unit,
    private val unit4: (Any?) -> Unit,
) {
    @Composable
    operator fun invoke(item: LazyItemScope) {
        // The third argument is true only when enabled, readOnly and expanded are all false.
        RecurringScheduleComponents.ExceptionsSection(
            items,
            header,
            !enabled && !readOnly && !expanded,
            enabled,
            unit,
            unit2,
            unit3,
            unit4,
        )
    }
}
