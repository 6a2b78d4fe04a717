/*
 * Renders one fixed piece of Czech text through the composer, choosing it by the integer id that
 * each instance holds. The companion creates the instances once and shares them. When invoke runs,
 * it takes the composer and change flags from its second and third arguments and may skip.
 * Otherwise it calls TextKt.Text with the label for its id. Ids 30 to 59 produce a generated
 * numbered label, and any id without a branch of its own falls through to the last branch.
 */
package app.ui2

import functions.ComposableFunction3
import material.LocalTypography
import material.TextKt
import material.TextStyleHolder2
import runtime.Composer

/**
 * The id is the only state and is fixed at construction. Every invoke reads it to pick a branch,
 * so two instances with the same id render identical text.
 */
class ButtonLambda3(@JvmField val id: Int) : ComposableFunction3<Any?, Any?, Any?, Any?> {

    companion object {
        @JvmField
        val activateButton = ButtonLambda3(16)
        @JvmField
        val addButton = ButtonLambda3(24)
        @JvmField
        val addStopFromOsmButton = ButtonLambda3(2)
        @JvmField
        val atlasItem = ButtonLambda3(17)
        @JvmField
        val cancelDialogButton = ButtonLambda3(20)
        @JvmField
        val cancelTextButton = ButtonLambda3(12)
        @JvmField
        val cancelTextButtonAlt = ButtonLambda3(27)
        @JvmField
        val closeOutlinedButton = ButtonLambda3(1)
        @JvmField
        val closeOutlinedButtonB = ButtonLambda3(5)
        @JvmField
        val closeTextButton = ButtonLambda3(8)
        @JvmField
        val closeTextButtonDialog = ButtonLambda3(9)
        @JvmField
        val deactivateButton = ButtonLambda3(21)
        @JvmField
        val deleteAccountButton = ButtonLambda3(11)
        /**
         * Id 0 matches the first branch of the when in invoke.
         */
        @JvmField
        val downButton = ButtonLambda3(0)
        @JvmField
        val editButton = ButtonLambda3(25)
        @JvmField
        val emptyButton = ButtonLambda3(26)
        @JvmField
        val favoritesButton = ButtonLambda3(6)
        @JvmField
        val keepCurrentButton = ButtonLambda3(28)
        @JvmField
        val mailItem = ButtonLambda3(23)
        @JvmField
        val newAssociationButton = ButtonLambda3(18)
        @JvmField
        val newestButton = ButtonLambda3(7)
        @JvmField
        val removeStopButton = ButtonLambda3(3)
        @JvmField
        val restoreButton = ButtonLambda3(14)
        @JvmField
        val retryTextButton = ButtonLambda3(10)
        /**
         * Id 29 has no branch of its own in invoke, so it reaches the else branch. Any id outside
         * 0..28 and 30..59, negative ids included, shows that same text.
         */
        @JvmField
        val saveButton = ButtonLambda3(29)
        @JvmField
        val saveSettingsButton = ButtonLambda3(4)
        @JvmField
        val sendVerificationButton = ButtonLambda3(22)
        @JvmField
        val termsTextButton = ButtonLambda3(15)
        @JvmField
        val toTrashButton = ButtonLambda3(13)
        @JvmField
        val verifySmsButton = ButtonLambda3(19)
        // FleetScreenLambdas' and SettingsComposableKeys' slots (texts given nowhere: numbered options, guesses).
        @JvmField
        val fleetScreenLambda4 = ButtonLambda3(33)
        /**
         * Ids 30 through 59 render "Možnost " followed by id minus 29, so id 34 here shows
         * "Možnost 5" and fleetScreenLambda4 with id 33 shows "Možnost 4".
         */
        @JvmField
        val fleetScreenLambda5 = ButtonLambda3(34)
        @JvmField
        val fleetScreenLambda6 = ButtonLambda3(35)
        @JvmField
        val fleetScreenLambda7 = ButtonLambda3(36)
        @JvmField
        val fleetScreenLambda8 = ButtonLambda3(37)
        @JvmField
        val fleetScreenLambda9 = ButtonLambda3(38)
        @JvmField
        val fleetScreenLambda10 = ButtonLambda3(39)
        @JvmField
        val fleetScreenLambda11 = ButtonLambda3(40)
        @JvmField
        val fleetScreenLambda12 = ButtonLambda3(41)
        @JvmField
        val fleetScreenLambda13 = ButtonLambda3(42)
        @JvmField
        val fleetScreenLambda14 = ButtonLambda3(43)
        @JvmField
        val fleetScreenLambda15 = ButtonLambda3(44)
        @JvmField
        val fleetScreenLambda16 = ButtonLambda3(45)
        @JvmField
        val fleetScreenLambda17 = ButtonLambda3(46)
        @JvmField
        val fleetScreenLambda19 = ButtonLambda3(48)
        @JvmField
        val fleetScreenLambda21 = ButtonLambda3(50)
        @JvmField
        val fleetScreenLambda22 = ButtonLambda3(51)
        @JvmField
        val fleetScreenLambda23 = ButtonLambda3(52)
        @JvmField
        val fleetScreenLambda24 = ButtonLambda3(53)
        /**
         * Id 54 lies in 30..59, so this instance renders "Možnost 25". INSTANCE_2 and INSTANCE_3
         * give 26 and 27 the same way.
         */
        @JvmField
        val INSTANCE_1 = ButtonLambda3(54)
        @JvmField
        val INSTANCE_2 = ButtonLambda3(55)
        @JvmField
        val INSTANCE_3 = ButtonLambda3(56)
    }

