package app.spatial

/** Receives the text of a newly scanned code. */
fun interface SpatialResource {
    fun onChannel(channel: String)
}
