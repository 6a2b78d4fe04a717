/*
 * Bundles capacity policy values with an expected version and request token, plus optional
 * variables.
 */
package cz.valrator.kontrola.data

import Y4.b_2

data class CapacityPolicyDto(
    val values: CapacityPolicyValues,
    @b_2("expected_version") val expectedVersion: String,
    @b_2("request_token") val requestToken: String,
    val variables: Map<String, List<String>> = emptyMap()
)
