/*
 * Carries only the expected version as a Long, with no configuration.
 */
package cz.valrator.kontrola.data

import Y4.b_2

data class OrganizationSiteVersionRequest(
    @b_2("expected_version") val expectedVersion: Long
)
