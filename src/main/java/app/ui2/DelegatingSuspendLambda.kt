/*
 * Calls the delegate with the input's invoiceRepository and suspends until it returns.
 */
package app.ui2

suspend fun invokeDelegate(
    delegate: suspend (CreationStore) -> Unit,
    input: EventViewModel,
) {
    delegate(input.invoiceRepository)
}
