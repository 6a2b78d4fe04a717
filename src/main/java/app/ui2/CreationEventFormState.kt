/*
 * Holds the state of a creation event form: the current values against a baseline, attached files
 * and images, and status flags and messages, with checks for unsaved changes and for actions still
 * open.
 */
package app.ui2

import cz.valrator.kontrola.data.CreationEventFormDto

data class CreationEventFormState(val bundleId: String = "", val nodeId: String = "", val form: CreationEventFormDto? = null, val values: Map<String, Any?> = emptyMap(), val baseline: Map<String, Any?> = emptyMap(), val revision: String = "", val files: Map<String, Any?> = emptyMap(), val images: Map<String, Any?> = emptyMap(), val busy: Boolean = false, val denied: Boolean = false, val error: String? = null, val notice: String? = null, val adviceValues: Map<String, Any?>? = null, val beforeSplit: EventCompositionUndo? = null) {

    /**
     * Changed when values differ from baseline by map equality, or when any file is attached, even
     * if values match.
     */
    fun hasChanges(): Boolean {
        return values != baseline || files.isNotEmpty()
    }

    /**
     * Needs access allowed, at least one action in form, and completed not true; a null form has
     * no actions, so this is false.
     */
    fun hasPendingActions(): Boolean {
        return !denied && !form?.actions.isNullOrEmpty() && form?.completed != true
    }
}
