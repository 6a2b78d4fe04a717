/*
 * Selects one fixed piece of content by an integer index. The single method e switches on that
 * index and passes hard-coded Czech text to H3_2.b. A few branches also pass a modifier, a colour
 * value, a font weight or a value read from the composer, and index 1 first calls an icon and a
 * spacer. The companion builds one shared instance per index from 0 to 29, plus three extra names
 * bound to existing instances, so callers pick content by field rather than by number. Every call
 * receives the composer cast from e's second argument, with trailing integers that differ from
 * case to case.
 */
package app.ui2

import androidx.compose.ui.Modifier
import M5.f_2
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Sync
import s0.H3_2
import s0.O3_2
import s0.P3_2
import s0.U0_2
import v0.n_2
import androidx.compose.ui.text.font.FontWeight
import y5.p_2
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.ui.unit.dp

/**
 * index is fixed at construction and is the only state, so one instance always takes the same
 * branch. Values 0 to 28 have their own branch, and any other value, including 29 and negatives,
 * falls to else.
 */
class ComposeActionContent(@JvmField val index: Int) : f_2 {
    /**
     * Control either takes the early skip return or runs exactly one when branch. Both paths
     * return p_2.a, so the result never depends on index.
     */
    override fun e(scope: Any?, composerValue: Any?, changedValue: Any?): Any? {
        // These casts throw if the caller passes anything but an n_2 composer and a Number flag
        // value; a null changedValue also throws.
        val composer = composerValue as n_2
        val changed = (changedValue as Number).toInt()
        // Nothing changed and the composer may skip: jump over this group
        if ((changed and 0x11) == 16 && composer.C()) {
            // Reached only when bit 4 of changed is set, bit 0 is clear and composer.C() returns
            // true. For example, changed = 16 gives 16 and 0x11 = 16 and can land here, while
            // changed = 17 or changed = 0 never does.
            composer.T()
            return p_2.a
        }
        when (index) {
            // Plain label pattern: only the string varies, the optional slots get null, 0L, false
            // or 0, and the trailing integers are 6, 0 and 131070. Branches that fill a slot with
            // a real value use other trailing numbers, so copying this shape and filling a slot
            // means adjusting them as well.
            0 -> H3_2.b(
                "Vytvořit kopii", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                composer, 6, 0, 131070,
            )
            1 -> {
                // Index 1 is the only branch making three calls in a row: the Sync icon with 48
                // and 12, then c0.c_2.d with an 8 dp width modifier, then the label. Their order
                // fixes the sequence of calls made on the composer.
                U0_2.a(
                    Icons.Filled.Sync,
                    null,
                    null,
                    0L,
                    composer,
                    48,
                    12,
                )
                c0.c_2.d(Modifier.width(8f.dp), composer)
                H3_2.b(
                    "Přepočítat budoucí jízdy", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    composer, 6, 0, 131070,
                )
            }
            2 -> H3_2.b(
                "Ponechat rozepsané", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                composer, 6, 0, 131070,
            )
            3 -> H3_2.b(
                "Zpět", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                composer, 6, 0, 131070,
            )
            4 -> H3_2.b(
                "Zrušit naplánované odeslání", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                composer, 6, 0, 131070,
            )
            // Index 5 is reached through both saveButton and confirmButton, so a change here shows
            // under both names.
            5 -> H3_2.b(
                "Uložit", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                composer, 6, 0, 131070,
            )
            6 -> H3_2.b(
                "Zavřít", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                composer, 6, 0, 131070,
            )
            7 -> H3_2.b(
                "Načíst znovu", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                composer, 6, 0, 131070,
            )
            8 -> H3_2.b(
                "Znovu načíst plánek", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                composer, 6, 0, 131070,
            )
            9 -> H3_2.b(
                "Přidat jinou skupinu", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                composer, 6, 0, 131070,
            )
            10 -> H3_2.b(
                "Odebrat", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                composer, 6, 0, 131070,
            )
            11 -> H3_2.b(
                "Vybrat konkrétní místa", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                composer, 6, 0, 131070,
            )
            12 -> H3_2.b(
                "Zrušit", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                composer, 6, 0, 131070,
            )
            13 -> H3_2.b(
                "Uložit e-maily", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                composer, 6, 0, 131070,
            )
            14 -> H3_2.b(
                "Zavřít", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                composer, 6, 0, 131070,
            )
            // Index 15 is also exposed as homeContent, so a change here affects both names.
            15 -> H3_2.b(
                "Zavřít", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                composer, 6, 0, 131070,
            )
            // Index 16 is also exposed as profileContent. Its text matches index 5, but it is a
            // separate branch and a separate object.
            16 -> H3_2.b(
                "Uložit", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                composer, 6, 0, 131070,
            )
            17 -> H3_2.b(
                "Zrušit", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                composer, 6, 0, 131070,
            )
            18 -> H3_2.b(
                "Vynutit místa", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                composer, 6, 0, 131070,
            )
            19 -> H3_2.b(
                "Zrušit", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                composer, 6, 0, 131070,
            )
            20 -> H3_2.b(
                "Uložit poznámku", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                composer, 6, 0, 131070,
            )
            21 -> H3_2.b(
                "Interní poznámka", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                composer, 6, 0, 131070,
            )
            // The fifteenth argument is field h of what composer.l(P3_2.a) returns, cast to O3_2;
            // a value of any other type throws. With that slot filled, the third integer is 65534,
            // which is 131070 minus 65536.
            22 -> H3_2.b(
                "Poslední rozesílky", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                (composer.l(P3_2.a) as O3_2).h,
                composer, 6, 0, 65534,
            )
            23 -> H3_2.b(
                "Správa fronty náhradníků", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                composer, 6, 0, 131070,
            )
            // Unlike the plain labels, this call passes a modifier with 10f padding,
            // ConfigValues.headingColor and FontWeight.Bold. The larger integer argument goes with those
            // extra values, so it must change together with them.
            24 -> H3_2.b(
                "Kontakty k rozhodnutí dispečera",
                Modifier.padding(top = 10f.dp),
                ConfigValues.headingColor.value.toLong(),
                0L,
                FontWeight.Bold,
                null, 0L, null, null, 0L, 0, false, 0, 0,
                (composer.l(P3_2.a) as O3_2).h,
                composer, 197046, 0, 65496,
            )
            // Two calls in sequence. The first is a heading that uses field g of the same O3_2
            // lookup, with 65534 as in index 22. The second is a sentence with
            // ConfigValues.secondaryTextColor in the third slot. Its integers move from 6 and
            // 131070 to 390 and 131066, differences of 384 and 4.
            25 -> {
                H3_2.b(
                    "Hromadné připomenutí", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    (composer.l(P3_2.a) as O3_2).g,
                    composer, 6, 0, 65534,
                )
                H3_2.b(
                    "Rozesílka použije uložené šablony akce a každému kontaktu odejde pouze jednou.",
                    null,
                    ConfigValues.secondaryTextColor.value.toLong(),
                    0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    composer, 390, 0, 131066,
                )
            }
            // The notice gets 24 dp of vertical padding and uses the secondary text colour. The
            // padding separates it from surrounding content when there is nothing else to list.
            26 -> H3_2.b(
                "Tento spolek nemá akci s otevřenými nebo dřívějšími rezervacemi.",
                Modifier.padding(vertical = 24f.dp),
                ConfigValues.secondaryTextColor.value.toLong(),
                0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                composer, 438, 0, 131064,
            )
            // Indices 27 and 28 return to the plain pattern. Index 28 is the last explicit branch,
            // so else covers 29, the index of cancelBookingButton, as well as any out-of-range
            // index.
            27 -> H3_2.b(
                "Potvrdit skutečné vrácení peněz", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                composer, 6, 0, 131070,
            )
            28 -> H3_2.b(
                "Odpovědi k jednotlivým jízdenkám", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                composer, 6, 0, 131070,
            )
            else -> H3_2.b(
                "Stornovat", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                composer, 6, 0, 131070,
            )
        }
        // Reached after whichever branch ran. It is the same value as the skip path, so a caller
        // cannot tell from the result whether the group was skipped.
        return p_2.a
    }

