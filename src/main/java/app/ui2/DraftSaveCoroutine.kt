package app.ui2

/**
 * Requests the draft [draftId] from the remote and passes the result to [setDraft].
 *
 * @param draftId draft ID
 */
suspend fun CreationViewModel2.saveDraft(draftId: String) {
    // The draft is fetched before setDraft runs; if draft throws, setDraft is never called and the
    // exception reaches the caller.
    val saved = remote.draft(draftId)
    setDraft(saved)
}
