package cz.valrator.kontrola.data

import Y4.SerializedName

/**
 * Body for copying a regular train; timeShiftMinutes defaults to 0, meaning no shift.
 */
data class RegularTrainCopyRequest(
    @SerializedName("time_shift_minutes")
    val timeShiftMinutes: Int = 0,
)
