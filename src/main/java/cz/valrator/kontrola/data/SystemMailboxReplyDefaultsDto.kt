/*
 * Pairs a recipient with a subject, both required non-null strings.
 */
package cz.valrator.kontrola.data

data class SystemMailboxReplyDefaultsDto(val recipient: String, val subject: String)
