package app.ui2

suspend fun CategoryState.validatePurchaseTrial(
    selection: JsonObject,
    trialPurchase: suspend (JsonObject) -> JsonObject,
) {
    val probe = section("trial")
    probe.add("selection", selection)
    // The probe carries the selection that the trial purchase receives.
    val check = trialPurchase(probe)
    // Apart from the added selection, the trial section must still match the stored one.
    val returned = probe.deepCopy()
    removeProperties(returned, "selection")
    require(returned == section("trial")) {
        "Koncept se během kontrolního nákupu změnil. Ověřte jej znovu."
    }
    // The check is saved only after the trial section is confirmed unchanged.
    setSaveResult(check.deepCopy())
}
