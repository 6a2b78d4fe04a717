/*
 * Lists identity capabilities; the ai flag defaults to true when omitted.
 */
package cz.valrator.kontrola.data

data class StudioIdentityCapabilitiesDto(
    val ai: Boolean = true,
)
