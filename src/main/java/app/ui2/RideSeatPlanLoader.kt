/*
 * Invokable helper that fetches a ride's public seat plan from the repository.
 */
package app.ui2

import cz.valrator.kontrola.M131Application

class RideSeatPlanLoader(val application: M131Application) {
    suspend operator fun invoke(rideId: Long): Any? = application.repository.publicRideSeatPlan(rideId)
}
