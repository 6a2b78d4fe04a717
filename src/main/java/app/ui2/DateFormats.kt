package app.ui2

import java.time.format.DateTimeFormatter

/** Date display of message and history lists: "d. M. yyyy HH:mm" in the device's zone. */
object DateFormats {
    @JvmField
    val formatter: DateTimeFormatter = displayFormatter

    /** An ISO offset timestamp in local display form; null gives "" and unparsable text is shown as given. */
    @JvmStatic
    fun format(value: String?): String = value?.toLocalDisplayTime() ?: ""

    @JvmStatic
    fun formatTimestamp(value: String?): String = format(value)
}
