package app.ui2

class DedupedUpdateCoroutine(
        private val name: String,
        private val region: String,
        private val version: Int,
) {

    // Skips the reload when the same key was already requested or a load is still busy.
    suspend fun CreationStateHolder.invoke() {
        // The marker joins name, region and version, e.g. "A1:eu:3"; bumping the version alone
        // forces a reload of the same name and region.
        val marker = "${name}:${region}:${version}"
        if (lastLoadKey == marker) return
        if (state.value.busy) return
        lastLoadKey = marker
        // State is replaced with a fresh ticket for this name and region before loading, dropping
        // values from the previous key.
        mutableState.value = CreationTicketState(creationNumber = name, region = region)
        // A matching marker returns before the busy check, so a repeat request never resets state;
        // a busy load also skips without recording the marker, so the same request can run once
        // the load finishes.
        load()
    }
}
