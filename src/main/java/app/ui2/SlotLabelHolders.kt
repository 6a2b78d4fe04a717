package app.ui2

// Holders ComposeSlotLambda reads (kinds 0 and 3), written from its reads. Guess: the labels.

/** An option button's content (ComposeSlotLambda kind 0, a 58 wide icon button). */
object ReservationOptionHolder {
    @JvmField val optionP = D0.i(ButtonLabel("Možnosti"), false, 0)
    // PriceEditorLambda's text buttons of kind 28 and of the other kinds (guesses).
    @JvmField val optionAa = D0.i(ButtonLabel("Rezervovat"), false, 0)
    @JvmField val optionT = D0.i(ButtonLabel("Uložit"), false, 0)
}

/** A text button's label (ComposeSlotLambda kind 3). */
object CachedLambdaD0 {
    @JvmField val cachedLambdaD0 = D0.i(ButtonLabel("Zrušit"), false, 0)
}
