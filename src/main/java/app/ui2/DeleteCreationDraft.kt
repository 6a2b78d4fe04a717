/*
 * Passes the draft's id to setTitle on the CreationViewModel2 receiver.
 */
package app.ui2

import cz.valrator.kontrola.data.CreationDraftDto

suspend fun CreationViewModel2.DeleteCreationDraft(dto: CreationDraftDto) {
    setTitle(dto.id)
}
