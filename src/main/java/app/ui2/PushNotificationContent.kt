/*
 * Immutable value that pairs a push notification's title with its body text.
 */
package app.ui2

data class PushNotificationContent(
    val title: String,
    val body: String,
)
