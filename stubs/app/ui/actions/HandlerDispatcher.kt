// Stands for kotlinx.coroutines.android.HandlerContext (internal in kotlinx-coroutines-android; only its handler is read), invented name.
package app.ui.actions

/** A coroutine dispatcher that posts to [handler]; StudioLambda removes a cancelled delayed resume from it. */
interface HandlerDispatcher {
    val handler: android.os.Handler
}
