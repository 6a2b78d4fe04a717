package app.ui2

import cz.valrator.kontrola.data.RegularFareWriteRequest

internal suspend fun RegularFareStore.saveRegularFare() {
    val current = state.value
    val form = requireNotNull(current.form)
    val catalog = current.catalog
    // Saving is refused unless a catalog is loaded, edits are allowed and the state is not denied;
    // a missing form fails earlier through requireNotNull.
    if (current.denied || catalog == null || !catalog.canEdit) {
        throw IllegalArgumentException("Nejprve potvrďte uložení ceny a jejího rozsahu.")
    }
    val templateId = form.templateId
    // All field checks run before returning, so every invalid field is reported at once rather
    // than one per attempt.
    val errors = buildMap {
        if (form.name.isBlank() || form.name.trim().length > 80) {
            put("name", "Zadejte název nejvýše 80 znaků.")
        }
        if (form.price.parseFareMoneyHaler() == null) {
            put("price", "Zadejte nezápornou částku nejvýše 9 999 999,99 Kč a nejvýše dvě desetinná místa.")
        }
        if (templateId == null) {
            put("template", "Vyberte šablonu jízdenky.")
        }
    }
    if (errors.isNotEmpty()) {
        _state.value = _state.value.copy(
            error = "Opravte označená pole.",
            fieldErrors = errors
        )
        return
    }
    val name = form.name.trim()
    // Parsing again is safe to assert because the same string already parsed non-null during
    // validation.
    val price = requireNotNull(form.price.parseFareMoneyHaler())
    val write = RegularFareWriteRequest(
        form.revision,
        name,
        price,
        form.trainId,
        requireNotNull(templateId).toLong(),
        form.active
    )
    // An update that returns nothing falls back to creating the fare.
    val saved = form.original?.let { remote.update(it.id, write) } ?: remote.create(write)

    // Reloading the list with the saved result refreshes the catalog and shows the success
    // message.
    load(saved, "Cena byla uložena.")
}

/**
 * The price as the server takes it ("1234.50"): a non-negative amount of at most 9 999 999,99 Kč
 * with at most two decimals, spaces allowed and a comma or a dot before the decimals; null when the
 * text is not such an amount.
 */
private fun String.parseFareMoneyHaler(): String? {
    val text = replace(" ", "").replace("\u00a0", "").replace(',', '.')
    if (!Regex("""\d{1,7}(\.\d{1,2})?""").matches(text)) return null
    val haler = java.math.BigDecimal(text).movePointRight(2).longValueExact()
    return "%d.%02d".format(haler / 100, haler % 100)
}
