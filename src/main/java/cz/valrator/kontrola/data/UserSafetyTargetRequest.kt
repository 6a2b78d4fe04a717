/*
 * Names a target by its type and id, both as plain strings.
 */
package cz.valrator.kontrola.data

import Y4.b_2

data class UserSafetyTargetRequest(
    @b_2("target_type") val targetType: String,
    @b_2("target_id") val targetId: String,
)
