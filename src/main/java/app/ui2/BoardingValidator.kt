package app.ui2

import androidx.compose.runtime.MutableState
import com.google.gson.JsonParser
import cz.valrator.kontrola.data.OrganizationEntity
import java.time.LocalTime
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import retrofit2.HttpException

/** Small helpers of the boarding, reservation and print screens: flags, error and time texts. */
object BoardingValidator {
    private val timeFormatter = DateTimeFormatter.ofPattern("HH:mm")

    @JvmStatic
    fun setFlag(state: MutableState<Boolean>, value: Boolean) {
        state.value = value
    }

    @JvmStatic
    fun setBusy(state: MutableState<Boolean>, value: Boolean) {
        state.value = value
    }

    @JvmStatic
    fun setState(state: MutableState<Boolean>, value: Boolean) {
        state.value = value
    }

    @JvmStatic
    fun readFlag(state: MutableState<Boolean>): Boolean = state.value

    @JvmStatic
    fun isLocked(state: MutableState<Boolean>): Boolean = state.value

    @JvmStatic
    fun isSaving(state: MutableState<Boolean>): Boolean = state.value

    /** True while the state holds no text. */
    @JvmStatic
    fun isEmptyState(state: MutableState<*>): Boolean = (state.value as String?).isNullOrBlank()

    @JvmStatic
    fun isValid(state: MutableState<String>): Boolean = state.value.isNotBlank()

    @JvmStatic
    fun formatError(fallback: String, error: Throwable): String = BookingScreenUtils.messageOf(error, fallback)

    @JvmStatic
    fun errorMessage(fallback: String, error: Throwable): String = BookingScreenUtils.messageOf(error, fallback)

    @JvmStatic
    fun describeError(fallback: String, error: Throwable): String = BookingScreenUtils.messageOf(error, fallback)

    @JvmStatic
    fun formatDateTime(value: String): String = ReservationManagementScreen.formatDateTime(value)

    /** "08:30:00" or an ISO date-time gives "08:30"; other text is shown as it is. */
    @JvmStatic
    fun formatTime(value: String): String =
        runCatching { LocalTime.parse(value).format(timeFormatter) }.getOrNull()
            ?: runCatching { OffsetDateTime.parse(value).atZoneSameInstant(ZoneId.systemDefault()).format(timeFormatter) }.getOrNull()
            ?: value

    @JvmStatic
    fun canManageReservations(organization: OrganizationEntity): Boolean = organization.isManager || organization.isDispatcher

    /**
     * The field errors of a rejected request: each key of the error body with its first message.
     * Other failures give no field errors.
     */
    @JvmStatic
    fun toFieldErrors(error: Exception): Map<String, String> {
        if (error !is HttpException || error.code() != 400) return emptyMap()
        return runCatching {
            val body = error.response()?.errorBody()?.source()?.peek()?.readUtf8()
            JsonParser.parseString(body).asJsonObject.entrySet().associate { (key, value) ->
                key to if (value.isJsonArray) value.asJsonArray.joinToString(" ") { it.asString } else value.asString
            }
        }.getOrDefault(emptyMap())
    }
}
