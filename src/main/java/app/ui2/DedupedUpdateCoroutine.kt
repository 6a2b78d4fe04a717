package app.ui2

class DedupedUpdateCoroutine(
        private val name: String,
        private val region: String,
        private val version: Int,
) : suspend (CreationStateHolder) -> Unit {

    // Skips the reload when the same key was already requested or a load is still busy.
    override suspend fun invoke(holder: CreationStateHolder): Unit = with(holder) {
        // The marker joins name, region and version, e.g. "A1:eu:3"; bumping the version alone
        // forces a reload of the same name and region.
        val marker = "${name}:${region}:${version}"
        if (query == marker) return
        if (state.value.busy) return
        query = marker
        // State is replaced with a fresh ticket for this name and region before loading, dropping
        // values from the previous key.
        stateFlow.value = CreationTicketState(bundleId = name, nodeId = region)
        // A matching marker returns before the busy check, so a repeat request never resets state;
        // a busy load also skips without recording the marker, so the same request can run once
        // the load finishes.
        refresh()
    }
}
