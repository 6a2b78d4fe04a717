package app.ui2

import java.time.format.DateTimeFormatter

/** The ride-notice screens' shared values (only what the callers read so far). */
object RideNoticeScreens {
    /** Date and time of a notice's validity; the app's usual "d. M. yyyy HH:mm" pattern. */
    @JvmField
    val dateTimeFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("d. M. yyyy HH:mm")
}
