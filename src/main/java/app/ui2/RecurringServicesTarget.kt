/*
 * Immutable value bundling organization and event ids, a title and a read-only flag.
 */
package app.ui2

data class RecurringServicesTarget(
    val organizationId: String,
    val eventId: String,
    val title: String,
    val readOnly: Boolean,
)
