/*
 * Wraps the text of a new comment in one body field.
 */
package cz.valrator.kontrola.data

data class OplCommentRequest(val body: String)
