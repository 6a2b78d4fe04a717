/*
 * Holds thirty shared callable instances that differ only in an integer index. When one is invoked
 * with a composer object and a change mask, it either takes the early skip path or calls s0.H3_2.b
 * with one fixed Czech label chosen by that index. The index is set at construction and never
 * changes, so each instance always passes the same label. Every call also passes the same other
 * arguments, so the label string is the only thing that varies between instances. The method
 * returns Unit on both paths.
 */
package app.ui2

/**
 * Implements the three-argument e of M5.f_2. The public index field, exposed through JvmField,
 * alone selects which branch of the when runs.
 */
class ActionButtonContent5(@JvmField val index: Int) : M5.f_2 {

    /**
     * p1 is ignored. p2 must be a v0.n_2 and p3 a Number, or the casts below throw. A null p3 also
     * fails its non-null cast.
     */
    override fun e(p1: Any?, p2: Any?, p3: Any?): Any? {
        val composer = p2 as v0.n_2
        // toInt narrows any Number, so a Long keeps only its low 32 bits and a Double is truncated
        // toward zero before masking.
        val changed = (p3 as Number).toInt()
        // Nothing changed and the composer may skip: leave the group untouched.
        if ((changed and 0x11) == 16 && composer.C()) {
            // On this path the when below is not evaluated and no label call is made.
            composer.T()
        } else {
            // There are explicit branches for 0 through 28. Index 29, negatives and anything
            // larger all reach the else label, so an out-of-range index never throws here.
            when (index) {
                // Every branch passes the label first, then the same fixed nulls, zeros and false,
                // then the composer and the constants 6, 0 and 131070. To add a label, copy a
                // branch and change only the string.
                0 -> s0.H3_2.b(
                    "Uložit rozpracované", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    composer, 6, 0, 131070
                )
                // The label "Zpět" is repeated for indices 1, 3, 8, 21 and 25, so those five
                // instances make identical calls.
                1 -> s0.H3_2.b(
                    "Zpět", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    composer, 6, 0, 131070
                )
                2 -> s0.H3_2.b(
                    "Další ceny", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    composer, 6, 0, 131070
                )
                3 -> s0.H3_2.b(
                    "Zpět", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    composer, 6, 0, 131070
                )
                4 -> s0.H3_2.b(
                    "Použít filtry a obnovit", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    composer, 6, 0, 131070
                )
                5 -> s0.H3_2.b(
                    "Přepočítat ruční ceny", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    composer, 6, 0, 131070
                )
                6 -> s0.H3_2.b(
                    "Další stránka jízd", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    composer, 6, 0, 131070
                )
                7 -> s0.H3_2.b(
                    "Předchozí místa", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    composer, 6, 0, 131070
                )
                8 -> s0.H3_2.b(
                    "Zpět", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    composer, 6, 0, 131070
                )
                9 -> s0.H3_2.b(
                    "Upravit ceny pro aktuální trasu", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, composer, 6, 0, 131070
                )
                10 -> s0.H3_2.b(
                    "Předchozí ceny", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    composer, 6, 0, 131070
                )
                11 -> s0.H3_2.b(
                    "Otevřít rezervaci", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    composer, 6, 0, 131070
                )
                12 -> s0.H3_2.b(
                    "Další", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    composer, 6, 0, 131070
                )
                13 -> s0.H3_2.b(
                    "Otevřít finanční řešení terminálového prodeje", null, 0L, 0L, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, composer, 6, 0, 131070
                )
                14 -> s0.H3_2.b(
                    "Obnovit stav", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    composer, 6, 0, 131070
                )
                15 -> s0.H3_2.b(
                    "Zveřejnit koncept bez aktivace", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, composer, 6, 0, 131070
                )
                16 -> s0.H3_2.b(
                    "Načíst jízdy akce", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    composer, 6, 0, 131070
                )
                17 -> s0.H3_2.b(
                    "Předchozí", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    composer, 6, 0, 131070
                )
                18 -> s0.H3_2.b(
                    "Další místa", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    composer, 6, 0, 131070
                )
                19 -> s0.H3_2.b(
                    "Uložit ruční ceny a zákazy", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    composer, 6, 0, 131070
                )
                20 -> s0.H3_2.b(
                    "Vrátit se k potvrzení", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    composer, 6, 0, 131070
                )
                21 -> s0.H3_2.b(
                    "Zpět", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    composer, 6, 0, 131070
                )
                22 -> s0.H3_2.b(
                    "Zkontrolovat obnovu původních míst", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0,
                    0, null, composer, 6, 0, 131070
                )
                23 -> s0.H3_2.b(
                    "Zpět ke kontrole", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    composer, 6, 0, 131070
                )
                24 -> s0.H3_2.b(
                    "Načíst původní prodej", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    composer, 6, 0, 131070
                )
                25 -> s0.H3_2.b(
                    "Zpět", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    composer, 6, 0, 131070
                )
                26 -> s0.H3_2.b(
                    "Zkontrolovat a odeslat původní rozhodnutí", null, 0L, 0L, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, composer, 6, 0, 131070
                )
                27 -> s0.H3_2.b(
                    "Zkontrolovat rozhodnutí před potvrzením", null, 0L, 0L, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, composer, 6, 0, 131070
                )
                // Index 28 is the last explicit branch. Index 29 reaches the else below.
                28 -> s0.H3_2.b(
                    "Výslovně potvrdit", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    composer, 6, 0, 131070
                )
                else -> s0.H3_2.b(
                    "Ověřit správce pro toto rozhodnutí", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0,
                    0, null, composer, 6, 0, 131070
                )
            }
        }
        // Both the skip path and the label path end here, and the result of the label call is
        // discarded.
        return Unit
    }

