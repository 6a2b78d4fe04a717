/*
 * Pairs an event's string id with its title.
 */
package cz.valrator.kontrola.data

data class EventFareEventDto(val id: String, val title: String)
