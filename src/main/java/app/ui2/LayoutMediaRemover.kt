/*
 * Deletes a private media item of the editable ticket layout document, throwing when access is
 * denied, the item is missing or public, or an image layer of the layout still uses it.
 */
package app.ui2

internal class LayoutMediaRemover(
    private val owner: TicketLayoutViewModel2,
    private val mediaId: String
) : suspend () -> Unit {
    override suspend fun invoke() {
        val current = owner.uiState.value as TicketLayoutState
        require(!current.denied)
        val document = current.document
        require(document != null && document.canWrite)
        require(document.media.orEmpty().any { it.id == mediaId && it.isPrivate })
        val layout = requireNotNull(current.layout) { "Obrázek používá rozepsaná vrstva. Nejprve ji odeberte a uložte rozložení." }
        val used = layers(layout).any {
            it.get("type")?.asString == "image" && it.get("media_id")?.asString == mediaId
        }
        require(!used) { "Obrázek používá rozepsaná vrstva. Nejprve ji odeberte a uložte rozložení." }
        // The remote removal runs only after every check passes, and local state is updated only
        // after it returns.
        owner.remote.remove(mediaId)
        owner.updateState(TicketLayoutAction(mediaId, 16))
        return
    }
}
