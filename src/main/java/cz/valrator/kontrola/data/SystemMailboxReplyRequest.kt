/*
 * Groups the recipient, subject and body of a reply into one object.
 */
package cz.valrator.kontrola.data

data class SystemMailboxReplyRequest(val recipient: String, val subject: String, val body: String)
