// Stands for androidx.core.content.ContextCompat.getMainExecutor under an invented name.
package app.push

import android.content.Context
import androidx.core.content.ContextCompat
import java.util.concurrent.Executor

object PushRegistrar {
    fun executor(context: Context): Executor = ContextCompat.getMainExecutor(context)
}
