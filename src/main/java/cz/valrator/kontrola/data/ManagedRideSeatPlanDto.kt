/*
 * Holds whether a ride's seat plan is enabled, with the plan and reassignment details optional.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

data class ManagedRideSeatPlanDto(
    val enabled: Boolean,
    @SerializedName("seat_plan")
    val seatPlan: PublicRideSeatPlanDto? = null,
    val reassignment: SeatPlanReassignmentDto? = null,
)
