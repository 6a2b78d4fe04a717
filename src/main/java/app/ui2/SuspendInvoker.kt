/*
 * Gives CreationStateHolder.refresh a plain suspend-function entry point.
 */
package app.ui2

internal suspend fun SuspendInvoker(source: CreationStateHolder) {
    source.refresh()
}
