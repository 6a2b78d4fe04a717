package app.ui2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * Creation builder pieces that the decompiled files call and that stood nowhere, written from
 * their calls (plain).
 */

/** NewTaskItem's "new task": a fresh task on the home page (no open task, prompt and sources cleared; guess). */
fun CreationViewModel2.newTask() = updateState {
    it.copy(page = CreationStep.HOME, mode = CreationMode.TASK, task = null, selectedTask = null, prompt = "", selections = emptyList())
}

/** The labels of NewTaskItem's two buttons (guess: the words). */
object CreationButtonLabels {
    val newTask: @Composable RowScope.() -> Unit = { Text("Nová úloha") }
    val secondary: @Composable RowScope.() -> Unit = { Text("Nová úloha") }
}
