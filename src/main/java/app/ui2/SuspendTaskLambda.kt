/*
 * Calls loadCreationImage on this view model, passing itself, inside runGuarded.
 */
package app.ui2

internal suspend fun CreationViewModel2.SuspendTaskLambda() {
                    runGuarded { loadCreationImage(this) }
                }
