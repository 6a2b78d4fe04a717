package app.ui2

private suspend fun FundraisingReviewModel.loadKeyedSuspend(eventId: String, category: String, version: Int) {
    // For example "e1:food:2"; a repeated call with the same key is ignored.
    val key = "$eventId:$category:$version"
    // Also skipped while busy, without recording the key, so a later call can retry.
    if (inputText == key || state.value.busy) return
    inputText = key
    stateFlow.value = CreationFundraisingState(bundleId = eventId, nodeId = category)
    save()
}
