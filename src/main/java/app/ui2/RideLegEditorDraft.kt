package app.ui2

/**
 * Data jednoho řádku editoru.
 */
data class RideLegEditorDraft(
    val routeId: String,
    val label: String,
    val trainDesignation: String,
    val isDestination: Boolean,
)
