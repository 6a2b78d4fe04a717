/*
 * Maps a list item to its display text, with kind choosing the cast: 0 expects
 * OperationalDocumentPersonDto and returns its name, and any other kind expects
 * ManagedReservationItemDto. personName and itemLabel are the two shared instances.
 */
package app.ui2

import cz.valrator.kontrola.data.ManagedReservationItemDto
import cz.valrator.kontrola.data.OperationalDocumentPersonDto

class DocumentLabelMapper(
    val kind: Int,
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                val operationalDocumentPersonDto = p1 as OperationalDocumentPersonDto
                operationalDocumentPersonDto.name
            }
            else -> {
                // Quantity 2 and name Lamp give "2× Lamp"; passing the wrong DTO type throws
                // ClassCastException.
                val managedReservationItemDto = p1 as ManagedReservationItemDto
                "${managedReservationItemDto.quantity}× ${managedReservationItemDto.name}"
            }
        }
    }

    companion object {
        @JvmField
        val personName: DocumentLabelMapper = DocumentLabelMapper(0)

        @JvmField
        val itemLabel: DocumentLabelMapper = DocumentLabelMapper(1)
    }
}
