/*
 * Saves the edited ticket layout. It refuses when nothing is dirty, sends the built write request,
 * applies the returned editor DTO and then sets a notice.
 */
package app.ui2

import cz.valrator.kontrola.data.TicketLayoutEditorDto

internal class TicketLayoutSaver(
    private val owner: TicketLayoutViewModel2,
) {
    suspend fun save() {
        // The throw happens before any request is sent.
        if (!owner.uiState.value.dirty) throw IllegalArgumentException("Nejsou zde neuložené změny.")
        TicketLayoutViewModel2.applyEditorDto(owner, owner.remote.save(TicketLayoutViewModel2.buildWriteRequest(owner)))
        owner.state.value = owner.state.value.copy(notice = "Rozložení uloženo. Nebyla vydána žádná jízdenka.")
    }
}
