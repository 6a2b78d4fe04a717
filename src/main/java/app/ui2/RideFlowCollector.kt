package app.ui2

class RideFlowCollector(val source: Any?) {
    /**
     * The source must be a CreationStore2, and the route form is completed inside its loading wrapper.
     */
    suspend fun run() {
        (source as CreationStore2).runWithLoading { source.submitRouteForm(complete = true, withPreview = true) }
    }
}
