/*
 * Describes one superuser account with username, name parts, display name, email, an active flag
 * and join date as text; only lastLogin may be null, and it defaults to null.
 */
package cz.valrator.kontrola.data

import Y4.b_2

data class SystemSuperuserDto(
    val id: Long,
    val username: String,
    @b_2("first_name")
    val firstName: String,
    @b_2("last_name")
    val lastName: String,
    @b_2("display_name")
    val displayName: String,
    val email: String,
    @b_2("is_active")
    val isActive: Boolean,
    @b_2("last_login")
    val lastLogin: String? = null,
    @b_2("date_joined")
    val dateJoined: String,
)
