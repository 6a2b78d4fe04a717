/*
 * Like CapacityPolicyDto without variables; version and token have no defaults.
 */
package cz.valrator.kontrola.data

import Y4.b_2

data class CapacityPolicyWrite(
    val values: CapacityPolicyValues,
    @b_2("expected_version") val expectedVersion: String,
    @b_2("request_token") val requestToken: String
)
