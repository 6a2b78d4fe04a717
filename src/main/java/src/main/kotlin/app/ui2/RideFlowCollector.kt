package app.ui2

class RideFlowCollector(val source: Any?) {
    /**
     * The source must be a CreationStore2, and the draft is created inside its loading wrapper.
     */
    suspend fun run() {
        (source as CreationStore2).runWithLoading { createTicketWorkshopTemplateDraft() }
    }
}
