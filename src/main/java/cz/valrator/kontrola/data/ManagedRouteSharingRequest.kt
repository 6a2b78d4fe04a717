/*
 * Holds a route-sharing on/off flag together with an integer edit version.
 */
package cz.valrator.kontrola.data

import Y4.b_2

data class ManagedRouteSharingRequest(
    val enabled: Boolean,
    @b_2("edit_version")
    val editVersion: Int
)