    companion object {
        @JvmField
        val createCopyButton: ComposeActionContent = ComposeActionContent(0)
        @JvmField
        val recalculateRidesButton: ComposeActionContent = ComposeActionContent(1)
        @JvmField
        val keepDraftButton: ComposeActionContent = ComposeActionContent(2)
        @JvmField
        val backButton: ComposeActionContent = ComposeActionContent(3)
        @JvmField
        val cancelScheduledSendButton: ComposeActionContent = ComposeActionContent(4)
        @JvmField
        val saveButton: ComposeActionContent = ComposeActionContent(5)
        @JvmField
        val closeButton: ComposeActionContent = ComposeActionContent(6)
        @JvmField
        val reloadButton: ComposeActionContent = ComposeActionContent(7)
        @JvmField
        val reloadArticleButton: ComposeActionContent = ComposeActionContent(8)
        @JvmField
        val addOtherGroupButton: ComposeActionContent = ComposeActionContent(9)
        @JvmField
        val removeButton: ComposeActionContent = ComposeActionContent(10)
        @JvmField
        val selectSpecificPlacesButton: ComposeActionContent = ComposeActionContent(11)
        @JvmField
        val cancelButton: ComposeActionContent = ComposeActionContent(12)
        @JvmField
        val saveEmailsButton: ComposeActionContent = ComposeActionContent(13)
        @JvmField
        val closeSecondaryButton: ComposeActionContent = ComposeActionContent(14)
        @JvmField
        val closeFooterButton: ComposeActionContent = ComposeActionContent(15)
        @JvmField
        val saveSettingsButton: ComposeActionContent = ComposeActionContent(16)
        @JvmField
        val cancelDialogButton: ComposeActionContent = ComposeActionContent(17)
        @JvmField
        val forceSeatsButton: ComposeActionContent = ComposeActionContent(18)
        @JvmField
        val cancelRequestButton: ComposeActionContent = ComposeActionContent(19)
        @JvmField
        val saveNoteButton: ComposeActionContent = ComposeActionContent(20)
        @JvmField
        val internalNoteButton: ComposeActionContent = ComposeActionContent(21)
        @JvmField
        val lastDispatchesItem: ComposeActionContent = ComposeActionContent(22)
        @JvmField
        val manageReserveQueueButton: ComposeActionContent = ComposeActionContent(23)
        @JvmField
        val dispatcherContactsItem: ComposeActionContent = ComposeActionContent(24)
        @JvmField
        val bulkReminderItem: ComposeActionContent = ComposeActionContent(25)
        @JvmField
        val noActionsNotice: ComposeActionContent = ComposeActionContent(26)
        @JvmField
        val confirmRefundButton: ComposeActionContent = ComposeActionContent(27)
        @JvmField
        val individualReplyButton: ComposeActionContent = ComposeActionContent(28)
        /**
         * Index 29 has no branch of its own and is handled by else.
         */
        @JvmField
        val cancelBookingButton: ComposeActionContent = ComposeActionContent(29)
        // The names IconStyles and ScreenProviderRegistry read; each is paired with the one
        // instance no other caller names, by its place next to the instances it is read with.
        @JvmField
        val confirmButton: ComposeActionContent = saveButton
        /**
         * These are references to existing objects, not new instances: homeContent ===
         * closeFooterButton, so anything that changes the branch for index 15 changes both.
         */
        @JvmField
        val homeContent: ComposeActionContent = closeFooterButton
        /**
         * profileContent is the same object as saveSettingsButton, index 16. Its text equals that
         * of saveButton and confirmButton at index 5, but it is a distinct instance.
         */
        @JvmField
        val profileContent: ComposeActionContent = saveSettingsButton
    }
}
