/*
 * Both properties, an edit version and an expected reverse id, are optional and default to null.
 */
package cz.valrator.kontrola.data

import Y4.b_2

data class ManagedRouteReverseRequest(
    @b_2("edit_version") val editVersion: Int? = null,
    @b_2("expected_reverse_id") val expectedReverseId: String? = null,
)