    /**
     * Always returns Unit. The result is the text emitted into the composer as a side effect, and
     * the skip check must come before any emission.
     */
    override fun invoke(obj: Any?, obj2: Any?, obj3: Any?): Any? {
        // The cast throws if the second argument is not a Composer, so callers must pass the
        // composer in this slot.
        val composer = obj2 as Composer
        // The third argument must be a non-null Number, or the cast throws. The skip test below
        // needs the 16 bit set and the 1 bit clear. So changed = 16 can skip, while 17 gives 17
        // after masking and 0 gives 0, and neither ever skips, whatever composer.skipping says.
        val changed = (obj3 as Number).toInt()
        // Skip the content when the composer reports nothing has changed.
        if ((changed and 0x11) == 16 && composer.skipping) {
            // Returning straight after skipToGroupEnd means no Text call is made on this pass.
            composer.skipToGroupEnd()
            return Unit
        }
        // Every branch makes exactly one TextKt.Text call. The constant-text branches pass 6 as
        // the first of the three trailing ints and 131070 as the last, with null in the slot just
        // before the composer.
        when (id) {
            0 ->
                TextKt.Text("Dolů", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
            1 ->
                TextKt.Text("Zavřít", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
            2 ->
                TextKt.Text("Přidat zastávku z OSM", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
            3 ->
                TextKt.Text("Odebrat zastávku", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
            4 ->
                TextKt.Text("Uložit nastavení", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
            5 ->
                TextKt.Text("Zavřít", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
            6 ->
                TextKt.Text("Starší záznamy", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
            7 ->
                TextKt.Text("Nejnovější", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
            8 ->
                TextKt.Text("Zavřít", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
            9 ->
                TextKt.Text("Zavřít", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
            10 ->
                TextKt.Text("Zkusit znovu", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
            11 ->
                TextKt.Text("Odstranit uživatelský účet", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
            12 ->
                TextKt.Text("Zrušit", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
            13 ->
                TextKt.Text("Do koše", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
            14 ->
                TextKt.Text("Obnovit", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
            15 ->
                TextKt.Text("Obchodní podmínky tržiště", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
            16 ->
                TextKt.Text("Aktivovat", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
            // Id 17 reads LocalTypography from the composer and casts it to TextStyleHolder2,
            // which throws if the value provided there has another type. It passes the holder's
            // style in the slot that other branches leave null, and 65534 instead of 131070 as the
            // last argument.
            17 ->
                TextKt.Text("Atlas a GRAPP jsou zobrazené nativně.", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, (composer.consume(LocalTypography.local) as TextStyleHolder2).style, composer, 6, 0, 65534)
            18 ->
                TextKt.Text("Nový spolek", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
            19 ->
                TextKt.Text("Ověřit stav SMS", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
            20 ->
                TextKt.Text("Zrušit", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
            21 ->
                TextKt.Text("Deaktivovat", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
            22 ->
                TextKt.Text("Poslat ověření", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
            // The same lookup and cast as id 17, but it passes the holder's color property in that
            // slot instead of its style, again with 65534 as the last argument.
            23 ->
                TextKt.Text("Pošta", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, (composer.consume(LocalTypography.local) as TextStyleHolder2).color, composer, 6, 0, 65534)
            24 ->
                TextKt.Text("Přidat", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
            25 ->
                TextKt.Text("Upravit", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
            26 ->
                TextKt.Text("Vyprázdnit", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
            27 ->
                TextKt.Text("Zrušit", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
            // This is the last fixed label before the range branch. The ids 30..59 that follow
            // build their text from the id at call time and pass 0 rather than 6 as the first
            // trailing int.
            28 ->
                TextKt.Text("Ponechat stávající", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
            in 30..59 ->
                TextKt.Text("Možnost ${id - 29}", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070)
            else ->
                TextKt.Text("Uložit", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
        }
        // Reached after whichever branch ran. The skip path has already returned Unit above
        // without calling Text.
        return Unit
    }
}