    /**
     * These are thirty preallocated instances with indices 0 to 29, exposed as static fields
     * through JvmField so they can be shared rather than rebuilt. The field name is only a handle,
     * and the index alone decides the label. For example, back and cancel (1 and 3) produce the
     * same call.
     */
    companion object {
        @JvmField
        val saveDraft = ActionButtonContent5(0)
        @JvmField
        val back = ActionButtonContent5(1)
        @JvmField
        val nextPrices = ActionButtonContent5(2)
        /**
         * Index 3 selects the same label string as index 1.
         */
        @JvmField
        val cancel = ActionButtonContent5(3)
        @JvmField
        val applyFiltersAndReset = ActionButtonContent5(4)
        @JvmField
        val recalculateManualPrices = ActionButtonContent5(5)
        @JvmField
        val nextPage = ActionButtonContent5(6)
        @JvmField
        val previousPlaces = ActionButtonContent5(7)
        @JvmField
        val backToStart = ActionButtonContent5(8)
        @JvmField
        val editRoutePrices = ActionButtonContent5(9)
        @JvmField
        val previousPrices = ActionButtonContent5(10)
        @JvmField
        val openReservation = ActionButtonContent5(11)
        @JvmField
        val next = ActionButtonContent5(12)
        @JvmField
        val openFinancialAuction = ActionButtonContent5(13)
        @JvmField
        val restoreStatus = ActionButtonContent5(14)
        @JvmField
        val publishDraftWithoutActivation = ActionButtonContent5(15)
        @JvmField
        val loadActionTrips = ActionButtonContent5(16)
        @JvmField
        val previous = ActionButtonContent5(17)
        @JvmField
        val nextPlaces = ActionButtonContent5(18)
        @JvmField
        val saveManualPricesAndRestrictions = ActionButtonContent5(19)
        @JvmField
        val returnToConfirmation = ActionButtonContent5(20)
        @JvmField
        val goBackText = ActionButtonContent5(21)
        @JvmField
        val checkOriginalPlacesRestore = ActionButtonContent5(22)
        @JvmField
        val backToCheck = ActionButtonContent5(23)
        @JvmField
        val loadOriginalSale = ActionButtonContent5(24)
        @JvmField
        val confirmBack = ActionButtonContent5(25)
        @JvmField
        val checkAndSendOriginalDecision = ActionButtonContent5(26)
        @JvmField
        val checkDecisionBeforeConfirm = ActionButtonContent5(27)
        @JvmField
        val confirmExplicitly = ActionButtonContent5(28)
        /**
         * Index 29 has no explicit branch and is handled by the else label.
         */
        @JvmField
        val verifyManager = ActionButtonContent5(29)
    }
}
