// Stand-in: tasks.FieldRenderLambda is Play services' direct Executor for Task listeners (com.google.android.gms.tasks.TaskExecutors' immediate executor) under an invented name; INSTANCE runs each listener at once.
package tasks

import java.util.concurrent.Executor

class FieldRenderLambda private constructor() : Executor {
    override fun execute(command: Runnable) {
        command.run()
    }

    companion object {
        @JvmField
        val INSTANCE = FieldRenderLambda()
    }
}
