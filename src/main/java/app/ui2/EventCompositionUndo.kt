/*
 * Immutable pairing of an event creation form with string-keyed values.
 */
package app.ui2

import cz.valrator.kontrola.data.CreationEventFormDto

data class EventCompositionUndo(
    val form: CreationEventFormDto,
    val values: Map<String, String>
)
