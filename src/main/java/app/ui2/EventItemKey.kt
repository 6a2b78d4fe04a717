package app.ui2

/** Key of an event list row: the event's id. */
class EventItemKey(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = (item as EventState).id
}
