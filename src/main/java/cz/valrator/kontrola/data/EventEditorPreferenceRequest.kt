/*
 * Carries one required boolean saying whether to offer the event wizard.
 */
package cz.valrator.kontrola.data

import Y4.b_2

data class EventEditorPreferenceRequest(
    @b_2("offer_event_wizard")
    val offerEventWizard: Boolean,
)
