package app.ui2

/**
 * The paid-message drafts kept for one screen under [key]: one draft per organization and event,
 * so a later draft for the same pair replaces the earlier one.
 */
class DraftRegistry(val key: String?) {
    val drafts: MutableMap<Pair<String, String>, PaidMessageState> = LinkedHashMap()
}
