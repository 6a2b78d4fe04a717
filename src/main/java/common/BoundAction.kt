package common

import app.ui2.CreationViewModel2
import app.ui2.newTask
import cz.valrator.kontrola.data.CreationTaskDto

/** A creation task card's "new task from this one" (AdminDetailContent kind 0): a new task that starts from [task]'s prompt. */
class BoundAction(private val kind: Int, private val viewModel: CreationViewModel2, private val task: CreationTaskDto) : () -> Unit {
    override fun invoke() {
        viewModel.newTask()
        viewModel.updateState { it.copy(prompt = task.prompt) }
    }
}
