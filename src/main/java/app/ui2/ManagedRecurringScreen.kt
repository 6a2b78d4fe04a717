/*
 * Adds the rows of a recurring-service editor to a lazy list in a fixed order: optional header
 * rows, a service summary, the request-editing sections, then either a date preview with fares or
 * a placeholder row, then action rows and a closing row. The class keeps no state of its own,
 * because every value and state holder comes in through the constructor. Edits leave only through
 * the passed callbacks. The row order matches the order of the scope.item calls in invoke.
 */
package app.ui2

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import cz.valrator.kontrola.data.ManagedRecurringChoicesDto
import cz.valrator.kontrola.data.ManagedRecurringPreviewDto
import cz.valrator.kontrola.data.ManagedRecurringServiceDto
import cz.valrator.kontrola.data.ManagedRecurringServiceWriteRequest

/**
 * Every invoke call emits the whole row sequence again from the captured values, so a row shows or
 * hides only when a new instance is built with different nulls or flags.
 */
internal class ManagedRecurringScreen(
    private val isNew: Boolean,
    private val title: String?,
    private val subtitle: String?,
    private val service: ManagedRecurringServiceDto?,
    private val isActive: Boolean,
    private val canEdit: Boolean,
    private val onClick: () -> Unit,
    private val onChange: (Any?) -> Any?,
    private val onSave: () -> Unit,
    private val onDelete: () -> Unit,
    private val request: ManagedRecurringServiceWriteRequest,
    private val onRequestChange: (Any?) -> Any?,
    private val revisionState: MutableState<Any?>,
    private val itemList: ArrayList<*>,
    private val choicesState: MutableState<Any?>,
    private val choices: ManagedRecurringChoicesDto,
    private val startState: MutableState<Any?>,
    private val endState: MutableState<Any?>,
    private val preview: ManagedRecurringPreviewDto?,
    private val fares: List<*>,
    private val idSource: RecurringExceptionEditor?,
    private val onFareClick: (Any?) -> Any?,
    private val onTimeClick: (Any?) -> Any?,
    private val onDayClick: (Any?) -> Any?,
    private val onPeriodClick: (Any?) -> Any?,
    private val onConfirm: () -> Unit,
    private val onDismiss: () -> Unit
) : (LazyListScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyListScope) {
        // Only a new record gets the leading SegmentFields.segmentFieldI row.
        if (isNew) {
            scope.item(content = SegmentFields.segmentFieldI)
        }
        // The title and the subtitle each add a row only when they are non-null, so neither, one
        // or both may appear.
        val str = title
        if (str != null) {
            scope.item(content = composableLambdaInstance(594196055, true, LabelledContent(str, 10)))
        }
        val str2 = subtitle
        if (str2 != null) {
            scope.item(content = composableLambdaInstance(1443372864, true, LabelledContent(str2, 11)))
        }
        // Copying the service into a local allows a smart cast. The same local later decides
        // between the preview with fares and segmentFieldX, and whether the dismiss row is added.
        val managedRecurringServiceDto = service
        if (managedRecurringServiceDto != null) {
            scope.item(
                content = composableLambdaInstance(
                    -60448987,
                    true,
                    RecurringServiceLambda(
                        managedRecurringServiceDto, isActive, canEdit, onClick, isNew, { onChange(it) }, onSave, onDelete, 1
                    )
                )
            )
        }
        val change: (ManagedRecurringServiceWriteRequest) -> Unit = { onRequestChange(it) }
        scope.item { RecurringServiceSection(request, isNew, canEdit, change) }
        scope.item { with(RecurringServiceSection2(request, isNew, canEdit, revisionState as MutableState<String>, change, 1)) { Item() } }
        scope.item { RecurringServiceContent(request, isNew, canEdit, itemList, onRequestChange, choicesState, 1).Content() }
        scope.item { RecurringServiceContent2(request, choices, isNew, canEdit, change) }
        scope.item { RecurringSectionContent2(1, request, isNew, canEdit, change, startState as MutableState<String>, endState as MutableState<String>)() }
        // With a service, a preview under a fixed heading and the fare layout follow. Without one,
        // only the segmentFieldX row does.
        if (managedRecurringServiceDto != null) {
            scope.item { RecurringSection("Náhled termínů", recurringSectionContent(preview)) }
            scope.item {
                LayoutItemContent(
                    fares, idSource, isNew, canEdit, isActive, { onFareClick(it) }, { onTimeClick(it) }, { onDayClick(it) }, { onPeriodClick(it) }
                )(this)
            }
        } else {
            scope.item(content = SegmentFields.segmentFieldX)
        }
        // Existing records always get the ComposeSlot row, which receives the service even when it
        // is null. The dismiss row also needs a service.
        if (!isNew) {
            scope.item(
                content = composableLambdaInstance(
                    -1821546269,
                    true,
                    ComposeSlot(canEdit, onConfirm, managedRecurringServiceDto, 10)
                )
            )
            if (managedRecurringServiceDto != null) {
                scope.item(
                    content = composableLambdaInstance(-704241752, true, ListItemContent3(canEdit, onDismiss, 4))
                )
            }
        }
        // The segmentFieldZ row is added on every path, so it is always the last row.
        scope.item(content = SegmentFields.segmentFieldZ)
    }
}
