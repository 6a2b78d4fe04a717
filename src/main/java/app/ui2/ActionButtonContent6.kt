/*
 * Draws the content of one of thirty fixed button or list-item variants, chosen by the index given
 * at construction. Callers invoke the object with three untyped arguments. The second must be a
 * v0.n_2 and the third a Number, or the casts in invoke fail. invoke first tests the changed flags
 * for an early exit. The when on index then emits, in order, an optional icon, an optional 8 dp
 * spacing call and a Czech text label through s0.H3_2.b. Two variants build their icon vectors on
 * first use and keep them in fields reached through Z3. The companion holds one shared instance
 * for each index from 0 to 29.
 */
package app.ui2

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccountBalance
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Download
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.MonetizationOn
import androidx.compose.material.icons.filled.Visibility
import cz.valrator.kontrola.data.CommonUtils
import androidx.compose.foundation.layout.width
import androidx.compose.ui.unit.dp

// Contents of buttons and list items, chosen by index.
class ActionButtonContent6(@JvmField val index: Int) :
    Function3<Any?, Any?, Any?, Unit> {
    /**
     * p1 is never read; only p2, p3 and the index field decide what is emitted, and every branch
     * returns Unit.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        // A null or differently typed second argument makes this cast throw before anything is
        // emitted.
        val composer = p2 as v0.n_2
        // Any Number is accepted and narrowed by toInt, so a Long flag value also works; a null
        // third argument throws here.
        val changed = (p3 as Number).toInt()
        // The Modifier companion is the base for the 8 dp width modifiers that cases 3, 12, 14 and
        // 16 pass as spacing.
        val id = androidx.compose.ui.Modifier
        // Every label call except the else branch passes this variable; the else branch passes the
        // same value 6 as a literal.
        val textFlags = 6
        // Nothing to emit when the inputs are unchanged and the composer may skip.
        if ((changed and 0x11) == 16 && composer.C()) {
            // The mask 0x11 keeps bits 0 and 4 of changed, and the exit needs bit 4 set and bit 0
            // clear. For example, changed = 16 or 18 gives 16 and qualifies, while 17 gives 17 and
            // always falls through to drawing. Even when the bits match, composer.C() must also
            // return true before composer.T() runs.
            composer.T()
            // Returning here skips the when entirely, so cases 14 and 24 neither read nor fill
            // their icon caches on this path.
            return
        }
        // Cases 0 through 28 are listed explicitly, and every other value reaches the else branch,
        // including 29 and any negative or larger index. Some labels repeat, so those pairs draw
        // identical content: 8 and 15 both show Zpět, 13 and 28 Zavřít, and 4 and 19 Schválit.
        when (index) {
            0 -> {
                // Every label call except those in case 21 and the else branch has the same shape:
                // the string, then fourteen fixed values ending in null, then the composer,
                // textFlags, 0 and 131070.
                s0.H3_2.b(
                    "Zprávy o využití prostředků",
                    null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    composer,
                    textFlags,
                    0,
                    131070,
                )
            }

            1 -> {
                s0.H3_2.b(
                    "Uložit odměnu",
                    null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    composer,
                    textFlags,
                    0,
                    131070,
                )
            }

            2 -> {
                s0.H3_2.b(
                    "Zobrazit příběh",
                    null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    composer,
                    textFlags,
                    0,
                    131070,
                )
            }

            3 -> {
                // In icon variants the icon call comes first, so it is emitted before the label.
                // Every icon call passes null, null, 0L, the composer, 48 and 12.
                s0.U0_2.a(Icons.Filled.Download, null, null, 0L, composer, 48, 12)
                // The spacing width is fixed at 8 dp. Only cases 3, 12, 14 and 16 add it; the
                // other icon cases (5, 11, 17, 24, 26 and 27) place the label directly after the
                // icon.
                c0.c_2.d(id.width(8.dp), composer)
                s0.H3_2.b(
                    "Stáhnout platební pokyny PDF",
                    null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    composer,
                    textFlags,
                    0,
                    131070,
                )
            }

            4 -> {
                s0.H3_2.b(
                    "Schválit",
                    null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    composer,
                    textFlags,
                    0,
                    131070,
                )
            }

            5 -> {
                s0.U0_2.a(Icons.Filled.Visibility, null, null, 0L, composer, 48, 12)
                s0.H3_2.b(
                    "Náhled sbírky",
                    null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    composer,
                    textFlags,
                    0,
                    131070,
                )
            }

            6 -> {
                s0.H3_2.b(
                    "Vypnout příspěvky",
                    null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    composer,
                    textFlags,
                    0,
                    131070,
                )
            }

            7 -> {
                s0.H3_2.b(
                    "Uložit",
                    null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    composer,
                    textFlags,
                    0,
                    131070,
                )
            }

            8 -> {
                s0.H3_2.b(
                    "Zpět",
                    null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    composer,
                    textFlags,
                    0,
                    131070,
                )
            }

            9 -> {
                s0.H3_2.b(
                    "Zrušit",
                    null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    composer,
                    textFlags,
                    0,
                    131070,
                )
            }

            10 -> {
                s0.H3_2.b(
                    "Zveřejnit",
                    null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    composer,
                    textFlags,
                    0,
                    131070,
                )
            }

            11 -> {
                // This label begins with a space character, which is the only separation from the
                // icon because this case makes no spacing call.
                s0.U0_2.a(Icons.Filled.AccountBalance, null, null, 0L, composer, 48, 12)
                s0.H3_2.b(
                    " Účet, výpisy a pohyby",
                    null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    composer,
                    textFlags,
                    0,
                    131070,
                )
            }

            12 -> {
                // Cases 12 and 16 emit the same icon and spacing and differ only in their label
                // text.
                s0.U0_2.a(Icons.Filled.MonetizationOn, null, null, 0L, composer, 48, 12)
                c0.c_2.d(id.width(8.dp), composer)
                s0.H3_2.b(
                    "Přispět spolku",
                    null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    composer,
                    textFlags,
                    0,
                    131070,
                )
            }

            13 -> {
                s0.H3_2.b(
                    "Zavřít",
                    null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    composer,
                    textFlags,
                    0,
                    131070,
                )
            }

            14 -> {
                // Built once, then kept in the icon's cache field.
                val imageVector = Z3.k3_2.a
                    ?: U0.e(
                        "Filled.Cancel",
                        24.0F,
                        24.0F,
                        24.0F,
                        24.0F,
                        0L,
                        0,
                        false,
                        96,
                    ).run {
                        val defaultFillType = U0.G_2.a
                        // A new brush is made for each build and is passed together with path.a to
                        // U0.e.a below.
                        val brush = O0.M_2(O0.r_2.b)
                        // CommonUtils.startPath receives the first coordinates (12, 2), and every
                        // following call appends to this same path object before its a property is
                        // read.
                        val path = CommonUtils.startPath(12.0F, 2.0F)
                        path.g(
                            6.47F,
                            2.0F,
                            2.0F,
                            6.47F,
                            2.0F,
                            12.0F,
                        )
                        path.p(4.47F, 10.0F, 10.0F, 10.0F)
                        path.p(
                            10.0F,
                            -4.47F,
                            10.0F,
                            -10.0F,
                        )
                        path.o(17.53F, 2.0F, 12.0F, 2.0F)
                        path.e()
                        // After the first e call, n opens a second group at (17, 15.59). The
                        // twelve l calls after it visit points around (12, 12); for example, (12,
                        // 13.41), (10.59, 12), (12, 10.59) and (13.41, 12). The last l returns to
                        // (17, 15.59), the pair given to n.
                        path.n(17.0F, 15.59F)
                        path.l(15.59F, 17.0F)
                        path.l(12.0F, 13.41F)
                        path.l(8.41F, 17.0F)
                        path.l(7.0F, 15.59F)
                        path.l(10.59F, 12.0F)
                        path.l(7.0F, 8.41F)
                        path.l(8.41F, 7.0F)
                        path.l(12.0F, 10.59F)
                        path.l(15.59F, 7.0F)
                        path.l(17.0F, 8.41F)
                        path.l(13.41F, 12.0F)
                        path.l(17.0F, 15.59F)
                        path.e()
                        // path.a is read only after the second e call, so both groups of calls
                        // have been appended by the time U0.e.a receives it.
                        U0.e.a(this, path.a, 0, brush)
                        // The result of b() becomes the value of run. also stores that value in
                        // Z3.k3_2.a, and the branch then passes it on as imageVector.
                        b()
                    }.also { Z3.k3_2.a = it }
                // From the second invocation of case 14 onward, the ?: finds Z3.k3_2.a non-null
                // and skips the whole build. If that field is null again on a later call, the
                // vector is rebuilt and stored anew.
                s0.U0_2.a(imageVector, null, null, 0L, composer, 48, 12)
                c0.c_2.d(id.width(8.dp), composer)
                s0.H3_2.b(
                    "Zrušit nezaplacenou platbu",
                    null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    composer,
                    textFlags,
                    0,
                    131070,
                )
            }

            15 -> {
                s0.H3_2.b(
                    "Zpět",
                    null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    composer,
                    textFlags,
                    0,
                    131070,
                )
            }

            16 -> {
                s0.U0_2.a(Icons.Filled.MonetizationOn, null, null, 0L, composer, 48, 12)
                c0.c_2.d(id.width(8.dp), composer)
                s0.H3_2.b(
                    "Přispět",
                    null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    composer,
                    textFlags,
                    0,
                    131070,
                )
            }

            17 -> {
                s0.U0_2.a(Icons.Filled.Edit, null, null, 0L, composer, 48, 12)
                s0.H3_2.b(
                    "Upravit",
                    null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    composer,
                    textFlags,
                    0,
                    131070,
                )
            }

            18 -> {
                s0.H3_2.b(
                    "Ověřit",
                    null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    composer,
                    textFlags,
                    0,
                    131070,
                )
            }

            19 -> {
                s0.H3_2.b(
                    "Schválit",
                    null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    composer,
                    textFlags,
                    0,
                    131070,
                )
            }

            20 -> {
                s0.H3_2.b(
                    "Odeslat",
                    null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    composer,
                    textFlags,
                    0,
                    131070,
                )
            }

            21 -> {
                // Case 21 and the else branch differ from the other label calls in two ways. They
                // replace the last fixed null with the f field of what composer.l returns for
                // s0.P3_2.a, cast to s0.O3_2, and a value of any other type makes that cast throw.
                // They also pass 65534 instead of 131070, two numbers that differ only in the
                // 0x10000 bit.
                s0.H3_2.b(
                    "Revize ke kontrole",
                    null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    (composer.l(s0.P3_2.a) as s0.O3_2).f,
                    composer,
                    textFlags,
                    0,
                    65534,
                )
            }

            22 -> {
                s0.H3_2.b(
                    "Otevřít transparentní účet",
                    null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    composer,
                    textFlags,
                    0,
                    131070,
                )
            }

            23 -> {
                s0.H3_2.b(
                    "Podívat se na sbírky spolku",
                    null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    composer,
                    textFlags,
                    0,
                    131070,
                )
            }

            24 -> {
                // Built once, then kept in the icon's cache field.
                val imageVector = Z3.e4_2.a
                    ?: U0.e(
                        "Filled.Payment",
                        24.0F,
                        24.0F,
                        24.0F,
                        24.0F,
                        0L,
                        0,
                        false,
                        96,
                    ).run {
                        val defaultFillType = U0.G_2.a
                        val brush = O0.M_2(O0.r_2.b)
                        // Unlike case 14, this path comes from A.v0_2(2) rather than
                        // CommonUtils.startPath, so the first coordinates it receives are the (20,
                        // 4) given to n.
                        val path = A.v0_2(2)
                        path.n(20.0F, 4.0F)
                        path.l(4.0F, 4.0F)
                        path.h(
                            -1.11F,
                            0.0F,
                            -1.99F,
                            0.89F,
                            -1.99F,
                            2.0F,
                        )
                        path.l(2.0F, 18.0F)
                        path.h(
                            0.0F,
                            1.11F,
                            0.89F,
                            2.0F,
                            2.0F,
                            2.0F,
                        )
                        path.k(16.0F)
                        path.h(
                            1.11F,
                            0.0F,
                            2.0F,
                            -0.89F,
                            2.0F,
                            -2.0F,
                        )
                        path.l(22.0F, 6.0F)
                        path.h(
                            0.0F,
                            -1.11F,
                            -0.89F,
                            -2.0F,
                            -2.0F,
                            -2.0F,
                        )
                        // This path is built as three groups, each opened by an n call and closed
                        // by an e call, starting at (20, 4), (20, 18) and (20, 8).
                        path.e()
                        path.n(20.0F, 18.0F)
                        path.l(4.0F, 18.0F)
                        path.t(-6.0F)
                        path.k(16.0F)
                        path.t(6.0F)
                        path.e()
                        path.n(20.0F, 8.0F)
                        path.l(4.0F, 8.0F)
                        path.l(4.0F, 6.0F)
                        path.k(16.0F)
                        path.t(2.0F)
                        path.e()
                        // All three groups go into one U0.e.a call with the same brush, because
                        // path.a is read only after the last e.
                        U0.e.a(this, path.a, 0, brush)
                        // The value from b() is stored in Z3.e4_2.a, a cache separate from the
                        // Z3.k3_2.a field that case 14 uses, so the two icons never overwrite each
                        // other.
                        b()
                    }.also { Z3.e4_2.a = it }
                // Case 24 makes no spacing call, so its label follows the icon directly.
                s0.U0_2.a(imageVector, null, null, 0L, composer, 48, 12)
                s0.H3_2.b(
                    "Zaúčtovat / zrušit",
                    null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    composer,
                    textFlags,
                    0,
                    131070,
                )
            }

            25 -> {
                s0.H3_2.b(
                    "Žádný bankovní profil.",
                    null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    composer,
                    textFlags,
                    0,
                    131070,
                )
            }

            26 -> {
                // Cases 20 and 26 show the same Odeslat label; only case 26 places the Check icon
                // before it.
                s0.U0_2.a(Icons.Filled.Check, null, null, 0L, composer, 48, 12)
                s0.H3_2.b(
                    "Odeslat",
                    null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    composer,
                    textFlags,
                    0,
                    131070,
                )
            }

            27 -> {
                s0.U0_2.a(Icons.Filled.Add, null, null, 0L, composer, 48, 12)
                s0.H3_2.b(
                    "Přidat odměnu",
                    null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    composer,
                    textFlags,
                    0,
                    131070,
                )
            }

            28 -> {
                s0.H3_2.b(
                    "Zavřít",
                    null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    composer,
                    textFlags,
                    0,
                    131070,
                )
            }

            else -> {
                // This branch handles index 29, the value of the last companion field, and also
                // any index outside 0 to 28. An out-of-range index therefore draws this label
                // instead of failing.
                s0.H3_2.b(
                    "Bankovní účty spolků",
                    null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    (composer.l(s0.P3_2.a) as s0.O3_2).f,
                    composer,
                    6,
                    0,
                    65534,
                )
            }
        }
    }

    companion object {
        @JvmField
        val usageInfoButton = ActionButtonContent6(0)

        @JvmField
        val saveButton = ActionButtonContent6(1)

        @JvmField
        val viewHistoryButton = ActionButtonContent6(2)

        @JvmField
        val downloadPaymentPdfButton = ActionButtonContent6(3)

        @JvmField
        val confirmButton = ActionButtonContent6(4)

        @JvmField
        val previewButton = ActionButtonContent6(5)

        @JvmField
        val disablePaymentsButton = ActionButtonContent6(6)

        @JvmField
        val saveChangesButton = ActionButtonContent6(7)

        @JvmField
        val cancelButton = ActionButtonContent6(8)

        @JvmField
        val cancelTextButton = ActionButtonContent6(9)

        @JvmField
        val publishButton = ActionButtonContent6(10)

        @JvmField
        val accountStatementsButton = ActionButtonContent6(11)

        @JvmField
        val approveCompanyButton = ActionButtonContent6(12)

        @JvmField
        val closeButton = ActionButtonContent6(13)

        /**
         * Index 14 is one of two entries whose icon is built and cached on first draw; the other
         * is index 24.
         */
        @JvmField
        val cancelUnpaidPaymentButton = ActionButtonContent6(14)

        /**
         * Index 15 draws the same Zpět label as index 8, the cancelButton field.
         */
        @JvmField
        val cancelDuplicateButton = ActionButtonContent6(15)

        @JvmField
        val approveButton = ActionButtonContent6(16)

        @JvmField
        val editButton = ActionButtonContent6(17)

        @JvmField
        val verifyButton = ActionButtonContent6(18)

        @JvmField
        val confirmDialogButton = ActionButtonContent6(19)

        @JvmField
        val sendButton = ActionButtonContent6(20)

        @JvmField
        val reviewItem = ActionButtonContent6(21)

        @JvmField
        val openTransparentAccountButton = ActionButtonContent6(22)

        @JvmField
        val continueToFundsButton = ActionButtonContent6(23)

        @JvmField
        val payOrCancelButton = ActionButtonContent6(24)

        @JvmField
        val emptyBankProfileItem = ActionButtonContent6(25)

        @JvmField
        val sendPaymentButton = ActionButtonContent6(26)

        @JvmField
        val addPaymentButton = ActionButtonContent6(27)

        @JvmField
        val closeTextButton = ActionButtonContent6(28)

        /**
         * Index 29 has no explicit case and is drawn by the else branch.
         */
        @JvmField
        val bankAccountsItem = ActionButtonContent6(29)
    }
}
