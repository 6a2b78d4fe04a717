/*
 * Extension that runs prepareMutation on a BookingSession from a suspending context.
 */
package app.ui2

internal suspend fun BookingSession.applyMutationLambda() {
    prepareMutation()
}
