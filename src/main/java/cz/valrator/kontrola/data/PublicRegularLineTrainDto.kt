/*
 * Gson-mapped train of a regular line, carrying its stops, operator, vehicle codes, suppressed
 * dates and ride count. Because every property has a default, Kotlin generates a no-arg
 * constructor, so keys absent from the JSON leave empty or zero values rather than null.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

/**
 * SerializedName maps the snake_case JSON keys; unannotated properties use their Kotlin names
 * unchanged.
 */
data class PublicRegularLineTrainDto(
    val id: String = "",
    val position: Int = 0,
    @SerializedName("train_number")
    val trainNumber: String = "",
    val name: String = "",
    val stops: List<PublicRegularLineStopDto> = emptyList(),
    // The train as the line's timetable (RideScreens.RegularLineDetails) shows it.
    @SerializedName("starts_at_label")
    val startsAtLabel: String = "",
    val operator: PublicRegularLineOperatorDto = PublicRegularLineOperatorDto(),
    @SerializedName("vehicle_codes")
    val vehicleCodes: List<String> = emptyList(),
    @SerializedName("suppressed_dates")
    val suppressedDates: List<String> = emptyList(),
    @SerializedName("ride_count")
    val rideCount: Int = 0,
    val route: String = "",
)

/** The organisation that runs a regular line's train. */
data class PublicRegularLineOperatorDto(val title: String = "")
