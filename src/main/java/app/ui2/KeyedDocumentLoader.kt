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

/**
 * The block LoadItemsCoroutine hands to EventViewModel.load: loads the keyed document of the
 * event, category and version into the store. The decompiled continuation argument is taken and unused.
 */
class KeyedDocumentLoader(
    private val eventId: String,
    private val category: String,
    private val version: Int,
    @Suppress("UNUSED_PARAMETER") continuation: kotlin.coroutines.Continuation<*>?,
) : suspend (FundraisingReviewModel) -> Unit {
    override suspend fun invoke(model: FundraisingReviewModel) = model.loadKeyedSuspend(eventId, category, version)
}
