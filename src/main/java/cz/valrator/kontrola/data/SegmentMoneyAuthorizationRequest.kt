/*
 * Request fields sent to authorize a money action.
 */
package cz.valrator.kontrola.data

import Y4.b_2

data class SegmentMoneyAuthorizationRequest(
    val purpose: String,
    @b_2("device_id") val deviceId: String,
    val password: String,
    val code: String
) {
    /**
     * Fixed text keeps password and code out of toString.
     */
    override fun toString(): String =
        "SegmentMoneyAuthorizationRequest(redacted)"
}
