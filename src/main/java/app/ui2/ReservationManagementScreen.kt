package app.ui2

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter

/** Helpers of the reservation management screens: date and price texts, colours, flag writes. */
object ReservationManagementScreen {
    const val ZERO = 0
    const val stable = 0

    val titleColor = Color(0xFF18242B)
    val dateColor = Color(0xFF5B6770)
    val mutedTextColor = Color(0xFF5B6770)
    @JvmField val MAX_REFRESH_INTERVAL: Long = Color(0xFF5B6770).value.toLong()

    private val dateTimeFormatter = DateTimeFormatter.ofPattern("d. M. yyyy HH:mm")

    /** An ISO date-time in the device's zone as "d. M. yyyy HH:mm"; other text is shown as it is. */
    @JvmStatic
    fun formatDateTime(value: String): String =
        runCatching { OffsetDateTime.parse(value).atZoneSameInstant(ZoneId.systemDefault()).format(dateTimeFormatter) }
            .getOrDefault(value)

    @JvmStatic
    fun formatCzkAmount(value: String): String = BookingScreenUtils.formatCzk(value)

    @JvmStatic
    fun writeFlag(state: MutableState<Boolean>, value: Boolean) {
        state.value = value
    }

    @JvmStatic
    fun setBooleanState(state: MutableState<Boolean>, value: Boolean) {
        state.value = value
    }

    @JvmStatic
    fun getBooleanState(state: MutableState<Boolean>): Boolean = state.value

    @JvmStatic
    fun isFilled(state: MutableState<Boolean>): Boolean = state.value

    @JvmStatic
    fun `access$booleanAtEnabled`(state: MutableState<Boolean>): Boolean = state.value

    @JvmStatic
    @androidx.compose.runtime.Composable
    fun showRiskAlertCard(alert: cz.valrator.kontrola.data.CustomerRiskAlertDto, enabled: Boolean, onEdit: () -> Unit, onDelete: () -> Unit) =
        app.ui2.showRiskAlertCard(alert, enabled, onEdit, onDelete)
}
