/*
 * Sets the view model's title to the given draft's id.
 */
package app.ui2

import cz.valrator.kontrola.data.CreationDraftDto

suspend fun CreationViewModel2.draftDeleteJob( draftRec:CreationDraftDto) {
    setTitle(draftRec.id);
}
