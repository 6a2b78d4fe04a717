/*
 * Carries a new item's title, description, category, optional organization, and client version and
 * device.
 */
package cz.valrator.kontrola.data

import Y4.b_2

data class OplCreateRequest(
    val title: String,
    val description: String,
    val category: String,
    val organization: String?,
    @b_2("client_version") val clientVersion: String,
    @b_2("client_device") val clientDevice: String,
)
