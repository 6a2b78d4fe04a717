/*
 * Couples a key and label with a per-role enablement predicate.
 */
package app.ui2

data class RoleControl(
    val key: String,
    val label: String,
    val enabled: (ManagedCmRoleDto) -> Boolean
)
