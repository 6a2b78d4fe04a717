/*
 * Request body for copying a regular train; the minute shift defaults to zero when omitted in
 * Kotlin.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

data class RegularTrainCopyRequest(
    @SerializedName("time_shift_minutes")
    val timeShiftMinutes: Int = 0,
)
