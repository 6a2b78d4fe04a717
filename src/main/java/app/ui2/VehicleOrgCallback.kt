/*
 * Passes (vehicleId, organizationId) on to the callback as (null, organizationId, vehicleId).
 * Every index makes this same call.
 */
package app.ui2

class VehicleOrgCallback(
  val callback: (Any?, String, String) -> Unit,
  val index: Int,
) : (String, String) -> Unit {
  override fun invoke(vehicleId: String, organizationId: String) {
    when (index) {
      0 -> {
        callback.invoke(null, organizationId, vehicleId)
      }

      else -> {
        callback.invoke(null, organizationId, vehicleId)
      }
    }
  }
}
