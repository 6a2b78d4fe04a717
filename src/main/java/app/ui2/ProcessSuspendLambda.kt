/*
 * Passes the view model's event repository to the supplied suspending callback.
 */
package app.ui2

suspend fun ProcessSuspendLambda(delegatesLambda: suspend (Any?) -> Any?, source: EventViewModel) {
    delegatesLambda(source.eventRepository)
}
