/*
 * Holds the device id that the server returns after registration.
 */
package cz.valrator.kontrola.data

data class DeviceResponse(
    val id: String,
)
