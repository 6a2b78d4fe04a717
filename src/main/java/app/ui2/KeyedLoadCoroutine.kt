package app.ui2

// Reloads only when the bundle, node or revision changed since the last load.
suspend fun CreationViewModel.keyedLoadCoroutine(
    bundle: String,
    node: String,
    revision: Int,
) {
    // Example: bundle "a", node "b", revision 3 gives the key "a:b:3".
    val key = "$bundle:$node:$revision"
    if (loadedKey == key) return
    // The key is stored before the review runs, so a repeat call returns early even if that review
    // fails.
    loadedKey = key
    task.value = CreationRegularState(bundleId = bundle, nodeId = node)
    submitReview()
}
