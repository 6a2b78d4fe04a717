/*
 * Describes one admin user by numeric id, name, username and email.
 */
package cz.valrator.kontrola.data

data class OplAdminUserDto(val id: Long, val name: String, val username: String, val email: String)
