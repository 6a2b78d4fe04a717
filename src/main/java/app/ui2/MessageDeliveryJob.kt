/*
 * Casts every message to String and asks the application repository to mark that list delivered; a
 * non-string element throws before the repository is called.
 */
package app.ui2

import cz.valrator.kontrola.M131Application

class MessageDeliveryJob2(val application: M131Application) {
    suspend operator fun invoke(messages: List<Any?>) {
        application.repository.markInternalMessagesDelivered(messages.map { it as String })
    }
}
