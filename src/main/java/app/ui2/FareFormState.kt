package app.ui2

/**
 * State of a fare edit form: the field errors by field name (a form-wide one under "__all__"),
 * the error message, whether access was denied, a save in progress and unsaved changes.
 */
data class FareFormState(
    val fieldErrors: Map<String, String> = emptyMap(),
    val error: String? = null,
    val denied: Boolean = false,
    val saving: Boolean = false,
    val dirty: Boolean = false,
) {
    /** The field errors by field name. */
    val errors: Map<String, String> get() = fieldErrors

    /** Fields can be edited unless a save runs or access was denied. */
    fun canEdit(): Boolean = !saving && !denied

    fun isDirty(): Boolean = dirty
}
