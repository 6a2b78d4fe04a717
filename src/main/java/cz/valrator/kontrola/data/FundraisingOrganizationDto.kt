/*
 * Identifies an organization by id and name; slug defaults to empty.
 */
package cz.valrator.kontrola.data

data class FundraisingOrganizationDto(val id: String, val name: String, val slug: String = "")
