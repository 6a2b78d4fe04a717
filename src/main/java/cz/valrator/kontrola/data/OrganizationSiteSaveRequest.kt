/*
 * Sends a configuration together with the version the caller expects, as a Long.
 */
package cz.valrator.kontrola.data

import Y4.b_2

data class OrganizationSiteSaveRequest(
    val configuration: Map<String, Any?>,
    @b_2("expected_version") val expectedVersion: Long
)
