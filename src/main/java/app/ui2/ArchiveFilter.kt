package app.ui2

/** Period of the public catalog: coming events or the archive; [apiValue] is the query's period. */
enum class ArchiveFilter(val apiValue: String, val label: String) {
    UPCOMING("upcoming", "Nadcházející"),
    ARCHIVE("archive", "Archiv"),
}
