package app.ui2

suspend fun FareWorkspace.componentPrepareJob(
    action: String,
    previewFn: suspend (X4.i) -> X4.i,
    refreshAi: Boolean,
    assistantOutputSnapshot: X4.i
) {
    val out = this
    // Every entry from the assistant output snapshot is copied into the request on top of the
    // fields built from the action.
    val payload = buildRequest(action).also { request ->
        assistantOutputSnapshot.L.entries.forEach { (k: String, v: X4.f_2) ->
            request.s(k, v.d())
        }
    }
    val analysis =  previewFn(payload);
    AiSettingsScreens.applyWizardState(out, refreshAi, analysis, false)
    // "prepare_components" always marks the workspace dirty and clears the review and the draft
    // check; other actions do this only when the response sets a true "prepared_only".
    if (action == "prepare_components") {
        out.setDirty(true)
        out.setReview(null)
        out.setSaveResult(null)
    } else {
        val preparedOnly = analysis.x("prepared_only") as? X4.k_2
        if (preparedOnly != null && preparedOnly.f()) {
            out.setDirty(true)
            out.setReview(null)
            out.setSaveResult(null)
        }
    }
    // The pending UI switches to category or service only for the two create actions and only when
    // the AI is not being refreshed.
    if (!refreshAi && action in setOf("create_category", "create_service")) {
        out.pendingUi.value = out.currentPendingUi().d().also {
            it.A(if (action == "create_category") "category" else "service")
        }.d()
    }
    // This status message is set after every successful run, whatever the action.
    out.pendingError.value =
        "Polo\u017eka i rozepsan\u00fd koncept jsou ulo\u017een\u00e9. Ceny zat\u00edm nebyly publikov\u00e1ny."
}
