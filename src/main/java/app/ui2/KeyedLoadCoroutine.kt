package app.ui2

// Reloads only when the bundle, node or revision changed since the last load.
suspend fun CreationViewModel.keyedLoadCoroutine(
    bundle: String,
    node: String,
    revision: Int,
) {
    // Example: bundle "a", node "b", revision 3 gives the key "a:b:3".
    val key = "$bundle:$node:$revision"
    if (message == key) return
    // The key is stored before the review runs, so a repeat call returns early even if that review
    // fails.
    message = key
    uiState.value = CreationRegularState(bundleId = bundle, nodeId = node)
    submitReview()
}

/** The keyed load as the block EventViewModel runs on its CreationViewModel (SubmitNoteLambda builds it). */
class KeyedLoadCoroutine(
    private val bundle: String,
    private val node: String,
    private val revision: Int,
) : suspend (CreationViewModel) -> Unit {
    override suspend fun invoke(viewModel: CreationViewModel) = viewModel.keyedLoadCoroutine(bundle, node, revision)
}
