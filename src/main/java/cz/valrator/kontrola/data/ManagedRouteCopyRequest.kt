/*
 * Bundles a name, an integer edit version and a client token string, none nullable.
 */
package cz.valrator.kontrola.data

import Y4.b_2

data class ManagedRouteCopyRequest(
    val name: String,
    @b_2("edit_version") val editVersion: Int,
    @b_2("client_token") val clientToken: String,
)
