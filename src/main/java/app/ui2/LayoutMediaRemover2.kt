/*
 * Removes a media item by id via remote, then refreshes, inside runGuarded, yielding null.
 */
package app.ui2

import cz.valrator.kontrola.data.TicketLayoutMediaDto

@Suppress("unused")
private suspend inline fun TicketLayoutViewModel2.removeLayoutMedia(media: TicketLayoutMediaDto) = runGuarded { media.id.let { remote.remove(it) }; refresh(); null }
