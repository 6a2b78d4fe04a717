/*
 * Invokes the given suspend extension with the bookingRepository of config as its receiver.
 */
package app.ui2

internal suspend fun scopedCall(wrappedInvoker: suspend CreationViewModel.() -> Unit, config: EventViewModel) {
    wrappedInvoker(config.bookingRepository)
}
