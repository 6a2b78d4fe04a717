/*
 * Creates a task from the DTO's id, run through the view model's runGuarded.
 */
package app.ui2

import cz.valrator.kontrola.data.CreationTaskDto

suspend fun CreationViewModel2.TaskCreateLambda(taskDto: CreationTaskDto) {
    runGuarded { createTask(taskDto.id) }
}
