package app.ui2

/** Hands the route id to the open-route callback. */
class RouteCallback(private val onOpen: Function1<*, *>, private val routeId: String, private val kind: Int) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (onOpen as (Any?) -> Any?).invoke(routeId)
    }
}
