/*
 * Request payload holding only the text of a new collaboration message.
 */
package cz.valrator.kontrola.data

data class EventCollaborationMessageCreateRequest(val body: String)
