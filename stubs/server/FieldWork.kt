// Stand-in for the app's server: field work - the public event announcements the background sync reads.
package server

/**
 * `GET public/event-announcements/?after=N`: one announcement for each event of the public catalogue, numbered
 * 1, 2, ... in the order of their publication (the event's last update, then its id); those after the cursor,
 * [PAGE] at a time, the cursor of the last one given (or the one asked for when none is new) and whether more follow.
 */
internal object FieldWork {
    private const val PAGE = 20

    fun eventAnnouncements(state: ServerState, call: Call, catalog: List<ManagedEvent>): Reply {
        val after = call.query("after")?.let { it.toLongOrNull() ?: fail(detail(400, "Neplatný kurzor.")) } ?: 0L
        val announced = catalog.sortedWith(compareBy({ it.updatedAt }, { it.id })).withIndex()
            .map { (index, event) -> index + 1L to event }.filter { it.first > after }
        val page = announced.take(PAGE)
        val names = state.organizations.mapValues { it.value.name }
        return ok(json(
            "results" to page.map { (id, event) ->
                json("announcement_id" to id, "event_id" to event.id, "slug" to event.slug, "title" to event.title,
                    "organization_name" to names[event.organizationId].orEmpty(), "published_at" to state.format(event.updatedAt),
                    "deep_link" to "https://app.example/?section=public&event_id=${event.id}")
            },
            "next_cursor" to (page.lastOrNull()?.first ?: after),
            "has_more" to (announced.size > page.size),
        ))
    }
}
