/*
 * Two composables wire onNewTask.newTask to s0.Q1.b or s0.Q1.h, each with a full-width modifier
 * and a CreationButtonLabels entry. Both take their enabled flag from toolsEnabled, which reads
 * the shared toolsState each time it is called.
 */
package app.ui2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.fillMaxWidth

class NewTaskItem(
    private val onNewTask: CreationViewModel2,
    private val toolsState: MutableState<Any?>,
    private val kind: Int
) {

    @Composable
    private fun LazyItemScope.newTaskButton() {
        val enabled = toolsEnabled()
        // Keyed on onNewTask, so the bound reference is rebuilt only when a different view model
        // instance arrives and stays stable across recompositions.
        val onClick: () -> Unit = remember(onNewTask) { onNewTask::newTask }
        s0.Q1.b(
            onClick = onClick,
            modifier = Modifier.fillMaxWidth(1f),
            enabled = enabled,
            content = CreationButtonLabels.newTask
        )
    }

    @Composable
    public fun LazyItemScope.newTaskItem() {
        val enabled = toolsEnabled()
        val modifier = Modifier.fillMaxWidth(1f)
        val onClick = remember(onNewTask) {
            { onNewTask.newTask() }
        }
        s0.Q1.h(
            onClick = onClick,
            modifier = modifier,
            enabled = enabled,
            content = CreationButtonLabels.secondary
        )
    }

    private fun toolsEnabled(): Boolean {
        // True only when not busy and capabilities is present with toolsEnabled set; for example,
        // busy false with null capabilities gives false. toolsState.value must be a CreationState
        // or the cast throws.
        val capabilities = (toolsState.value as CreationState).capabilities
        return !(toolsState.value as CreationState).busy && capabilities != null && capabilities.toolsEnabled
    }
}
